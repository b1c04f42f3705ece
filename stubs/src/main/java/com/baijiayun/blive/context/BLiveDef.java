// Stand-in for the Baijiayun BLive SDK's definitions: the roles (the report manager tells the
// audience apart: its low-level reports are dropped at a high log level; only an anchor joins the
// RTC room), the room's entry parameters, the exit reasons and a mixed stream's parameters, with
// the members that BLiveImpl reads. The numbers are this stand-in's own.
package com.baijiayun.blive.context;

public class BLiveDef {
    public enum BLiveRoleType {
        BLiveRoleAudience(1),
        BLiveRoleAnchor(2);

        private final int type;

        BLiveRoleType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    public enum BLiveExitReason {
        SdkCloseSocket(0),
        ReJoined(1),
        RoomClose(2),
        Evicted(3);

        private final int type;

        BLiveExitReason(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    public static class BLiveParams {
        private final String appId;
        private final String roomId;
        private final String userId;
        private final String sig;
        private final BLiveRoleType type;

        public BLiveParams(String appId, String roomId, String userId, String sig, BLiveRoleType type) {
            this.appId = appId;
            this.roomId = roomId;
            this.userId = userId;
            this.sig = sig;
            this.type = type;
        }

        public String getAppId() {
            return appId;
        }

        public String getRoomId() {
            return roomId;
        }

        public String getUserId() {
            return userId;
        }

        public String getSig() {
            return sig;
        }

        public BLiveRoleType getType() {
            return type;
        }
    }

    public enum MixStreamMode {
        Default(0);

        private final int layout;

        MixStreamMode(int layout) {
            this.layout = layout;
        }

        public int getLayout() {
            return layout;
        }
    }

    public static class MixStreamParams {
        private final String mixStreamId;
        private final MixStreamMode mode;

        public MixStreamParams(String mixStreamId, MixStreamMode mode) {
            this.mixStreamId = mixStreamId;
            this.mode = mode;
        }

        public String getMixStreamId() {
            return mixStreamId;
        }

        public MixStreamMode getMode() {
            return mode;
        }
    }
}
