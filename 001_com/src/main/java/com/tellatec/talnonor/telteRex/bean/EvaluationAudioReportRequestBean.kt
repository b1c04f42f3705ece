package com.tellatec.talnonor.telteRex.bean

// 客户端请求参数
class EvaluationAudioReportRequestBean {
    var lc_courseware_id: Int = 0 // LC课件ID
    var round_id: Int = 0  // 轮次
    var page_no: Int = 0 // 页码
    var task_id: Int = 0 // 任务单ID
    var lesson_id: Int = 0 // 课程ID
    var talk_audio_file: String = "" // 音频文件 url
    var score: Int = 0 // 评分
    /**
     * Unlike the other IDs, this one is a String, not an Int.
     */
    var courseware_component_id: String = "" // 数字人ID评测项ID
}
