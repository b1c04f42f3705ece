/*
 * Adapts an Agora IMediaPlayer and RtcEngine to IMediaPlayerService. Control calls go through the
 * isInitialized gate to the SDK player. Player callbacks are posted to the main thread and turned
 * into IMediaPlayerListener events. Before anything plays, setMediaPlayer must supply both
 * objects, or neither, in which case RtcManager supplies them. setRenderView then binds a view to
 * the player through setupLocalVideo. release unbinds the view, detaches the observer, destroys
 * the player and clears every field, so a new setMediaPlayer call is needed afterwards.
 */
package com.sydetra.component.rtc.agora

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.SurfaceView
import android.view.TextureView
import android.view.View

import com.sydetra.component.rtc.RtcManager
import com.sydetra.component.rtc.player.IMediaPlayerListener
import com.sydetra.component.rtc.player.IMediaPlayerService

import io.agora.mediaplayer.Constants
import io.agora.mediaplayer.IMediaPlayer
import io.agora.mediaplayer.IMediaPlayerObserver
import io.agora.mediaplayer.data.CacheStatistics
import io.agora.mediaplayer.data.MediaPlayerSource
import io.agora.mediaplayer.data.PlayerPlaybackStats
import io.agora.mediaplayer.data.PlayerUpdatedInfo
import io.agora.mediaplayer.data.SrcInfo
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.video.VideoCanvas

/**
 * Agora SDK 播放器包装类
 *
 * 实现 IMediaPlayerObserver 接口，桥接 Agora MediaPlayer 和 IMediaPlayerService
 *
 * @see IMediaPlayerService
 */
class AgoraMediaPlayer : IMediaPlayerService, IMediaPlayerObserver {

    companion object {
        private const val TAG = "AgoraMediaPlayer"
    }

