// Stand-in for the Lebo (Hpplay) screen-casting SDK: casting needs a TV receiver on the network and
// the vendor's native code. Receivers are the ones added to LelinkSourceSDK (none unless a test adds
// one); browse, connect, play and mirror go through the states the app listens to.
package com.hpplay.sdk.source.browse.api;

/** A receiver (TV) found on the network. */
public class LelinkServiceInfo {
    private final String name;
    private final String ip;
    private final boolean mirrorable;

    public LelinkServiceInfo(String name, String ip, boolean mirrorable) {
        this.name = name;
        this.ip = ip;
        this.mirrorable = mirrorable;
    }

    public String getName() { return name; }

    public String getIp() { return ip; }

    /** Whether the receiver takes a screen mirror, not only a pushed video. */
    public boolean isMirrorable() { return mirrorable; }
}
