/*
 * Defines the controls a video player offers: loading a PlayDataEntity, play and pause, track
 * selection, position and duration queries, frame snapshots, and playback settings. The
 * entity-taking play loads new content, while the no-argument play continues whatever is already
 * loaded.
 */
package com.sydetra.component.player.sdk.player

import android.graphics.Bitmap
import android.view.View
import com.sydetra.component.player.sdk.videoData.PlayDataEntity
import com.tencent.rtmp.TXTrackInfo

interface IVideoPlayer {
    fun play(entity: PlayDataEntity?, autoPlay: Boolean? = true)
    fun pause()
    fun play()
    fun playOrPause()
    fun stop(isNeedClearLastImg: Boolean?=true)
    fun release()
    fun canPlay(): Boolean
    fun setPlayView(view: View?)
    fun getAudioTrackInfo(): List<TXTrackInfo>?

    /**
     * 选择音视频流、弹幕流,传入对应流的index
     */
    fun selectTrack(trackIndex: Int)
    /**
     * 取消选择对应index的流
     */
    fun deselectTrack(trackIndex: Int)

    fun getProgress(): Long?
    fun getDuration(): Long?
    fun isPlaying(): Boolean?

    fun seek(progress: Long?)
    /**
     * The frame is returned through the callback, not as a return value, so the caller must not
     * expect it to be ready when this method returns.
     */
    fun getSnapshot(snapshot: Snapshot)

    fun setMute(mute: Boolean)
    fun setLoop(loop: Boolean)
    fun setAutoPlay(autoPlay: Boolean)
    fun setRate(rate: Float)

    /**
     *  获取截图回调
     */
    interface Snapshot {
        // The bitmap parameter is nullable, so receivers must handle a missing frame.
        fun onSnapshot(bitmap: Bitmap?)
    }
}
