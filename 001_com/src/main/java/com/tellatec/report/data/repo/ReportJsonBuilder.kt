/*
 * Builds signed JSON bodies for playback progress reports. Each builder returns an empty string
 * when a required input is missing. Otherwise it copies the non-empty fields into a string map,
 * signs that map with generateSign and serializes a matching entity with fastjson. Four builders
 * share lastReportTime: each sends it as watchStartTime and then moves it to the current second,
 * so consecutive reports chain one interval to the next. buildBjyLiveJson takes its window from
 * the caller, updateLastReportTime restarts the chain, and toSignedJson re-signs a report already
 * held as a string map.
 */
package com.tellatec.report.data.repo

import android.text.TextUtils

import com.alibaba.fastjson.JSON
import com.tellatec.report.data.model.ProgressBJYLiveEntity
import com.tellatec.report.data.model.ProgressEntity
import com.tellatec.report.data.model.ProgressLiveEntity
import com.tellatec.report.data.model.ProgressLorKEntity
import com.tellatec.report.data.model.ProgressTSeriesEntity

import app.core.Logger

import com.tellatec.helper.CryptoUtils as Md5Util

object ReportJsonBuilder {
    /**
     * Epoch seconds of the last report made by the chaining builders, as a decimal string. It is
     * empty until the first such report or a call to updateLastReportTime. One value is shared by
     * all report kinds, so a lesson report followed by a live report chains the two together.
     */
    private var lastReportTime = ""
    /**
     * Builds a report whose watch window runs from lastReportTime to now. Action is not validated:
     * when it is empty it is left out of the signed map but still placed in the entity.
     */
    fun buildLorKProgressJson(
        duration: String?, totalDuration: String?,
        course_id: String, lesson_id: String, lesson_task_id: String, action: String
    ): String {
        // Each guard returns "" for null, empty or the literal text "null", so callers must treat
        // an empty result as nothing to send. Because of these guards, the later isNullOrEmpty
        // checks on the same values always pass.
        if (TextUtils.isEmpty(duration) || "null" == duration) {
            return ""
        }
        if (TextUtils.isEmpty(totalDuration) || "null" == totalDuration) {
            return ""
        }
        if (TextUtils.isEmpty(course_id) || "null" == course_id) {
            return ""
        }
        if (TextUtils.isEmpty(lesson_id) || "null" == lesson_id) {
            return ""
        }
        if (TextUtils.isEmpty(lesson_task_id) || "null" == lesson_task_id) {
            return ""
        }
        // Whole seconds since epoch. Integer division drops the milliseconds, so 12345678 ms gives
        // "12345".
        val reportTime = (System.currentTimeMillis() / 1000).toString()
        val map = mutableMapOf<String, String>()
        if (!duration.isNullOrEmpty()) {
            map["duration"] = duration
        }
        if (!totalDuration.isNullOrEmpty()) {
            map["totalDuration"] = totalDuration
        }
        // On the first report lastReportTime is empty, so watchStartTime is absent from the signed
        // map while the entity below still carries an empty string.
        if (lastReportTime.isNotEmpty()) {
            map["watchStartTime"] = lastReportTime
        }
        if (reportTime.isNotEmpty()) {
            map["reportTime"] = reportTime
        }
        if (course_id.isNotEmpty()) {
            map["courseId"] = course_id
        }
        if (lesson_id.isNotEmpty()) {
            map["lessonId"] = lesson_id
        }
        if (lesson_task_id.isNotEmpty()) {
            map["lessonTaskId"] = lesson_task_id
        }
        if (action.isNotEmpty()) {
            map["action"] = action
        }

        // The sign covers only the keys put into map above. The entity's time field repeats
        // reportTime but is not in the signed map.
        val sign: String = generateSign(map)
        val progressEntity = ProgressLorKEntity(
            duration = duration, watchStartTime = lastReportTime,
            reportTime = reportTime, totalDuration = totalDuration,
            courseId = course_id, lessonId = lesson_id,
            lessonTaskId = lesson_task_id, action = action,
            sign = sign, time = reportTime
        )
        //变更上报时间
        lastReportTime = reportTime
        // lastReportTime was moved to this report's time before serializing, so the next call's
        // window starts where this one ended.
        return JSON.toJSONString(progressEntity)
    }

