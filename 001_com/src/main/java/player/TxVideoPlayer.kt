/*
 * Adapts the Tencent VOD player to the VideoPlayer interface and reports its state to
 * PlayCallBackManager. The constructor configures the player and installs a listener that turns
 * numeric SDK events into start, progress, loading, completion and error callbacks, with error
 * details logged through FlowPathSaveInfo. loadEntity chooses the playback source for the current
 * entity, and play, pause and seek then act on that entity. Network-loss events set needsRestart.
 * Play reads it to reload the source from the last position instead of resuming, and a successful
 * start clears it. Times cross the interface in milliseconds while the SDK works in seconds.
 */
package player

import android.app.Application
import android.os.Bundle
import android.text.TextUtils
import com.component.videoplayer.manager.PlayCallBackManager
import com.component.videoplayer.player.tx.bean.ErrorCode
import com.component.videoplayer.player.tx.bean.FlowPathSaveInfo
import com.tencent.rtmp.ITXVodPlayListener
import com.tencent.rtmp.TXPlayInfoParams
import com.tencent.rtmp.TXVodPlayConfig
import com.tencent.rtmp.TXVodPlayer
import com.tencent.rtmp.ui.TXCloudVideoView
import app.core.NetworkUtils2 as NetworkUtils
import app.playdata.ParamMap
import app.playdata.PlayDataEntity2

class TxVideoPlayer(private val context: Application, private val playerView: TXCloudVideoView?, playerVideoOverrideConfig: ParamMap?) : VideoPlayer {
    private val vodPlayer: TXVodPlayer
    /**
     * Checked by play to reload the entity first; loadEntity clears it after starting a URL.
     */
    private var needsReload: Boolean = false
    /**
     * Entity passed to every callback, set by loadEntity and startEntityPlay; while it is null,
     * play does nothing.
     */
    private var currentEntity: PlayDataEntity2? = null
    /**
     * Set by the disconnect and reconnect events and cleared by the start events; when it is set
     * and the position is nonzero, play reloads instead of resuming.
     */
    private var needsRestart: Boolean = false

