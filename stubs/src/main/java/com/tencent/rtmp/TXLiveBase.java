package com.tencent.rtmp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Tencent LiteAV SDK's global entry. Its licence server can't be had: every
 * licence load is refused, reported to the listener on the main looper, so no licence is ever
 * loaded and the player ({@link TXVodPlayer}) plays nothing. No call changes that.
 */
public final class TXLiveBase {
    /** Result reported for every licence load: refused. */
    public static final int LICENCE_REFUSED = -1;
    private static final TXLiveBase INSTANCE = new TXLiveBase();
    private static TXLiveBaseListener listener;

    private TXLiveBase() {
    }

    public static TXLiveBase getInstance() {
        return INSTANCE;
    }

    public static void setListener(TXLiveBaseListener l) {
        listener = l;
    }

    /** The stand-in player connects nowhere, so it never asks the listener for addresses. */
    public static void enableCustomHttpDNS(boolean enable) {
    }

    public void setLicence(Context context, String url, String key) {
        new Handler(Looper.getMainLooper()).post(() -> {
            TXLiveBaseListener l = listener;
            if (l != null) l.onLicenceLoaded(LICENCE_REFUSED, "licence refused: no licence server");
        });
    }
}