    /**
     * Builds the live-room report. Unlike the other builders it neither reads nor updates
     * lastReportTime: the watch and video windows and reportTime come from the caller, and only
     * time is taken from the clock.
     */
    fun buildBjyLiveJson(
        reportAction: Int,
        watchStartTime: String,
        watchEndTime: String,
        reportTime: String,
        videoStartTime: String,
        videoEndTime: String,
        duration: String?, totalDuration: String?,
        roomId: String? = null, subclassId: String? = null, studentId: String? = null,
        reportType : String = "2"
    ): String {
        if (TextUtils.isEmpty(duration) || "null" == duration) {
            return ""
        }
        if (TextUtils.isEmpty(totalDuration) || "null" == totalDuration) {
            return ""
        }
        if (TextUtils.isEmpty(roomId) || "null" == roomId) {
            return ""
        }
        if (TextUtils.isEmpty(subclassId) || "null" == subclassId) {
            return ""
        }
        if (TextUtils.isEmpty(studentId) || "null" == studentId) {
            return ""
        }
        // A studentId of "0" is also rejected, so a report is built only for a nonzero student id.
        if ("0" == studentId) {
            return ""
        }
        val currentTime = (System.currentTimeMillis() / 1000).toString()
        val map = mutableMapOf<String, String>()
        if (!duration.isNullOrEmpty()) {
            map["duration"] = duration
        }
        if (!totalDuration.isNullOrEmpty()) {
            map["totalDuration"] = totalDuration
        }
        if (!roomId.isNullOrEmpty()) {
            map["roomId"] = roomId
        }
        if (!subclassId.isNullOrEmpty()) {
            map["subclassId"] = subclassId
        }
        if (!studentId.isNullOrEmpty()) {
            map["studentId"] = studentId
        }
        if (!reportType.isNullOrEmpty()) {
            map["reportType"] = reportType
        }

        // These seven keys are signed whatever their content, so an empty argument still appears
        // in the signed text as "key=".
        map["time"] = currentTime
        map["watchStartTime"] = watchStartTime
        map["watchEndTime"] = watchEndTime
        map["reportTime"] = reportTime
        map["videoStartTime"] = videoStartTime
        map["videoEndTime"] = videoEndTime
        map["action"] = reportAction.toString()
        Logger.log("createBJYLiveJsonData - watchStartTime = $watchStartTime - watchEndTime = $watchEndTime" +
                "- reportTime = $reportTime - videoStartTime = $videoStartTime - videoEndTime = $videoEndTime" +
                " - action = $reportAction - duration = $duration - totalDuration = $totalDuration")

        val sign: String = generateSign(map)
        // The entity gets the same values as the signed map, with currentTime as its time field
        // and the computed sign.
        val progressBJYLiveEntity = ProgressBJYLiveEntity(
            reportAction.toString(), watchStartTime, watchEndTime, reportTime, videoStartTime, videoEndTime, duration, totalDuration, sign, currentTime, reportType = reportType,
            roomId = roomId ?: "0", subclassId = subclassId ?: "0", studentId = studentId ?: "0"
        )
        return JSON.toJSONString(progressBJYLiveEntity)
    }

    /**
     * Builds the lesson progress report and also requires a watermark. When report_type keeps its
     * empty default, reportType is omitted from the signed map.
     */
    fun buildProgressJson(
        duration: String?, totalDuration: String?,
        course_id: String,
        lesson_id: String, lesson_task_id: String, watermark: String, report_type: String = ""
    ): String {
        if (TextUtils.isEmpty(duration) || "null" == duration) {
            return ""
        }
        if (TextUtils.isEmpty(totalDuration) || "null" == totalDuration) {
            return ""
        }
        if (TextUtils.isEmpty(course_id) || "null" == course_id) {
            return ""
        }
        if (TextUtils.isEmpty(lesson_id) || "null" == lesson_id) {
            return ""
        }
        if (TextUtils.isEmpty(lesson_task_id) || "null" == lesson_task_id) {
            return ""
        }
        if (TextUtils.isEmpty(watermark) || "null" == watermark) {
            return ""
        }
        val currentTime = (System.currentTimeMillis() / 1000).toString()
        val map = mutableMapOf<String, String>()
        if (!duration.isNullOrEmpty()) {
            map["duration"] = duration
        }
        if (!totalDuration.isNullOrEmpty()) {
            map["totalDuration"] = totalDuration
        }
        // lastReportTime is a non-null String, so this check only tests for emptiness.
        if (!lastReportTime.isNullOrEmpty()) {
            map["watchStartTime"] = lastReportTime
        }
        if (!currentTime.isNullOrEmpty()) {
            map["reportTime"] = currentTime
        }
        if (course_id.isNotEmpty()) {
            map["courseId"] = course_id
        }
        if (lesson_id.isNotEmpty()) {
            map["lessonId"] = lesson_id
        }
        if (lesson_task_id.isNotEmpty()) {
            map["lessonTaskId"] = lesson_task_id
        }
        if (report_type.isNotEmpty()) {
            map["reportType"] = report_type
        }
        if (watermark.isNotEmpty()) {
            map["watermark"] = watermark
        }
        // The same clock value is signed under both reportTime and currentTime. The entity is
        // given it as reportTime and time, and toSignedJson relies on this by signing the stored
        // time under the currentTime key.
        if (currentTime.isNotEmpty()) {
            map["currentTime"] = currentTime
        }
        val sign: String = generateSign(map)
        val progressEntity = ProgressEntity(
            duration = duration, totalDuration = totalDuration,
            watchStartTime = lastReportTime, reportTime = currentTime,
            courseId = course_id, lessonId = lesson_id,
            lessonTaskId = lesson_task_id, reportType = report_type,
            watermark = watermark, sign = sign, time = currentTime
        )
        // Advances the shared chain so the next report's watchStartTime equals this reportTime.
        lastReportTime = currentTime
        return JSON.toJSONString(progressEntity)
    }

