/*
 * Ids locating an upload by lesson, task, round and page, with talk_audio defaulting to empty.
 */
package com.tellatec.talnonor.telteRex.bean

data class BridgeUploadFileData(
    var lesson_id: Int = 0,
    var task_id: Int = 0,
    var interaction_id: Int = 0,
    var ai_courseware_id: Int = 0,
    var round_id: Int = 0,
    var page_no: Int = 0,
    var talk_audio:String = ""
)
