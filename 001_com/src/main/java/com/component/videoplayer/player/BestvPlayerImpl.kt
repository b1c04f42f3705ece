/*
 * Plays video through an OPQVideoView given in mainView, and requires application to be set before
 * load. load stores the entity and runs an authorization request. When that succeeds, the player
 * is marked prepared and playback starts, with a start callback. play either restarts a prepared
 * video or runs load again. The progress fields are read by ProgressHandler to schedule its
 * progress updates.
 */
package com.component.videoplayer.player

import android.app.Application
import android.text.TextUtils
import com.bestv.app.media.opqmedia.view.OPQVideoView
import com.component.videoplayer.manager.PlayCallBackManager
import com.component.videoplayer.videoData.PlayDataEntity

class BestvPlayerImpl : IVideoPlayer {
    /**
     * 主视频播放器
     * */
    internal var mainView: OPQVideoView? = null
    /**
     * 当前显示的播放器
     * */
    private var currentView: OPQVideoView? = null
    internal var currentEntity: PlayDataEntity? = null
    private var isPrepared = false
    internal var progressInterval = 0
    internal var isProgressEnabled = false
    internal var progressWhat = 0
    lateinit var application: Application

    override fun getProgress(): Long {
        // Gives 0 until load has set the view.
        return if (currentView == null) 0L else currentView!!.currentPosition
    }

    override fun getDuration(): Long {
        return if (currentView == null) 0L else currentView!!.duration
    }

    /**
     * 是否正在播放视频
     *
     * @return 返回播放状态
     */
    override fun isPlaying(): Boolean {
        return if (currentView == null) false else currentView!!.isPlaying
    }

    override fun release() {
        if (currentView != null) {
            currentView!!.release()
        }
        isPrepared = false
    }

    /**
     * 寻址播放
     *
     * @param timeMs
     */
    override fun seek(timeMs: Long?) {
        currentView?.seekTo(timeMs!!)
    }

    /**
     * 视频设置自动播放
     *
     * @param isAuto
     */
    override fun setAutoPlay(isAuto: Boolean) {
    }

    /**
     * 播放视频
     *
     * @param entity 播放数据实体
     */
    override fun load(entity: PlayDataEntity?) {
        currentEntity = entity
        val title = currentEntity?.title
        // An empty title stops the load, but currentEntity has already been replaced.
        if (TextUtils.isEmpty(title)) {
            return
        }
        // The old video is stopped only when an earlier authorization succeeded.
        if (isPrepared) {
            currentView?.stop()
        }
        currentView = mainView
        currentView?.authVod(application,
            title,
            entity?.videoUrl,
            entity!!.playMode,
            "", 1
            , object : OPQVideoView.AuthCallback {
                // Playback starts only when authorization succeeds. A failure just leaves the
                // player unprepared, so a later play will try load again.
                override fun response(result: Boolean, msg: String?) {
                    if (result) {
                        isPrepared = true
                        startPlayback()
                    } else {
                        isPrepared = false
                    }
                }

            })
    }


    ///====================================================
    ///播放控制
    ///====================================================
    /**
     * 开始播放
     */
    fun startPlayback() {
        currentView?.start()
        // The start callback is sent after start is called, on every start, including a resume
        // through play.
        PlayCallBackManager.notifyStart(currentEntity)
    }

    /**
     * 播放
     */
    override fun play() {
        // With nothing ever loaded, play does nothing.
        if (currentEntity==null ) {
            return
        }
        if (isPrepared) {
            startPlayback()
        } else {
            load(currentEntity)
        }

    }

    override fun stop() {
        currentView?.stop()

    }

    override fun setRate(rate: Float) {
        currentView?.setPlaybackSpeed(rate)

    }


    /**
     * 视频暂停播放
     */
    override fun pause() {
        // Listeners hear about the pause before the view is paused.
        PlayCallBackManager.notifyPause(currentEntity)
        currentView?.pause()
    }

    override fun togglePlayback() {
        // If not prepared or not playing, this falls through to play.
        if (isPrepared && currentView!!.isPlaying) {
            pause()
            return
        }
        play()
    }
}
