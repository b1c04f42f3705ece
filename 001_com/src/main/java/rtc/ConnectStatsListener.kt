package rtc

/** Connection quality and statistics of an RtcClient, delivered on the main thread. */
interface ConnectStatsListener {
    fun onNetworkQuality(rxQuality: Int, desc: String)
    fun onRtcStats(stats: RtcStatsInfo)
    fun onRemoteVideoStats(stats: RemoteVideoStatsInfo)
}
