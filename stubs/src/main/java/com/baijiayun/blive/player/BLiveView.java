// Stand-in for the Baijiayun BLive SDK's RTMP player view (the RTMP engine is not rebuilt).
package com.baijiayun.blive.player;

public class BLiveView {
}
