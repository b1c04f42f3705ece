package com.tellatec.videobusiness.ui

/**
 * Attached to the cover progress view in initPlayer(); seeks (a drag's end) and drag progress are
 * ignored.
 */
class PlayerProgressListener : VideoPlayerProgressView.PointActionListener {
    override fun onSeek(position: Long) {

    }

    override fun onUserProgressing(position: Long, duration: Long, bufferedPosition: Long) {
    }
}
