package io.agora.rtc2;

/** Stand-in for the Agora RTC event handler: every event defaults to nothing. */
public abstract class IRtcEngineEventHandler {

    /** Call statistics. */
    public static class RtcStats {
        /**
         * Only two fields are kept here, whereas Agora's RtcStats carries many more call
         * statistics, such as totalDuration, txBytes and rxBytes.
         */
        public int lastmileDelay;
        public int rxPacketLossRate;
    }

    /** A remote user's video statistics. */
    public static class RemoteVideoStats {
        public int uid;
        public int frameLossRate;
        public int packetLossRate;
        public int decoderOutputFrameRate;
        public int rendererOutputFrameRate;
    }

    /** One speaker's volume. */
    public static class AudioVolumeInfo {
        public int uid;
        public int volume;
        public int vad;
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {}

    public void onLeaveChannel(RtcStats stats) {}

    public void onUserJoined(int uid, int elapsed) {}

    public void onUserOffline(int uid, int reason) {}

    public void onRemoteAudioStateChanged(int uid, int state, int reason, int elapsed) {}

    public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {}

    public void onUserMuteAudio(int uid, boolean muted) {}

    public void onUserMuteVideo(int uid, boolean muted) {}

    public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {}

    public void onTokenPrivilegeWillExpire(String token) {}

    public void onClientRoleChangeFailed(int reason, int currentRole) {}

    public void onClientRoleChanged(int oldRole, int newRole, ClientRoleOptions newRoleOptions) {}

    public void onConnectionLost() {}

    public void onConnectionStateChanged(int state, int reason) {}

    public void onRtcStats(RtcStats stats) {}

    public void onRemoteVideoStats(RemoteVideoStats stats) {}

    public void onError(int err) {}

    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {}
}
