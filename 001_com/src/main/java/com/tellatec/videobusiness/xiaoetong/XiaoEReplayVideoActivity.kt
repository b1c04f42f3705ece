/*
 * Plays one recorded video for the route's liveId in a full-screen activity: the view model
 * fetches the video bean, initData turns it into a one-item play list, and the player starts from
 * the saved study position. Player callbacks, the control bar listener and the screen-cast
 * listener all drive the shared VideoPlayerManager. Playing progress is reported through
 * handlerReport, either once (msgOnceID) or in a self-rescheduling loop (msgDelayID) that
 * startCycle begins and report(true) or destroy ends. getLayout must run before initView, because
 * every other member reads binding, which getLayout assigns.
 */
package com.tellatec.videobusiness.xiaoetong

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
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import app.core.AppHolder
import app.core.Logger
import component.toolkit.utils.ScreenUtils
import app.core.SpHelper
import app.playdata.ParamMap
import app.playdata.PlayDataEntity2
import app.player.callback.PlayStateListener
import app.norrevan.ScreenStateListener
import norrevan.service.NorreVanManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.component.videoplayer.manager.PlayCallBackManager
import com.component.videoplayer.manager.PlayListManager
import com.component.videoplayer.manager.VideoPlayerManager
import com.tellatec.archservice.ui.BaseVMActivity
import com.tellatec.commonservice.LeboUtils
import com.tellatec.commonservice.ScreenCastManager
import com.tellatec.commonservice.CommonConfig2
import com.tellatec.helper.ViewOutlineUtil
import com.tellatec.report.ReportManager
import com.tellatec.report.XiaoEReportManager
import com.tellatec.report.data.repo.ReportJsonBuilder
import com.tellatec.report.txbox.LogEventListener
import com.tellatec.report.txbox.VideoWriteErrorUtil
import com.sydetra.aiclassroom.replay.DynamicWaterConfig
import com.sydetra.aiclassroom.replay.DynamicWatermarkView2 as DynamicWatermarkView
import com.tellatec.videobusiness.R
import com.tellatec.videobusiness.data.model.XiaoEReplayVideoBean
import com.tellatec.videobusiness.databinding.ActivityXiaoetPlayerBinding
import com.tencent.rtmp.ui.TXCloudVideoView
import com.alvobex.videoliveui.control.operation.ReplayBottomView
import com.alvobex.videoliveui.control.operation.base.BaseTopView
import app.event.EventBus
import app.event.LiveEvent
import app.event.OperationObserver
import app.operate.OnOperateListener2

/**
 *@description:小鹅通点播播放页
 */
@Route(path = "/openVideo/fullScreen")
class XiaoEReplayVideoActivity : BaseVMActivity<XiaoEReplayVideoModel>(), OperationObserver {
    /**
     * Assigned in getLayout; any callback that reaches binding before then throws, since it is
     * lateinit.
     */
    private lateinit var binding: ActivityXiaoetPlayerBinding
    /**
     * Id of the last item whose 80% mark was reported, so each video id triggers that report only
     * once; a null item never triggers it, because this starts null.
     */
    private var lastVideoId: String? = null

    /**
     * Filled by ARouter.inject in initView; until then it is empty, so nothing that reads it may
     * run earlier.
     */
    @JvmField
    @Autowired(name = "liveId")
    var liveId: String = ""

    override var needImmerse: Boolean = false
    /**
     * Snapshot of the player state taken in pause(), so resume() restarts playback only if it was
     * playing when the page went to the background.
     */
    private var isPlaying = false

