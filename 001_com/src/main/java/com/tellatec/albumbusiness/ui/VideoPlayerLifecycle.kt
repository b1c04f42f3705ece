/*
 * Ties the shared VideoPlayerManager and PlayCallBackManager to a page lifecycle and reports watch
 * progress through ReportManager. Resume registers the play listener, cancels any pending release,
 * starts a progress report every 20 seconds and restarts playback if it was playing at pause.
 * Pause saves the playing state, pauses, sends one report, stops the cycle, unregisters the
 * listener and schedules stop and release 500 ms later. Destroy stops and releases at once.
 * setReportParams supplies the ids that every report carries.
 */
package com.tellatec.albumbusiness.ui

import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.core.Logger
import app.player.callback.PlayStateListener
import app.progress.ProgressReporter
import com.component.videoplayer.manager.PlayCallBackManager
import com.component.videoplayer.manager.VideoPlayerManager
import com.tellatec.report.ReportManager

class VideoPlayerLifecycle(private var playCallBackListener: PlayStateListener) : LifecycleObserver {
    /**
     * Saved by pause so that resume only restarts playback that was running; left unchanged when
     * isPlaying() returns null.
     */
    private var isPlaying = false
    private val msgDelayID = 10
    private val msgOnceID = 11
    private val msgRelease = 12
    private val msgDelay = 20 * 1000L
    private var mCourseId = ""
    private var mLessonId = ""
    private var mLessonTaskId = ""
    private var watermark = ""
    /**
     * Bound to the looper of the creating thread. msgRelease stops and releases the player; the
     * other two each send one report, and only msgDelayID schedules the next one.
     */
    private val handler = object : Handler(Looper.myLooper()!!) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == msgRelease) {
                VideoPlayerManager.apply {
                    stop()
                    release()
                }
            } else {
                val progress = VideoPlayerManager.getProgress()
                ReportManager.reportProgress(
                    ProgressReporter.buildReport(
                        (progress?.div(1000)).toString(),
                        mCourseId,
                        mLessonId,
                        mLessonTaskId,
                        watermark
                    )
                )
                // Clearing pending cycle messages first keeps at most one cycle queued, so
                // repeated report(true) calls do not stack timers.
                removeMessages(msgDelayID)
                if (msg.what == msgDelayID) {
                    sendEmptyMessageDelayed(msgDelayID, msgDelay)
                }
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun create() {
        Logger.e("------播放页面------create")
        PlayCallBackManager.addListener(playCallBackListener)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroy() {
        Logger.e("------播放页面------destroy")
        handler.removeMessages(msgDelayID)
        PlayCallBackManager.removeListener(playCallBackListener)
        VideoPlayerManager.apply {
            stop()
            release()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun stop() {
        Logger.e("------播放页面------stop")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun pause() {
        Logger.e("------播放页面------pause")
        val manager = VideoPlayerManager
        manager.isPlaying()?.apply {
            isPlaying = this
        }
        manager.pause()
        report(false)
        handler.removeMessages(msgDelayID)
        PlayCallBackManager.removeListener(playCallBackListener)
        // 延时释放播放器
        handler.sendEmptyMessageDelayed(msgRelease, 500)
    }

    /**
     * report(true) starts the repeating cycle; report(false) sends a single report, and the
     * handler still clears any queued cycle message.
     */
    fun report(isCycle: Boolean = true) {
        if (isCycle) {
            handler.sendEmptyMessage(msgDelayID)
        } else {
            handler.sendEmptyMessage(msgOnceID)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun resume() {
        Logger.e("------播放页面------resume")
        handler.removeMessages(msgRelease)
        // Removing before adding keeps the listener registered only once, even after create has
        // already added it.
        PlayCallBackManager.removeListener(playCallBackListener)
        PlayCallBackManager.addListener(playCallBackListener)
        handler.sendEmptyMessageDelayed(msgDelayID, msgDelay)
        if (isPlaying) {
            VideoPlayerManager.play()
        }
    }

    fun setReportParams(course_id: String, lesson_id: String, lesson_task_id: String, watermark: String) {
        mCourseId = course_id
        mLessonId = lesson_id
        mLessonTaskId = lesson_task_id
        this.watermark = watermark
    }
}
