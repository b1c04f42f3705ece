package com.tellatec.albumbusiness.data.model

/**
 * Duration and watch times may be null; all other fields but action are required.
 */
data class ProgressEntity(
        val duration: String?,
        val watch_start_time: String?,
        val watch_end_time: String?,
        val course_id: String,
        val lesson_id: String,
        val lesson_task_id: String,
        val report_type: String,
        val watermark: String,
        // Set only by the video part's report (videobusiness ReportHelper); left null, fastjson omits it.
        val action: String? = null
)
