// Stand-in for the Lebo (Hpplay) screen-casting SDK: casting needs a TV receiver on the network and
// the vendor's native code. Receivers are the ones added to LelinkSourceSDK (none unless a test adds
// one); browse, connect, play and mirror go through the states the app listens to.
package com.hpplay.sdk.source.bean;

/** Which discovery protocols a browse uses. */
public class BrowserConfigBean {
    public boolean useLelink;
    public boolean useDlna;
    public boolean useBLE;
    public boolean useSonic;
}
