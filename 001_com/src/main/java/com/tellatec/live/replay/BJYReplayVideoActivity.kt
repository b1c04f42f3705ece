/*
 * Plays one recorded class replay and reports watch progress to ReportManager. initView reads the
 * route extras and the reporting config, sets up the player, observes the view model's videoBean
 * and then asks for login data. Each bean that arrives builds a one-item play list, adds a
 * watermark and may add a screen-cast button. The player callbacks, the lifecycle observer, the
 * control listener and handlerReport all share reportAction, videoStartTime and watchStartTime.
 * Every report sends the span from videoStartTime to the current position, then moves
 * videoStartTime up to that position.
 */
package com.tellatec.live.replay

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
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
import norrevan.service.NorreVanManager as RemoteControlClass
import app.norrevan.ScreenStateListener
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.component.videoplayer.manager.PlayCallBackManager
import com.component.videoplayer.manager.PlayListManager
import com.component.videoplayer.manager.VideoPlayerManager
import com.tellatec.archservice.ui.BaseVMActivity
import com.tellatec.commonservice.AesDecryptor
import com.tellatec.commonservice.CommonConfig2
import com.tellatec.commonservice.ScreenCastManager
import com.tellatec.helper.ViewOutlineUtil
import com.tellatec.live.R
import com.tellatec.live.data.model.BjyReplayVideoBean
import com.tellatec.live.databinding.ActivityBjyLivePlayerBinding
import com.tellatec.report.ReportManager
import com.tellatec.report.data.repo.ReportAction
import com.tellatec.report.data.repo.ReportJsonBuilder
import com.tellatec.report.txbox.LogEventListener
import com.tellatec.report.txbox.VideoWriteErrorUtil
import com.sydetra.aiclassroom.replay.DynamicWaterConfig
import com.sydetra.aiclassroom.replay.DynamicWatermarkView2 as DynamicWatermarkView
import com.tencent.rtmp.ui.TXCloudVideoView
import com.alvobex.videoliveui.control.operation.ReplayBottomView

@Route(path = "/enter/liveReplay")
class BJYReplayVideoActivity : BaseVMActivity<BJYVideoModel>(), OperationObserver {
    /**
     * Set in getLayout, so getLayout must run before initView, initPlayer or any callback that
     * touches the views.
     */
    private lateinit var binding: ActivityBjyLivePlayerBinding
    /**
     * Saved in the pause handler and read in the resume handler, so playback restarts only if it
     * was running when the activity paused.
     */
    private var isPlaying = false

    /**
     * Filled by ARouter.inject in initView from the "roomId" extra; used as the play entity id,
     * for the login and cast-URL requests, and as the report's roomId.
     */
    @Autowired(name = "roomId")
    @JvmField
    var bjyLiveId = ""

    //添加课程信息 上报使用
    @Autowired(name = "subclassId")
    @JvmField
    var subclassId = ""

    /**
     * observe replaces this with the bean's student_id.toString(), so a null student_id becomes
     * the text "null".
     */
    @Autowired(name = "studentId")
    @JvmField
    var studentId = ""
    /**
     * Holds the id of the last entry that passed 80% progress, so that log line fires once per id.
     */
    private var lastVideoId: String? = null
    /**
     * Sent as the action code with each report; reportLiveProgress turns every state except END
     * into PLAYING after sending.
     */
    var reportAction = ReportAction.STARTING

    /**
     * In seconds, because getCurrentTimeMillis divides by 1000; set in initView and set again when
     * playback restarts after END.
     */
    var watchStartTime: Long = 0L

    /**
     * Start of the playback span for the next report, in seconds; starts at study_duration and
     * then follows each reported position.
     */
    private var videoStartTime: Long = 0

    private var watchEndTime: Long = 0

