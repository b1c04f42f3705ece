package com.tellatec.talnonor.practice.data.model

import com.alibaba.fastjson.annotation.JSONField
import com.tellatec.archservice.data.ov.BaseModel

/**
 * AI课件配置信息
 */
class AICoursewareConfigBean : BaseModel<AICoursewareConfigBean>() {
    // AI课件ID
    @JSONField(name = "ai_courseware_id")
    var aiCoursewareId: Int = 0

    // AI课件信息
    @JSONField(name = "courseware_info")
    var coursewareInfo: CoursewareInfo? = null

    // 数字人倒计时信息
    @JSONField(name = "retell_info")
    var retellInfo: RetellCountDownInfo? = null

    // 倒计时
    var countdown: Long = 60

    // 动画倒计时
    @JSONField(name = "animated_countdown")
    var animatedCountdown: Int = 10

    // 截止数字人
    @JSONField(name = "deadline_countdown")
    var deadlineCountdown: Int = 5

    // 语速
    @JSONField(name = "speech_rate")
    var speechRate: String = "1.0"

    // 过滤文本首字符
    @JSONField(name = "tts_filter_text_begin_characters")
    var ttsFilterTextBeginCharacters: String = ""

    // 过滤文本尾字符
    @JSONField(name = "tts_filter_text_end_characters")
    var ttsFilterTextEndCharacters: String = ""

    // ai教研协议
    @JSONField(name = "tts_command_protocol")
    var ttsCommandProtocol: String = ""

    // ai教研固定词语过滤
    @JSONField(name = "tts_command_filter_chars")
    var ttsCommandFilterChars: MutableList<String> = mutableListOf()
}
