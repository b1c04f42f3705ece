package com.sydetra.aiclassroom.live.bean.parse

/**
 * Every field defaults to an empty string rather than null, seq_id included.
 */
class EventMessageParseBean {

    var event_id = ""//消息 ID，用来进行唯一标识一条消息。
    var sender_id = ""//发送端唯一标识 ID
    var receive_client = ""

    /**
     * 消息类型
     */
    var event_type = ""

    var seq_id = ""//序号
    var scene_type = ""//场景类型
    var payload = ""//具体业务信息
}
