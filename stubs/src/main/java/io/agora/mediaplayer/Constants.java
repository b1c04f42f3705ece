package io.agora.mediaplayer;

/** Stand-in for the Agora media player constants that the app reads. */
public final class Constants {

    private Constants() {}

    public enum MediaPlayerState {
        PLAYER_STATE_IDLE, PLAYER_STATE_OPENING, PLAYER_STATE_OPEN_COMPLETED, PLAYER_STATE_PLAYING,
        PLAYER_STATE_PAUSED, PLAYER_STATE_PLAYBACK_COMPLETED, PLAYER_STATE_PLAYBACK_ALL_LOOPS_COMPLETED,
        PLAYER_STATE_STOPPED, PLAYER_STATE_FAILED
    }

    public enum MediaPlayerReason { PLAYER_REASON_NONE, PLAYER_REASON_INVALID_ARGUMENTS }

    public enum MediaPlayerEvent { PLAYER_EVENT_SEEK_BEGIN, PLAYER_EVENT_SEEK_COMPLETE }

    public enum MediaPlayerPreloadEvent { PLAYER_PRELOAD_EVENT_BEGIN }

    public enum MediaPlayerMetadataType { PLAYER_METADATA_TYPE_UNKNOWN }
}
