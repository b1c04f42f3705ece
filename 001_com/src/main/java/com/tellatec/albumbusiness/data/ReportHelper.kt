/*
 * Builds the JSON body for a lesson progress report whose watch window runs from lastReportTime to
 * now, in Unix seconds. Each successful build moves lastReportTime forward to the new end time,
 * and updateReportTime resets it to now. Until one of them runs, the window's start is an empty
 * string.
 */
package com.tellatec.albumbusiness.data

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.tellatec.albumbusiness.data.model.ProgressEntity

object ReportHelper {

    /**
     * Start of the next report window, as whole seconds in text form.
     */
    var lastReportTime = ""

    /**
     * @param reportType 进入播放页   1 退出播放页   2 中途（切换课时）  3 学习时长小于50%（返回/退出）   4  学习时长的过程中  5
     * @param watermark  水印
     * @param lessonTaskId  lesson—task-id
     */
    fun buildReportJson(
        loginId: String?,
        courseId: String, lessonId: String,
        lessonTaskId: String,
        watermark: String,
        reportType: String = ""
    ): String {
        // If loginId, courseId, lessonId or watermark is empty or the literal text "null", the
        // result is an empty string and lastReportTime is left unchanged.
        if (TextUtils.isEmpty(loginId) || "null" == loginId) {
            return ""
        }
        if (TextUtils.isEmpty(courseId) || "null" == courseId) {
            return ""
        }
        if (TextUtils.isEmpty(lessonId) || "null" == lessonId) {
            return ""
        }
        if (TextUtils.isEmpty(watermark) || "null" == watermark) {
            return ""
        }
        // Integer division drops the milliseconds; for example, 12345678 ms becomes "12345".
        val currentTime = "${System.currentTimeMillis() / 1000}"
        val progressEntity = ProgressEntity(
            duration = loginId,
            watch_start_time = lastReportTime,
            watch_end_time = currentTime,
            course_id = courseId,
            lesson_id = lessonId,
            lesson_task_id = lessonTaskId,
            report_type = reportType,
            watermark = watermark
        )
        // The next report therefore starts where this one ends, so consecutive windows do not
        // overlap.
        lastReportTime = currentTime
        return JSON.toJSONString(progressEntity)
    }

    fun updateReportTime() {
        lastReportTime = "${System.currentTimeMillis() / 1000}"
    }

}
