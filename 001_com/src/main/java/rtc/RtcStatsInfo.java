/*
 * Plain mutable holder of two channel statistics; RtcEngineManager.onRtcStats reads both of them
 * into an RtcQualityStats for its stats listeners.
 */
package rtc;

/** The channel's last-mile delay (ms) and receive packet loss (%). */
public class RtcStatsInfo {
    private int lastmileDelay;
    private int rxPacketLossRate;

    public int getLastmileDelay() { return lastmileDelay; }

    public void setLastmileDelay(int lastmileDelay) { this.lastmileDelay = lastmileDelay; }

    public int getRxPacketLossRate() { return rxPacketLossRate; }

    public void setRxPacketLossRate(int rxPacketLossRate) { this.rxPacketLossRate = rxPacketLossRate; }
}
