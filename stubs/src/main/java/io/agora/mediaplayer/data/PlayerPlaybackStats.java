package io.agora.mediaplayer.data;

/** Stand-in for the Agora media player's PlayerPlaybackStats; no part of the app reads its contents. */
public class PlayerPlaybackStats {
}
