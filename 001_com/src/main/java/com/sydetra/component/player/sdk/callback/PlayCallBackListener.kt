package com.sydetra.component.player.sdk.callback

import com.sydetra.component.player.sdk.videoData.PlayDataEntity

/**
 * Every callback gets a nullable entity, so implementations must handle null. PlayControlManager
 * uses onStartPlay to restore a saved position.
 */
interface PlayCallBackListener {

    // 播放数据开始准备
    fun onPrepare(playEntity: PlayDataEntity?)

    // 播放准备完成
    fun onStartPlay(playEntity: PlayDataEntity?)

    // 开始加载loading
    fun onLoading(playEntity: PlayDataEntity?)

    // loading加载完成
    fun loadingEnd(playEntity: PlayDataEntity?)

    // 播放完成
    fun onComplete(playEntity: PlayDataEntity?)

    // 播放异常
    fun onError(playEntity: PlayDataEntity?, code: Int, errorMsg: String?)

    /**
     * 播放中...
     * @param currentPosition 当前播放进度
     * @param wholeTime 总时长
     * @param bufferTime 当前缓冲的最新进度
     */
    fun onProgress(playEntity: PlayDataEntity?, currentPosition: Long, wholeTime: Long, bufferTime: Long)

    // 暂停
    fun onPause(playEntity: PlayDataEntity?)

    // 停止播放
    fun onStop(playEntity: PlayDataEntity?)
}
