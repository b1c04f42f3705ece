/*
 * Immutable record holding fourteen String fields; only duration and totalDuration may be null,
 * and data-class equality compares every field.
 */
package com.tellatec.report.data.model

data class ProgressBJYLiveEntity(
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
