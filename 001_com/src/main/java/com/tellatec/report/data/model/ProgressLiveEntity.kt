/*
 * Immutable record of eight String fields; duration, totalDuration, watchStartTime and reportTime
 * may be null.
 */
package com.tellatec.report.data.model

data class ProgressLiveEntity(
    val duration: String?,
    val totalDuration: String?,
    val watchStartTime: String?,
    val reportTime: String?,
    val liveId: String,
    val sign: String,
    val time: String,
    val reportType: String
)
