package io.agora.rtc2;

/** Stand-in for the Agora RTC connection: a channel and the local uid in it. */
public class RtcConnection {

    public String channelId;
    public int localUid;

    public RtcConnection(String channelId, int localUid) {
        this.channelId = channelId;
        this.localUid = localUid;
    }
}
