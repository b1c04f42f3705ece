package io.agora.mediaplayer.data;

/** Stand-in for the Agora media player's PlayerUpdatedInfo; no part of the app reads its contents. */
public class PlayerUpdatedInfo {
}
