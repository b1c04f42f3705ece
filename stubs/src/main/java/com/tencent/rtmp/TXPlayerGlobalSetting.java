package com.tencent.rtmp;

/**
 * Stand-in for the Tencent LiteAV player's global cache settings. The stand-in player caches
 * nothing; the values are kept so that the app reads back what it set.
 */
public final class TXPlayerGlobalSetting {
    private static String cacheFolderPath;
    private static int maxCacheSize;

    private TXPlayerGlobalSetting() {
    }

    public static void setCacheFolderPath(String path) {
        cacheFolderPath = path;
    }

    public static String getCacheFolderPath() {
        return cacheFolderPath;
    }

    /** In MB. */
    public static void setMaxCacheSize(int sizeMb) {
        maxCacheSize = sizeMb;
    }

    public static int getMaxCacheSize() {
        return maxCacheSize;
    }
}
