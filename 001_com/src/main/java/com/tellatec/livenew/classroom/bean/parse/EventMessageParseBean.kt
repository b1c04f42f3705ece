/*
 * Carries one dispatched event as plain strings, each defaulting to empty, with its body left
 * unparsed in payload.
 */
package com.tellatec.livenew.classroom.bean.parse

/**
 * 事件下发
 */
class EventMessageParseBean {
    var seq_id :String = ""
    var scene_type:String = ""
    var receive_client:String = ""
    var event_type:String = ""
    var event_id:String = ""
    var sender_id:String = ""
    var payload:String = ""
}
