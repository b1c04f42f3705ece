/*
 * Builds a fastjson progress-report string from user, course, lesson and task ids. It returns ""
 * when any of these is empty or the literal text "null". Each accepted call stamps the current
 * Unix time in seconds and also passes the previous accepted call's time, so consecutive reports
 * chain. The very first report carries "" as that earlier time.
 */
package com.tellatec.videobusiness.utils

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.tellatec.albumbusiness.data.model.ProgressEntity
import app.core.Logger as LogUtils

object ReportHelper {

    private var lastReportTime = ""

    fun buildReportJson(
        userId: String?,
        course_id: String,
        lesson_id: String,
        lesson_task_id: String,
        watermark: String,
        report_type: String = "",
        action: String = ""
    ): String {
        if (TextUtils.isEmpty(userId) || "null" == userId || TextUtils.isEmpty(course_id) || "null" == course_id ||
            TextUtils.isEmpty(lesson_id) || "null" == lesson_id || TextUtils.isEmpty(lesson_task_id) || "null" == lesson_task_id
        ) {
            return ""
        }
        LogUtils.e("上报新u参数：cid" + course_id + " lid " + lesson_id + " ltid " + lesson_task_id + " ac " + action)
        // The time is in whole seconds, e.g. 1700000000123 ms becomes "1700000000".
        val currentTime = (System.currentTimeMillis() / 1000).toString()
        val entity = ProgressEntity(
            userId!!,
            lastReportTime,
            currentTime,
            course_id,
            lesson_id,
            lesson_task_id,
            report_type,
            watermark,
            action
        )
        // Rejected calls never reach here, so they leave the previous time in place.
        lastReportTime = currentTime
        return JSON.toJSONString(entity)
    }
}
