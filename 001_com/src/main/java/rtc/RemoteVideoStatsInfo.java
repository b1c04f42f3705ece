/*
 * A mutable holder of one remote user's video statistics, passed to
 * ConnectStatsListener.onRemoteVideoStats; each value is read and written through its own getter
 * and setter.
 */
package rtc;

/** One remote user's video statistics: loss rates (%) and decoder and renderer frame rates. */
public class RemoteVideoStatsInfo {
    /**
     * Starts empty rather than null, so getUid returns a string until a caller sets null.
     */
    private String uid = "";
    /**
     * The int values stay 0 until set.
     */
    private int frameLossRate;
    private int packetLossRate;
    private int decoderOutputFrameRate;
    private int rendererOutputFrameRate;

    public String getUid() { return uid; }

    public void setUid(String uid) { this.uid = uid; }

    public int getFrameLossRate() { return frameLossRate; }

    public void setFrameLossRate(int frameLossRate) { this.frameLossRate = frameLossRate; }

    public int getPacketLossRate() { return packetLossRate; }

    public void setPacketLossRate(int packetLossRate) { this.packetLossRate = packetLossRate; }

    public int getDecoderOutputFrameRate() { return decoderOutputFrameRate; }

    public void setDecoderOutputFrameRate(int rate) { this.decoderOutputFrameRate = rate; }

    public int getRendererOutputFrameRate() { return rendererOutputFrameRate; }

    public void setRendererOutputFrameRate(int rate) { this.rendererOutputFrameRate = rate; }
}
