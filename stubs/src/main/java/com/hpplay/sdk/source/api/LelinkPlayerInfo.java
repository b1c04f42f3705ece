// Stand-in for the Lebo (Hpplay) screen-casting SDK: casting needs a TV receiver on the network and
// the vendor's native code. Receivers are the ones added to LelinkSourceSDK (none unless a test adds
// one); browse, connect, play and mirror go through the states the app listens to.
package com.hpplay.sdk.source.api;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

/** What to cast, and to which receiver. */
public class LelinkPlayerInfo {
    public String url;
    public int type;
    public LelinkServiceInfo lelinkServiceInfo;
    public boolean isAutoBitrate;
    public int bitRateLevel;
    public int mirrorAudioType;
}
