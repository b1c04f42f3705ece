/*
 * Request fields for reporting one speech recognition result: the course, courseware, lesson and
 * task it belongs to, plus the audio path and result.
 */
package com.tellatec.talnonor.mingxi.data.model

data class AsrReportRequestBean(
    /**
     * 课程id
     */
    var course_id: Int,
    /**
     * 课件id
     */
    var courseware_id: Int,
    /**
     * 课件课节id
     */
    var lesson_id: Int,
    /**
     * 作业id
     */
    var task_id: Int,
    /**
     * 音频文件路径
     */
    var audio_path: String,
    /**
     * 语音识语义解析结果状态
     */
    var result_status: Int,
    /**
     * 语音识语义解析语言内容
     */
    var result_content: String
)
