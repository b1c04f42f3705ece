// Stand-in for the Baijiayun BLive SDK's RTMP engine (native, not rebuilt): one instance that
// keeps its observer; no stream plays, so nothing is observed.
package com.baijiayun.blive.player;

import android.content.Context;

public class BLiveRtmpEngine {
    private static BLiveRtmpEngine instance;
    private BLiveRtmpEventObserver observer;

    public static synchronized BLiveRtmpEngine getInstance(Context context) {
        if (instance == null) instance = new BLiveRtmpEngine();
        return instance;
    }

    public void setRtmpEngineObserver(BLiveRtmpEventObserver observer) {
        this.observer = observer;
    }
}
