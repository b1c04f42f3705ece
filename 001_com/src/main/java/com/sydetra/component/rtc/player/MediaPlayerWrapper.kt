/*
 * Holds one replaceable player and forwards every interface call to it, answering with a fallback
 * value or doing nothing when none is set. init creates the AgoraMediaPlayer if absent and, when
 * RtcManager yields both an engine and a media player, binds them to it. setPlayer swaps in
 * another implementation after releasing the old one. release drops the player so calls become
 * no-ops until init or setPlayer runs again.
 */
package com.sydetra.component.rtc.player

import android.net.Uri
import android.view.View
import com.sydetra.component.rtc.RtcManager
import com.sydetra.component.rtc.agora.AgoraMediaPlayer
import io.agora.mediaplayer.IMediaPlayer
import io.agora.rtc2.RtcEngine

/**
 * MediaPlayerWrapper: 极简包装类
 * 使用 RtcManager 单例初始化播放器
 */
class MediaPlayerWrapper : IMediaPlayerService {

    /**
     * Volatile so a player assigned by init, setPlayer or release on one thread is seen by callers
     * on others.
     */
    @Volatile
    var player: IMediaPlayerService? = null
        private set

    fun init() {
        if (player == null) {
            player = AgoraMediaPlayer()
        }
        try {
            val rtcEngine = RtcManager.instance.getRtcEngineInternal()
            val agoraMP = RtcManager.instance.createMediaPlayerInternal()
            val currentPlayer = player
            // Binding happens only for the AgoraMediaPlayer implementation, so a player of another
            // type injected via setPlayer is left unbound.
            if (rtcEngine != null && agoraMP != null && currentPlayer is AgoraMediaPlayer) {
                currentPlayer?.setMediaPlayer(rtcEngine, agoraMP)
            }
        } catch (e: Exception) {
            // RtcManager unavailable: keep the player without an engine-bound media player
        }
    }

    override fun open(url: String, isAutoPlay: Boolean, isEnableMultiAudioTrack: Boolean) {
        player?.open(url, isAutoPlay, isEnableMultiAudioTrack)
    }

    @Synchronized
    fun setPlayer(newPlayer: IMediaPlayerService) {
        player?.release()
        player = newPlayer
    }

    override fun setRenderView(view: View, fitMode: Int) { player?.setRenderView(view, fitMode) }
    override fun open(uri: Uri, isAutoPlay: Boolean) { player?.open(uri, isAutoPlay) }
    override fun open(uri: Uri, startPos: Long) { player?.open(uri, startPos) }
    override fun isPlaying(): Boolean = player?.isPlaying() ?: false
    override fun pause() { player?.pause() }
    override fun play() { player?.play() }
    override fun seek(positionMs: Long) { player?.seek(positionMs) }
    override fun getDuration(): Long? = player?.getDuration()
    override fun getMediaPlayerId(): Int? = player?.getMediaPlayerId()
    override fun getProgress(): Long? = player?.getProgress()
    /**
     * Returns -1 when no player is set or when the player itself returns null.
     */
    override fun selectAudioTrack(index: Int): Int? = player?.selectAudioTrack(index) ?: -1
    override fun canPlay() = player?.canPlay() ?: false
    override fun release() {
        player?.release()
        player = null
    }

    override fun stop() = player?.stop() ?: Unit


    override fun setLoopCount(loopCount: Int) { player?.setLoopCount(loopCount) }
    override fun setMediaPlayer(rtcEngine: RtcEngine?, mediaPlayer: IMediaPlayer?) { player?.setMediaPlayer(rtcEngine, mediaPlayer) }
    override fun setMute(mute: Boolean) { player?.setMute(mute) }
    override fun setRate(speed: Int) { player?.setRate(speed) }
    override fun setListener(listener: IMediaPlayerListener?) { player?.setListener(listener) }
}
