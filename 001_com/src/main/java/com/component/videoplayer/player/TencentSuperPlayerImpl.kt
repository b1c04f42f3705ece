/*
 * Wraps a TXVodPlayer that renders into the given TXCloudVideoView and reports its events through
 * PlayCallBackManager. load plays a direct videoId. When there is no id but videoData is present,
 * it first asks TCPlayInfoProtocolV4 for a URL and token and starts playback in the callback. Two
 * flags link the listener, the request callback and play: netInterrupted is set on a network error
 * and cleared when playback starts, and loadFailed is set when the info request fails. play uses
 * these flags to reload, resuming from the current time after a network drop. The player's times
 * in seconds are converted to milliseconds.
 */
package com.component.videoplayer.player

import android.app.Application
import android.os.Bundle
import android.text.TextUtils
import com.component.videoplayer.manager.PlayCallBackManager
import com.component.videoplayer.player.tx.IPlayInfoProtocol
import com.component.videoplayer.player.tx.IPlayInfoRequestCallback
import com.component.videoplayer.player.tx.TCPlayInfoProtocolV4
import com.component.videoplayer.utils.VideoPlayerComponentNetworkUtils
import com.component.videoplayer.videoData.PlayDataEntity
import com.tencent.rtmp.ITXVodPlayListener
import com.tencent.rtmp.TXVodPlayer
import com.tencent.rtmp.ui.TXCloudVideoView

class TencentSuperPlayerImpl(private val context: Application, private val videoView: TXCloudVideoView?) : IVideoPlayer {

    private var player: TXVodPlayer
    private var playData: PlayDataEntity? = null
    /**
     * Set by the network error event and cleared on playback start; play reloads while it is true.
     */
    private var netInterrupted = false
    /**
     * Set when the play-info request fails; play then calls load again before resuming.
     */
    private var loadFailed = false

    init {
        player = TXVodPlayer(videoView?.context)
        player.setPlayerView(videoView)
        player.setRenderMode(1)
        player.enableHardwareDecode(true) //硬解码
        player.setVodListener(object : ITXVodPlayListener {
            override fun onPlayEvent(player: TXVodPlayer?, event: Int, bundle: Bundle?) {
                when (event) {
                    -2306 -> PlayCallBackManager.onError(playData, "tx player decode fail")
                    2101, 2102 -> PlayCallBackManager.onError(playData, "tx player decode fail")
                    // network disconnected
                    -2301 -> {
                        PlayCallBackManager.onError(playData, " net error ")
                        netInterrupted = true
                    }
                    // loading finished
                    2014 -> {
                        // Loading end is reported only when the buffered time is ahead of the
                        // playback position.
                        if (this@TencentSuperPlayerImpl.player.bufferDuration > this@TencentSuperPlayerImpl.player.currentPlaybackTime) {
                            PlayCallBackManager.onLoadingEnd(playData)
                        }
                    }
                    // playback progress
                    2005 -> {
                        if (bundle != null) {
                            // These values are milliseconds; Bundle.getInt returns 0 when a key is
                            // absent.
                            val progress = bundle.getInt("EVT_PLAY_PROGRESS_MS")
                            val duration = bundle.getInt("EVT_PLAY_DURATION_MS")
                            val bufferDuration = bundle.getInt("EVT_PLAYABLE_DURATION_MS")
                            PlayCallBackManager.onProgress(playData, progress.toLong(), duration.toLong(), bufferDuration.toLong())
                            if (this@TencentSuperPlayerImpl.player.isPlaying) {
                            }
                        }
                    }
                    // playback ended
                    2006 -> {
                        PlayCallBackManager.onComplete(playData)
                    }
                    // loading started
                    2007 -> {
                        PlayCallBackManager.onLoading(playData)
                    }
                    // playback began / prepared
                    2004, 2013 -> {
                        playData?.videoHeight = this@TencentSuperPlayerImpl.player.height
                        PlayCallBackManager.onPlayStart(playData)
                        netInterrupted = false
                    }
                    else -> {
                        // Every other event code is ignored.
                        return
                    }
                }
            }

            override fun onNetStatus(player: TXVodPlayer?, bundle: Bundle?) {

            }
        })
    }


