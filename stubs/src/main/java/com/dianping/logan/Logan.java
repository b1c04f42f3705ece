/*
 * Stand-in for Meituan-Dianping's Logan (not served by Maven Central), the encrypted local log:
 * init makes its cache and log folders; the debug flag and the status listener are kept.
 */
package com.dianping.logan;

import java.io.File;

public final class Logan {
    private static LoganConfig config;
    private static boolean debug;
    private static OnLoganProtocolStatus statusListener;

    private Logan() {
    }

    public static void init(LoganConfig loganConfig) {
        new File(loganConfig.cachePath).mkdirs();
        new File(loganConfig.path).mkdirs();
        config = loganConfig;
    }

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static void setOnLoganProtocolStatus(OnLoganProtocolStatus listener) {
        statusListener = listener;
    }
}
