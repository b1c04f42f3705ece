package app.player.callback

import app.playdata.PlayDataEntity2

/**
 * 播放器相关的监听
 */
interface PlayStateListener {
    /**开始播放*/
    fun onStart(playEntity: PlayDataEntity2?)

    /**暂停播放*/
    fun onPause(playEntity: PlayDataEntity2?)

    /**继续播放(同onStart)*/
    fun onResume(playEntity: PlayDataEntity2?)

    /** 播放进度更新
     * @param currentPosition 当前播放进度
     * @param wholeTime 总进度
     * @param bufferTime 缓冲进度
     * */
    fun onProgress(playEntity: PlayDataEntity2?, currentPosition: Long, wholeTime: Long, bufferTime: Long)

    /**拖动完毕*/
    fun onSeekComplete(playEntity: PlayDataEntity2?)

    //帮助删除view => 到时间需要抽出视频播放界面
    fun onRelease(playEntity: PlayDataEntity2?)

    /**重新播放（需要回到第一秒）*/
    fun onReplay(playEntity: PlayDataEntity2?)

    /**视频错误
     * @param errorMsg 错误原因
     * */
    fun onError(playEntity: PlayDataEntity2?, errorMsg: String?)

    /**重试*/
    fun onRetry(playEntity: PlayDataEntity2?)
}
