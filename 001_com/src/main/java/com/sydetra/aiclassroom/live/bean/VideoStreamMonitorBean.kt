package com.sydetra.aiclassroom.live.bean

import com.sydetra.component.rtc.bean.VideoStreamStats
import java.util.LinkedList

/**
 * @desciption 视频流监控-数据模型
 */
data class VideoStreamMonitorBean(
    /**
     * decoderType 为软解或硬解
     */
    var decoderType: Int = 0,
    /**
     * protocolType 为HTTP-FLV或RTMP
     */
    var protocolType: Int = 0,
    /**
     * frameLossRateStats 链表用于存储视频流的丢包率历史数据。
     * 每个 Pair 包含"视频流统计数据"和"统计时间戳"
     */
    val frameLossRateStats: LinkedList<Pair<VideoStreamStats, Long>> = LinkedList(),
    /**
     * decoderFrameRateStats 链表用于存储视频解码器的帧率历史数据。
     * 每个 Pair 包含"视频流统计数据"和"统计时间戳"
     */
    val decoderFrameRateStats: LinkedList<Pair<VideoStreamStats, Long>> = LinkedList()
)
