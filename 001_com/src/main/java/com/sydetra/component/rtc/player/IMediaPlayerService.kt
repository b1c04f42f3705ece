/*
 * Defines the player operations that callers use: binding an engine and media player, opening a
 * URL or Uri, then controlling playback, tracks, rate, mute and looping until release.
 */
package com.sydetra.component.rtc.player

import android.net.Uri
import android.view.View
import io.agora.mediaplayer.IMediaPlayer
import io.agora.rtc2.RtcEngine

interface IMediaPlayerService {

    /**
     * fitMode defaults to 1 when callers omit it, including calls made through implementing
     * classes.
     */
    fun setRenderView(view: View, fitMode: Int = 1)
    fun open(url: String, isAutoPlay: Boolean, isEnableMultiAudioTrack: Boolean)
    
    fun open(uri: Uri, isAutoPlay: Boolean)
    fun open(uri: Uri, startPos: Long)
    fun canPlay(): Boolean
    fun getDuration(): Long?
    fun getMediaPlayerId(): Int?
    fun getProgress(): Long?
    fun isPlaying(): Boolean
    fun pause()
    fun play()
    fun seek(positionMs: Long)

    fun selectAudioTrack(index: Int): Int?
    fun setListener(listener: IMediaPlayerListener?)
    fun setLoopCount(loopCount: Int)
    fun setMediaPlayer(rtcEngine: RtcEngine?, mediaPlayer: IMediaPlayer?)
    fun setMute(mute: Boolean)

    fun setRate(speed: Int)
    fun stop()
    fun release()
}
