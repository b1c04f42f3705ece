/*
 * Holds eleven String fields, four of them nullable; sign alone is a var, so it can be replaced
 * after the object is built.
 */
package com.tellatec.report.data.model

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
    var sign: String,
    val time: String
)
