/*
 * Ties the shared video player to a screen's lifecycle and reports playback progress through
 * ReportManager. ON_CREATE registers the play-state listener. setReportParams stores the ids and,
 * for a VideoPlayCallBack, hooks play start to a polling cycle and the completion callback to
 * extra reports. Handler messages read the player's progress and send it. Pause records play state
 * and resume restores it; destroy stops the loop, unregisters the listener, releases the player
 * and resets reporting. The poll interval and the on/off switch are read from config at
 * construction.
 */
package com.tellatec.talnonor.study.ui

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.core.Logger
import app.core.SpHelper
import app.player.callback.PlayStateListener
import com.alibaba.fastjson.JSON
import com.component.videoplayer.manager.PlayCallBackManager
import com.component.videoplayer.manager.VideoPlayerManager
import com.tellatec.report.ReportManager
import com.tellatec.report.data.repo.ReportJsonBuilder

class VideoPlayerLifecycle(private var playCallBackListener: PlayStateListener) : LifecycleObserver {
    private var isPlaying = false
    private val msgDelayID = 10
    private val msgOnceID = 11
    private var msgDelay = 20L // 进度上报轮询时间间隔（秒）
    private var progressPlaySwitch = true // 是否开启进度上报

    private var mCourseId = ""
    private var mLessonId = ""
    private var mLessonTaskId = ""
    private var watermark = ""

    /**
     * Bound to the looper of the constructing thread; myLooper()!! throws if the object is built
     * on a thread without a looper.
     */
    private val handler = object : Handler(Looper.myLooper()!!) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)

            // Every message, whether one-off or delayed, reports progress and duration in whole
            // seconds; a null progress skips the report.
            val progress = VideoPlayerManager.getProgress()?.toLong()
            progress?.let {
                ReportManager.reportProgress(
                    ReportJsonBuilder.buildProgressJson(
                        (it / 1000).toString(),
                        (VideoPlayerManager.getDuration()?.div(1000)).toString(),
                        mCourseId,
                        mLessonId,
                        mLessonTaskId,
                        watermark
                    )
                )
            }

            // Only the delayed message reschedules itself, and only while the player reports
            // playing, so the loop ends by itself after a pause or the end of play.
            if (msg.what == msgDelayID) {
                VideoPlayerManager.isPlaying()?.let {
                    if (it) {
                        Logger.e("---播放器监听回调--循环---true")
                        // msgDelay is in seconds; the default 20 schedules the next tick after 20
                        // 000 ms.
                        sendEmptyMessageDelayed(msgDelayID, msgDelay * 1000)
                    }
                }
            }
        }
    }

    init {
        // 读取配置中的轮询时间
        delayTime()
    }

    private fun delayTime() {
        try {
            val string = SpHelper.getInstance("config").getString("dbj_android_app_config")
            if (TextUtils.isEmpty(string)) return
            val jsonObject = JSON.parseObject(string)
            // The switch is set before the interval is parsed, so a bad interval keeps the new
            // switch value but the old msgDelay.
            progressPlaySwitch = jsonObject?.getBoolean("progressPlaySwitch") ?: true
            var interval = jsonObject?.getString("progressPlayInterval") ?: "20"
            if (!TextUtils.isEmpty(interval)) {
                val delayLong = interval.toLong()
                // Clamped to at least one second, so "0" and "-5" both become 1; a non-numeric
                // string throws and is caught below.
                msgDelay = if (delayLong < 1) 1 else delayLong
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroy() {
        // The listener is unregistered before the shared player is stopped and released, and
        // report state is reset last.
        handler.removeMessages(msgDelayID)
        PlayCallBackManager.removeListener(playCallBackListener)
        with(VideoPlayerManager) {
            stop()
            release()
        }
        ReportManager.reset()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun pause() {
        Logger.e("---播放器监听回调---页面onPause---")
        // Cancels the loop and queues one report; the queued message runs after this method
        // returns, on the handler's looper.
        report(true)

        // Remembers whether playback was active so that resume restarts only what pause stopped.
        VideoPlayerManager.isPlaying()?.let { isPlaying = it }
        VideoPlayerManager.pause()
    }

    fun report(removeDelayMsg: Boolean) {
        if (removeDelayMsg) {
            handler.removeMessages(msgDelayID)
        }
        // handleMessage never reschedules the once id, so this yields a single report.
        handler.sendEmptyMessage(msgOnceID)
    }

    fun reportTVConnected() {
        // Sends at once instead of through the handler, with an extra "2" argument to the JSON
        // builder.
        ReportManager.reportProgress(
            ReportJsonBuilder.buildProgressJson(
                (VideoPlayerManager.getProgress()?.div(1000)).toString(),
                (VideoPlayerManager.getDuration()?.div(1000)).toString(),
                mCourseId,
                mLessonId,
                mLessonTaskId,
                watermark,
                "2"
            )
        )
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun resume() {
        Logger.e("---播放器监听回调---页面onResume---")
        if (isPlaying) {
            VideoPlayerManager.play()
        }
    }

    fun setReportParams(course_id: String, lesson_id: String, lesson_task_id: String, watermark: String) {
        mCourseId = course_id
        mLessonId = lesson_id
        mLessonTaskId = lesson_task_id
        this.watermark = watermark

        // Callbacks are wired only for a VideoPlayCallBack; other listeners get the ids but no
        // automatic start or threshold reports. A completion value of true cancels the loop first,
        // and false keeps it running.
        if(playCallBackListener is VideoPlayCallBack){
            (playCallBackListener as VideoPlayCallBack).setPlayCompleteListener {
                try {
                    report(it)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            (playCallBackListener as VideoPlayCallBack).setStartPlayListener {
                startCycle()
            }
        }
    }

    fun startCycle(){
        if (!progressPlaySwitch) {
            Logger.e("关闭进度上报轮询")
            return
        }
        // Removing the pending message first stops repeated starts from stacking parallel loops.
        handler.removeMessages(msgDelayID)
        handler.sendEmptyMessageDelayed(msgDelayID, msgDelay * 1000)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun create() {
        // Registered here and removed in destroy, so the listener's lifetime matches the owner's
        // lifecycle.
        PlayCallBackManager.addListener(playCallBackListener)
    }
}
