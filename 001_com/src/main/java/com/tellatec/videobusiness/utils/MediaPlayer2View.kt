/*
 * Plays a video URL through a TXVodPlayer drawn into this TXCloudVideoView and tells a listener
 * when playback ends or fails. The player is created once, on the first startPlayback, and bound
 * to this view. Its event callback forwards end and error events to the one PlayerEventListener
 * set through setMediaPlayerEvent. The pause, resume and stop methods act on the player only after
 * it exists.
 */
package com.tellatec.videobusiness.utils

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import com.tellatec.videobusiness.R
import com.tencent.rtmp.ITXVodPlayListener
import com.tencent.rtmp.TXLiveConstants
import com.tencent.rtmp.TXVodPlayer
import com.tencent.rtmp.ui.TXCloudVideoView
import app.core.Logger

class MediaPlayer2View : TXCloudVideoView {
    var videoUrl = "https://media.example/video/300727ff-52ef-4c0b-82cd-0c3eaaff5a41.mp4";
    private var player: TXVodPlayer? = null
    /**
     * An empty url replays videoUrl, which keeps its last value.
     */
    fun startPlayback(url: String){
        if (url.isNotEmpty()) {
            videoUrl = url;
        }
        initPlayer()
        player?.startVodPlay(videoUrl)
    }

    /**
     * Reached only through ?. calls, so events before a listener is set are dropped. Each setter
     * call replaces the previous listener.
     */
    private var mediaPlayerEvent : PlayerEventListener?= null

    fun setMediaPlayerEvent(mMediaPlayerEvent: PlayerEventListener) {
        mediaPlayerEvent = mMediaPlayerEvent
    }

    fun release(){
        player?.stopPlay(false)
        onDestroy()
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    /**
     * Paints the view black on every call but builds the player only when none exists, so repeated
     * startPlayback calls reuse one player and one event callback.
     */
    private fun initPlayer()  {
        setBackgroundColor(resources.getColor(R.color.black))
        if (player == null) {
            player = TXVodPlayer(context);
            player?.setPlayerView(this)
            player?.setRenderMode(1)
            player?.enableHardwareDecode(true)
            player?.setVodListener(object : ITXVodPlayListener {
                override fun onPlayEvent(player: TXVodPlayer?, event: Int, param: Bundle?) {
                    when (event) {
                        TXLiveConstants.PLAY_EVT_PLAY_BEGIN -> {
                            hasError = false
                        }
                        2006->{
                            //播放结束
                            mediaPlayerEvent?.playEnd()
                        }
                        2102->{
                            Logger.e("PLAY_WARNING_AUDIO_DECODE_FAIL")
                        }
                        2101 ->{
                            Logger.e("PLAY_WARNING_VIDEO_DECODE_FAIL")
                        }
                        2013 -> {
                            hasError = false
                        }
                        -2306 -> {
                            Logger.e("PLAY_ERR_GET_PLAYINFO_FAIL")
                        }

                        -2301 -> {
                            //链接错误
                            Logger.e("PLAY_ERR_NET_DISCONNECT")
                            hasError = true
                            mediaPlayerEvent?.playError()
                        }
                    }
                    // Every code from -6011 to -6001 inclusive counts as an error, in addition to
                    // -2301 handled above.
                    if (event in -6011..-6001) {
                        hasError = true
                        mediaPlayerEvent?.playError()
                    }

                }

                override fun onNetStatus(player: TXVodPlayer?, status: Bundle?) {

                }

            })
        }


    }

    /**
     * Set by the error events and cleared on PLAY_EVT_PLAY_BEGIN and 2013.
     */
    private var hasError = false;

    public fun pausePlayback(){
        player?.pause()
    }

    public fun resumePlayback(){
        player?.resume()
    }

    public fun stopPlayback(){
        player?.stopPlay(false)
    }


    public interface PlayerEventListener{
        fun playError()
        fun playEnd()
    }
}
