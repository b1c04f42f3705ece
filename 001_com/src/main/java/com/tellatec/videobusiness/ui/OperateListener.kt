package com.tellatec.videobusiness.ui

import com.component.videoplayer.manager.VideoPlayerManager
import app.operate.OnOperateListener2 as OperateCallback

/**
 * Maps video UI controls to the shared VideoPlayerManager. Back, next (the extra action), replay
 * (retry), control toggles and full-screen changes do nothing.
 */
class OperateListener : OperateCallback {
    override fun onPlayOrPause() = if (VideoPlayerManager.isPlaying() == true) onPauseClick() else onPlayClick()

    override fun onToggleControls() {}

    override fun onBack() {
    }

    fun onPlayClick() {
        VideoPlayerManager.play()
    }

    override fun onExtraAction() {
    }

    override fun onRetry() {
    }

    /**
     * Pauses through the same pause() as the lifecycle observer (the built player has one pause).
     */
    fun onPauseClick() {
        VideoPlayerManager.pause()
    }

    override fun onFullScreenChanged(isFullScreen: Boolean) {
    }

    override fun onSeek(timeStamp: Long) {
        VideoPlayerManager.seek(timeStamp)
    }

    override fun onSpeedChanged(speed: Float) {
        VideoPlayerManager.setRate(speed)
    }
}
