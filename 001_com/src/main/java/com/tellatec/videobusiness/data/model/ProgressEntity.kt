package com.tellatec.videobusiness.data.model

/**
 * The timing fields may be null. The ids, action, sign and time are required.
 */
data class ProgressEntity(
    //时长
    val duration: String?,
    //视频总时间
    val totalDuration: String?,
    //第一次播放开始时间
    val watchStartTime: String?,
    //上报时间
    val reportTime: String?,
    //课程ID
    val courseId: String,
    //课节ID
    val lessonId: String,
    //任务ID
    val lessonTaskId: String,
    //进度上报类型
    val action: String,
    //签名串
    val sign: String,
    //时间戳
    val time: String
)
