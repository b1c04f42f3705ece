package io.agora.mediaplayer.data;

/** Stand-in for the Agora media player's CacheStatistics; no part of the app reads its contents. */
public class CacheStatistics {
}
