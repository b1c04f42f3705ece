// Stand-in for the Baijiayun BRTC engine's extended interface (the RTC engine is not rebuilt).
package org.brtc.sdk;

public interface BRTCEx {
    void stopScreenCapture(boolean startPreview);
}
