/*
 * Wraps a TXVodPlayer behind IVideoPlayer and turns its event codes into PlayCallBackManager
 * notifications for the current PlayDataEntity. play(entity) starts either a plain uri or a fileId
 * request built from appId, fileId and pSign. The listener set up in init sends every event
 * through handlePlayEvent, which also updates two recovery flags. The no-argument play() reads
 * those flags to choose between resuming, restarting the entity, or restarting from the saved
 * position. The underlying player works in seconds, and this class converts its positions to and
 * from milliseconds.
 */
package com.sydetra.component.player.sdk.player

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.sydetra.component.player.sdk.manager.PlayCallBackManager
import com.sydetra.component.player.sdk.utils.isNetworkConnected
import com.sydetra.component.player.sdk.videoData.PlayConfig
import com.sydetra.component.player.sdk.videoData.PlayDataEntity
import com.tencent.rtmp.ITXVodPlayListener
import com.tencent.rtmp.TXPlayInfoParams
import com.tencent.rtmp.TXTrackInfo
import com.tencent.rtmp.TXVodPlayConfig
import com.tencent.rtmp.TXVodPlayer
import com.tencent.rtmp.ui.TXCloudVideoView

class TencentSuperPlayerImpl(
    val context: Context,
    val txCloudVideoView: TXCloudVideoView?,
    val playConfig: PlayConfig? = null,
) : IVideoPlayer {
    /**
     * Set by network-disconnect, video-decode-warning and reconnect events, and cleared by begin
     * and prepared events. While it is set and the position is nonzero, play() restarts from the
     * saved position instead of resuming.
     */
    private var pauseByError = false
    /**
     * Set by a play-info failure and cleared when a URL or fileId play starts. While set, play() restarts
     * the whole entity.
     */
    private var isGetPlayInfoError = false
    private var superPlayer = TXVodPlayer(context)
    /**
     * Entity from the latest play or autoPlay call. It is passed with every callback and is
     * required by play() and canPlay().
     */
    private var playDataEntity: PlayDataEntity? = null

    /**
     * Headers go into a new TXVodPlayConfig only when they are non-empty. With a null playConfig,
     * setConfig is never called.
     */
    init {
        // 配置默认请求头
        playConfig?.let {
            superPlayer.setConfig(TXVodPlayConfig().apply {
                if (it.headers.isNotEmpty()) setHeaders(it.headers.toMutableMap())
            })
        }
        superPlayer.setPlayerView(txCloudVideoView)
        // 渲染模式，慎改
        superPlayer.setRenderMode(1)
        superPlayer.enableHardwareDecode(true)
        // Only play events are handled; network status bundles are ignored.
        superPlayer.setVodListener(object : ITXVodPlayListener {
            override fun onPlayEvent(player: TXVodPlayer?, event: Int, param: Bundle?) {
                handlePlayEvent(event, param)
            }

            override fun onNetStatus(player: TXVodPlayer?, info: Bundle?) {
            }
        })
    }

    /**
     * Codes not listed here have no effect. WARNING_VIDEO_DECODE_FAIL goes to the network handler,
     * so it also sets pauseByError.
     */
    private fun handlePlayEvent(event: Int, param: Bundle?) {
        when (event) {
            PlayerEvents.ERR_NET_DISCONNECT -> handleNetworkError(event)
            PlayerEvents.ERR_FILE_NOT_FOUND -> handleFileNotFoundError(event)
            PlayerEvents.ERR_HEVC_DECODE_FAIL -> handleHevcDecodeError(event)
            PlayerEvents.ERR_HLS_KEY -> handleHlsKeyError(event)
            PlayerEvents.ERR_GET_PLAYINFO_FAIL -> handlePlayInfoError(event)
            PlayerEvents.WARNING_VIDEO_DECODE_FAIL -> handleNetworkError(event)
            PlayerEvents.WARNING_AUDIO_DECODE_FAIL -> handleAudioDecodeError(event)
            PlayerEvents.PLAY_BEGIN -> handlePlayBegin(event)
            PlayerEvents.PLAY_PROGRESS -> handlePlayProgress(param)
            PlayerEvents.PLAY_END -> handlePlayEnd()
            PlayerEvents.PLAY_LOADING -> handleLoading()
            PlayerEvents.PLAY_PREPARED -> handlePrepared(event)
            PlayerEvents.LOADING_END -> handleLoadingEnd()
            PlayerEvents.WARNING_RECONNECT -> handleReconnect()
            PlayerEvents.WARNING_HW_ACCELERATION_FAIL -> handleHardwareAccelerationError(event)
        }
    }

    /**
     * Marks the stop as error-caused, so the next play() rebuilds playback at the saved position
     * instead of resuming.
     */
    private fun handleNetworkError(code: Int) {
        pauseByError = true
        PlayCallBackManager.notifyOnError(playDataEntity, code, "处理网络错误")
    }

    private fun handleFileNotFoundError(code: Int) {
        PlayCallBackManager.notifyOnError(playDataEntity, code, "处理文件不存在错误")
    }

    private fun handleHevcDecodeError(code: Int) {
        PlayCallBackManager.notifyOnError(playDataEntity, code, "处理 H265 解码失败")
    }

    private fun handleHlsKeyError(code: Int) {
        PlayCallBackManager.notifyOnError(playDataEntity, code, "处理 HLS 解密 key 获取失败")
    }

    private fun handlePlayInfoError(code: Int) {
        isGetPlayInfoError = true
        PlayCallBackManager.notifyOnError(playDataEntity, code, "处理获取播放信息失败")
    }

    private fun handleAudioDecodeError(code: Int) {
        PlayCallBackManager.notifyOnError(playDataEntity, code, "处理音频解码失败")
    }

    /**
     * Stores the event code on the entity before notifying, so listeners can read it. Then it
     * clears the error flag because playback is running again.
     */
    private fun handlePlayBegin(event: Int) {
        playDataEntity?.playEvent = event
        PlayCallBackManager.notifyStartPlay(playDataEntity)
        pauseByError = false
    }

    /**
     * The values in the bundle are millisecond ints, and missing keys read as 0. For example,
     * progress 65000 and duration 120000 are forwarded as 65000L and 120000L.
     */
    private fun handlePlayProgress(param: Bundle?) {
        if(param == null) return
        val progressMs = param.getInt("EVT_PLAY_PROGRESS_MS")
        val durationMs = param.getInt("EVT_PLAY_DURATION_MS")
        val playableDurationMs = param.getInt("EVT_PLAYABLE_DURATION_MS")
        PlayCallBackManager.notifyOnProgress(playDataEntity, progressMs.toLong(), durationMs.toLong(), playableDurationMs.toLong())
    }

    private fun handlePlayEnd() {
        PlayCallBackManager.notifyOnComplete(playDataEntity)
    }

    private fun handleLoading() {
        PlayCallBackManager.notifyLoading(playDataEntity)
    }

    private fun handlePrepared(event: Int) {
        playDataEntity?.playEvent = event
        PlayCallBackManager.notifyOnPrepare(playDataEntity)
        pauseByError = false
    }

    /**
     * Notifies only when the buffered time is greater than the current position. For example,
     * buffer 12.5 against position 10.0 notifies, but equal values do not.
     */
    private fun handleLoadingEnd() {
        val bufferDuration = superPlayer.bufferDuration
        val currentTime = superPlayer.currentPlaybackTime
        if (bufferDuration > currentTime)PlayCallBackManager.notifyLoadingEnd(playDataEntity)
    }

    /**
     * Only sets the flag; a reconnect warning sends no callback.
     */
    private fun handleReconnect() {
        pauseByError = true
    }

    private fun handleHardwareAccelerationError(code: Int) {
        PlayCallBackManager.notifyOnError(playDataEntity, code, "处理硬解启动失败")
    }

    /**
     * The pause callback is sent even when nothing is playing.
     */
    override fun pause() {
        superPlayer.pause()
        PlayCallBackManager.notifyOnPause(playDataEntity)
    }

    /**
     * A non-empty uri takes precedence. The fileId path runs only when uri is null or empty and
     * txPlayerVideoData is present. If neither case applies, only the stored entity changes.
     */
    override fun play(entity: PlayDataEntity?, autoPlay: Boolean?) {
        this.playDataEntity = entity
        if (TextUtils.isEmpty(entity?.uri) && entity?.txPlayerVideoData != null) {
            // fileId加密播放（当接口只返回txPlayerVideoData数据的时候 使用 ）
            isGetPlayInfoError = false
            playTxPlayDataFileId(entity.txPlayerVideoData)
        } else if (entity?.uri != null) {
            // Clears any token left by an earlier play before starting a plain URL.
            superPlayer.setToken(null)
            superPlayer.startVodPlay(entity.uri)
            isGetPlayInfoError=false
        }
    }


    @SuppressLint("SuspiciousIndentation")
    private fun playTxPlayDataFileId(txPlayerPlayData: app.playdata.PlayDataEntity2.TxPlayerVideoData?) {
       // Pausing first means a pause callback is sent before the loading callback.
       this.pause()
        if (txPlayerPlayData == null) return

        PlayCallBackManager.notifyLoading(playDataEntity)
        try {
            // Any exception from building or starting the request is reported as error code -1
            // with its message, instead of being thrown to the caller.
            val txPlayInfoParams = TXPlayInfoParams(
                txPlayerPlayData.appId,
                txPlayerPlayData.fileId,
                txPlayerPlayData.pSign,
            )
            superPlayer.startVodPlay(txPlayInfoParams)
        } catch (e: Exception) {
            e.printStackTrace()
            PlayCallBackManager.notifyOnError(playDataEntity, -1, "转链异常：${e.message}")
        }
    }

    /**
     * Starts the entity's uri directly, skipping the fileId path and the flag resets. A null
     * entity passes a null uri.
     */
    fun autoPlay(entity: PlayDataEntity?) {
        this.playDataEntity = entity
        superPlayer.startVodPlay(entity?.uri)
    }

    /**
     * Moves the target 1000 ms forward and caps it 20 ms before the end. With duration 60000,
     * target 5000 gives 6000 and target 59990 gives 59980. A null target gives null, so seek does
     * nothing.
     */
    fun handleSeekProgress(targetProgress: Long?): Long? =
        (targetProgress?.plus(1000))?.coerceAtMost(getDuration()!! - 20)


    /**
     * Stops playback with the last frame cleared, then destroys the view given at construction,
     * not any view set later through setPlayView.
     */
    override fun release() {
        superPlayer.stopPlay(true)
        txCloudVideoView?.onDestroy()
    }

    /**
     * 准备播放:设置播放窗口
     * @param view 视频播放控件
     */
    override fun setPlayView(view: View?) {
        // Views of any other type are ignored without notice.
        if (view is TXCloudVideoView) {
            view.clearLastFrame(true)
            superPlayer.setPlayerView(view)
        }
    }

    /**
     * Does nothing without an entity. A saved-position restart happens only when the stop was
     * error-caused and the position is nonzero; with no network it returns without resuming. In
     * every other case it resumes.
     */
    override fun play() {
        val playDataEntity = playDataEntity ?: return
        // This restart does not return, so the checks below still run after it.
        if(isGetPlayInfoError)play(playDataEntity)
        if (pauseByError && superPlayer.getCurrentPlaybackTime() != 0f) {
            //网络中断导致的播放停止，需要判读有无网络
            //如果没有网络，不执行切换
            if (!context.isNetworkConnected()) return
            //先记下播放进度，再重新播放
            superPlayer.setStartTime(superPlayer.currentPlaybackTime)
            // setStartTime was called just before, so the restarted entity begins at the saved
            // position, in seconds.
            play(this.playDataEntity)
        } else {
            superPlayer.resume()
        }
    }

    override fun playOrPause() {
        // Uses the player's live state, so the not-playing case goes through the full play()
        // logic.
        if (superPlayer.isPlaying) pause() else play()
    }

    /**
     * True once any entity has been stored, even one with neither a uri nor fileId data.
     */
    override fun canPlay(): Boolean = playDataEntity != null
    override fun deselectTrack(trackIndex: Int) {
        superPlayer.deselectTrack(trackIndex)
    }

    override fun getAudioTrackInfo(): MutableList<TXTrackInfo>? {
        return superPlayer.getAudioTrackInfo()
    }

    /**
     * Converts seconds to milliseconds, dropping the fraction; for example, 12.3456 s becomes
     * 12345 ms.
     */
    override fun getDuration(): Long? {
        return (superPlayer.duration * 1000).toLong()
    }

    override fun getProgress(): Long? {
        return (superPlayer.currentPlaybackTime * 1000).toLong()
    }

    override fun getSnapshot(snapshot: IVideoPlayer.Snapshot) {
        // The frame arrives later through the player's callback and is passed on unchanged.
        superPlayer.snapshot {
            snapshot.onSnapshot(it)
        }
    }

    override fun isPlaying(): Boolean = superPlayer.isPlaying
    override fun seek(progress: Long?) {
        handleSeekProgress(progress)?.let {
            // Integer division drops the sub-second part before converting back to seconds, so
            // 6500 ms seeks to 6.0 s.
            superPlayer.seek((it / 1000).toFloat())
        }
    }

    override fun selectTrack(trackIndex: Int) {
        superPlayer.selectTrack(trackIndex)
    }

    override fun setAutoPlay(autoPlay: Boolean) {
        superPlayer.setAutoPlay(autoPlay)
    }

    override fun setLoop(loop: Boolean) {
        superPlayer.setLoop(loop)
    }

    override fun setMute(mute: Boolean) {
        superPlayer.setMute(mute)
    }

    override fun setRate(rate: Float) {
        superPlayer.setRate(rate)
    }

    /**
     * A null argument is treated as true, which clears the last frame.
     */
    override fun stop(isNeedClearLastImg: Boolean?) {
        superPlayer.stopPlay(isNeedClearLastImg ?: true)
    }
}
