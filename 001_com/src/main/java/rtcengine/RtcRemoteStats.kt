package rtcengine

import rtc.RemoteVideoStatsInfo

/** One remote user's video statistics, read by the stutter monitor. */
class RtcRemoteStats(private val info: RemoteVideoStatsInfo) {
    val uid: String
        get() = info.uid ?: ""

    fun packetLossRate(): Int = info.packetLossRate

    fun frameLossRate(): Int = info.frameLossRate

    fun decoderOutputFrameRate(): Int = info.decoderOutputFrameRate

    fun rendererOutputFrameRate(): Int = info.rendererOutputFrameRate
}
