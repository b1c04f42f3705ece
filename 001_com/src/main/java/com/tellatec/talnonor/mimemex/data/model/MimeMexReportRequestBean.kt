package com.tellatec.talnonor.mimemex.data.model

/**
 * task_resource_id 资源id
 * lesson_task_id 父任务id
 * interact_id 互动id
 * interaction_seconds 互动时长(秒)
 * interaction_voice_seconds 语音录制时长(秒)
 */
data class MimeMexReportRequestBean(
    var interact_id: Int,
    var interaction_seconds: Int,
    var interaction_voice_seconds: Int
) {
    /**
     * These are outside the constructor, so equals, hashCode, toString and copy ignore them.
     */
    var lesson_task_id = 0
    var task_resource_id = 0
    var page_source: Int = 0            // 页面来源(位置)
}
