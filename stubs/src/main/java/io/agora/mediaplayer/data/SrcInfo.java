package io.agora.mediaplayer.data;

/** Stand-in for the Agora media player's SrcInfo; no part of the app reads its contents. */
public class SrcInfo {
}
