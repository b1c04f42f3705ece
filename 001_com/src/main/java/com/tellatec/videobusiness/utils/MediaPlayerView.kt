/*
 * A SurfaceView that acts as both the surface-holder callback and the MediaPlayer listener for a
 * single player. setData resets the player, sets the source and prepares it asynchronously, and
 * onPrepared then starts playback. surfaceCreated binds the player's display to the new surface
 * and keeps surfaceReady true until the surface is destroyed. Completion, error and info events
 * are only logged.
 */
package com.tellatec.videobusiness.utils

import android.content.Context
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import app.core.Logger as AppLogger

class MediaPlayerView : SurfaceView, SurfaceHolder.Callback, MediaPlayer.OnPreparedListener,
    MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener {
    val logTag = "MediaPlayerView - "

    //定义mediaplayer 为控制音乐媒体的一个控制器
    var mediaPlayer: MediaPlayer? = null

    //初始化状态sureface的状态(是否准备完成)没有完成
    var surfaceReady = false

    //视频路径
    var videoUrl =
    "https://media.example/video/300727ff-52ef-4c0b-82cd-0c3eaaff5a41.mp4"

    constructor(context: Context?) : super(context) {}
    constructor(context: Context?, attrs: AttributeSet?) : super(
        context,
        attrs
    ) {
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
    }

    /**
     * 设置播放源
     * @param datasourcePath 视频文件路径或者流媒地址
     */
    private fun setData(datasourcePath: String?) {
        AppLogger.e("$logTag setData")
        try {
            // reset returns the player to its idle state, which setDataSource requires, so the
            // same player can be given a new source; while mediaPlayer is null, every safe call
            // here is skipped.
            mediaPlayer?.reset()
            mediaPlayer?.setDataSource(datasourcePath)
            //初始化MediaPlayer
            mediaPlayer?.prepareAsync()
        } catch (e: Exception) {
            // If setDataSource throws, the exception is printed and swallowed, and prepareAsync is
            // not reached for that source.
            e.printStackTrace()
        }
    }

    //准备完成后开始播放
    override fun onPrepared(mp: MediaPlayer?) {
        // Runs once asynchronous preparation finishes, so playback starts without any outside
        // start call.
        mp?.start()
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        AppLogger.e("$logTag surfaceChanged")
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        AppLogger.e("$logTag surfaceCreated")
        //surfaceView创建好后自动调用
        surfaceReady = true
        // The player can draw only onto a live surface, so the display is bound here, once the
        // holder has one.
        mediaPlayer?.setDisplay(holder) //绑定SurfaceHolder
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        AppLogger.e("$logTag surfaceDestroyed")
        surfaceReady = false
    }

    override fun onCompletion(mp: MediaPlayer?) {
        AppLogger.e("$logTag onCompletion")
    }

    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        AppLogger.e("$logTag onError,  what = $what, extra = $extra")
        // Returning false marks the error as unhandled, and MediaPlayer then calls onCompletion.
        return false
    }

    override fun onInfo(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        AppLogger.e("$logTag onInfo,    what = $what, extra = $extra")
        // Returning false marks the info event as unhandled; the only effect is the log line.
        return false
    }
}