    //动态水印view
    private var mDynamicWatermarkView: DynamicWatermarkView? = null
    /**
     * A missing config leaves the defaults (switch on, 20 s). progressPlayInterval is read as
     * whole seconds with a floor of 1, so "0" gives a 1000 ms timer. A non-numeric value throws
     * inside the try, which leaves msgDelay unchanged.
     */
    private fun delayTime() {
        try {
            val result = SpHelper.getSp("config")
                .getString("dbj_android_app_config")

            if (TextUtils.isEmpty(result))
                return

            val json: JSONObject? = JSON.parseObject(result)
            progressPlaySwitch = json?.getBoolean("progressPlaySwitch") ?: true
            val progressPlayInterval = json?.getString("progressPlayInterval") ?: ""
            if (!TextUtils.isEmpty(progressPlayInterval)) {
                msgDelay = progressPlayInterval.toLong()
                if (msgDelay < 1) msgDelay = 1
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The caller is the videoBean observer, which runs after initPlayer, so the player and binding
     * are already set up here.
     */
    private fun initData(videoBean: BjyReplayVideoBean?) {
        mViewModel?.videoWrite(videoBean)
        val playDataEntityList = ArrayList<PlayDataEntity2>()
        val playDataEntity2 = PlayDataEntity2()
        playDataEntity2.id = bjyLiveId

        // The position is scaled by 1000 below, matching the /1000 applied to player positions
        // when reporting.
        val studyDuration = videoBean?.study_duration ?: 0
        videoStartTime = studyDuration.toLong()

        //已看完则从头播放
        val newProgress =
            if (studyDuration >= (videoBean?.duration ?: 0))
                0
            else
                studyDuration
        playDataEntity2.lastPlayProgressRecord = newProgress * 1000L
        initDynamicWatermarkView(videoBean?.watermark)
        // With a null bean no play list is set, so nothing starts playing.
        videoBean?.apply {
            // When cipher_exists is 1, the player gets the cloud app id, file id and sign.
            // Otherwise video_file_id is decrypted with the default key and used as the URI.
            if (cipher_exists == 1) {
                val videoData = PlayDataEntity2.TxPlayerVideoData()
                videoData.appId = this.cloud_app_id
                videoData.fileId = this.cloud_file_id
                videoData.pSign = this.cipher_sign
                playDataEntity2.txPlayerVideoData = videoData
            } else {
                val videoPath: String =
                    AesDecryptor.decryptWithDefaultKey(video_file_id)
                playDataEntity2.uri = videoPath
            }
            playDataEntityList.add(playDataEntity2)
            // Replacing the list and selecting index 0 starts this single entry from
            // lastPlayProgressRecord.
            PlayListManager.playList = playDataEntityList
            PlayListManager.currentIndex = 0
            VideoPlayerManager.selectIndex(0)
        }
    }

    /**
     * 初始化动态水印
     */
    private fun initDynamicWatermarkView(dynamicWatermarkTip: String?) {
        // A null tip shows no watermark. If the "dbj_video_config" JSON parses to null, the let
        // block exits early. The first call creates the view and adds it to the control view.
        // Later calls rebind the same view, so only one watermark view is ever added.
        dynamicWatermarkTip?.let {
            val str = SpHelper.getSp("config")
                .getString("dbj_video_config")

            val dynamicWaterConfig: DynamicWaterConfig =
                JSON.parseObject(str, DynamicWaterConfig::class.java) ?: return@let
            dynamicWaterConfig.dynamicWatermarkTip = dynamicWatermarkTip
            if (mDynamicWatermarkView == null) {
                mDynamicWatermarkView = DynamicWatermarkView(this).apply {
                    this.setData(dynamicWaterConfig)
                }
                mDynamicWatermarkView?.show()
                binding.videoUi.controlView?.addView(mDynamicWatermarkView)
            } else {
                mDynamicWatermarkView?.hideWatermark()
                mDynamicWatermarkView?.setData(dynamicWaterConfig)
                mDynamicWatermarkView?.show()
            }
        }
    }

    /**
     * The cloud view made here is both placed in the video UI and handed to
     * VideoPlayerManager.init, so both work on the same surface.
     */
    private fun initPlayer() {
        val cloudView = TXCloudVideoView(this)
        ScreenUtils.init()

        val layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
        binding.videoUi.layoutParams = layoutParams

        binding.videoUi.setupWithOptions(false, cloudView, true, false, false, false, false)
        (binding.videoUi.baseBottomView as ReplayBottomView).setSpeedTvShow(true)

        val httpHeaders = ParamMap()
        httpHeaders.put("Referer", "https://vod.example")

        VideoPlayerManager.init(AppHolder.getInstance().app, cloudView, httpHeaders)
        // LifecycleRegistry replays missed events to a new observer, so the create handler still
        // runs and registers playCallBackListener.
        lifecycle.addObserver(videoPlayerLifecycle)
        binding.videoUi.setOperateListener(operateListener)
        binding.videoUi.setBottomEnabled(true)

        binding.videoUi.setDefaultSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        EventBus.getInstance().post(LiveEvent(4, null))

        binding.videoUi.baseTopView?.apply {
            ViewOutlineUtil.setGone(this)
        }
    }

    /**
     * Turns player events into play-button state, EventBus posts and progress reports.
     */
    private val playCallBackListener = object : PlayStateListener {
        override fun onError(playEntity: PlayDataEntity2?, errorMsg: String?) {
            VideoWriteErrorUtil.writeError("" + errorMsg, playEntity, "BJYReplayVideoActivity")
            binding.videoUi.setPlayState(false)

            //播放失败关闭投屏
            EventBus.getInstance().post(LiveEvent(10))
        }

        override fun onStart(playEntity: PlayDataEntity2?) {
            EventBus.getInstance().post(LiveEvent(5))
        }

        override fun onPause(playEntity: PlayDataEntity2?) {
            EventBus.getInstance().post(LiveEvent(5))
        }

        override fun onResume(playEntity: PlayDataEntity2?) {
            EventBus.getInstance().post(LiveEvent(6))
        }

        // Opens a reporting session. After END, a new session starts: watch start is reset, the
        // span start is set to 0 and position 0 is reported. In STARTING, the clamped current
        // position is reported. In PLAYING, PAUSE and SEEK no immediate report is sent. In every
        // case the periodic timer is restarted.
        override fun onRelease(playEntity: PlayDataEntity2?) {
            VideoWriteErrorUtil.cancelTimer()
            binding.videoUi.setPlayState(true)
            EventBus.getInstance().post(LiveEvent(6))
            if (reportAction == ReportAction.END) {
                reportAction = ReportAction.STARTING
                watchStartTime = getCurrentTimeMillis()
                videoStartTime = 0

                val currentDuration = VideoPlayerManager.getDuration() ?: 0L
                reportLiveProgress(0, currentDuration / 1000)
            } else if (reportAction == ReportAction.STARTING) {
                val currentProgress = VideoPlayerManager.getProgress() ?: 0L
                val totalDuration = VideoPlayerManager.getDuration() ?: 0L

                // Clamps the position to the duration. For example, 125400 ms against 120000 ms
                // reports 120 s.
                val afCurrentProgress = if (currentProgress > totalDuration) totalDuration else currentProgress
                reportLiveProgress(afCurrentProgress / 1000, totalDuration / 1000)
            }
            startCycle()
        }

        override fun onRetry(playEntity: PlayDataEntity2?) {
            binding.videoUi.setPlayState(false)
        }

        override fun onProgress(
            playEntity: PlayDataEntity2?,
            currentPosition: Long,
            wholeTime: Long,
            bufferTime: Long
        ) {
            binding.videoUi.controlView.operationStateView.updateProgress(currentPosition, wholeTime, bufferTime)
            if (lastVideoId != playEntity?.id) {
                // When wholeTime is 0, the float division gives Infinity for a positive position,
                // which counts as past 80%, and NaN for position 0, which does not.
                if (currentPosition * 1.0f / wholeTime > 0.80) {
                    Logger.d("------播放页面------播放80%")
                    lastVideoId = playEntity?.id
                }
            }
        }

        // Marks END and sends one report while cancelling the timer. reportLiveProgress keeps END,
        // so the next release callback starts a new session from 0.
        override fun onReplay(playEntity: PlayDataEntity2?) {
            reportAction = ReportAction.END
            report(true)
            binding.videoUi.setPlayState(false)
        }

        override fun onSeekComplete(playEntity: PlayDataEntity2?) {
            Logger.d("------播放页面------onStop")
        }
    }


    private val videoPlayerLifecycle = object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        fun create() {
            Logger.d("------播放页面------create")
            PlayCallBackManager.addListener(playCallBackListener)
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun resume() {
            Logger.d("------播放页面------resume")
            if (isPlaying) {
                VideoPlayerManager.play()
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun stop() {
            Logger.d("------播放页面------stop")
        }

        // Unless already ended, sends a PAUSE report and stops the timer. A null isPlaying keeps
        // the previous flag.
        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        fun pause() {
            Logger.d("------播放页面------pause")
            if (reportAction != ReportAction.END) {
                reportAction = ReportAction.PAUSE
                report(true)
            }
            VideoPlayerManager.isPlaying()?.let {
                isPlaying = it
            }
            VideoPlayerManager.pause()
        }

        // The final END report is sent directly, not through handlerReport, because pending
        // messages are removed right after. It has to come before stop and release because it
        // reads progress from the player.
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun destroy() {
            Logger.d("------播放页面------destroy")
            if (reportAction != ReportAction.END) {
                reportAction = ReportAction.END
                val currentProgress = VideoPlayerManager.getProgress() ?: 0L
                val totalDuration = VideoPlayerManager.getDuration() ?: 0L

                val afCurrentProgress = if (currentProgress > totalDuration) totalDuration else currentProgress
                reportLiveProgress(afCurrentProgress / 1000, totalDuration / 1000)
            }

            handlerReport.removeMessages(msgDelayID)

            RemoteControlClass.release()
            PlayCallBackManager.removeListener(playCallBackListener)
            VideoPlayerManager.stop()
            VideoPlayerManager.release()
            ReportManager.reset()
        }
    }

    private val operateListener = object : OnOperateListener2 {

        // Reports PAUSE only when going from playing to paused, and does so before toggling.
        override fun onPlayOrPause() {
            if (VideoPlayerManager.isPlaying() == true) {
                Logger.d("")
                reportAction = ReportAction.PAUSE
                report(true)
            }
            VideoPlayerManager.playOrPause()
        }

        // Seeks first, then reports SEEK only if playing. report(false) leaves the periodic timer
        // running.
        override fun onSeek(timeStamp: Long) {
            VideoPlayerManager.seek(timeStamp)

            //拖动进度条时 暂停状态时不上报
            if (VideoPlayerManager.isPlaying() == true) {
                reportAction = ReportAction.SEEK
                report(false)
            }
        }

        override fun onBack() {
            this@BJYReplayVideoActivity.onBackPressed()
        }

        // Repeats the login request that initView makes.
        override fun onRetry() {
            mViewModel?.getLiveLogin(bjyLiveId)
        }

        override fun onToggleControls() {
            binding.videoUi.baseTopView?.toggleVisibility()
        }

        override fun onFullScreenChanged(isFullScreen: Boolean) {
        }

        override fun onSpeedChanged(speed: Float) {
            VideoPlayerManager.setRate(speed)
        }

        override fun onExtraAction() {
        }
    }

    // 推屏回调
    private val throwActionListener = object : ScreenStateListener {
        override fun onConnect() {
            VideoPlayerManager.setAutoPlay(true)
            if (VideoPlayerManager.isPlaying() == false) {
                VideoPlayerManager.play()
            }
        }

        override fun onStateChanged(state: Int) {
            if (VideoPlayerManager.isPlaying() == true && state == 1) {
                VideoPlayerManager.pause()
                VideoPlayerManager.setAutoPlay(false)
            }
            Logger.d("")
        }

        override fun onDisconnect() {
            //关闭回放
            this@BJYReplayVideoActivity.finish()
        }

        override fun onReset() {
        }
    }

    /**
     * 播放进度上报
     */
    private fun reportLiveProgress(currentProgress: Long, totalDuration: Long) {
        reportTime = getCurrentTimeMillis()
        watchEndTime = reportTime

        val action = ReportAction.toCode(reportAction)

        val json = ReportJsonBuilder.buildBjyLiveJson(
            reportAction = action,
            watchStartTime = watchStartTime.toString(),
            watchEndTime = watchEndTime.toString(),
            reportTime = reportTime.toString(),
            videoStartTime = videoStartTime.toString(),
            videoEndTime = currentProgress.toString(),
            duration = currentProgress.toString(),
            totalDuration = totalDuration.toString(),
            roomId = bjyLiveId,
            subclassId = subclassId,
            studentId = studentId
        )

        ReportManager.reportLiveProgress(json, "2", "2")

        videoStartTime = currentProgress
        if (reportAction != ReportAction.END) reportAction = ReportAction.PLAYING
    }

    /**
     * Timer messages (msgDelayID) reschedule themselves. One-off messages (msgOnceID) do not.
     */
    private val msgDelayID = 10
    private val msgOnceID = 11
    private var reportTime: Long = 0
    /**
     * In seconds; multiplied by 1000 when scheduling.
     */
    private var msgDelay = 20L
    private var progressPlaySwitch = true // 开关 true发送请求 false不发送请求

    /**
     * Callers set reportAction before calling this. The report runs later on the handler's looper,
     * so the position is read at handling time, not at call time.
     */
    private fun report(removeDelayMsg: Boolean) {
        //移除定时发送
        if (removeDelayMsg) handlerReport.removeMessages(msgDelayID)
        handlerReport.sendEmptyMessage(msgOnceID)
    }

    /**
     * Bound to the looper of the thread that builds the activity. The !! throws if that thread has
     * no Looper.
     */
    private val handlerReport: Handler = @SuppressLint("HandlerLeak") object : Handler(Looper.myLooper()!!) {

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)

            val currentProgress = VideoPlayerManager.getProgress() ?: 0L
            val totalDuration = VideoPlayerManager.getDuration() ?: 0L

            val afCurrentProgress = if (currentProgress > totalDuration) totalDuration else currentProgress
            reportLiveProgress(afCurrentProgress / 1000, totalDuration / 1000)

            //定时上报，播放中继续轮询
            if (msg.what == msgDelayID) {
                VideoPlayerManager.isPlaying()?.let {
                    if (it) {
                        Logger.d("")
                        sendEmptyMessageDelayed(msgDelayID, msgDelay * 1000)
                    }
                }
            }
        }
    }

    /**
     * Removing the pending timer before posting keeps at most one timer message queued. With the
     * switch off, only one-off reports are sent.
     */
    private fun startCycle() {

        if (!progressPlaySwitch) {
            Logger.d("关闭进度上报轮询")
            return
        }

        handlerReport.removeMessages(msgDelayID)
        handlerReport.sendEmptyMessageDelayed(msgDelayID, msgDelay * 1000)
    }

    override fun getVMClass(): Class<BJYVideoModel> {
        return BJYVideoModel::class.java
    }

    override fun getLayout(): Any {
        // The fullscreen flag is set before the layout is inflated and returned.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        binding = ActivityBjyLivePlayerBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Order matters here. inject must fill bjyLiveId first, and delayTime must set the interval
     * before any timer starts. initPlayer must set up the views and player before observe can
     * trigger initData. observe must be registered before getLiveLogin.
     */
    override fun initView() {
        ARouter.getInstance().inject(this)
        delayTime()
        // 绑定回调
        initPlayer()
        EventBus.getInstance().register(this)
        EventBus.getInstance().post(LiveEvent(5))
        observe()
        mViewModel?.getLiveLogin(bjyLiveId)
        //开始记录日志
        LogEventListener.clearLogs()
        watchStartTime = getCurrentTimeMillis()
    }

    //横竖屏切换
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        when (newConfig.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                binding.videoUi.baseTopView?.let { ViewOutlineUtil.setGone(it) }
                onNotchPropertyCallback(null)
            }
            Configuration.ORIENTATION_LANDSCAPE -> {
                binding.videoUi.baseTopView?.let { ViewOutlineUtil.setVisible(it) }
                val decorView = window.decorView
                decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        or View.SYSTEM_UI_FLAG_FULLSCREEN)
            }
            else -> {
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getInstance().unregister(this)
    }

    // 推屏事件监听
    override fun update(state: LiveEvent?) {
        when (state?.type) {
            2 -> {
                if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    binding.videoUi.baseTopView?.let { ViewOutlineUtil.setGone(it) }
                }
            }
            3 -> {
                if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    binding.videoUi.baseTopView?.let { ViewOutlineUtil.setGone(it) }
                }
                Logger.w("")
            }
        }
    }

    /**
     * Returns seconds despite its name; for example, 12345678 ms becomes 12345.
     */
    private fun getCurrentTimeMillis(): Long {
        return System.currentTimeMillis() / 1000
    }

    override fun onBackPressed() {
        finish()
    }

    //监听回放数据
    private fun observe() {
        mViewModel?.videoBean?.observe(this) { bjyReplayVideoBean ->
            studentId = bjyReplayVideoBean?.student_id.toString()
            initData(bjyReplayVideoBean)
            initNorreVanView(bjyReplayVideoBean)
        }
    }

    //投屏按钮
    private fun initNorreVanView(bjyReplayVideoBean: BjyReplayVideoBean?) {
        try {
            bjyReplayVideoBean?.screen_cast_type?.let { screenCastType ->
                if (screenCastType in 1..4) {
                    val imageView = ImageView(this)
                    binding.videoUi.navRightView.addView(imageView)
                    imageView.setImageResource(R.drawable.ic_nav_top_tv)
                    imageView.setOnClickListener {
                        CommonConfig2.uploadEnabled = false
                        ScreenCastManager.play(
                            context = this,
                            targetView = binding.throwUi,
                            url = "",
                            actionListener = throwActionListener,
                            isScreen = false,
                            mState = 2,
                            apiCallback = {
                                mViewModel?.requestNorreVanUrl(bjyLiveId)
                            },
                            supportWay = screenCastType.toString()
                        )
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override var needImmerse: Boolean = false
}
