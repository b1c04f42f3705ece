// Stand-in for the Baijiayun BRTC engine's definitions (the RTC engine is not rebuilt): the types
// that BLiveImpl hands on, and the room's entry parameters with the anchor role.
package org.brtc.sdk;

public class BRTCDef {
    public enum BRTCRoleType {BRTCRoleAnchor}

    public static class BRTCParams {
        public final String appId;
        public final String roomId;
        public final String userId;
        public final String sig;
        public final BRTCRoleType role;

        public BRTCParams(String appId, String roomId, String userId, String sig, BRTCRoleType role) {
            this.appId = appId;
            this.roomId = roomId;
            this.userId = userId;
            this.sig = sig;
            this.role = role;
        }
    }

    public static class BRTCVideoEncParam {}

    public static class BRTCVideoStreamType {}

    public static class BRTCAudioRoute {}

    public static class BRTCGSensorMode {}

    public static class BRTCRenderParams {}

    public static class BRTCLogLevel {}

    public static class BRTCNetworkQosParam {}

    public static class BRTCSystemVolumeType {}

    public static class BRTCVideoRotation {}

    public static class BRTCAudioQuality {}

    public static class BRTCScreenShareParams {}
}
