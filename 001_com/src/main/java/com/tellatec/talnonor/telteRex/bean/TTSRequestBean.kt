/*
 * Identifies the page, interaction, courseware and digital human task for TTS.
 */
package com.tellatec.talnonor.telteRex.bean

class TTSRequestBean {
    var page_no:Int = 0
    var interaction_id: Int = 0
    var ai_courseware_id: Int = 0
    var digital_human_task_id: String = ""
}
