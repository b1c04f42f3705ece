package app.courseware.log

/**
 * PlaybackListener 音视频播放回调统一接口。
 */
interface PlaybackListener {
    /**
     * 播放开始回调。
     */
    fun onStart()

    /**
     * 播放进度回调。
     * @param currentPosition 当前播放位置
     */
    fun onProgress(currentPosition: Long)

    /**
     * 播放完成回调。
     */
    fun onFinish()

    /**
     * 播放错误回调。
     * @param errorCode 错误码
     * @param errorMsg 错误信息
     */
    fun onError(errorCode: Int, errorMsg: String) {}
}
