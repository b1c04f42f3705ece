/*
 * Mutable request body whose fields all default to 0 or an empty string until the caller sets
 * them.
 */
package com.tellatec.talnonor.telteRex.bean

class AudioBeginRequestBean {
    var interaction_id: Int = 0
    var lesson_id: Int = 0
    var ai_courseware_id: Int = 0
    var room_id: String = ""
    var stream_id: String = ""
    var task_id: Int = 0
    var page_no = 0
    var courseware_component_id = ""
}
