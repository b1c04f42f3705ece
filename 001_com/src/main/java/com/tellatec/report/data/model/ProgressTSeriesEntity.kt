/*
 * Holds one progress record with nullable timing strings and required ids, sign and time; it
 * differs from ProgressLorKEntity only in carrying reportType instead of action.
 */
package com.tellatec.report.data.model

data class ProgressTSeriesEntity(
    val duration: String?,
    val totalDuration: String?,
    val watchStartTime: String?,
    val reportTime: String?,
    val courseId: String,
    val lessonId: String,
    val lessonTaskId: String,
    val reportType: String,
    val sign: String,
    val time: String
)
