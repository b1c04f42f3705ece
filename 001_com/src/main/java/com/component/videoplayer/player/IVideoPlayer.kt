/*
 * Declares the playback contract both wrappers implement: load a PlayDataEntity, control playback
 * and speed, seek, and read state.
 */
package com.component.videoplayer.player

import com.component.videoplayer.videoData.PlayDataEntity

interface IVideoPlayer {
    val isPlaying: Boolean?
    fun play()
    fun pause()
    fun togglePlayback()
    fun release()
    fun stop()
    fun setRate(rate: Float)
    fun setAutoPlay(autoPlay: Boolean)
    val duration: Long?
    val progress: Long?
    fun seek(position: Long?)

    fun load(playData: PlayDataEntity?)

    interface Snapshot
}