    /**
     * Builds a live progress report keyed by liveId. reportType defaults to "2", so it is signed
     * unless the caller passes an empty string.
     */
    fun buildLiveProgressJson(duration: String?, totalDuration: String?, liveId: String? = null,reportType : String = "2"): String{
        if (TextUtils.isEmpty(duration) || "null" == duration) {
            return ""
        }
        if (TextUtils.isEmpty(totalDuration) || "null" == totalDuration) {
            return ""
        }
        if (TextUtils.isEmpty(liveId) || "null" == liveId) {
            return ""
        }
        val currentTime = (System.currentTimeMillis() / 1000).toString()
        val map = mutableMapOf<String, String>()
        if (!duration.isNullOrEmpty()) {
            map["duration"] = duration
        }
        if (!totalDuration.isNullOrEmpty()) {
            map["totalDuration"] = totalDuration
        }
        if (!lastReportTime.isNullOrEmpty()) {
            map["watchStartTime"] = lastReportTime
        }
        if (!currentTime.isNullOrEmpty()) {
            map["reportTime"] = currentTime
        }
        if (!liveId.isNullOrEmpty()) {
            map["liveId"] = liveId
        }
        if (!reportType.isNullOrEmpty()) {
            map["reportType"] = reportType
        }
        // The entity carries the same values as the signed map, plus sign and time.
        val sign: String = generateSign(map)
        val progressEntity = ProgressLiveEntity(
            duration = duration, totalDuration = totalDuration,
            watchStartTime = lastReportTime, reportTime = currentTime,
            liveId = liveId ?:"0" ,
            sign = sign, time = currentTime,reportType = reportType
        )
        lastReportTime = currentTime
        return JSON.toJSONString(progressEntity)
    }

    /**
     * Uses the same chain and signing as buildProgressJson, but without a watermark and without
     * the currentTime key.
     */
    fun buildTSeriesProgressJson(
        duration: String?, totalDuration: String?,
        course_id: String,
        lesson_id: String, lesson_task_id: String,  report_type: String = ""
    ): String {
        if (TextUtils.isEmpty(duration) || "null" == duration) {
            return ""
        }
        if (TextUtils.isEmpty(totalDuration) || "null" == totalDuration) {
            return ""
        }
        if (TextUtils.isEmpty(course_id) || "null" == course_id) {
            return ""
        }
        if (TextUtils.isEmpty(lesson_id) || "null" == lesson_id) {
            return ""
        }
        if (TextUtils.isEmpty(lesson_task_id) || "null" == lesson_task_id) {
            return ""
        }
        val currentTime = (System.currentTimeMillis() / 1000).toString()
        val map = mutableMapOf<String, String>()
        if (!duration.isNullOrEmpty()) {
            map["duration"] = duration
        }
        if (!totalDuration.isNullOrEmpty()) {
            map["totalDuration"] = totalDuration
        }
        if (!lastReportTime.isNullOrEmpty()) {
            map["watchStartTime"] = lastReportTime
        }
        if (!currentTime.isNullOrEmpty()) {
            map["reportTime"] = currentTime
        }
        if (course_id.isNotEmpty()) {
            map["courseId"] = course_id
        }
        if (lesson_id.isNotEmpty()) {
            map["lessonId"] = lesson_id
        }
        if (lesson_task_id.isNotEmpty()) {
            map["lessonTaskId"] = lesson_task_id
        }
        if (report_type.isNotEmpty()) {
            map["reportType"] = report_type
        }
        val sign: String = generateSign(map)
        val progressEntity = ProgressTSeriesEntity(
            duration = duration, totalDuration = totalDuration,
            watchStartTime = lastReportTime, reportTime = currentTime,
            courseId = course_id, lessonId = lesson_id,
            lessonTaskId = lesson_task_id, reportType = report_type,
            sign = sign, time = currentTime
        )
        lastReportTime = currentTime
        return JSON.toJSONString(progressEntity)
    }

