/*
 * Wraps a TXVodPlayer that renders into this view and reports player events to one PlayerListener.
 * initPlayer must run first, because the other calls do nothing while no player exists. release
 * stops playback and drops the player, so a later initPlayer builds a new one. A paused flag, set
 * on one error event and cleared on ready events, decides in play whether to restart from the
 * current time or simply resume.
 */
package com.tellatec.talnonor.telteRex.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import com.tencent.rtmp.ITXVodPlayListener
import com.tencent.rtmp.TXVodPlayer
import com.tencent.rtmp.ui.TXCloudVideoView

class TelteRexGuidePlayerView : TXCloudVideoView {

    interface PlayerListener {
        fun onReady()
        fun onCompletion()
        fun onError(what: Int, extra: Int)
    }

    private var playerListener: PlayerListener? = null

    private var player: TXVodPlayer? = null

    /**
     * Last non-empty URL given to playUrl; calling playUrl with an empty string restarts this one.
     */
    private var url: String = ""
    private var paused: Boolean = false

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    fun setPlayerListener(listener: PlayerListener?) {
        playerListener = listener
    }

    fun initPlayer() {
        // A repeated call keeps the existing player, so the listener and render settings are
        // applied once per player.
        if (player != null) return

        player = TXVodPlayer(context).apply {
            setPlayerView(this@TelteRexGuidePlayerView)
            setRenderMode(1)
            enableHardwareDecode(true)
            setVodListener(customVodPlayListener)
        }
    }

    fun play() {
        val player = this@TelteRexGuidePlayerView.player ?: return

        // After the error event, the stored URL is restarted from the current playback time unless
        // that time is 0; in every other case the player is resumed.
        if (paused && player.getCurrentPlaybackTime() != 0f) {
            player.setStartTime(player.getCurrentPlaybackTime())
            player.startVodPlay(url)
        } else {
            player.resume()
        }
    }

    fun playUrl(url: String) {
        if (url.isNotEmpty()) {
            this.url = url
        }

        player?.startVodPlay(this.url)
    }

    fun release() {
        player?.stopPlay(false)
        player = null
    }

    fun isPlaying(): Boolean {
        return player?.isPlaying ?: false;
    }

    fun pausePlayback() {
        player?.pause()
    }

    fun getCurrentPosition(): Int {
        // The float playback time is multiplied by 1000 and truncated, e.g. 12.5 gives 12500, and
        // 0 is returned when there is no player.
        return ((player?.getCurrentPlaybackTime() ?: 0f) * 1000).toInt()
    }

    fun stopPlayback() {
        player?.stopPlay(false)
    }

    private val customVodPlayListener = object : ITXVodPlayListener {
        override fun onPlayEvent(txPlayer: TXVodPlayer?, event: Int, bundle: Bundle?) {
            // Only these event codes are acted on; all others, like network status, are ignored.
            when (event) {
                -2301 -> {
                    paused = true
                    playerListener?.onError(event, 0)
                }
                2004, 2013 -> {
                    paused = false
                    playerListener?.onReady()
                }
                2006 -> {
                    playerListener?.onCompletion()
                }
            }
        }

        override fun onNetStatus(txPlayer: TXVodPlayer?, bundle: Bundle?) {}
    }
}
