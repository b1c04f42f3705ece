// Stand-in for the Baijiayun BRTC engine's audio effect manager (the RTC engine is not rebuilt).
package org.brtc.sdk;

public class BRTCAudioEffectManager {}