    /**
     * 根据参数生成签名
     */
    private fun generateSign(map: Map<String, String>): String {
        // Keys are sorted in natural String order, which is case-sensitive: lessonId comes before
        // lessonTaskId because 'I' sorts before 'T'.
        val keys = map.keys.sorted()
        var sign = ""
        // Joins the entries as key=value pairs separated by &. For example, {duration=30,
        // action=1, courseId=5} becomes "action=1&courseId=5&duration=30". Values are not escaped,
        // so an & or = inside a value enters the signed text as is.
        keys.forEachIndexed { index, key ->
            sign += if (index == 0) {
                "$key=${map[key]}"
            } else {
                "&$key=${map[key]}"
            }
        }
        // The joined text is hashed with the helper's md5 function and the result is uppercased.
        val md5Sign = Md5Util.md5(sign)
        return md5Sign.uppercase()
    }

    /**
     * Restarts the chain so the next report's window begins now, instead of at the previous report
     * or with no start.
     */
    fun updateLastReportTime(){
        lastReportTime = (System.currentTimeMillis() / 1000).toString()
    }

    /**
     * Re-signs a report held as a string map and changes the caller's map in place. sign is always
     * overwritten, and for playbackPlatform "2" reportTime is too. The whole map is serialized,
     * including keys that are not signed, such as playbackPlatform.
     */
    fun toSignedJson(mProgressEntity: MutableMap<String , String>): String{
        var map = mutableMapOf<String, String>()
        val reportTime = (System.currentTimeMillis() / 1000).toString()
        // A missing key reads as null, and toString() on null yields "null", so an absent field is
        // signed as the text "null" rather than skipped.
        if(mProgressEntity["playbackPlatform"].toString() == "2"){
            map["duration"] = mProgressEntity["duration"].toString()
            map["totalDuration"] = mProgressEntity["totalDuration"].toString()
            map["roomId"] = mProgressEntity["roomId"].toString()
            map["subclassId"] = mProgressEntity["subclassId"].toString()
            map["studentId"] = mProgressEntity["studentId"].toString()
            map["reportType"] = mProgressEntity["reportType"].toString()
            map["time"] = mProgressEntity["time"].toString()
            map["watchStartTime"] = mProgressEntity["watchStartTime"].toString()
            map["watchEndTime"] = mProgressEntity["watchEndTime"].toString()
            // For playbackPlatform "2", reportTime is refreshed to now in both the signed map and
            // the outgoing map, so sign and body agree. The other fields keep their stored values.
            map["reportTime"] = reportTime
            map["videoStartTime"] = mProgressEntity["videoStartTime"].toString()
            map["videoEndTime"] = mProgressEntity["videoEndTime"].toString()
            map["action"] = mProgressEntity["action"].toString()
            mProgressEntity["reportTime"] = reportTime
        } else {
            // For every other platform the stored values are signed unchanged, reportTime
            // included, using the key set buildProgressJson signs for a watermarked report.
            map["duration"] = mProgressEntity["duration"].toString()
            map["totalDuration"] = mProgressEntity["totalDuration"].toString()
            map["watchStartTime"] = mProgressEntity["watchStartTime"].toString()
            map["reportTime"] = mProgressEntity["reportTime"].toString()
            map["courseId"] = mProgressEntity["courseId"].toString()
            map["lessonId"] = mProgressEntity["lessonId"].toString()
            map["lessonTaskId"] = mProgressEntity["lessonTaskId"].toString()
            map["reportType"] = mProgressEntity["reportType"].toString()
            map["watermark"] = mProgressEntity["watermark"].toString()
            // The stored time is signed under currentTime, the key buildProgressJson uses for the
            // same value.
            map["currentTime"] = mProgressEntity["time"].toString()

        }

        // sign is stored only after the signed map is built, which keeps it out of the signed
        // text; any sign already in the input is replaced.
        mProgressEntity["sign"] = generateSign(map)
        return JSON.toJSONString(mProgressEntity)
    }
}