    init {
        vodPlayer = TXVodPlayer(playerView?.context)
        if (playerVideoOverrideConfig != null) {
            val playConfig = TXVodPlayConfig()
            // Headers are copied into a new mutable map and applied only when the override
            // supplies a non-empty map, yet the config is set whenever an override object is
            // given.
            playerVideoOverrideConfig.getParams()
                ?.takeIf { it.isNotEmpty() }
                ?.let {
                    val headers = mutableMapOf<String, String>()
                    headers.putAll(it)
                    playConfig.setHeaders(headers)
                }
            vodPlayer.setConfig(playConfig)
        }
        vodPlayer.setPlayerView(playerView)
        // render mode 1: adjust to the video's resolution
        vodPlayer.setRenderMode(1)
        vodPlayer.enableHardwareDecode(true)
        vodPlayer.setVodListener(object : ITXVodPlayListener {
            override fun onPlayEvent(player: TXVodPlayer?, event: Int, param: Bundle?) {
                when (event) {
                    // play begin / vod prepared
                    2004, 2013 -> {
                        // Both start codes record the event on the entity and clear needsRestart,
                        // so a later play resumes normally.
                        currentEntity?.playEvent = event
                        PlayCallBackManager.notifyStartPlay(currentEntity)
                        needsRestart = false
                    }
                    // play end
                    2006 -> {
                        PlayCallBackManager.notifyOnComplete(currentEntity)
                    }
                    // network disconnected
                    -2301 -> {
                        // This code and 2101/2103 below set needsRestart; the other error codes
                        // only report.
                        PlayCallBackManager.notifyOnError(currentEntity, ErrorCode.ERROR_10008, FlowPathSaveInfo.getInstance().getError(ErrorCode.ERROR_10008, "SDK回调报错", "code = -2301 网络断连，且经多次重连亦不能恢复，更多重试请自行重启播放。"))
                        needsRestart = true
                    }
                    -2304 -> {
                        PlayCallBackManager.notifyOnError(currentEntity, ErrorCode.ERROR_10008, FlowPathSaveInfo.getInstance().getError(ErrorCode.ERROR_10008, "SDK回调报错", "code = -2304 H265 解码失败。"))
                    }
                    -2303 -> {
                        PlayCallBackManager.notifyOnError(currentEntity, ErrorCode.ERROR_10008, FlowPathSaveInfo.getInstance().getError(ErrorCode.ERROR_10008, "SDK回调报错", "code = -2303 播放的文件不存在。"))
                    }
                    -2305 -> {
                        PlayCallBackManager.notifyOnError(currentEntity, ErrorCode.ERROR_10008, FlowPathSaveInfo.getInstance().getError(ErrorCode.ERROR_10008, "SDK回调报错", "code = -2305 HLS 解密 key 获取失败。"))
                    }
                    -2306 -> {
                        PlayCallBackManager.notifyOnError(currentEntity, ErrorCode.ERROR_10008, FlowPathSaveInfo.getInstance().getError(ErrorCode.ERROR_10008, "转链失败", "code = -2306 腾讯云转链失败"))
                    }
                    2101 -> {
                        // Reported with the same message text as -2301 and likewise flags a
                        // restart.
                        PlayCallBackManager.notifyOnError(currentEntity, ErrorCode.ERROR_10008, FlowPathSaveInfo.getInstance().getError(ErrorCode.ERROR_10008, "SDK回调报错", "code = -2301 网络断连，且经多次重连亦不能恢复，更多重试请自行重启播放。"))
                        needsRestart = true
                    }
                    // reconnecting
                    2103 -> {
                        PlayCallBackManager.notifyOnError(currentEntity, ErrorCode.ERROR_10008, FlowPathSaveInfo.getInstance().getError(ErrorCode.ERROR_10008, "SDK回调报错", "code = 2103 网络断连, 已启动自动重连 (重连超过三次就直接抛送)"))
                        needsRestart = true
                    }
                    2102 -> {
                        PlayCallBackManager.notifyOnError(currentEntity, ErrorCode.ERROR_10008, FlowPathSaveInfo.getInstance().getError(ErrorCode.ERROR_10008, "SDK回调报错", "code = 2102 当前音频帧解码失败。"))
                    }
                    2106 -> {
                        PlayCallBackManager.notifyOnError(currentEntity, ErrorCode.ERROR_10008, FlowPathSaveInfo.getInstance().getError(ErrorCode.ERROR_10008, "SDK回调报错", "code = 2106 硬解启动失败，采用软解。"))
                    }
                    // play progress
                    2005 -> {
                        // Progress is reported only when the SDK supplies a bundle; its int
                        // millisecond fields are widened to Long for the callback.
                        param?.let {
                            val currentPos = it.getInt("EVT_PLAY_PROGRESS_MS")
                            val totalDuration = it.getInt("EVT_PLAY_DURATION_MS")
                            val playableDuration = it.getInt("EVT_PLAYABLE_DURATION_MS")
                            PlayCallBackManager.notifyOnProgress(currentEntity, currentPos.toLong(), totalDuration.toLong(), playableDuration.toLong())
                            vodPlayer.isPlaying
                        }
                    }
                    // vod loading end
                    2014 -> {
                        // Loading end is announced only when more is buffered than the current
                        // position: a buffer of 12 against a position of 10.5 notifies, and 9
                        // against 10.5 stays silent.
                        if (vodPlayer.bufferDuration > vodPlayer.currentPlaybackTime) {
                            PlayCallBackManager.notifyLoadingEnd(currentEntity)
                        }
                    }
                    // loading
                    2007 -> {
                        PlayCallBackManager.notifyLoading(currentEntity)
                    }
                }
            }

            override fun onNetStatus(player: TXVodPlayer?, status: Bundle?) {

            }
        })
        // This runs as the last construction step, so the log is initialised before any load
        // appends to it.
        FlowPathSaveInfo.getInstance().init()
    }

    override fun loadEntity(entity: PlayDataEntity2?) {
        currentEntity = entity
        // If uri is null or empty and video data exists, fileId playback is used. Otherwise any
        // non-null uri, even an empty one, is played directly after the token is cleared. Only a
        // null uri with no video data starts nothing, though the entity is still stored.
        if (TextUtils.isEmpty(entity?.uri) && entity?.txPlayerVideoData!=null) {
            FlowPathSaveInfo.getInstance().append("play()开始-加密视频", "")
            startTxPlay(entity.txPlayerVideoData)
        }else if (entity?.uri!=null) {
            FlowPathSaveInfo.getInstance().setUrl(entity.uri)
            FlowPathSaveInfo.getInstance().append("play()开始-未加密视频", entity.uri)
            vodPlayer.setToken(null)
            vodPlayer.startVodPlay(entity.uri)
            needsReload = false
        }
    }

