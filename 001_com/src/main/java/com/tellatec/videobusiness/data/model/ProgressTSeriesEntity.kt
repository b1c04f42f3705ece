package com.tellatec.videobusiness.data.model

/**
 * 观看进度上传体
 */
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
