/*
 * Holds one progress record; its four timing strings may be null, while the course, lesson and
 * task ids, action, sign and time are required.
 */
package com.tellatec.report.data.model

data class ProgressLorKEntity(
    val duration: String?,
    val totalDuration: String?,
    val watchStartTime: String?,
    val reportTime: String?,
    val courseId: String,
    val lessonId: String,
    val lessonTaskId: String,
    val action: String,
    val sign: String,
    val time: String
)