    /**
     * Plays the uri directly, without the token reset, logging and needsReload handling that
     * loadEntity does.
     */
    fun startEntityPlay(entity: PlayDataEntity2?) {
        currentEntity = entity
        vodPlayer.startVodPlay(entity?.uri)
    }

    fun clamp(time: Long?): Long? {
        // The input gets one second added and is capped 20 ms before the end: with a 60000 ms
        // duration, 30000 gives 31000 and 59500 gives 59980.
        if (time == null) return null
        val millToSeconds = time + 1000
        return (getDuration()?.minus(20))?.coerceAtMost(millToSeconds)
    }

    fun startTxPlay(txPlayerPlayData: PlayDataEntity2.TxPlayerVideoData?) {
        // This pause also fires the pause callback, even when the data is null and nothing gets
        // loaded.
        pause()
        if (txPlayerPlayData == null) return
        PlayCallBackManager.notifyLoading(currentEntity)
        // An exception while building the params or starting play becomes an error callback
        // instead of propagating.
        try {
            FlowPathSaveInfo.getInstance().append("开始转链", txPlayerPlayData.toString());
            val txPlayInfoParams = TXPlayInfoParams(txPlayerPlayData.appId, txPlayerPlayData.fileId, txPlayerPlayData.pSign)
            FlowPathSaveInfo.getInstance().append("转链结束", txPlayInfoParams.toString());
            vodPlayer.startVodPlay(txPlayInfoParams)
        } catch (e: Exception) {
            e.printStackTrace()
            FlowPathSaveInfo.getInstance().append("转链异常", txPlayerPlayData.toString() + "\n" + e.message)
            PlayCallBackManager.notifyOnError(currentEntity, ErrorCode.ERROR_10008, "转链异常：" + e.message)
        }
    }

    override fun pause() {
        vodPlayer.pause()
        PlayCallBackManager.notifyOnPause(currentEntity)
    }

    override fun play() {
        // The whole method does nothing without a current entity.
        currentEntity?.let {
            if (needsReload) {
                loadEntity(it)
            }
            // A flagged restart with a nonzero position goes through loadEntity, but returns
            // silently without resuming if the network is unavailable.
            if (needsRestart && vodPlayer.currentPlaybackTime != 0f) {
                if (!NetworkUtils.isAvailable(context)) return
                // The start time must be set before loadEntity starts the new play, so playback
                // continues where it stopped.
                vodPlayer.setStartTime(vodPlayer.currentPlaybackTime)
                loadEntity(currentEntity)
            } else {
                vodPlayer.resume()
            }
        }?:return
    }

    override fun playOrPause() {
        if (vodPlayer.isPlaying) pause() else play()
    }



    override fun release() {
        // Unlike stop, this also destroys the render view.
        vodPlayer.stopPlay(true)
        playerView?.onDestroy()
    }

    override fun getDuration(): Long? {
        // The SDK's float duration is scaled by 1000 into milliseconds and truncated; this
        // implementation never returns null.
        return (vodPlayer.duration * 1000).toLong()
    }

    override fun getProgress(): Long? {
        return (vodPlayer.currentPlaybackTime * 1000).toLong()
    }

    override fun isPlaying(): Boolean? {
        return vodPlayer.isPlaying
    }

    override fun seek(progress: Long?) {
        val time = clamp(progress);
        time?.let {
            // Integer division truncates to whole seconds: 30500 becomes 31500 after clamp, and
            // the seek then goes to 31.
            val duration = it / 1000;
            vodPlayer.seek(duration.toFloat());
        }
    }

    override fun setAutoPlay(isAuto: Boolean) {
       vodPlayer.setAutoPlay(isAuto);
    }

    override fun setRate(rate: Float) {
        vodPlayer.setRate(rate);
    }

    override fun stop() {
        vodPlayer.stopPlay(true);
    }
}
