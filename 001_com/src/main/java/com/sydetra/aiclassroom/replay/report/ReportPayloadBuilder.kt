/*
 * Builds the signed JSON payload for one progress report. Required identifiers are checked first.
 * Every field is then collected into a map, signed with buildSign, and serialized from a
 * ProgressLiveEntity with Gson. The signature and the entity carry the same seconds timestamp.
 */
package com.sydetra.aiclassroom.replay.report

import android.text.TextUtils
import com.blankj.utilcode.util.EncryptUtils
import com.sydetra.aiclassroom.replay.bean.ProgressLiveEntity
import com.google.gson.Gson
import app.classroom.util.Logger

/**
 * 进度上传构建
 */
object ReportPayloadBuilder {

    private val gson = Gson()

    /**
     * All time values are passed through as the given strings; only action is converted from Int.
     */
    fun buildReportJson(
        action: Int,
        watchStartTime: String,
        watchEndTime: String,
        reportTime: String,
        videoStartTime: String,
        videoEndTime: String,
        duration: String?,
        totalDuration: String?,
        roomId: String?,
        subclassId: String?,
        studentId: String?,
        reportType: String
    ): String {
        // If any required field is empty or the literal text "null", or studentId is "0", the
        // method returns an empty string instead of a payload.
        if (TextUtils.isEmpty(duration) || duration == "null" ||
            TextUtils.isEmpty(totalDuration) || totalDuration == "null" ||
            TextUtils.isEmpty(roomId) || roomId == "null" ||
            TextUtils.isEmpty(subclassId) || subclassId == "null" ||
            TextUtils.isEmpty(studentId) || studentId == "null" || studentId == "0"
        ) return ""

        val timestamp = (System.currentTimeMillis() / 1000).toString()

        // Keys enter the signed map only when present, and reportType is left out when empty, so
        // an empty type does not take part in the signature.
        val signData = linkedMapOf<String, String>().apply {
            duration?.takeIf { it.isNotEmpty() }?.let { put("duration", it) }
            totalDuration?.takeIf { it.isNotEmpty() }?.let { put("totalDuration", it) }
            roomId?.takeIf { it.isNotEmpty() }?.let { put("roomId", it) }
            subclassId?.takeIf { it.isNotEmpty() }?.let { put("subclassId", it) }
            studentId?.takeIf { it.isNotEmpty() }?.let { put("studentId", it) }

            if (reportType.isNotEmpty()) put("reportType", reportType)
            put("time", timestamp)
            put("watchStartTime", watchStartTime)
            put("watchEndTime", watchEndTime)
            put("reportTime", reportTime)
            put("videoStartTime", videoStartTime)
            put("videoEndTime", videoEndTime)
            put("action", action.toString())
        }

        Logger.logInfo(
            "createBJYLiveJsonData - watchStartTime = $watchStartTime - watchEndTime = " +
                    "$watchEndTime- reportTime = $reportTime - videoStartTime = " +
                    "$videoStartTime - videoEndTime = $videoEndTime - action = $action - duration = $duration - totalDuration = $totalDuration"
        )

        val sign = buildSign(signData)
        val entity = ProgressLiveEntity(
            action.toString(),
            watchStartTime,
            watchEndTime,
            reportTime,
            videoStartTime,
            videoEndTime,
            duration,
            totalDuration,
            sign,
            timestamp,
            reportType,
            roomId ?: "0",
            subclassId ?: "0",
            studentId ?: "0"
        )
        return gson.toJson(entity)
    }

    fun buildSign(params: LinkedHashMap<String, String>): String {
        var sign = ""

        // Keys are sorted before joining, so insertion order does not change the result: action=1
        // and time=5 give "action=1&time=5" whichever was put first.
        params.keys.sorted().forEachIndexed { index, key ->
            val value = params[key]
            sign += buildString {
                if (index != 0) append("&")
                append(key)
                append("=")
                append(value)
            }
        }

        // The joined string is hashed with MD5 and returned as a hex string.
        return EncryptUtils.encryptMD5ToString(sign)
    }
}
