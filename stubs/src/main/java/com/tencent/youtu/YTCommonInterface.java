package com.tencent.youtu;

import android.content.Context;

/**
 * Stand-in for Tencent Youtu's licence library (YTCommon), which checks a licence offline and
 * fetches one from the vendor's licence server. That server can't be reached and no licence is
 * held: the offline check finds none, and every online request is refused.
 */
public final class YTCommonInterface {

    /** The code that initAuthOnlineWithCache returns: no licence could be had. */
    public static final int LICENSE_REFUSED = -1;

    private YTCommonInterface() {
    }

    /** No licence is held: it has no end time. */
    public static long getEndTime() {
        return 0L;
    }

    /** No licence is held: it grants no SDK. */
    public static int[] getSDKList() {
        return new int[0];
    }

    /** The licence server refuses every request. */
    public static int initAuthOnlineWithCache(Context context, String url, String licensePath, String appId,
                                              String secretKey, boolean bufferOnline, boolean autoGetLicense,
                                              String extInfo, String licenseKey) {
        return LICENSE_REFUSED;
    }
}
