// Stand-in for the Baijiayun BRTC engine's device manager (no audio device here): keeps the route
// and volume type it is set to.
package org.brtc.sdk;

public class BRTCDeviceManager {
    private BRTCDef.BRTCAudioRoute audioRoute;
    private BRTCDef.BRTCSystemVolumeType systemVolumeType;

    public void setAudioRoute(BRTCDef.BRTCAudioRoute route) {
        audioRoute = route;
    }

    public void setSystemVolumeType(BRTCDef.BRTCSystemVolumeType type) {
        systemVolumeType = type;
    }
}
