package com.sydetra.aiclassroom.live.bean

import com.google.gson.annotations.SerializedName as JsonField

/**
 * 卡顿检测
 */
class LiveStuckDetectionResponse {
    /**
     * 卡顿检测开关，默认关
     */
    var enable = false

    /**
     * 卡顿检测总时间，默认60
     */
    @JsonField("detection_max_time")
    var detectionMaxTime = 60

    /**
     * 最大卡顿次数，默认5次
     */
    @JsonField("stuck_frequency_limit")
    var stuckFrequencyLimit = 5

    /**
     * UDP丢包率阈值，默认60
     */
    @JsonField("udp_packet_loss_rate")
    var udpPacketLossRate = 60

    /**
     * udp最小接收帧率，默认12
     */
    @JsonField("udp_min_received_frame_rate")
    var udpMinReceivedFrameRate = 12

    /**
     * 音视频最小输出帧率阈值,默认12
     */
    @JsonField("udp_renderer_min_output_frame_rate")
    var rendererMinOutputFrameRate = 12

    /**
     * 解码器最小接收帧率，默认14
     */
    @JsonField("decoder_min_received_frame_rate")
    var decoderMinReceivedFrameRate = 14

    /**
     * 解码器最小输出帧率，默认10
     */
    @JsonField("decoder_min_output_frame_rate")
    var decoderMinOutputFrameRate = 10
}