    private var mediaPlayer: IMediaPlayer? = null
    private var rtcEngine: RtcEngine? = null
    private var listener: IMediaPlayerListener? = null
    private var renderView: View? = null
    private var renderMode: Int = 2
    /**
     * Set only by tryAutoInitialize and cleared by release; most control methods return silently
     * while it is false.
     */
    private var isInitialized = false
    /**
     * Observer callbacks are posted through this handler so listener methods always run on the
     * main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    
    // ==================== IMediaPlayerService 实现 ====================
    
    override fun setMediaPlayer(rtcEngine: RtcEngine?, mediaPlayer: IMediaPlayer?) {
        // If exactly one argument is null, tryAutoInitialize changes nothing and isInitialized
        // keeps its earlier value.
        this.mediaPlayer = mediaPlayer
        this.rtcEngine = rtcEngine
        
        // 注册观察者
        mediaPlayer?.registerPlayerObserver(this)
        
        // 尝试自动初始化
        tryAutoInitialize()
    }
    
    override fun setListener(listener: IMediaPlayerListener?) {
        this.listener = listener
    }
    
    override fun setRenderView(view: View, fitMode: Int) {
        // Views of any other type are ignored without a callback, and the stored view and mode
        // stay as they were.
        if (view is SurfaceView || view is TextureView) {
            this.renderView = view

            // Maps the service fit mode to the canvas mode: fitMode 0 gives 1, while 1 or any
            // other value gives 2, which is also the field's default.
            this.renderMode = when (fitMode) {
                0 -> 1
                1 -> 2
                else -> 2
            }

            // 如果已初始化，立即设置视频渲染视图
            setupLocalVideo()
        }
    }

    override fun canPlay(): Boolean {
        return isInitialized && mediaPlayer != null
    }

    override fun open(uri: Uri, startPos: Long) {
        if (!isInitialized) return
        // Unlike the other overloads, this call has no try/catch, so an SDK exception reaches the
        // caller instead of listener.onError.
        mediaPlayer?.open(uri, startPos)
    }

    override fun open(uri: Uri, isAutoPlay: Boolean) {
        if (!isInitialized) return
        val source = MediaPlayerSource().apply {
            setUri(uri.toString())
            setAutoPlay(isAutoPlay)
        }
        openWithMediaSource(source)
    }

    override fun open(url: String, isAutoPlay: Boolean, isEnableMultiAudioTrack: Boolean) {
        if (!isInitialized) return
        val source = MediaPlayerSource().apply {
            setUrl(url)
            setEnableMultiAudioTrack(isEnableMultiAudioTrack)
            setAutoPlay(isAutoPlay)
        }
        openWithMediaSource(source)
    }
    
    override fun play() {
        if (!isInitialized) return
        try {
            // Only play and opening report failures to the listener; pause, stop, seek, setRate
            // and setMute swallow exceptions.
            mediaPlayer?.play()
        } catch (e: Exception) {
            listener?.onError(e.message ?: "播放失败")
        }
    }
    
    override fun pause() {
        if (!isInitialized) return
        try {
            mediaPlayer?.pause()
        } catch (e: Exception) {
        }
    }
    
    override fun stop() {
        if (!isInitialized) return
        try {
            mediaPlayer?.stop()
        } catch (e: Exception) {
        }
    }
    
    override fun seek(positionMs: Long) {
        if (!isInitialized) return
        try {
            mediaPlayer?.seek(positionMs)
        } catch (e: Exception) {
        }
    }
    
    override fun setRate(speed: Int) {
        if (!isInitialized) return
        try {
            mediaPlayer?.setPlaybackSpeed(speed)
        } catch (e: Exception) {
        }
    }
    
    override fun setLoopCount(loopCount: Int) {
        // This and the getters below skip the isInitialized check; with no player they return
        // null, or false from isPlaying.
        mediaPlayer?.setLoopCount(loopCount)
    }
    
    override fun isPlaying(): Boolean {
        return mediaPlayer?.state == Constants.MediaPlayerState.PLAYER_STATE_PLAYING
    }
    
    override fun getProgress(): Long? {
        return mediaPlayer?.playPosition
    }
    
    override fun getDuration(): Long? {
        return mediaPlayer?.duration
    }
    
    override fun setMute(mute: Boolean) {
        if (!isInitialized) return
        try {
            mediaPlayer?.mute(mute)
        } catch (e: Exception) {
        }
    }
    
    override fun getMediaPlayerId(): Int? {
        return mediaPlayer?.mediaPlayerId
    }
    
    override fun selectAudioTrack(index: Int): Int? {
        return mediaPlayer?.selectAudioTrack(index)
    }
    
    override fun release() {
        // 清除视频渲染视图
        if (renderView != null && rtcEngine != null) {
            val rtcEngine = this.rtcEngine
            if (rtcEngine != null) {
                // Rebinding the player id with a null view detaches the render view. This runs
                // before destroy so that mediaPlayerId is still readable.
                rtcEngine.setupLocalVideo(VideoCanvas(null,
                    renderMode,
                    0
                ).apply {
                    this.sourceType = 5
                    this@AgoraMediaPlayer.mediaPlayer?.mediaPlayerId?.let { this.mediaPlayerId = it }
                })
            }
        }
        
        // 取消注册观察者
        mediaPlayer?.unRegisterPlayerObserver(this)
        
        // 销毁 Agora 播放器
        try {
            mediaPlayer?.destroy()
        } catch (e: Exception) {
        }
        
        mediaPlayer = null
        rtcEngine = null
        renderView = null
        listener = null
        isInitialized = false
    }
    
    // ==================== 私有方法 ====================

    private fun setupLocalVideo() {
        // Needs initialization, a stored view and an engine; the player id comes from the current
        // player, and a null player also ends the call.
        if (!isInitialized || renderView == null || rtcEngine == null) {
            return
        }

        // 对于视频播放，使用 MEDIA_PLAYER 作为 sourceType
        val mediaPlayerId = mediaPlayer?.mediaPlayerId ?: return
        rtcEngine?.setupLocalVideo(
            VideoCanvas(renderView, renderMode, 0).apply {
                this.sourceType = 5
                this.mediaPlayerId = mediaPlayerId
            }
        )
    }

    private fun openWithMediaSource(source: MediaPlayerSource) {
        try {
            mediaPlayer?.openWithMediaSource(source)
        } catch (e: Exception) {
            listener?.onError(e.message ?: "打开失败")
        }
    }
    
    /**
     * 尝试自动初始化
     * 如果播放器实例和引擎都已准备好，则自动设置渲染视图
     */
    private fun tryAutoInitialize() {
        // Only the both-present branch binds the view. In the RtcManager branch below, a view
        // stored earlier stays unbound until setRenderView is called again.
        if (mediaPlayer != null && rtcEngine != null) {
            isInitialized = true
            setupLocalVideo()
        } else if (mediaPlayer == null && rtcEngine == null) {
            // 如果播放器实例和引擎都没准备好，尝试从 RtcManager 获取
            try {
                // Used only when the caller passed neither object. If either result is null,
                // nothing is stored, and the instance stays uninitialized.
                val engine = RtcManager.instance.getRtcEngineInternal()
                val player = RtcManager.instance.createMediaPlayerInternal()
                if (engine != null && player != null) {
                    this.rtcEngine = engine
                    this.mediaPlayer = player
                    player.registerPlayerObserver(this)
                    isInitialized = true
                }
            } catch (e: Exception) {
                // 忽略异常
            }
        }
    }
    
