/*
 * Fields for a request to stop digital human TTS, naming the interaction, resource owner,
 * courseware and task; the numeric ids default to zero.
 */
package com.tellatec.talnonor.telteRex.bean

/**
 * @description 关闭数字人TTS是
 */

class StopDigitalTTSRequestBean {
    var interaction_id = 0
    var resource_owner_type = 0
    var resource_owner_id = 0
    var ai_courseware_id = 0
    var digital_human_task_id = ""
}
