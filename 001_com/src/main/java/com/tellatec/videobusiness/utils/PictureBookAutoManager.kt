/*
 * Holds one process-wide flag for picture-book auto-play, with a plain getter and setter.
 */
package com.tellatec.videobusiness.utils

/**
 * @desc：绘本自动播放控制类
 */
object PictureBookAutoManager {

    private var autoPlay: Boolean = false

    fun isAutoPlay(): Boolean {
        return autoPlay
    }

    fun setAutoPlay(autoPlay: Boolean) {
        this.autoPlay = autoPlay
    }
}
