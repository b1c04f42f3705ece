// Stand-in for the Baijiayun BRTC engine's beauty manager (the RTC engine is not rebuilt).
package org.brtc.sdk;

public class BRTCBeautyManager {}
