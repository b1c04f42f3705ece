/*
 * Holds one lesson-task progress report: four nullable timing strings followed by required
 * identifiers, type, watermark, sign and time.
 */
package com.tellatec.talnonor.study.data.model

data class ProgressEntity(
    val duration: String?,
    val totalDuration: String?,
    val watchStartTime: String?,
    val reportTime: String?,

    val courseId: String,
    val lessonId: String,
    val lessonTaskId: String,
    val reportType: String,
    val watermark: String,
    val sign: String,
    val time: String
)
