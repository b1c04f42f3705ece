// Stand-in for the Lebo (Hpplay) screen-casting SDK: casting needs a TV receiver on the network and
// the vendor's native code. Receivers are the ones added to LelinkSourceSDK (none unless a test adds
// one); browse, connect, play and mirror go through the states the app listens to.
package com.hpplay.sdk.source.bean;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

/** One cast session: the receiver and what it shows (a URL, or the screen when mirroring). */
public class CastBean {
    public final LelinkServiceInfo serviceInfo;
    public final String url;
    public final boolean mirror;

    public CastBean(LelinkServiceInfo serviceInfo, String url, boolean mirror) {
        this.serviceInfo = serviceInfo;
        this.url = url;
        this.mirror = mirror;
    }
}
