// Stand-in for the Baijiayun BRTC engine's listener (the RTC engine is not rebuilt): its error
// callback and the frame and snapshot listeners that BLiveImpl hands on.
package org.brtc.sdk;

import android.os.Bundle;

public interface BRTCListener {
    void onError(int errCode, String errMsg, Bundle extraInfo);

    interface BRTCAudioFrameListener {}

    interface BRTCVideoFrameListener {}

    interface BRTCSnapShotListener {}
}
