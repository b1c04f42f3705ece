package com.tencent.rtmp;

/** Stand-in for the Tencent LiteAV player's event codes: only the one the app names. */
public final class TXLiveConstants {
    public static final int PLAY_EVT_PLAY_BEGIN = 2004;

    private TXLiveConstants() {
    }
}
