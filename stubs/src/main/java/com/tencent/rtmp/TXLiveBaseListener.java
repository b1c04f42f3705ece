package com.tencent.rtmp;

import java.util.List;

/** Stand-in for the Tencent LiteAV SDK's global listener (licence result, custom DNS). */
public abstract class TXLiveBaseListener {
    public void onLicenceLoaded(int result, String reason) {
    }

    public void onCustomHttpDNS(String hostName, List<String> ipList) {
    }
}