    // ==================== IMediaPlayerObserver 接口实现 ====================
    
    override fun onPlayerStateChanged(
        state: Constants.MediaPlayerState,
        reason: Constants.MediaPlayerReason
    ) {
        // The state is read inside the posted runnable. Because listener is read when the runnable
        // runs, a listener swapped in the meantime gets the event.
        mainHandler.post {
            when (state) {
                Constants.MediaPlayerState.PLAYER_STATE_OPEN_COMPLETED -> {
                    listener?.onPrepare()
                }
                Constants.MediaPlayerState.PLAYER_STATE_PLAYING -> {
                    listener?.onStartPlay()
                }
                Constants.MediaPlayerState.PLAYER_STATE_PAUSED -> {
                    listener?.onPause()
                }
                Constants.MediaPlayerState.PLAYER_STATE_STOPPED -> {
                    listener?.onStop()
                }
                // Both completion states map to onComplete, so a listener can receive it once for
                // each state the SDK reports.
                Constants.MediaPlayerState.PLAYER_STATE_PLAYBACK_COMPLETED -> {
                    listener?.onComplete()
                }
                Constants.MediaPlayerState.PLAYER_STATE_PLAYBACK_ALL_LOOPS_COMPLETED -> {
                    listener?.onComplete()
                }
                Constants.MediaPlayerState.PLAYER_STATE_FAILED -> {
                    listener?.onError("播放失败，reason: $reason")
                }
                else -> {
                    // 其他状态暂不处理
                }
            }
        }
    }
    
    override fun onPositionChanged(positionMs: Long, timestampMs: Long) {
        mainHandler.post {
            // Duration is read on the main thread when the runnable runs, so it falls back to 0 if
            // release has already nulled the player; the third progress argument is always 0.
            val duration = getDuration() ?: 0L
            listener?.onProgress(positionMs, duration, 0L)
        }
    }
    
    override fun onAgoraCDNTokenWillExpire() {
        mainHandler.post {
            listener?.onError("CDN Token 即将过期")
        }
    }
    
    override fun onPlayBufferUpdated(playCachedBuffer: Long) {
        mainHandler.post {
            // A positive cached-buffer value reports true: for example, 1500 gives onLoading(true)
            // and 0 gives onLoading(false).
            listener?.onLoading(playCachedBuffer > 0)
        }
    }

    /**
     * This and the callbacks below are required by IMediaPlayerObserver and deliberately forward
     * nothing to the listener.
     */
    override fun onPlayerCacheStats(stats: CacheStatistics) {
    }

    override fun onPlayerEvent(
        eventType: Constants.MediaPlayerEvent,
        elapsedTime: Long,
        message: String
    ) {
    }

    override fun onPlayerInfoUpdated(info: PlayerUpdatedInfo) {
    }

    override fun onPlayerPlaybackStats(stats: PlayerPlaybackStats) {
    }

    override fun onPlayerSrcInfoChanged(from: SrcInfo, to: SrcInfo) {
    }

    override fun onPreloadEvent(src: String, event: Constants.MediaPlayerPreloadEvent) {
    }

    override fun onMetaData(type: Constants.MediaPlayerMetadataType, data: ByteArray) {
    }

    override fun onAudioVolumeIndication(volume: Int) {
    }
}
