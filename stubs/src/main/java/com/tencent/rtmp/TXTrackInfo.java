package com.tencent.rtmp;

/**
 * Stand-in for the Tencent LiteAV player's track description. The stand-in player decodes no
 * media, so it reports no tracks and nothing reads a track's fields.
 */
public class TXTrackInfo {
}
