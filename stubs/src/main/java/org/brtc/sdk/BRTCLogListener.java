// Stand-in for the Baijiayun BRTC engine's log listener (the RTC engine is not rebuilt).
package org.brtc.sdk;

public interface BRTCLogListener {}
