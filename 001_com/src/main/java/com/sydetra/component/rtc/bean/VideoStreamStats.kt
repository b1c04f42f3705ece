package com.sydetra.component.rtc.bean

/**
 * Stats for one remote user, keyed by uid, which starts empty. Every rate field starts at 0.
 */
class VideoStreamStats {
    /**
     * 远端用户 ID
     */
    var uid: String = ""

    /**
     * 丢包率
     */
    var packetLossRate: Int = 0

    /**
     * 帧率 fps  解码输出帧率
     */
    var decoderOutputFrameRate: Int = 0

    /**
     * 帧率 fps 渲染输出帧率
     */
    var rendererOutputFrameRate: Int = 0

    /**
     * 丢帧率
     */
    var frameLossRate: Int = 0
}
