/*
 * Callback set for player controller actions. Subclasses must implement the abstract handlers,
 * while onInteractiveNav and onPlayNext do nothing unless overridden.
 */
package com.sydetra.component.player.ui.listener

/**
 * @desc 控制器操作监听接口
 */
abstract class OnOperateListener {
    abstract fun onPlayOrPause()

    abstract fun onFullScreenClick()

    abstract fun onBackClick()

    abstract fun onErrorClick()

    abstract fun onPlayListClick()

    abstract fun onSeekTo(timeStamp: Long)

    open fun onInteractiveNav(clickIndex: Int) {
        // do nothing here
    }

    open fun onPlayNext(isClickByUser: Boolean) {
        // do nothing here
    }

    abstract fun onSpeedChange(speed: Float)

    abstract fun onPlayerSizeChange(isFullScreen: Boolean)

}
