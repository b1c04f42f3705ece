// Stand-in for the Baijiayun BLive SDK's engine facade (its RTC engine, BRTC, is not rebuilt): only
// the SDK version that the SDK's own report manager stamps on each report.
package com.baijiayun.blive.context;

public abstract class BLive {
    public static String getSDKVersion() {
        return "stand-in";
    }
}
