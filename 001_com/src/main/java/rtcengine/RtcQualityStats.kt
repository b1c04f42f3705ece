package rtcengine

/** txQuality: the last-mile delay in ms; rxQuality: the receive packet loss in %. */
class RtcQualityStats(val txQuality: Int, val rxQuality: Int)
