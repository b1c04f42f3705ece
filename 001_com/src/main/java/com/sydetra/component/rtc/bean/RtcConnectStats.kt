/*
 * Connection quality numbers, all of which start at 0 until filled in.
 */
package com.sydetra.component.rtc.bean

class RtcConnectStats {
    /**
     * 延迟
     */
    var rtt: Int = 0

    /**
     * 上行丢包率
     */
    var upPacketLossRate: Int = 0

    /**
     * 下行丢包率
     */
    var downPacketLossRate: Int = 0
}