    private val playCallBackListener = object : PlayStateListener {
        override fun onStart(item: PlayDataEntity2?) {
            EventBus.getInstance().post(LiveEvent(5))
        }

        override fun onPause(item: PlayDataEntity2?) {
            EventBus.getInstance().post(LiveEvent(5))
        }

        override fun onResume(item: PlayDataEntity2?) {
            EventBus.getInstance().post(LiveEvent(6))
        }

        override fun onSeekComplete(item: PlayDataEntity2?) {
        }

        // A retry puts the control UI back into its non-playing state; the progress loop is not
        // started here.
        override fun onRetry(item: PlayDataEntity2?) {
            binding.videoUi.setPlayState(false)
        }

        // Logs the failure with the item for diagnostics, resets the play control and posts event
        // 10 to EventBus subscribers.
        override fun onError(item: PlayDataEntity2?, errorMsg: String?) {
            VideoWriteErrorUtil.writeError(
                "$errorMsg",
                item,
                "XiaoEReplayVideoActivity"
            )
            binding.videoUi.setPlayState(false)
            EventBus.getInstance().post(LiveEvent(10))
        }

        // report(true) stops the periodic loop and sends one final progress report before the
        // control UI is reset.
        override fun onReplay(item: PlayDataEntity2?) {
            report(true)
            binding.videoUi.setPlayState(false)
        }

        // This is the callback that starts the periodic progress loop, so reporting only loops
        // after the player has signalled it here.
        override fun onRelease(item: PlayDataEntity2?) {
            VideoWriteErrorUtil.cancelTimer()
            binding.videoUi.setPlayState(true)
            EventBus.getInstance().post(LiveEvent(6))
            startCycle()
        }

        override fun onProgress(
            item: PlayDataEntity2?,
            progress: Long,
            duration: Long,
            bufferTime: Long
        ) {
            // The progress bar is refreshed on every tick, before the one-time 80% check below.
            binding.videoUi.getControlView().operationStateView
                .updateProgress(progress, duration, bufferTime)

            if (lastVideoId != item?.id) {
                // Float division gives the played fraction, e.g. 81000 of 100000 ms is 0.81, which
                // passes 0.8 and reports once for that id.
                if (progress * 1f / duration > 0.8) {
                    Logger.log("------播放页面------播放80%")
                    lastVideoId = item?.id
                    report(false)
                }
            }

        }

    }

