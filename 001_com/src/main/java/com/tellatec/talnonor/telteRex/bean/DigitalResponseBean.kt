/*
 * Mutable response model describing a digital human instance: stream and room ids, token, display
 * texts, filter characters and countdown; only four fields are nullable.
 */
package com.tellatec.talnonor.telteRex.bean

import com.tellatec.archservice.data.ov.BaseModel

class DigitalResponseBean : BaseModel<DigitalResponseBean>() {
    var beginCharacters: String? = null
    var endCharacters: String? = null
    var instance_id: String = ""
    var token: String = ""
    var agent_stream_id: String = ""// 数字人推流id(即渲染流)
    var zego_user_id: String = ""
    var student_stream_id: String = ""
    var max_loop: Int = 0
    var rtc_room_id: String = ""
    var digital_human_encode_config: String = ""
    var digital_human_pic: String = ""
    var interaction_id: Int = 0
    var teacher_name: String = ""
    var question_text: String = ""
    var show_content: String = ""
    /**
     * Starts as a new empty mutable list, so callers can add to it without a null check.
     */
    var filterChars: MutableList<String> = mutableListOf()

    //倒计时时间
    var countdown: Int = 10

    var app_id: Long = 0L
    var room_type:Int? = null

    var protocol:String? = null
}
