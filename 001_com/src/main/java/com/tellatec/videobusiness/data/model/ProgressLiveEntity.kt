/*
 * Carries one live-session progress report keyed by liveId, with nullable timing strings and
 * required signature, timestamp and report type.
 */
package com.tellatec.videobusiness.data.model

data class ProgressLiveEntity(
    //时长
    val duration: String?,
    //视频总时间
    val totalDuration: String?,
    //第一次播放开始时间
    val watchStartTime: String?,
    //上报时间
    val reportTime: String?,


    val liveId: String,
    //签名串
    val sign: String,

    val time: String,
    //进度上报类型
    val reportType: String
)
