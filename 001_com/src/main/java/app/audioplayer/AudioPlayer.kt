package app.audioplayer

import app.playrecord.PlayRecord

/**
 * Playback contract. The nullable returns let an implementation report no value; MediaPlayerImpl
 * narrows them to non-null.
 */
interface AudioPlayer {
    /**
     * 加载音频
     */
    fun load(entity : PlayRecord?)

    /**
     * 暂停
     */
    fun pause()

    /**
     * 播放
     */
    fun play()

    /**
     * 切换播放暂停
     */
    fun playOrPause()

    /**
     * 释放资源
     */
    fun release()

    /**
     * 定位播放位置
     */
    fun seek(progress : Long?)

    /**
     * 是否自动播放
     * @param autoPlay
     */
    fun setAutoPlay(autoPlay: Boolean)

    /**
     * 停止
     */
    fun stop()

    /**
     * 获取音频总时长
     */
    fun getDuration(): Long?

    /**
     * 获取进度
     */
    fun getProgress(): Long?

    /**
     * 是否播放中
     */
    fun isPlaying(): Boolean?
}
