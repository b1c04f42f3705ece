/*
 * Builds JSON progress reports for a lesson, each spanning from the previous report's time up to
 * now, in epoch seconds. lastReportTime is shared state. buildReport reads it as the start of the
 * span and then advances it to now. updateLastReportTime moves it to now without producing a
 * report.
 */
package app.progress

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.tellatec.albumbusiness.data.model.ProgressEntity

object ProgressReporter {
    // 上次上报时间（秒）
    @JvmField
    var lastReportTime: String = ""

    fun buildReport(
        duration: String?,
        course_id: String,
        lesson_id: String,
        lesson_task_id: String,
        watermark: String,
        report_type: String = ""
    ): String {
        // Returns "" when duration, course_id, lesson_id or watermark is empty or the literal
        // "null". In that case lastReportTime is left unchanged. lesson_task_id and report_type
        // are not checked.
        if (TextUtils.isEmpty(duration) || duration == "null" || TextUtils.isEmpty(course_id) || course_id == "null" || TextUtils.isEmpty(
                lesson_id
            ) || lesson_id == "null" || TextUtils.isEmpty(
                watermark
            ) || watermark == "null"
        ) {
            return ""
        }

        // For example, if lastReportTime is "100" and now is 130 s, the entity gets "100" and
        // "130", and "130" becomes the start of the next report. The first report after load gets
        // "" as its previous time.
        val currentTime: String = (System.currentTimeMillis() / 1000).toString()
        val progressBean =
            ProgressEntity(
                duration,
                lastReportTime,
                currentTime,
                course_id,
                lesson_id,
                lesson_task_id,
                report_type,
                watermark
            )
        lastReportTime = currentTime
        return JSON.toJSONString(progressBean)
    }

    fun updateLastReportTime() {
        lastReportTime = (System.currentTimeMillis() / 1000).toString()
    }
}
