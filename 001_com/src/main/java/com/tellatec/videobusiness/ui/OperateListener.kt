package com.tellatec.videobusiness.ui

import com.component.videoplayer.manager.VideoPlayerManager
import t9.OperateCallback

/**
 * Maps video UI controls to the shared VideoPlayerManager. Back, next, replay and full-screen
 * changes do nothing.
 */
class OperateListener : OperateCallback() {
    override fun onBackClick() {
    }

    override fun onPlayClick() {
        VideoPlayerManager.play()
    }

    override fun onNextClick() {
    }

    override fun onReplayClick() {
    }

    /**
     * Uses pauseByUser() rather than the pause() called from the lifecycle observer.
     */
    override fun onPauseClick() {
        VideoPlayerManager.pauseByUser()
    }

    override fun onFullScreenChanged(isFullScreen: Boolean) {
    }

    override fun onSeekTo(timeStamp: Long) {
        VideoPlayerManager.seekTo(timeStamp)
    }

    override fun onSpeedChanged(speed: Float) {
        VideoPlayerManager.setRate(speed)
    }
}
