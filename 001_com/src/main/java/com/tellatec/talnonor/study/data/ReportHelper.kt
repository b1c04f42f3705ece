/*
 * Builds JSON progress reports that carry the previous and current report times in epoch seconds,
 * and keeps the previous time as singleton state. Each successful build moves that state forward.
 * updateLastReportTime resets it to now without producing a report.
 */
package com.tellatec.talnonor.study.data

import android.text.TextUtils

import com.alibaba.fastjson.JSON
import com.tellatec.talnonor.study.data.model.ProgressEntity

object ReportHelper {

    private var lastReportTime = ""

    fun buildProgressReport(
        head: String?,
        course_id: String,
        lesson_id: String,
        lesson_task_id: String,
        watermark: String, report_type: String = ""
    ): String {
        // An empty value or the literal text "null" in any of these five inputs gives an empty
        // string and leaves lastReportTime unchanged.
        if (
            !TextUtils.isEmpty(head) && head != "null" &&
            !TextUtils.isEmpty(course_id) && course_id != "null" &&
            !TextUtils.isEmpty(lesson_id) && lesson_id != "null" &&
            !TextUtils.isEmpty(lesson_task_id) && lesson_task_id != "null" &&
            !TextUtils.isEmpty(watermark) && watermark != "null"
        ) {
            val newReportTime = (System.currentTimeMillis() / 1000).toString()
            val progressEntity =
                ProgressEntity(
                    head,
                    lastReportTime,
                    newReportTime,
                    course_id,
                    lesson_id,
                    lesson_task_id,
                    report_type,
                    watermark,
                )
            // This is set only after the entity has taken the old value, so the next report's
            // start time equals this report's end time.
            lastReportTime = newReportTime
            return JSON.toJSONString(progressEntity)
        }
        return ""
    }

    fun updateLastReportTime() {
        lastReportTime = (System.currentTimeMillis() / 1000).toString()
    }
}
