// Stand-in for the Baijiayun BLive SDK's RTMP engine observer (the RTMP engine is not rebuilt).
package com.baijiayun.blive.player;

public interface BLiveRtmpEventObserver {
}
