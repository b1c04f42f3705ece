/*
 * Carries one watch-progress report: watch, video and report times, sign and ids, all as strings;
 * only the two durations may be null.
 */
package com.sydetra.aiclassroom.replay.bean

data class ProgressLiveEntity(
    val action: String,
    val watchStartTime: String,
    val watchEndTime: String,
    val reportTime: String,
    val videoStartTime: String,
    val videoEndTime: String,
    val duration: String?,
    val totalDuration: String?,
    val sign: String,
    val time: String,
    val reportType: String,
    val roomId: String,
    val subclassId: String,
    val studentId: String
)
