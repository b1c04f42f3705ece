/*
 * Carries the settings returned when a digital human task starts: ids for the app, room, stream,
 * task and user, a token, a drive URL and a config string. It extends BaseModel typed to itself,
 * and each field defaults to zero or empty.
 */
package com.tellatec.talnonor.telteRex.bean

import com.tellatec.archservice.data.ov.BaseModel

data class DigitalTaskStartResponse(
    var app_id: Long= 0,
    var drive_id: String= "",
    var human_config: String= "",
    var interaction_id: Int= 0,
    var room_id: String= "",
    var stream_id: String= "",
    var digital_human_task_id: String= "",
    var task_user_id: String = "",
    var token: String = "",
    var wss_drive_url: String = ""
): BaseModel<DigitalTaskStartResponse>()
