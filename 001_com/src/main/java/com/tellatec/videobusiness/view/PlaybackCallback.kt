package com.tellatec.videobusiness.view

/**
 * 播放动画回调接口
 */
interface PlaybackCallback {

    // 开启播放动画
    fun onPlaybackStart()
    // 结束播放动画
    fun onPlaybackEnd()
}
