/*
 * Plays a single lesson video and reports its playback progress. initView injects the route ids,
 * reads the report settings, sets up the player and casting button, then asks the view model for
 * the lesson video. Each response is turned into a one-entry play list by play. Progress is
 * reported through handlerReport in three ways: a one-shot message (report), a repeating message
 * that re-arms only while playing (startCycle), and one report per video at 80%. Listener objects
 * tie player, controls, casting and lifecycle events into this shared handler and the isPlaying
 * flag.
 */
package com.tellatec.videobusiness.tseries

import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import norrevan.service.NorreVanManager
import app.core.AppHolder
import app.core.Logger
import component.toolkit.utils.ScreenUtils
import app.core.SpHelper
import app.event.EventBus
import app.event.LiveEvent
import app.event.OperationObserver
import app.operate.OnOperateListener2
import app.playdata.ParamMap
import app.playdata.PlayDataEntity2
import app.player.callback.PlayStateListener
import app.router.Router
import app.norrevan.ScreenStateListener
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSON
import com.component.videoplayer.manager.PlayCallBackManager
import com.component.videoplayer.manager.PlayListManager
import com.component.videoplayer.manager.VideoPlayerManager
import com.tellatec.archservice.ui.BaseVMActivity
import com.tellatec.commonservice.CommonConfig2 as CommonConfig
import com.tellatec.commonservice.LeboUtils
import com.tellatec.commonservice.ScreenCastManager
import com.tellatec.helper.ViewOutlineUtil
import com.tellatec.report.ReportManager
import com.tellatec.report.data.repo.ReportJsonBuilder
import com.tellatec.report.txbox.LogEventListener
import com.tellatec.report.txbox.VideoWriteErrorUtil
import com.tellatec.videobusiness.R
import com.tellatec.videobusiness.aiu.data.model.AiLessonVideoResp
import com.tellatec.videobusiness.databinding.ActivityTseriesBinding
import com.tencent.rtmp.ui.TXCloudVideoView
import com.alvobex.videoliveui.control.operation.ReplayBottomView
import com.alvobex.videoliveui.control.operation.base.BaseTopView

/**
 * 单独视频资源播放
 */
@Route(path = "/open/baseSingleVideo")
class TSeriesVideoActivity : BaseVMActivity<TSeriesVideoModel>(), OperationObserver {

    //binding
    private lateinit var binding : ActivityTseriesBinding

    @Autowired(name = "course_id")
    @JvmField
    var courseId: String = "0"

    @Autowired(name = "lesson_id")
    @JvmField
    var lessonId: String = "0"

    @Autowired(name = "lesson_task_id")
    @JvmField
    var lessonTaskId: String = "0"

    // region 播放

    private var isPlaying = false

    //初始化播放器
    private fun initPlayer() {
        // One texture view is shared by the UI controls and VideoPlayerManager.init, so both draw
        // to the same surface.
        val textureView = TXCloudVideoView(this)

        val screenWidth = ScreenUtils.getScreenWidth()
        // Keeps a 16:9 box. For example, a width of 1080 gives 1080*9/16.0 = 607.5, truncated to
        // 607.
        val height = (screenWidth * 9 / 16.0f).toInt()
        val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height)
        binding.videoUi.layoutParams = params

