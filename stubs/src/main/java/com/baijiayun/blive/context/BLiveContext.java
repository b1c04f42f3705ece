// Stand-in for the Baijiayun BLive SDK's room context (the room server, the RTC join and the mixed
// streams), with the members that BLiveImpl calls; BLiveContextImpl is its stand-in implementation.
package com.baijiayun.blive.context;

import com.baijiayun.blive.listener.BLiveListener;
import com.baijiayun.blive.player.BLiveView;
import com.baijiayun.blive.utils.SDKTaskQueue;

public interface BLiveContext {
    void setBLiveListener(BLiveListener listener);

    BLiveRoomServer getRoomServer();

    BLiveDef.BLiveParams getLiveParams();

    void setLiveParams(BLiveDef.BLiveParams params);

    SDKTaskQueue createRoomTaskQueue(SDKTaskQueue.BTaskQueueListener listener);

    boolean isJoinWebRTCRoom();

    void playMixStream(BLiveView view, String mixStreamId, String url, boolean videoOn, boolean audioOn);

    void stopMixStream(String mixStreamId, String url);

    void startMixTranscode(BLiveDef.MixStreamParams params);

    void stopMixTranscode(String mixStreamId);

    void destroy();
}