    /**
     * 监听页面的生命周期
     */
    private val videoPlayerLifecycle = object : LifecycleObserver {
        // Registering the play callbacks here and removing them in destroy() keeps them tied to
        // the activity lifecycle.
        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        fun create() {
            Logger.log("------播放页面------create")
            PlayCallBackManager.addListener(playCallBackListener)
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun resume() {
            Logger.log("------播放页面------resume")
            if (isPlaying) {
                VideoPlayerManager.play()
            }
        }

        // Stops the loop and sends one report before pausing; a null isPlaying() leaves the
        // previous snapshot in place.
        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        fun pause(){
            Logger.log("------播放页面------pause")
            report(true)
            val isPlaying = VideoPlayerManager.isPlaying()
            if (isPlaying != null) {
                this@XiaoEReplayVideoActivity.isPlaying = isPlaying
            }
            VideoPlayerManager.pause()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun stop() {
            Logger.log("------播放页面------stop")
        }

        /**
         * 页面销毁
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun destroy() {
            Logger.log("------播放页面------destroy")
            // Only the looping message is removed here, so no further periodic reports fire after
            // teardown.
            handlerReport.removeMessages(msgDelayID)
            NorreVanManager.release()
            PlayCallBackManager.removeListener(playCallBackListener)
            VideoPlayerManager.stop()
            VideoPlayerManager.release()
        }

    }

    /**
     * 播放交互监听回调
     */
    private val operateListener = object : OnOperateListener2 {
        override fun onFullScreenChanged(isFullScreen: Boolean) {
        }

        // When pausing, report(true) ends the loop first, so the last report matches the pause
        // position; resuming does not report here.
        override fun onPlayOrPause() {
            if (VideoPlayerManager.isPlaying() == true) {
                Logger.log("---播放器监听回调---false---")
                report(true)
            }
            VideoPlayerManager.playOrPause()
        }

        override fun onBack() {
            onBackPressed()
        }

        // Retry re-requests the login data for the same liveId, which leads to observe()
        // rebuilding the play list.
        override fun onRetry() {
            mViewModel?.getLiveLogin(liveId)
        }

        override fun onToggleControls() {
            binding.videoUi.getBaseTopView()?.toggleVisibility()
        }

        // Seek happens first, so the single report carries the new position; report(false) keeps
        // any running loop alive.
        override fun onSeek(progress: Long) {
            VideoPlayerManager.seek(progress)
            if (VideoPlayerManager.isPlaying() == true) {
                report(false)
            }
        }

        override fun onExtraAction() {
        }

        override fun onSpeedChanged(rate: Float) {
            VideoPlayerManager.setRate(rate)
        }

    }


    /**
     * Screen-cast listener. State 1 while playing pauses local playback and turns off auto-play;
     * onReset turns auto-play back on and resumes only when isPlaying() is exactly false.
     */
    private val throwActionListener: ScreenStateListener = object : ScreenStateListener {
        override fun onReset() {
            VideoPlayerManager.setAutoPlay(true)
            if (VideoPlayerManager.isPlaying() == false) {
                VideoPlayerManager.play()
            }
        }

        override fun onStateChanged(state: Int) {
            if (VideoPlayerManager.isPlaying() == true && 1 == state) {
                VideoPlayerManager.pause()
                VideoPlayerManager.setAutoPlay(false)
            }
            Logger.log("---播放器监听回调---onTvConnected---")
        }

        // A cast connection closes this page.
        override fun onConnect() {
            finish()
        }

        override fun onDisconnect() {
        }

    }

    /**
     * Both message ids trigger one progress report; only msgDelayID reschedules itself.
     */
    private val msgDelayID = 10
    private val msgOnceID = 11
    /**
     * Interval in seconds between looped reports; it is multiplied by 1000 wherever it is
     * scheduled.
     */
    private var msgDelay = 20L
    private var progressPlaySwitch = true

    /**
     * Reads the report switch and interval from the stored app config JSON. An empty config leaves
     * both defaults. A missing interval becomes "20", and values below 1 are clamped to 1, so "0"
     * or "-5" give a 1 s loop. A non-numeric interval throws in toLong, is caught, and keeps the
     * old msgDelay.
     */
    private fun delayTime() {
        try {
            val config = SpHelper.getSp("config").getString(
                "dbj_android_app_config"
            )
            if (TextUtils.isEmpty(config)) return
            val jsonObject: JSONObject? = JSON.parseObject(config)
            progressPlaySwitch = jsonObject?.getBoolean("progressPlaySwitch") ?: true
            val time = jsonObject?.getString("progressPlayInterval") ?: "20"
            if (!TextUtils.isEmpty(time)) {
                val delay = time.toLong()
                msgDelay = if (delay >= 1) {
                    delay
                } else {
                    1
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @SuppressLint("HandlerLeak")
    private val handlerReport = object : Handler(Looper.myLooper()!!) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Reports only when a progress value exists, converting milliseconds to whole seconds,
            // e.g. 125400 ms is sent as "125".
            val playingCurrentProgress = VideoPlayerManager.getProgress()
            playingCurrentProgress?.let {
                ReportManager.reportLiveProgress(
                        ReportJsonBuilder.buildLiveProgressJson(
                                (it / 1000).toString(),
                                (VideoPlayerManager.getDuration()?.div(1000)).toString(),
                                liveId
                        )
                )
            }

            // The loop continues only while playing, so a pause or stop between ticks ends it
            // after one last report.
            if (msg.what == msgDelayID) {
                if (VideoPlayerManager.isPlaying() == true) {
                    Logger.log("---播放器监听回调--循环---true")
                    sendEmptyMessageDelayed(msgDelayID, msgDelay * 1000)
                }
            }
        }
    }

    /**
     * 获取到数据
     */
    private fun initData(videoBean: XiaoEReplayVideoBean.VideoBean?) {
        // The bean is handed to the view model before the play list is built.
        mViewModel?.videoWrite(videoBean)

        initDynamicWatermarkView(videoBean?.watermark)

        val videoList = mutableListOf<PlayDataEntity2>()
        val videoData = PlayDataEntity2()
        videoData.id = liveId
        val study_duration = videoBean?.study_duration ?: 0
        // Resume point in milliseconds. A study_duration of 30 s with a 600 s duration gives
        // 30000, while 600 of 600 restarts at 0. A null bean makes both 0, and 0 < 0 fails, giving
        // 0.
        videoData.lastPlayProgressRecord = (if (study_duration < (videoBean?.duration ?: 0)) {
            study_duration
        } else 0) * 1000

        // A null bean leaves the play list unchanged, so nothing is selected or played.
        videoBean?.apply {
            // When cipher_exists is 1, the item uses the app id, file id and signature set;
            // otherwise it plays the plain uri from vido_file_id.
            if (cipher_exists == 1) {
                val txPlayerVideoData = PlayDataEntity2.TxPlayerVideoData()
                txPlayerVideoData.let {
                    it.appId = cloud_app_id
                    it.fileId = cloud_file_id
                    it.pSign = cipher_sign
                }
                videoData.txPlayerVideoData = txPlayerVideoData
            } else {
                videoData.uri = vido_file_id
            }
            videoList.add(videoData)
            // The list holds exactly this one item, so index 0 is always the item selected.
            PlayListManager.playList = videoList
            PlayListManager.currentIndex = 0
            VideoPlayerManager.selectIndex(0)
        }

    }

    /**
     * 加载动态水印
     */
    var mDynamicWatermarkView:DynamicWatermarkView? = null
    /**
     * A null tip or an unparsable config shows no watermark. The first call creates the view and
     * adds it to the control view; later calls reuse it by hiding it, applying the new config and
     * showing it again.
     */
    private fun initDynamicWatermarkView(dynamicWatermarkTip:String?){
        dynamicWatermarkTip?:return

        val configString = SpHelper.getSp("config").getString("dbj_video_config")
        val config = JSON.parseObject(configString, DynamicWaterConfig::class.java) ?: return
        config.dynamicWatermarkTip = dynamicWatermarkTip
        if(mDynamicWatermarkView == null){
            mDynamicWatermarkView = DynamicWatermarkView(this)
            mDynamicWatermarkView!!.setData(config)
            mDynamicWatermarkView?.show()
            binding.videoUi.getControlView()?.addView(mDynamicWatermarkView)
        }else{
            mDynamicWatermarkView?.hideWatermark()
            mDynamicWatermarkView?.setData(config)
            mDynamicWatermarkView?.show()
        }
    }


    /**
     * 初始化播放器view
     */
    private fun initPlayer() {
        //渲染view
        val txCloudVideoView = TXCloudVideoView(this)
        // 16:9 height from the screen width, e.g. 1080 px wide gives 607.5, truncated to 607.
        val playerHeight = (ScreenUtils.getScreenWidth() * 9 / 16f).toInt()
        val params =
            RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, playerHeight)
        params.addRule(RelativeLayout.CENTER_IN_PARENT)
        binding.videoUi.layoutParams = params
        //添加播放器
        binding.videoUi.setupWithOptions(
            false,
            txCloudVideoView,
            true,
            false,
            false,
            false,
            false
        )
        //点播-支持倍速控制
        (binding.videoUi.getBaseBottomView() as ReplayBottomView).setSpeedTvShow(true)
        //房间初始化
        val config = ParamMap()
        config.put("Referer", "https://vod.player.example")
        // The player is initialised with the render view built above, so this must come after that
        // view exists and before any play-list selection in initData.
        VideoPlayerManager.init(AppHolder.getInstance().app, txCloudVideoView,config)
        //开启生命周期
        lifecycle.addObserver(videoPlayerLifecycle)
        binding.videoUi.setOperateListener(operateListener)
        //点播允许控制操作区域显示隐藏
        binding.videoUi.setBottomEnabled(true)

        binding.videoUi.applyLayoutSize(
            ViewGroup.LayoutParams.MATCH_PARENT, playerHeight
        )
        EventBus.getInstance().post(LiveEvent(4, null))

        //过滤掉播放页面顶部的View
        val baseTopView: BaseTopView? = binding.videoUi.getBaseTopView()
        // In portrait the top bar starts hidden; onConfigurationChanged and update() keep it that
        // way and show it only in landscape.
        if(baseTopView != null){
            ViewOutlineUtil.setGone(baseTopView)
        }

        //添加投屏按钮
        initNorreVanView()
    }

    private fun initNorreVanView() {

        try {
            // Casting is skipped when LeboUtils reports type 2 as unsupported, or when the config
            // is empty or isShowTv is not true; any exception is only logged.
            if(LeboUtils.isUnsupported(2)) return
            val config = SpHelper.getSp("config").getString(
                "dbj_floating_ball_config")

            if (TextUtils.isEmpty(config)) return
            val jsonObject: JSONObject = JSON.parseObject(config)
            val show: Boolean? = jsonObject.getBoolean("isShowTv")

            if(show != null && show) {
                val navRightView = binding.videoUi.navRightView
                val imageView = ImageView(this)
                imageView.setImageResource(R.drawable.ic_nav_top_tv)
                navRightView.addView(imageView)
                imageView.setOnClickListener {
                    // Uploads are turned off before casting starts; the cast gets the cloud video
                    // URL, or an empty string when no bean has arrived yet.
                    CommonConfig2.uploadEnabled = false
                    ScreenCastManager.play(
                        this,
                        binding.throwUi,
                        mViewModel?.videoBean?.value?.video?.cloud_video_url ?: "",
                        throwActionListener,
                        false,
                        2
                    )
                }
            }
        }catch (e:Exception) {
            Logger.log("--------投屏-------小鹅通回放页面-----点击投屏按钮异常----" + e.message);
        }
    }


    /**
     * 直播行为上报
     */
    private fun liveReport(liveType: String, actionType: String) {
        // Sent with live_type "2"; action_type "1" is sent in initView and "2" in onDestroy,
        // bracketing the page's lifetime.
        val params = HashMap<String, String>()
        params["live_id"] = liveId
        params["live_type"] = liveType
        params["action_type"] = actionType
        XiaoEReportManager.liveReport(params)
    }


    override fun getLayout(): Any {
        // The full-screen flag is set before the layout is inflated and returned to the base
        // class.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        binding = ActivityXiaoetPlayerBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        // Injection comes first so liveId is set. delayTime runs before initPlayer so any loop
        // started from the player callbacks uses the configured interval. observe runs before
        // getLiveLogin so the loaded bean reaches initData.
        ARouter.getInstance().inject(this)

        delayTime()

        initPlayer()

        EventBus.getInstance().register(this)

        EventBus.getInstance().post(LiveEvent(5))

        observe()

        mViewModel?.getLiveLogin(liveId)

        liveReport("2", "1")
        LogEventListener.clearLogs()
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Portrait hides the top bar and calls onNotchPropertyCallback(null); landscape shows it
        // and switches to sticky immersive full-screen.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {//竖向
            //过滤掉播放页面顶部的View
            binding.videoUi.getBaseTopView()?.let {
                ViewOutlineUtil.setGone(it)
            }

            onNotchPropertyCallback(null)
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {//横向
            binding.videoUi.getBaseTopView()?.let {
                ViewOutlineUtil.setVisible(it)
            }
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        }
    }


    override fun onDestroy() {
        // Sent before super.onDestroy(), which is where the lifecycle observer's destroy()
        // releases the player.
        liveReport("2", "2")
        super.onDestroy()
        // 注销监听
        EventBus.getInstance().unregister(this)
    }

    /**
     * Events of type 3 or 2 both hide the top bar, but only in portrait; type 3 also logs that the
     * play UI is shown.
     */
    override fun update(state: LiveEvent?) {

        if(state?.type == 3){
            if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                binding.videoUi.getBaseTopView()?.let {
                    ViewOutlineUtil.setGone(it)
                }
            }
            Logger.info("播放ui显示")
        }else if(state?.type == 2 && resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT){
            binding.videoUi.getBaseTopView()?.let {
                ViewOutlineUtil.setGone(it)
            }
        }

    }


    private fun observe() {
        // Each emission rebuilds the play list and resets the last-report time, so a retry that
        // reloads data restarts playback from the new bean.
        mViewModel?.videoBean?.observe(this, Observer<XiaoEReplayVideoBean> {
            initData(it.video)
            //初始化当前播放进度
            ReportJsonBuilder.updateLastReportTime()
        })
    }

    override fun getVMClass(): Class<XiaoEReplayVideoModel> = XiaoEReplayVideoModel::class.java

    override fun onBackPressed() {
        finish()
    }

    /**
     * Always sends one immediate report. With removeDelayMsg true it first cancels the loop, so
     * pause-like actions report once without looping on.
     */
    private fun report(removeDelayMsg: Boolean) {
        if (removeDelayMsg) {
            // 暂停或手动调整进度 取消循环，只进行一次上报定位
            handlerReport.removeMessages(msgDelayID)
        }
        handlerReport.sendEmptyMessage(msgOnceID)
    }

    private fun startCycle() {
        // With the switch off only single reports are sent, never the loop.
        if (!progressPlaySwitch) {
            Logger.log("关闭进度上报轮询")
            return
        }

        // Pending loop messages are cleared first, so repeated calls still leave one loop running
        // rather than several.
        handlerReport.removeMessages(msgDelayID)
        handlerReport.sendEmptyMessageDelayed(msgDelayID, msgDelay * 1000)
    }


}