        binding.videoUi.setupWithOptions(false, textureView, true, false, false, false, false)
        (binding.videoUi.baseBottomView as ReplayBottomView).setSpeedTvShow(true)
        val mPlayManager = VideoPlayerManager
        val paramMap = ParamMap()
        paramMap["Referer"] = "https://vod.media-host.example"
        mPlayManager.init(AppHolder.getInstance().app, textureView, paramMap)
        // Added after ON_CREATE has passed, so the lifecycle registry replays it and create()
        // still registers playCallBackListener.
        lifecycle.addObserver(videoPlayerLifecycle)
        binding.videoUi.setOperateListener(operateListener)
        binding.videoUi.setBottomEnabled(true)
        binding.videoUi.applyLayoutSize(RelativeLayout.LayoutParams.MATCH_PARENT, height)
        EventBus.getInstance().post(LiveEvent(4, null))
        val baseTopView: BaseTopView? = binding.videoUi.baseTopView
        baseTopView?.let {
            ViewOutlineUtil.setGone(it)
        }
        initNorreVanView()
    }

    //初始化投屏入口
    private fun initNorreVanView() {
        try {
            // Returns without adding the TV button when casting is unsupported, the config is
            // empty, or isShowTv is missing or false. Any parse or view error is only logged.
            if (LeboUtils.isUnsupported(2)) {
                return
            }
            val config = SpHelper.getSp("config").getString("dbj_floating_ball_config")
            if (TextUtils.isEmpty(config)) {
                return
            }
            val json = JSON.parseObject(config)
            val isShowTv = json.getBoolean("isShowTv")
            if (isShowTv == null || !isShowTv) {
                return
            }

            val rightView = binding.videoUi.getNavRightView()
            val tvView = ImageView(this)
            tvView.setImageResource(R.drawable.ic_nav_top_tv)
            rightView.addView(tvView)
            tvView.setOnClickListener {
                CommonConfig.uploadEnabled = true
                // Casts the current lesson's video URL, or an empty string if no response has
                // arrived yet.
                ScreenCastManager.play(this, binding.throwUi, mViewModel?.lessonVideoResp?.value?.video?.video_url ?: "",
                    throwActionListener, true, 2)
            }
        } catch (e: Exception) {
            Logger.info("--------投屏-------小鹅通回放页面-----点击投屏按钮异常----" + e.message)
        }
    }

    //播放
    private fun play(videoBean: AiLessonVideoResp?) {
        // The video is passed to the view model before the play list is built.
        mViewModel?.videoWrite(courseId, lessonId, videoBean)

        val list: MutableList<PlayDataEntity2> = ArrayList()
        val playEntity1 = PlayDataEntity2()
        playEntity1.id = lessonId

        // 已学时长不小于总时长时从头播放
        var lastProgress = 0L
        try {
            val studyDuration = videoBean?.video?.study_duration?.toLong() ?: 0L
            val duration = videoBean?.video?.duration?.toLong() ?: 0L
            // The resume point is kept only when less has been studied than the total. For
            // example, 120 of 600 seconds resumes at 120, while 600 of 600 restarts at 0. A parse
            // failure also leaves 0.
            if (studyDuration < duration) {
                lastProgress = studyDuration
            }
        } catch (e: Exception) {
        }
        // Stored in milliseconds. For example, 120 seconds becomes 120000.
        playEntity1.lastPlayProgressRecord = lastProgress * 1000
        // When the response is null, nothing is queued and playback does not start.
        videoBean?.apply {
            playEntity1.uri = video.video_url
            list.add(playEntity1)
            PlayListManager.playList = list
            PlayListManager.currentIndex = 0
            VideoPlayerManager.selectIndex(0)
        }
    }
    //endregion

    //region 定时上报进度

    // 保存点播视频进度记录
    private fun report(removeMsg: Boolean) {
        if (removeMsg) {
            // Passing true cancels the pending repeating report, so that cycle stops until
            // startCycle runs again. The one-shot message still reports immediately.
            handlerReport.removeMessages(msgDelayID)
        }
        handlerReport.sendEmptyMessage(msgOnceID)
    }

    // 是否上报进度
    private var progressPlaySwitch = true

    // 每多少秒上报进度
    private var msgDelay = 20L
    /**
     * Id of the last entity already reported at 80%, so that mark reports only once per video.
     */
    private var lastVideoId: String? = null

    /**
     * 开启循环上报学习进度
     */
    private fun startCycle() {
        if (!progressPlaySwitch) {
            Logger.info("关闭进度上报轮询")
            return
        }
        // Removing first leaves at most one pending repeating message. For example, msgDelay 20
        // fires after 20000 ms.
        handlerReport.removeMessages(msgDelayID)
        handlerReport.sendEmptyMessageDelayed(msgDelayID, msgDelay * 1000)
    }

    private fun delayTime() {
        try {
            val config = SpHelper.getSp("config").getString("dbj_android_app_config")
            if (TextUtils.isEmpty(config)) {
                return
            }
            val json = JSON.parseObject(config)
            // Set before the interval is parsed, so it keeps its new value even if the interval
            // text fails to parse.
            progressPlaySwitch = json?.getBoolean("progressPlaySwitch") ?: true
            val progressPlayIntervalStr = json?.getString("progressPlayInterval") ?: "20" // 默认20秒
            if (!TextUtils.isEmpty(progressPlayIntervalStr)) {
                val progressPlayInterval = progressPlayIntervalStr.toLong()
                // Clamped to at least one second. For example, "0" gives 1 and "30" gives 30.
                // Non-numeric text throws, is caught, and leaves the previous msgDelay.
                msgDelay = if (progressPlayInterval < 1) 1 else progressPlayInterval
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private val msgDelayID = 10
    private val msgOnceID = 11
    /**
     * Runs on the Looper of the thread that builds the activity, and the !! throws if that thread
     * has none.
     */
    private val handlerReport: Handler = object : Handler(Looper.myLooper()!!) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val mPlayManager = VideoPlayerManager
            // Both message kinds report progress in whole seconds. For example, 65400 ms is sent
            // as "65".
            val currentTime = mPlayManager.getProgress()
            if (currentTime != null) {
                val time = (currentTime / 1000).toString()
                val duration = mPlayManager.getDuration()
                ReportManager.reportProgress(
                    ReportJsonBuilder.buildTSeriesProgressJson(
                        time,
                        (duration?.div(1000)).toString(),
                        courseId,
                        lessonId,
                        lessonTaskId
                    )
                )
            }

            // Only the repeating message re-arms itself, and only while the player says it is
            // playing. Once paused, the cycle ends until startCycle runs.
            if (msg.what == msgDelayID) {
                if (mPlayManager.isPlaying() == true) {
                    Logger.info("---播放器监听回调--循环---true")
                    sendEmptyMessageDelayed(msgDelayID, msgDelay * 1000)
                }
            }
        }
    }
    //endregion

    //region 回调

    //监听播放状态
    private val playCallBackListener = object : PlayStateListener {
        override fun onStart(playEntity: PlayDataEntity2?) {
            //播放开始
            EventBus.getInstance().post(LiveEvent(5))
        }

        override fun onProgress(
            playEntity: PlayDataEntity2?,
            currentTime: Long,
            duration: Long,
            playableDuration: Long
        ) {
            binding.videoUi.controlView.getOperationStateView()
                .updateProgress(currentTime, duration, playableDuration)
            //达到80%--上报进度
            if (lastVideoId != playEntity?.id && currentTime * 1.0f / duration > 0.8) {
                Logger.info("------播放页面------播放80%")
                lastVideoId = playEntity?.id
                report(false)
            }
        }

        override fun onPause(playEntity: PlayDataEntity2?) {
            EventBus.getInstance().post(LiveEvent(5))
        }

        override fun onResume(playEntity: PlayDataEntity2?) {
            EventBus.getInstance().post(LiveEvent(6))
        }

        override fun onError(playEntity: PlayDataEntity2?, errMsg: String?) {
            VideoWriteErrorUtil.writeError("${errMsg}", playEntity, "TSeriesVideoActivity")
            binding.videoUi.setPlayState(false)
            EventBus.getInstance().post(LiveEvent(10))
        }

        override fun onRelease(playEntity: PlayDataEntity2?) {
            VideoWriteErrorUtil.cancelTimer()
            binding.videoUi.setPlayState(true)
            EventBus.getInstance().post(LiveEvent(6))
            // Each onRelease callback restarts the repeating progress report.
            startCycle()
        }

        override fun onSeekComplete(playEntity: PlayDataEntity2?) {
        }

        override fun onRetry(playEntity: PlayDataEntity2?) {
            binding.videoUi.setPlayState(false)
        }

        override fun onReplay(playEntity: PlayDataEntity2?) {
            // Reports and cancels the repeating cycle before the replay begins.
            report(true)
            binding.videoUi.setPlayState(false)
        }
    }

    //生命周期
    private val videoPlayerLifecycle: LifecycleObserver = object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        fun create() {
            Logger.info("------播放页面------create")
            PlayCallBackManager.addListener(playCallBackListener)
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun resume() {
            Logger.info("------播放页面------resume")
            // Resumes only if the player was playing when pause() last saved the flag.
            if (isPlaying) {
                VideoPlayerManager.play()
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        fun pause() {
            Logger.info("------播放页面------pause")
            // Reports immediately and stops the repeating cycle before pausing, so the position at
            // the moment of leaving is sent.
            report(true)
            val mPlayManager = VideoPlayerManager
            val playing = mPlayManager.isPlaying()
            // A null answer from the player leaves the previously saved flag unchanged.
            if (playing != null) {
                isPlaying = playing
            }
            mPlayManager.pause()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun stop() {
            Logger.info("------播放页面------stop")
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun destroy() {
            Logger.info("------播放页面------destroy")
            // Only the repeating message is removed here. Listener removal comes before stop and
            // release.
            handlerReport.removeMessages(msgDelayID)
            NorreVanManager.release()
            PlayCallBackManager.removeListener(playCallBackListener)
            VideoPlayerManager.stop()
            VideoPlayerManager.release()
        }
    }

    //播放器监听
    private val operateListener: OnOperateListener2 = object : OnOperateListener2 {

        override fun onToggleControls() {
            binding.videoUi.baseTopView?.toggleVisibility()
        }

        override fun onSeek(timeStamp: Long) {
            VideoPlayerManager.seek(timeStamp)
            // After seeking, the new position is reported only while playing. The repeating cycle
            // is left running.
            if (true == VideoPlayerManager.isPlaying()) {
                report(false)
            }
        }

        override fun onSpeedChanged(speed: Float) {
            val mPlayManager = VideoPlayerManager
            mPlayManager.setRate(speed)
        }

        override fun onFullScreenChanged(isFullScreen: Boolean) {}

        override fun onPlayOrPause() {
            VideoPlayerManager.apply {
                // A report (which also cancels the cycle) happens only when pausing from the
                // playing state. A null or false state just toggles.
                when (this.isPlaying()) {
                    false -> {}
                    true -> {
                        Logger.info("---播放器监听回调---false---")
                        report(true)
                    }
                    else -> {}
                }
                playOrPause()
            }
        }

        override fun onRetry() {
            // Requests the lesson again, and the new response reaches play through observe().
            mViewModel?.getTSeriesLessonVideo(courseId, lessonId, lessonTaskId)
        }

        override fun onBack() {
            onBackPressed()
        }

        override fun onExtraAction() {
        }
    }

    // 投屏回调
    private val throwActionListener = object : ScreenStateListener{

        override fun onConnect() {
            // Once casting connects, this page closes.
            finish()
        }

        override fun onReset() {
            VideoPlayerManager.apply {
                // Re-enables auto play and restarts playback if it was paused, after
                // onStateChanged had disabled it.
                setAutoPlay(true)
                if (false == isPlaying()) {
                    play()
                }
            }
        }

        override fun onDisconnect() {
        }

        override fun onStateChanged(newState: Int) {
            VideoPlayerManager.apply {
                // State 1 while playing pauses the local player and turns auto play off.
                if (true == isPlaying() && 1 == newState) {
                    pause()
                    setAutoPlay(false)
                }
            }

            Logger.info("---播放器监听回调---onTvConnected---")
            VideoPlayerManager.apply {
                // Every state change sends a progress report with the extra "2" argument, whether
                // or not the player was paused above.
                val time = (this.getProgress()?.div(1000)).toString()
                ReportManager.reportProgress(
                    ReportJsonBuilder.buildTSeriesProgressJson(
                        time, (getDuration()?.div(1000)).toString(), courseId, lessonId, lessonTaskId, "2"
                    )
                )
            }
        }
    }
    //endregion

    override fun getLayout(): Any {
        // Sets the fullscreen flag before the layout is inflated and returned.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        //初始化布局
        binding = ActivityTseriesBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * The order matters: route ids must be injected, and the interval and switch read, before the
     * player and the video request use them.
     */
    override fun initView() {
        // 注入路由参数
        Router.getInstance().inject(this)
        delayTime()
        initPlayer()
        EventBus.getInstance().register(this)
        EventBus.getInstance().post(LiveEvent(5))
        observe()
        mViewModel?.getTSeriesLessonVideo(courseId, lessonId, lessonTaskId)
        LogEventListener.clearLogs()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Portrait hides the top bar and returns. Landscape shows it and sets immersive fullscreen
        // flags. Other orientations change nothing.
        when (newConfig.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                val baseTopView: BaseTopView? = binding.videoUi.baseTopView
                baseTopView?.let {
                    ViewOutlineUtil.setGone(it)
                }
                onNotchPropertyCallback(null)
                return
            }
            Configuration.ORIENTATION_LANDSCAPE -> {
                val baseTopView: BaseTopView? = binding.videoUi.baseTopView
                baseTopView?.let {
                    ViewOutlineUtil.setVisible(it)
                }
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            }
            else -> {}
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getInstance().unregister(this)
    }

    /**
     * Event types 3 and 2 both hide the top bar, but only in portrait. Any other type, or a null
     * event, is ignored.
     */
    override fun update(state: LiveEvent?) {
        when (state?.type) {
            3 -> {
                if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    val baseTopView: BaseTopView? = binding.videoUi.baseTopView
                    baseTopView?.let {
                        ViewOutlineUtil.setGone(it)
                    }
                }
                Logger.debug("播放ui显示")
            }
            2 -> {
                if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    val baseTopView: BaseTopView? = binding.videoUi.baseTopView
                    baseTopView?.let {
                        ViewOutlineUtil.setGone(it)
                    }
                }
            }
        }
    }

    private fun observe() {
        // Each emitted response starts playback and resets the report time, so a retry that emits
        // again restarts the play list.
        mViewModel?.lessonVideoResp?.observe(this) {
            play(it)
            ReportJsonBuilder.updateLastReportTime()
        }
    }

    override fun getVMClass(): Class<TSeriesVideoModel> {
        return TSeriesVideoModel::class.java
    }

    /**
     * Closes the page directly. Reporting and release then follow through the pause and destroy
     * lifecycle callbacks.
     */
    override fun onBackPressed() {
        finish()
    }

}
