/*
 * Maps the digital-human configuration payload; with no JSONField annotations, each snake_case
 * property name must match its JSON key exactly for fastjson to fill it.
 */
package com.tellatec.talnonor.practice.data.model

import com.tellatec.archservice.data.ov.BaseModel

/**
 * 数字人配置信息返回
 */
class DigitalConfigResponseBean : BaseModel<DigitalConfigResponseBean>() {
    var app_id: Long = 0
    var instance_id: String = ""
    var token: String = ""
    var agent_stream_id: String = ""
    var zego_user_id: String = ""
    var student_stream_id: String = ""
    var rtc_room_id: String = ""
    var interaction_id: Long = 0
    var digital_human_encode_config: String = ""
    var digital_human_pic: String = ""
    var room_type: Int = 1
    /**
     * Keeps its 0 default when the key is missing.
     */
    var remaining_seconds: Int = 0
    var digital_human_name: String = ""
}
