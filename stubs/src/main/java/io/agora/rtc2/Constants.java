package io.agora.rtc2;

/** Stand-in for the Agora RTC constants that the app reads. */
public final class Constants {

    private Constants() {}

    public static final int RENDER_MODE_HIDDEN = 1;
    public static final int RENDER_MODE_FIT = 2;

    public static final int CHANNEL_PROFILE_LIVE_BROADCASTING = 1;

    public static final int CLIENT_ROLE_BROADCASTER = 1;
    public static final int CLIENT_ROLE_AUDIENCE = 2;

    public static final int STREAM_FALLBACK_OPTION_DISABLED = 0;
    public static final int STREAM_FALLBACK_OPTION_VIDEO_STREAM_LOW = 1;

    /** Remote audio and video states (onRemoteAudioStateChanged, onRemoteVideoStateChanged). */
    public static final int REMOTE_STATE_STOPPED = 0;
    public static final int REMOTE_STATE_DECODING = 2;

    public static final class StreamFallbackOptions {
        private StreamFallbackOptions() {}

        public static final int STREAM_FALLBACK_OPTION_DISABLED = Constants.STREAM_FALLBACK_OPTION_DISABLED;
        public static final int STREAM_FALLBACK_OPTION_VIDEO_STREAM_LOW = Constants.STREAM_FALLBACK_OPTION_VIDEO_STREAM_LOW;
    }

    public enum SimulcastStreamMode { AUTO_SIMULCAST_STREAM, DISABLE_SIMULCAST_STREAM, ENABLE_SIMULCAST_STREAM }

    public enum VideoStreamType { VIDEO_STREAM_HIGH, VIDEO_STREAM_LOW }
}
