/*
 * Progress-report fields; every one defaults to zero, and round_id is a Long.
 */
package com.tellatec.talnonor.telteRex.bean

data class CoursewareProgressReportRequest(
    var task_id: Int = 0,
    var page_no: Int = 0,
    var ai_courseware_id: Int = 0,
    var sort: Int = 0,
    var round_id: Long = 0L
)
