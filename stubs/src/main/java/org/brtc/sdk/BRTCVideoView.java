// Stand-in for the Baijiayun BRTC engine's video view (the RTC engine is not rebuilt).
package org.brtc.sdk;

public class BRTCVideoView {}
