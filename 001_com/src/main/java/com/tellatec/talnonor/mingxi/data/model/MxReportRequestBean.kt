/*
 * Report payload naming course, lesson, task, event type and time, plus the video's current and
 * total time.
 */
package com.tellatec.talnonor.mingxi.data.model

data class MxReportRequestBean(
    var course_id: Int,
    var lesson_id: Int,
    var task_id: Int,
    var event_type: Int,
    var event_time: Long,
    var video_current_time: Int,
    var video_total_time: Int,
)