    override fun seek(position: Long?) {
        computeSeekPosition(position)?.let {
            // Long division truncates to whole seconds before conversion, for example seek(11345)
            // gives 12345 and then seeks to 12.0.
            val seekTime: Float = (it / 1000).toFloat()
            this.player.seek(seekTime)
        }
    }

    override fun togglePlayback() {
        if (this.player.isPlaying) pause() else play()
    }


    override fun load(playData: PlayDataEntity?) {
        this.playData = playData
        val videoId = playData?.videoId
        val videoData = playData?.videoData
        // The play-info path runs only when videoId is empty and videoData exists; a null videoId
        // with no videoData does nothing.
        if (TextUtils.isEmpty(videoId) && videoData != null) {
            requestPlayInfo(videoData)
        } else {
            videoId?.let {
                // Clears any token left by an earlier play-info load, so the direct URL is played
                // without one.
                player.setToken(null)
                player.startVodPlay(it)
                loadFailed = false
            }
        }
    }

    private fun startPlayback(playData: PlayDataEntity?) {
        this.playData = playData
        player.startVodPlay(playData?.videoId)
    }

    /**
     * 避免seek进度逼近结束点
     */
    private fun computeSeekPosition(position: Long?): Long? {
        // duration is in milliseconds, for example with duration 60000, position 59990 becomes
        // 60990 and is capped to 59980.
        return position?.plus(1000)?.coerceAtMost(duration - 20)
    }

    override val isPlaying: Boolean
        get() = player.isPlaying

    /**
     * Converts seconds to milliseconds, for example 12.5 becomes 12500.
     */
    override val duration: Long
        get() = (player.duration * 1000).toLong()

    override val progress: Long
        get() = (player.currentPlaybackTime * 1000).toLong()

    private fun requestPlayInfo(videoData: PlayDataEntity.TxPlayerVideoData?) {
        // pause also fires onPause, so listeners see a pause before the loading callback.
        pause()
        if (videoData == null) {
            return
        }
        PlayCallBackManager.onLoading(playData)
        // Captured by reference; if load runs again before the response arrives, playData changes
        // and onSuccess discards the stale result.
        val requestedData = playData
        val protocol = TCPlayInfoProtocolV4(videoData.url, videoData.name, videoData.definition)
        protocol.sendRequest(object : IPlayInfoRequestCallback {

            override fun onSuccess(iPlayInfoProtocol: IPlayInfoProtocol?) {
                if (requestedData !== playData) {
                    return
                }
                if (iPlayInfoProtocol != null && !TextUtils.isEmpty(iPlayInfoProtocol.url)) {
                    loadFailed = false
                    player.setToken(iPlayInfoProtocol.token)
                    player.startVodPlay(iPlayInfoProtocol.url)
                } else {
                    // No usable URL: the loading indicator is ended first, then an error is
                    // reported.
                    PlayCallBackManager.onLoadingEnd(playData)
                    PlayCallBackManager.onError(playData, " get tx playInfo error")
                }
            }

            override fun onError(code: Int, message: String?) {
                PlayCallBackManager.onError(playData, message)
                // The next play retries load with the stored playData.
                loadFailed = true
            }

        })
    }

    override fun pause() {
        player.pause()
        PlayCallBackManager.onPause(playData)
    }

    override fun play() {
        if (playData == null) {
            return
        }

        // load may only start an asynchronous request, and the checks below still run afterwards.
        if (loadFailed) {
            load(playData)
        }

        // The reload happens only after an interruption with a non-zero position; while offline,
        // play returns without resuming.
        if (netInterrupted && player.currentPlaybackTime != 0f) {
            if (!VideoPlayerComponentNetworkUtils.isNetworkAvailable(context)) {
                return
            }
            // The start time is set to the current position, so the reloaded stream resumes where
            // it stopped.
            player.setStartTime(player.currentPlaybackTime)
            load(playData)
        } else {
            player.resume()
        }
    }

    override fun release() {
        player.stopPlay(true)
        // Unlike stop, release also destroys the video view.
        videoView?.onDestroy()
    }

    override fun stop() {
        player.stopPlay(true)
    }

    override fun setAutoPlay(autoPlay: Boolean) {
        player.setAutoPlay(autoPlay)
    }

    override fun setRate(rate: Float) {
        player.setRate(rate)
    }

}
