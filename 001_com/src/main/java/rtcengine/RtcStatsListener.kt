package rtcengine

/** Network quality and statistics of the live classroom's channel. */
interface RtcStatsListener {
    /** rxQuality as the engine rates it, desc its words (良好, 一般, 差, 糟糕, 未知). */
    fun onNetworkQuality(rxQuality: Int, desc: String)
    fun onQualityStats(stats: RtcQualityStats)
    fun onRemoteStats(stats: RtcRemoteStats)
}
