// Stand-in for the Baijiayun BLive SDK's listener: the RTC engine's callbacks and the room's entry
// (the join time in ms, or a failed entry's error code, which BLiveImpl hands on as an int) and
// exit (a BLiveDef.BLiveExitReason type).
package com.baijiayun.blive.listener;

import org.brtc.sdk.BRTCListener;

public interface BLiveListener extends BRTCListener {
    void onEnterBLiveRoom(long result);

    default void onEnterBLiveRoom(int errorCode) {
        onEnterBLiveRoom((long) errorCode);
    }

    void onExitBLiveRoom(int reason);
}
