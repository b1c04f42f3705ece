/*
 * Plays an interactive lesson made of tasks, each with main videos, side videos and timed actions.
 * The actions pause playback to show question views, a small blackboard, speech practice or a
 * picture book. initView wires the views and the player and asks KPlayerViewModel for the lesson;
 * createData receives it, appends a closing action to every video and starts the first one through
 * play(). During playback onProgress feeds show(), which picks the actions starting at the current
 * second and hands them to setViewStatus. Views given this activity as ItemClickListener report
 * back through onClickItem, which runs the next queued action or resumes the video. The player is
 * the shared VideoPlayerManager, driven by a lifecycle observer and a callback listener registered
 * here.
 */
package com.tellatec.videobusiness.ui

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Outline
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.app.SharedElementCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.component.videoplayer.manager.PlayCallBackManager
import com.component.videoplayer.manager.PlayListManager
import com.component.videoplayer.manager.VideoPlayerManager
import com.tellatec.archservice.ui.BaseVMActivity
import com.tellatec.commonservice.CommonConfig2
import com.tellatec.commonservice.LeboUtils
import com.tellatec.commonservice.ScreenCastManager
import com.tellatec.commonservice.UrlConfig
import com.tellatec.helper.ViewOutlineUtil
import com.tellatec.helper.loadImageWithOptions
import com.tellatec.report.ReportManager
import com.tellatec.report.data.repo.ReportJsonBuilder
import com.tellatec.report.txbox.LogEventListener
import com.tellatec.report.txbox.VideoWriteErrorUtil
import com.tellatec.videobusiness.R
import com.tellatec.videobusiness.data.model.ActionBean
import com.tellatec.videobusiness.data.model.KRootDataBean
import com.tellatec.videobusiness.data.model.ResTypeCommonBean
import com.tellatec.videobusiness.data.model.TaskBean
import com.tellatec.videobusiness.data.model.VideoBean
import com.tellatec.videobusiness.databinding.ActivityDemoKPlayerBinding
import com.tellatec.videobusiness.ui.adapter.SmallBlackboardPagerAdapter
import com.tellatec.videobusiness.utils.MediaPlayUtil
import com.tellatec.videobusiness.utils.ResTypeUtils
import com.tellatec.videobusiness.utils.SwitchState
import com.tellatec.videobusiness.view.ConfirmDialog
import com.tellatec.videobusiness.view.ItemClickListener
import com.tellatec.videobusiness.view.QuestionWeiQiView
import com.tellatec.videobusiness.view.question.KQuestionView101
import com.tellatec.videobusiness.view.question.KQuestionView102
import com.tellatec.videobusiness.view.question.KQuestionView103
import com.tellatec.videobusiness.view.question.KQuestionView104
import com.tellatec.videobusiness.view.question.KQuestionView105
import com.tellatec.videobusiness.view.question.KQuestionView106
import com.tellatec.videobusiness.view.question.KQuestionView1300
import com.tellatec.videobusiness.view.question.KQuestionView200
import com.tellatec.videobusiness.view.question.KQuestionView201
import com.tellatec.videobusiness.view.question.UQuestionView100
import com.tellatec.videobusiness.vm.KPlayerViewModel
import com.tencent.rtmp.TXPlayerGlobalSetting
import com.tencent.rtmp.downloader.ITXVodPreloadListener
import com.tencent.rtmp.downloader.TXVodPreloadManager
import com.tencent.rtmp.ui.TXCloudVideoView
import com.alvobex.videoliveui.control.operation.ReplayBottomView
import component.event.EventDispatcher
import component.imageselect.matisse.internal.ui.NetImagePreviewActivity
import app.core.AppHolder
import app.core.DensityUtils2
import app.core.Logger
import app.player.callback.PlayStateListener
import app.playdata.ParamMap
import app.playdata.PlayDataEntity2
import app.norrevan.ScreenStateListener
import analytics.DeviceInfo
import app.event.EventBus
import live.LiveControlManager
import app.event.LiveEvent
import app.event.OperationObserver
import app.event.EventListener2
import app.event.EventMessage
import app.router.Router
import app.operate.OnOperateListener2

/**
 * Target of the "/interactive/video" route. It is its own ItemClickListener for every question
 * view, an EventListener2 for EventDispatcher codes and an OperationObserver for LiveEvent
 * updates.
 */
@Route(path = "/interactive/video")
class DemoKPlayerActivity : BaseVMActivity<KPlayerViewModel>(), ItemClickListener, EventListener2, OperationObserver {
    private val tag = "----播放器----"
    /**
     * The whole lesson as delivered to createData; it is null until the view model responds, and
     * the many !! reads below assume it has arrived.
     */
    private var rootData: KRootDataBean? = null
    /**
     * The task being played, taken from rootData at taskIndex; createData and the "-2" action
     * change it.
     */
    private var curTaskBean: TaskBean? = null
    /**
     * The video whose actionBeans show() scans; createData, the "-1" and "-2" actions and
     * playUVideo switch it before each play().
     */
    private var curVideoBean: VideoBean? = null

    //false 暂停  true 开始
    private var isPlaying = false
    /**
     * Result extras captured in onActivityReenter and used once by the shared-element callback in
     * prepareTransitions, which sets it back to null.
     */
    private var bundle: Bundle? = null

    /**
     * Index into rootData.taskBeans. It is injected from "current_task_index", sent to
     * interactiveVideo, and advanced and clamped by the "-2" action.
     */
    @JvmField
    @Autowired(name = "current_task_index")
    var taskIndex: Int = 0

    //主视频的序号
    private var mainVideoIndex = 0

    /**
     * Keeps the last view created by the "1200" action so that onPause and onResume can stop and
     * restart its music.
     */
    private var mQuestionWeiqiView: QuestionWeiQiView? = null

    override var needImmerse: Boolean = false

    /**
     * The route extras are plain JVM fields so the injector can assign them; each keeps its
     * default when its extra is missing.
     */
    @JvmField
    @Autowired(name = "url")
    var url: String = ""

    @JvmField
    @Autowired(name = "course_id")
    var course_id: String = ""

    @JvmField
    @Autowired(name = "lesson_id")
    var lesson_id: String = ""

    /**
     * Image URLs of the current blackboard pages; other methods only check whether it is empty
     * before showing the blackboard panel or its floating toggle.
     */
    private val pagerLists = mutableListOf<String>()

    /**
     * The second last handled by show(), so several progress ticks within the same second act only
     * once.
     */
    private var saveTime: Long = -1

    /**
     * A marker below every real start time. While tempStartTime holds it, the next action show()
     * meets is taken as the first of its second rather than queued. play() and the empty-queue
     * case in setViewStatus restore it.
     */
    private val INITIAL_VALUE_START_TIME = -9
    private var tempStartTime = INITIAL_VALUE_START_TIME

    /**
     * Queue of further actions that start in the same second as the one on screen; onClickItem
     * takes from the front after each view finishes.
     */
    private val mActionBeans = arrayListOf<ActionBean>()

    private lateinit var binding: ActivityDemoKPlayerBinding
    /**
     * Created in initPlayer and attached again in play() on older systems.
     */
    private var playerView: TXCloudVideoView? = null

    /**
     * Assigned in initPager, which initView runs before any lesson data can arrive.
     */
    private lateinit var pagerAdapter: SmallBlackboardPagerAdapter

    /**
     * A single audio helper passed to every question view, the hot grids and the picture book; it
     * is paused in onPause and stopped in onDestroy.
     */
    private val mMediaPlayUtil: MediaPlayUtil by lazy {
        MediaPlayUtil()
    }

    /**
     * Receives the shared player's callbacks once PlayCallBackManager has it on ON_CREATE.
     * onProgress drives the timed actions through show(), and onReplay (which logs onComplete)
     * runs the closing action of the finished video.
     */
    private val playCallBackListener: PlayStateListener =
        object : PlayStateListener {
            override fun onStart(playEntity: PlayDataEntity2?) {
                Logger.e("$tag" + "onLoading")
                //显示loading
                EventBus.getInstance().post(LiveEvent(5))
            }

            override fun onPause(playEntity: PlayDataEntity2?) {
                EventBus.getInstance().post(LiveEvent(5))
            }

            override fun onResume(playEntity: PlayDataEntity2?) {
                Logger.e("$tag" + "loadingEnd")
                //loading结束
                EventBus.getInstance().post(LiveEvent(6))
            }

            override fun onProgress(
                playEntity: PlayDataEntity2?,
                currentPosition: Long,
                wholeTime: Long,
                bufferTime: Long
            ) {
                binding.videoUi.controlView.operationStateView
                    .updateProgress(currentPosition, wholeTime, bufferTime)
                // Positions arrive in milliseconds; show() reduces them to whole seconds so they
                // can be compared with action start times.
                show(currentPosition)
            }

            override fun onSeekComplete(playEntity: PlayDataEntity2?) {
            }

            // Playback is treated as started here: the error-report timer is cancelled and the UI
            // play state is set to true.
            override fun onRelease(playEntity: PlayDataEntity2?) {
                VideoWriteErrorUtil.cancelTimer()
                Logger.e("$tag" + "onStartPlay")
                binding.videoUi.setPlayState(true)
                //隐藏loading
                EventBus.getInstance().post(LiveEvent(6))
            }

            override fun onReplay(playEntity: PlayDataEntity2?) {
                binding.videoUi.setPlayState(false)
                Logger.e("onComplete " + "===================")
                // -1000 ms becomes second -1 in show(), which is the start time createData gives
                // every closing action. The end of a video therefore runs its "-1", "-2", "-3" or
                // "-4" step.
                show(-1000)
            }

            override fun onError(playEntity: PlayDataEntity2?, errorMsg: String?) {
                Logger.e("----棋盘点击----" + "播放器错误" + "---" + errorMsg)
                VideoWriteErrorUtil.writeError(
                    "${errorMsg}",
                    playEntity,
                    "DemoKPlayerActivity"
                )
                binding.videoUi.setPlayState(false)
                EventBus.getInstance().post(LiveEvent(10))
            }

            override fun onRetry(playEntity: PlayDataEntity2?) {
                binding.videoUi.setPlayState(false)
            }

        }

    /**
     * Ties the shared player to this activity. The callback listener is added on create and
     * removed on destroy, where the player is also stopped and released.
     */
    private val videoPlayerLifecycle: LifecycleObserver = object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        fun create() {
            Logger.e("------播放页面------" + "create")
            PlayCallBackManager.addListener(playCallBackListener)
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun destroy() {
            Logger.e("------播放页面------" + "destroy")
            PlayCallBackManager.removeListener(playCallBackListener)
            val manager = VideoPlayerManager
            manager.stop()
            manager.release()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        fun pause() {
            Logger.e("------播放页面------" + "pause")
            VideoPlayerManager.apply {
                // Remembers whether the video was running, so resume() restarts only a video that
                // was playing; a null answer keeps the previous flag.
                isPlaying()?.let { this@DemoKPlayerActivity.isPlaying = it }
                pause()
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun resume() {
            Logger.e("------播放页面------" + "resume")
            if (isPlaying) {
                VideoPlayerManager.play()
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun stop() {
            Logger.e("------播放页面------" + "stop")
        }
    }

    /**
     * A nested class rather than an inner one, so the control bar reaches only VideoPlayerManager
     * and holds no reference to this activity.
     */
    private val operateListener = DemoKPlayerActivity.PlayerControlListener()

    /**
     * Screen-cast state listener; a connected cast closes the activity, and every other state is
     * ignored.
     */
    private val throwActionListener =
        object : ScreenStateListener {

            override fun onConnect() {
                finish()
            }

            override fun onDisconnect() {
            }

            override fun onReset() {
            }

            override fun onStateChanged(state: Int) {
            }

        }

    override fun getLayout(): Any {
        binding = ActivityDemoKPlayerBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun getVMClass(): Class<KPlayerViewModel> {
        return KPlayerViewModel::class.java
    }

    //关闭二次确认弹窗
    private fun exitKPlayerDialog() {
        // Both exit paths, the back arrow and the "exit_k_player" item type, come here; the
        // dialog's confirm listener finishes the activity.
        val confirmDialog =
            ConfirmDialog(this, R.style.d_dialog, View.OnClickListener {
                finish()
            })
        confirmDialog.show()
    }

    /**
     * The indicator follows the pager and observes the adapter, so its dots update whenever
     * submitList changes the pages.
     */
    private fun initPager() {
        pagerAdapter = SmallBlackboardPagerAdapter()
        binding.pager.adapter = pagerAdapter
        binding.ciPagerIndicator.setViewPager(binding.pager)
        pagerAdapter.registerAdapterDataObserver(binding.ciPagerIndicator.adapterDataObserver)
    }

    /**
     * Builds the player surface and hands it to the shared VideoPlayerManager with a Referer
     * request header. It then adjusts the control views: the speed control is hidden and the top
     * bar is made transparent.
     */
    private fun initPlayer() {
        playerView = TXCloudVideoView(this)
        val lp = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        lp.gravity = Gravity.CENTER
        playerView?.layoutParams = lp
        binding.videoUi.setupWithOptions(false, playerView, false, false, false, true, false)
        //初始化播放器
        VideoPlayerManager.init(AppHolder.getInstance().app, playerView, ParamMap().apply {
            put("Referer", "https://vod.example")
        })
        lifecycle.addObserver(videoPlayerLifecycle)

        binding.videoUi.setOperateListener(operateListener)

        binding.videoUi.setBottomEnabled(true)
        EventBus.getInstance().post(LiveEvent(4, null))
        binding.videoUi.getNavBackView().setOnClickListener {
            exitKPlayerDialog()
        }
        // The cast button only appears with the player controls: update() shows it for types 3 and
        // 2, and the 5 s runnable hides it again.
        initNorreVanView()
        setNorreVanViewStatus(false)

        //隐藏倍速按钮
        val bottomView = binding.videoUi.getBaseBottomView() as ReplayBottomView
        bottomView.setSpeedTvShow(false)
        val replayFl = bottomView.findViewById<TextView>(R.id.bottom_replay_end_tv)
        replayFl.setPadding(0, 0, DensityUtils2.dip2px(25F), 0)
        // Assumes the top view has a first child; any failure only skips the transparent
        // background.
        try {
            binding.videoUi.getBaseTopView().getChildAt(0)
                .setBackgroundColor(Color.TRANSPARENT)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Clips the view to the 5 dp rounded rectangle from RoundOutlineProvider.
     */
    private fun initRoundRect(view: View) {
        view.outlineProvider = RoundOutlineProvider()
        view.clipToOutline = true
    }

    private fun initNorreVanView() {
        try {
            val rightView = binding.videoUi.getNavRightView()
            val imageView = ImageView(this)
            // The tag is what setNorreVanViewStatus checks before showing or hiding this view.
            imageView.tag = "norreVanViewStatus"
            //设置投屏按钮
            imageView.setImageResource(R.drawable.ic_nav_top_tv_u_player)
            val lp = LinearLayout.LayoutParams(
                DensityUtils2.dp2px(30F), DensityUtils2.dp2px(30F)
            )
            imageView.layoutParams = lp
            rightView.addView(imageView)
            //触发投屏事件
            imageView.setOnClickListener {
                // When casting with the value 3 is unsupported, the user is sent to a web page
                // about casting. Otherwise uploading is switched off and casting starts, and a
                // connection then finishes this activity through throwActionListener.
                if (LeboUtils.isUnsupported(3)) {
                    Router.getInstance().build("/web/hybridHorizontal").withString("url", UrlConfig.screenDescUrl)
                        .navigation()
                } else {
                    CommonConfig2.uploadEnabled = false
                    ScreenCastManager.play(
                        this,
                        binding.videoUi, "",
                        throwActionListener, false, 3
                    )
                }
            }
        } catch (e: Exception) {
            Logger.e("--------投屏-------学习页面-----点击投屏按钮异常----${e.message}")
        }
    }

    /**
     * Starts one video. It reports the URL to the view model, rebuilds the blackboard for
     * curVideoBean and resets show()'s same-second tracking. It then preloads the current and next
     * task's videos and replaces the shared playlist with this single URL before selecting it.
     * Callers set curVideoBean first so that the blackboard and the actions match the URL.
     */
    private fun play(url: String, nodeIndex: Int = -1) {
        mViewModel?.videoWrite(course_id, lesson_id, url)

        Logger.e("$tag" + "play_____" + "a")
        setSmallBlackboardData()

        // Without this reset, the first action of the new video at a second equal to the previous
        // video's last start time would be queued instead of run.
        tempStartTime = INITIAL_VALUE_START_TIME

        Logger.e("开始播放url = $url")
        preData()
        val list: MutableList<PlayDataEntity2> = mutableListOf()
        //直接播放Url的形式
        list.add(PlayDataEntity2().apply {
            // The id and title are fixed values; only uri changes between calls.
            this.id = "666"
            this.setTitle("测试666")
            this.uri = url
        })
        // The playlist always holds exactly this one entry, so index 0 is the video just built.
        PlayListManager.apply {
            playList = list
            currentIndex = 0
        }
        Logger.e("$tag" + "play_____" + "b")
        //适配部分机型需要重置播放的问题
        try {
            // On system versions 9 and below, the last frame is cleared and the surface is
            // attached again before playback. A version string that is not a plain number, such as
            // "8.1.0", throws in toFloat; the exception is caught and this step is skipped.
            DeviceInfo.systemVersion.takeIf {
                it.isNotEmpty() && it.toFloat() <= 9F
            }?.run {
                playerView?.clearLastFrame(true)
                binding.videoUi.setPlayView(playerView)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        VideoPlayerManager.selectIndex(PlayListManager.currentIndex)
    }

    /**
     * Handles a "play_u_video" item. It clears any question view, then plays the side video with
     * this id from the current task, or resumes the paused player when the id is null or empty.
     * curTaskBean must already be set.
     */
    private fun playUVideo(videoId: String?) {
        binding.mKQuestionView.removeAllViews()
        binding.mKQuestionView.visibility = View.GONE

        if (!TextUtils.isEmpty(videoId)) {
            // An id with no match plays nothing and leaves the player paused; if several videos
            // match, each is started in turn and the last one stays.
            curTaskBean!!.videos.subVideos.forEach {
                if (it.videoId == videoId) {
                    curVideoBean = it
                    val url = it.videoUrl
                    play(url)
                }
            }
        } else {
            VideoPlayerManager.play()
        }
    }

    //预加载数据
    private fun preData() {
        // Preloads every main and side video of the current task and, when one exists, of the next
        // task. With 3 tasks and taskIndex 2, only task 2 is preloaded. A taskIndex outside the
        // list throws; the exception is caught and all preloading is skipped.
        try {
            rootData?.run {
                if (!taskBeans.isNullOrEmpty()) {
                    val tempCurrentTaskBean = taskBeans[taskIndex]
                    preTaskBean(tempCurrentTaskBean)
                    val taskBeansSize = taskBeans.size
                    if (taskBeansSize > 0 && taskIndex >= 0 && taskIndex + 1 < taskBeansSize) {
                        val tempNextTaskBean = taskBeans[taskIndex + 1]
                        preTaskBean(tempNextTaskBean)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun preLoadVideo(url: String) {
        Logger.e("preLoadVideo --- $url")
        // Each URL becomes its own preload task, whose id is logged; PreloadListener only logs the
        // outcome.
        val preTaskId = TXVodPreloadManager.getInstance(this).startPreload(url, 10F, -1L, PreloadListener())
        Logger.e("preTaskId --- $preTaskId")
    }

    /**
     * Skips null tasks, null or empty video lists and empty URLs.
     */
    private fun preTaskBean(tempCurrentTaskBean: TaskBean?) {
        if (tempCurrentTaskBean != null) {
            val mainVideos = tempCurrentTaskBean.videos?.mainVideos
            if (!mainVideos.isNullOrEmpty()) {
                for (mainVideo in mainVideos) {
                    if (TextUtils.isEmpty(mainVideo.videoUrl).not()) {
                        preLoadVideo(mainVideo.videoUrl)
                    }
                }
            }
            val subVideos = tempCurrentTaskBean.videos?.subVideos
            if (!subVideos.isNullOrEmpty()) {
                for (subVideo in subVideos) {
                    if (TextUtils.isEmpty(subVideo.videoUrl).not()) {
                        preLoadVideo(subVideo.videoUrl)
                    }
                }
            }
        }
    }

    //预加载绘本封面和首图
    private fun preloadPictureBookFirstImage() {
        val tempRootData = rootData ?: return
        val taskBeans = tempRootData.taskBeans
        if (taskBeans.isNullOrEmpty()) {
            return
        }
        val tempAllType100Beans = mutableListOf<ResTypeCommonBean>()
        for (taskBean in taskBeans) {
            taskBean?.resource?.let {
                val type1000s = it.type1000Beans
                val type1001s = it.type1001Beans
                val type1002s = it.type1002Beans
                if (type1000s.isNullOrEmpty().not()) tempAllType100Beans.add(type1000s[0])
                if (type1001s.isNullOrEmpty().not()) tempAllType100Beans.add(type1001s[0])
                if (type1002s.isNullOrEmpty().not()) tempAllType100Beans.add(type1002s[0])
            }
        }
        val picUrls = mutableSetOf<String>()
        if (tempAllType100Beans.size == 0) {
            return
        }
        for (bean in tempAllType100Beans) {
            when {
                TextUtils.isEmpty(bean.questionNamePic).not() -> picUrls.add(bean.questionNamePic)

                bean.optionList.isNullOrEmpty().not() -> bean.optionList[0].let {
                    if (TextUtils.isEmpty(it.optionPicUrl).not()) {
                        picUrls.add(it.optionPicUrl)
                    }
                }
            }
        }
        if (picUrls.size == 0) {
            return
        }
        for (imageURL in picUrls) {
            val imageView = ImageView(this@DemoKPlayerActivity)
            imageView.layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            imageView.loadImageWithOptions(imageURL)
            Logger.e("----预加载绘本封面和首图---${imageURL}")
        }
    }

    /**
     * Runs when this activity is re-entered from another one and onActivityReenter has stored its
     * extras. It maps the pager page at extras "index" to the shared element named by that index;
     * index 2, for example, maps key "2". Clearing bundle afterwards makes the mapping apply to
     * one return only.
     */
    private fun prepareTransitions() {
        setExitSharedElementCallback(object : SharedElementCallback() {

            override fun onMapSharedElements(
                names: MutableList<String>,
                sharedElements: MutableMap<String, View>
            ) {
                if (bundle != null) {
                    val position = bundle!!.getInt("index", 0)
                    val currentView = (binding.pager.adapter as
                            SmallBlackboardPagerAdapter).getCurrentView(position)
                    if (currentView != null) {
                        sharedElements[position.toString()] = currentView
                    }
                    bundle = null
                }
            }
        })
    }

    /**
     * Cancels a pending auto-hide, so a new 5 s period can start from zero.
     */
    private fun removeRunnableCallback() {
        if (binding.viewKFlFloat != null) {
            binding.viewKFlFloat.removeCallbacks(runnable)
        }
    }

    /**
     * Reports the current video's duration in whole seconds as both the time and the progress
     * value; 125400 ms gives "125". A null duration becomes the text "null", and a missing task id
     * becomes an empty string.
     */
    private fun reportProgress() {
        val duration = VideoPlayerManager.getDuration()
        val timeSpeed = (duration?.div(1000)).toString()
        val progress = (duration?.div(1000)).toString()
        val excuseId = curTaskBean?.id ?: ""
        ReportManager.reportProgress(
            ReportJsonBuilder.buildLorKProgressJson(
                timeSpeed,
                progress,
                course_id,
                lesson_id,
                excuseId,
                ""
            )
        )
    }

    /**
     * Hides both blackboard views and empties pagerLists. It then loads the type 301 resource
     * named by the first "301" action of curVideoBean; a video without such an action leaves the
     * blackboard empty.
     */
    private fun setSmallBlackboardData() {
        ViewOutlineUtil.setGone(binding.viewKFlFloat)
        ViewOutlineUtil.setGone(binding.viewKFl)
        pagerLists.clear()
        curVideoBean?.actionBeans?.find { it.type == "301" }?.let {
            val type301 =
                ResTypeUtils.findByQuestionId(curTaskBean!!.resource?.type301Beans, it.id)
            smallBlackboardData(type301)
        }
    }

    /**
     * Auto-hide delay in milliseconds for the floating blackboard toggle and the cast button.
     */
    private val mDelayedTime = 5000L
    private val runnable = Runnable {
        ViewOutlineUtil.setGone(binding.viewKFlFloat)
        setNorreVanViewStatus(false)
    }

    /**
     * Acts only when the first child of the nav right view carries the cast button's tag. A
     * missing child makes view.tag throw, which is caught and ignored.
     */
    private fun setNorreVanViewStatus(isShow: Boolean) {
        try {
            val rightView = binding.videoUi.getNavRightView()
            val view = rightView.getChildAt(0)
            if (view.tag == "norreVanViewStatus") {
                if (isShow) {
                    val child = binding.videoUi.getNavRightView().getChildAt(0)
                    ViewOutlineUtil.setVisible(child)
                } else {
                    val child = binding.videoUi.getNavRightView().getChildAt(0)
                    ViewOutlineUtil.setGone(child)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs one timed action chosen by its type string. Negative types are the closing steps added
     * by createData; numeric types pause the video and show the matching view; unknown types
     * advance the queue. Question types look up their resource by actionBean.id in the list for
     * that type, and move on through onClickItem() when it is not found.
     */
    private fun setViewStatus(
        actionBean: ActionBean,
        show: Boolean
    ) {
        Logger.e("TYPE -- " + actionBean.type)
        when (actionBean.type) {
            "-1" -> {
                // Moves to the next main video of the task, so with 3 main videos index 0 becomes
                // 1. The clamp keeps the index on the last video if it would run past the end.
                mainVideoIndex++
                if (mainVideoIndex >= curTaskBean!!.videos.mainVideos.size) {
                    mainVideoIndex = curTaskBean!!.videos.mainVideos.size - 1
                }
                curVideoBean = curTaskBean!!.videos.mainVideos[mainVideoIndex]
                val url = curVideoBean!!.videoUrl
                play(url)
            }

            "-3" -> {
                // End of a side video; hands over to onClickItem() as if a view had finished.
                onClickItem()
            }

            "-2" -> {//跳转下一个任务
                // Reports progress for the finished task, then starts the first main video of the
                // next one. The clamp keeps taskIndex on the last task, so with 4 tasks index 3
                // stays 3.
                reportProgress()
                taskIndex++
                if (taskIndex >= rootData!!.taskBeans.size) {
                    taskIndex = rootData!!.taskBeans.size - 1
                }
                curTaskBean = rootData!!.taskBeans[taskIndex]
                mainVideoIndex = 0
                curVideoBean = curTaskBean!!.videos.mainVideos[mainVideoIndex]
                val url = curVideoBean!!.videoUrl
                play(url)
            }

            "-4" -> {
                // Final step of the lesson, set only on the last task's last main video: report
                // progress, then close.
                reportProgress()
                finish()
            }

            //展示100题型
            "100" -> {
                //如果已经显示，就不显示
                if (binding.mKQuestionView.visibility == View.VISIBLE) {
                    // While one question is on screen, a new question action is dropped rather
                    // than queued.
                    return
                }
                VideoPlayerManager.pause()
                binding.mKQuestionView.removeAllViews()
                binding.mKQuestionView.visibility = View.VISIBLE
                val result = ResTypeUtils.findByQuestionId(
                    curTaskBean!!.resource.type100Beans,
                    actionBean.id
                )
                if (result == null) {
                    onClickItem()
                } else {
                    val questionView100 = UQuestionView100(this)
                    questionView100.setDataType100(
                        this, result,
                        rootData?.common!!, mMediaPlayUtil, this
                    )
                    binding.mKQuestionView.addView(questionView100)
                    // An empty click listener makes the question view consume taps, so they do not
                    // reach the views beneath it.
                    questionView100.setOnClickListener { }
                }
            }

            //展示101题型
            "101" -> {
                //如果已经显示，就不显示
                if (binding.mKQuestionView.visibility == View.VISIBLE) {
                    return
                }
                VideoPlayerManager.pause()
                binding.mKQuestionView.removeAllViews()
                binding.mKQuestionView.visibility = View.VISIBLE
                val result = ResTypeUtils.findByQuestionId(
                    curTaskBean!!.resource.type101Beans,
                    actionBean.id
                )
                if (result == null) {
                    onClickItem()
                } else {
                    val questionView101 = KQuestionView101(this)
                    questionView101.bindQuestion(
                        result, rootData?.common!!, mMediaPlayUtil, this@DemoKPlayerActivity
                    )
                    binding.mKQuestionView.addView(questionView101)
                    questionView101.setOnClickListener { }
                }
            }

            //展示102题型
            "102" -> {
                //如果已经显示，就不显示
                if (binding.mKQuestionView.visibility == View.VISIBLE) {
                    return
                }
                VideoPlayerManager.pause()
                binding.mKQuestionView.run {
                    removeAllViews()
                    visibility = View.VISIBLE
                }
                val result = ResTypeUtils.findByQuestionId(
                    curTaskBean!!.resource?.type102Beans,
                    actionBean.id
                )
                if (result == null) {
                    onClickItem()
                } else {
                    val questionView102 = KQuestionView102(this)
                    questionView102.bindData(result, rootData?.common!!, mMediaPlayUtil, this)
                    binding.mKQuestionView.addView(questionView102)
                    questionView102.setOnClickListener { }
                }
            }

            //展示103题型
            "103" -> {
                //如果已经显示，就不显示
                if (binding.mKQuestionView.visibility == View.VISIBLE) {
                    return
                }
                VideoPlayerManager.pause()
                binding.mKQuestionView.run {
                    removeAllViews()
                    visibility = View.VISIBLE
                }
                val result = ResTypeUtils.findByQuestionId(
                    curTaskBean!!.resource?.type103Beans,
                    actionBean.id
                )
                if (result == null) {
                    onClickItem()
                } else {
                    val questionView103 = KQuestionView103(this)
                    questionView103.setDataType103(result, rootData?.common!!, mMediaPlayUtil, this)
                    binding.mKQuestionView.addView(questionView103)
                    questionView103.setOnClickListener { }
                }
            }

            //展示104题型
            "104" -> {
                //如果已经显示，就不显示
                if (binding.mKQuestionView.visibility == View.VISIBLE) {
                    return
                }
                VideoPlayerManager.pause()
                binding.mKQuestionView.run {
                    removeAllViews()
                    visibility = View.VISIBLE
                }
                val result = ResTypeUtils.findByQuestionId(
                    curTaskBean!!.resource?.type104Beans,
                    actionBean.id
                )
                if (result == null) {
                    onClickItem()
                } else {
                    val questionView107 = KQuestionView104(this)
                    questionView107.setDataType104(result, rootData?.common!!, mMediaPlayUtil, this)
                    binding.mKQuestionView.addView(questionView107)
                    questionView107.setOnClickListener { }
                }
            }

            //展示105题型
            "105" -> {
                //如果已经显示，就不显示
                if (binding.mKQuestionView.visibility == View.VISIBLE) {
                    return
                }
                VideoPlayerManager.pause()
                binding.mKQuestionView.run {
                    removeAllViews()
                    visibility = View.VISIBLE
                }
                val result = ResTypeUtils.findByQuestionId(
                    curTaskBean!!.resource?.type105Beans,
                    actionBean.id
                )
                if (result == null) {
                    onClickItem()
                } else {
                    val questionView105 = KQuestionView105(this)
                    questionView105.setData(result, rootData?.common!!, mMediaPlayUtil, this)
                    binding.mKQuestionView.addView(questionView105)
                    questionView105.setOnClickListener { }
                }
            }

            //展示106题型
            "106" -> {
                //如果已经显示，就不显示
                if (binding.mKQuestionView.visibility == View.VISIBLE) {
                    return
                }
                VideoPlayerManager.pause()
                binding.mKQuestionView.run {
                    removeAllViews()
                    visibility = View.VISIBLE
                }
                val result = ResTypeUtils.findByQuestionId(
                    curTaskBean!!.resource?.type106Beans,
                    actionBean.id
                )
                if (result == null) {
                    onClickItem()
                } else {
                    val questionView106 = KQuestionView106(this)
                    questionView106.setDataType102(result, rootData?.common!!, mMediaPlayUtil, this)
                    binding.mKQuestionView.addView(questionView106)
                    questionView106.setOnClickListener { }
                }
            }

            //展示200题型
            "200" -> {
                //如果已经显示，就不显示
                if (binding.mKQuestionView.visibility == View.VISIBLE) {
                    return
                }
                VideoPlayerManager.pause()
                binding.mKQuestionView.run {
                    removeAllViews()
                    visibility = View.VISIBLE
                }
                val result = ResTypeUtils.findByQuestionId(
                    curTaskBean!!.resource?.type200Beans,
                    actionBean.id
                )
                if (result == null) {
                    onClickItem()
                } else {
                    val questionView200 = KQuestionView200(this)
                    questionView200.setDataType200(result, rootData?.common!!, mMediaPlayUtil, this)
                    binding.mKQuestionView.addView(questionView200)
                    questionView200.setOnClickListener { }
                }
            }

            "201" -> {
                //如果已经显示，就不显示
                if (binding.mKQuestionView.visibility == View.VISIBLE) {
                    return
                }
                VideoPlayerManager.pause()
                binding.mKQuestionView.run {
                    removeAllViews()
                    visibility = View.VISIBLE
                }
                val result = ResTypeUtils.findByQuestionId(
                    curTaskBean!!.resource?.type201Beans,
                    actionBean.id
                )
                if (result == null) {
                    onClickItem()
                } else {
                    val questionView201 = KQuestionView201(this)
                    questionView201.setDataType201(result, rootData?.common!!, mMediaPlayUtil, this)
                    binding.mKQuestionView.addView(questionView201)
                    questionView201.setOnClickListener { }
                }
            }

            //展示700题型
            "700" -> onClickItem()

            //展示800题型
            "800" -> {
                // Speech follow-up. For each type 800 resource whose questionId equals the action
                // id, it pauses the player if playing and shows speechFollowView, passing the
                // course, lesson, task and question ids in extraBundle. With no match nothing is
                // shown and the video keeps playing.
                curTaskBean!!.resource.type800Beans.forEach {
                    if (actionBean.id == it.questionId) {
                        VideoPlayerManager.takeIf { manager ->
                            manager.isPlaying() == true
                        }?.run {
                            pause()
                        }
                        ViewOutlineUtil.setVisible(binding.speechFollowView)
                        val extraBundle = mutableMapOf<String, String>()
                        extraBundle["course_id"] = course_id
                        extraBundle["lesson_id"] = lesson_id
                        extraBundle["task_id"] = curTaskBean?.id ?: ""
                        extraBundle["excuse_id"] = it.questionId ?: ""
                        binding.speechFollowView.setData(
                            it, this@DemoKPlayerActivity, this@DemoKPlayerActivity,
                            rootData!!.common, mViewModel, extraBundle
                        )
                    }
                }
            }

            //展示801题型
            "801" -> {
                // Works like "800", but with the type 801 resources and speechView.
                curTaskBean!!.resource.type801Beans.forEach {
                    if (actionBean.id == it.questionId) {
                        VideoPlayerManager.takeIf { manager ->
                            manager.isPlaying() == true
                        }?.run {
                            pause()
                        }
                        ViewOutlineUtil.setVisible(binding.speechView)
                        val extraBundle = mutableMapOf<String, String>()
                        extraBundle["course_id"] = course_id
                        extraBundle["lesson_id"] = lesson_id
                        extraBundle["task_id"] = curTaskBean?.id ?: ""
                        extraBundle["excuse_id"] = it.questionId ?: ""
                        binding.speechView.setData(
                            it, this@DemoKPlayerActivity, this@DemoKPlayerActivity,
                            rootData!!.common, mViewModel, extraBundle
                        )
                    }
                }
            }

            "900" -> {
                // The hot grid for type 900 is guarded by its own view's visibility, not by
                // mKQuestionView.
                if (binding.viewHotGrid.visibility == View.VISIBLE) {
                    return
                }
                VideoPlayerManager.pause()
                ViewOutlineUtil.setVisible(binding.viewHotGrid)
                val type900 =
                    ResTypeUtils.findByQuestionId(
                        curTaskBean!!.resource?.type900Beans,
                        actionBean.id
                    )
                if (type900 == null) {
                    onClickItem()
                } else {
                    binding.viewHotGrid.bindData(
                        rootData?.common!!, type900, mMediaPlayUtil,
                        this, this
                    )
                }
            }

            "901" -> {
                //如果已经显示，就不显示
                if (binding.viewHotGridWord.visibility == View.VISIBLE) {
                    return
                }
                VideoPlayerManager.pause()
                ViewOutlineUtil.setVisible(binding.viewHotGridWord)
                val type901 = ResTypeUtils.findByQuestionId(
                    curTaskBean!!.resource?.type901Beans,
                    actionBean.id
                )
                if (type901 == null) {
                    onClickItem()
                } else {
                    binding.viewHotGridWord.setData(
                        type901, mMediaPlayUtil, this,
                        rootData?.common
                    )
                }
            }

            "1100" -> {
                onClickItem()
            }

            "1000" -> {
                // Types 1000, 1001 and 1002 share one picture-book pager view. 1000 and 1002 add
                // their fragment at positions 0 and 1, and 1001 goes through its own method.
                Logger.e("TYPE_1000 -- TYPE_1000")
                //如果已经显示，就不显示
                if (binding.viewPagerPictureBook.visibility == View.VISIBLE) {
                    return
                }
                VideoPlayerManager.pause()
                val type1000 = ResTypeUtils.findByQuestionId(
                    curTaskBean!!.resource?.type1000Beans,
                    actionBean.id
                )
                if (type1000 == null) {
                    onClickItem()
                } else {
                    binding.viewPagerPictureBook.setQuestionOnClickListener(this)
                    binding.viewPagerPictureBook.addFragmentData(
                        0, type1000, mMediaPlayUtil, this
                    )
                }
                ViewOutlineUtil.setVisible(binding.viewPagerPictureBook)
            }

            "1001" -> {
                //如果已经显示，就不显示
                if (binding.viewPagerPictureBook.visibility == View.VISIBLE) {
                    return
                }
                VideoPlayerManager.pause()
                val type1001 = ResTypeUtils.findByQuestionId(
                    curTaskBean!!.resource?.type1001Beans,
                    actionBean.id
                )
                if (type1001 == null) {
                    onClickItem()
                } else {
                    binding.viewPagerPictureBook.setQuestionOnClickListener(this)
                    binding.viewPagerPictureBook.addFragmentData1001(
                        type1001, mMediaPlayUtil, this
                    )
                }
                ViewOutlineUtil.setVisible(binding.viewPagerPictureBook)
            }

            "1002" -> {
                //如果已经显示，就不显示
                if (binding.viewPagerPictureBook.visibility == View.VISIBLE) {
                    return
                }
                VideoPlayerManager.pause()
                val type1002 = ResTypeUtils.findByQuestionId(
                    curTaskBean!!.resource?.type1002Beans,
                    actionBean.id
                )
                if (type1002 == null) {
                    onClickItem()
                } else {
                    binding.viewPagerPictureBook.setQuestionOnClickListener(this)
                    binding.viewPagerPictureBook.addFragmentData(
                        1,
                        type1002, mMediaPlayUtil, this
                    )
                }
                ViewOutlineUtil.setVisible(binding.viewPagerPictureBook)
            }

            "1200" -> {
                //如果已经显示，就不显示
                if (binding.mKQuestionView.visibility == View.VISIBLE) {
                    return
                }
                VideoPlayerManager.pause()
                binding.mKQuestionView.run {
                    removeAllViews()
                    visibility = View.VISIBLE
                }
                val result = ResTypeUtils.findByQuestionId(
                    curTaskBean!!.resource.type1200Beans,
                    actionBean.id
                )

                mQuestionWeiqiView = QuestionWeiQiView(this)
                mQuestionWeiqiView?.run {
                    setData(
                        this@DemoKPlayerActivity, result, rootData?.common!!,
                        mMediaPlayUtil, this@DemoKPlayerActivity
                    )
                    binding.mKQuestionView.addView(this)
                }
            }

            "1300" -> {
                //如果已经显示，就不显示
                if (binding.mKQuestionView.visibility == View.VISIBLE) {
                    return
                }
                VideoPlayerManager.pause()
                binding.mKQuestionView.run {
                    removeAllViews()
                    visibility = View.VISIBLE
                }
                val result = ResTypeUtils.findByQuestionId(
                    curTaskBean!!.resource?.type1300Beans,
                    actionBean.id
                )
                val questionView1300 = KQuestionView1300(this)
                questionView1300.bindData(result, rootData?.common!!, mMediaPlayUtil, this)
                binding.mKQuestionView.addView(questionView1300)
                questionView1300.setOnClickListener { }
            }

            else -> {
                // For an unmatched type, an empty queue only resets the same-second tracking;
                // otherwise the next queued action runs.
                Logger.e("TYPE -- " + actionBean.type + "，未匹配到题型，继续下一个")
                if (mActionBeans.size == 0) {
                    tempStartTime = INITIAL_VALUE_START_TIME
                } else {
                    onClickItem()
                }
            }
        }
    }

    /**
     * The order matters. Injection fills url, course_id, lesson_id and taskIndex before
     * interactiveVideo uses them, and the pager and player are built before the lesson can arrive
     * in createData.
     */
    override fun initView() {
        Router.getInstance().inject(this)
        mBaseFullscreen()
        // Collapsing the blackboard also posts LiveEvent(3), the type update() answers by showing
        // the controls. It does not post when the left view is locked or LiveControlManager
        // reports a lock.
        binding.viewKIvSmallBlack.setOnClickListener {
            smallBlackStatus(false)
            if (binding.videoUi.getBaseLeftView().locked) return@setOnClickListener
            if (LiveControlManager.getInstance().isLocked()) {
                return@setOnClickListener
            }
            EventBus.getInstance().post(LiveEvent(3))
        }
        binding.viewKIvSmallBlackFloat.setOnClickListener {
            smallBlackStatus(true)
        }
        initRoundRect(binding.pager)
        initPager()
        initPlayer()
        mViewModel?.interactiveVideo(url, course_id, lesson_id, taskIndex.toString())

        // Each lesson emitted goes to createData, which starts playback.
        mViewModel?.interactiveVideoResp?.observe(this, {
            createData(it)
        })
        prepareTransitions()
        val eventDispatcher = EventDispatcher.getInstance()
        // Both registrations are undone in onDestroy, and onEvent handles the two codes.
        eventDispatcher.register(1048615, this)
        eventDispatcher.register(NetImagePreviewActivity.EVENT_PAGE_CHANGE, this)

        EventBus.getInstance().register(this)

        EventBus.getInstance().post(LiveEvent(5))

        LogEventListener.clearLogs()

        mViewModel?.getTXSecretKey()
    }

    /**
     * Keeps the returning activity's extras for the shared-element callback set up in
     * prepareTransitions.
     */
    override fun onActivityReenter(resultCode: Int, data: Intent) {
        super.onActivityReenter(resultCode, data)
        bundle = Bundle(data.extras)
    }

    /**
     * @param type 题型
     * @param videoId 视频id
     * @param questionId 题目id
     * @param optionId  选项id
     * @param resourceId  资源id
     * @param view  视图
     */
    override fun onClickItem(
        type: String,
        videoId: String?,
        questionId: String?,
        optionId: Array<String>?,
        resourceId: Array<String>?,
        view: View?
    ) {
        // Every item except "exit_k_player" is sent to the view model's taskBind with the current
        // course, lesson and task ids; missing ids are passed as empty strings.
        if (type != "exit_k_player") {
            //不是关闭播放器,通知后台存一下结果
            this@DemoKPlayerActivity.mViewModel
                ?.taskBind(
                    course_id,
                    lesson_id,
                    curTaskBean?.id ?: "",
                    questionId ?: "",
                    optionId,
                    resourceId
                )
        }
        if (type == "exit_k_player") {
            exitKPlayerDialog()
        } else if (type == "play_u_video") {
            playUVideo(videoId)
        } else {
            Logger.e("onClickItem mActionBeans.size -- " + mActionBeans.size)
            for (item in mActionBeans) {
                Logger.e("mActionBeans TYPE -- " + item.type)
            }
            // Takes the next queued action. Closing steps "-1" and "-2" start a new video, so the
            // finished view and the question container are removed 500 ms later. For any other
            // action they are hidden at once, before setViewStatus shows the next one.
            if (mActionBeans.size != 0) {
                val actionBean = mActionBeans[0]
                mActionBeans.removeAt(0)
                if (actionBean.type != "-2" && actionBean.type != "-1") {
                    if (view != null) {
                        ViewOutlineUtil.setGone(view)
                    }
                    binding.mKQuestionView.visibility = View.GONE
                } else {
                    if (view != null) {
                        view.postDelayed({ ViewOutlineUtil.setGone(view) }, 500)
                    }
                    binding.mKQuestionView.postDelayed({
                        binding.mKQuestionView.removeAllViews()
                        binding.mKQuestionView.visibility = View.GONE
                    }, 500)
                }
                setViewStatus(actionBean, false)
            } else {
                // With nothing queued, the views are removed after 500 ms and the video resumes
                // straight away.
                binding.mKQuestionView.postDelayed({
                    binding.mKQuestionView.removeAllViews()
                    binding.mKQuestionView.visibility = View.GONE
                }, 500)
                if (view != null) {
                    view.postDelayed({ ViewOutlineUtil.setGone(view) }, 500)
                }
                VideoPlayerManager.play()
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Logger.e(newConfig.toString())
    }

    override fun onDestroy() {
        super.onDestroy()
        mMediaPlayUtil.stop()
        // Undoes what initView registered; the player itself is released by the lifecycle observer
        // on ON_DESTROY.
        EventBus.getInstance().unregister(this)

        val eventDispatcher = EventDispatcher.getInstance()
        eventDispatcher.unregister(1048615, this)
        eventDispatcher.unregister(NetImagePreviewActivity.EVENT_PAGE_CHANGE, this)
    }

    /**
     * The casts assume each code's payload: a Boolean for 1048615 and an Int page index for
     * EVENT_PAGE_CHANGE. Any other payload type throws ClassCastException.
     */
    override fun onEvent(event: EventMessage?) {
        when (event?.code) {
            1048615 -> {
                SwitchState.enabled = event?.data as Boolean
            }
            NetImagePreviewActivity.EVENT_PAGE_CHANGE -> {
                binding.pager.currentItem = event?.data as Int
            }
        }
    }

    /**
     * Pauses the question audio and the 1200 question's music; the video is paused by the
     * lifecycle observer.
     */
    override fun onPause() {
        super.onPause()
        mMediaPlayUtil.pause()
        mQuestionWeiqiView?.setMusicPlaying(false)

    }

    override fun onResume() {
        super.onResume()
        mQuestionWeiqiView?.setMusicPlaying(true)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Applies the fullscreen mode again each time the window regains focus.
        if (hasFocus) mBaseFullscreen()
    }

    /**
     * Reacts to player UI changes; the log lines name them as 3 shown, 4 hidden, 1 locked and 2
     * unlocked. Showing cancels any pending hide and shows the cast button. It also shows the
     * floating toggle when the blackboard panel is closed but has pages. Type 3 always schedules
     * the 5 s hide, while type 2 schedules it only when the toggle was shown.
     */
    override fun update(state: LiveEvent?) {
        when (state?.type) {
            3 -> {
                removeRunnableCallback()
                if (!LiveControlManager.getInstance().isHidden()) {
                    if (binding.viewKFl.visibility == View.GONE && pagerLists.size > 0) {
                        ViewOutlineUtil.setVisible(binding.viewKFlFloat)
                    }
                }
                setNorreVanViewStatus(true)
                binding.viewKFlFloat.postDelayed(runnable, mDelayedTime)
                Logger.info("播放ui显示")
            }
            4 -> {
                removeRunnableCallback()
                ViewOutlineUtil.setGone(binding.viewKFlFloat)
                setNorreVanViewStatus(false)
                Logger.info("播放ui隐藏")
            }

            1 -> {
                removeRunnableCallback()
                ViewOutlineUtil.setGone(binding.viewKFlFloat)
                setNorreVanViewStatus(false)
                Logger.info("播放ui加锁")
            }
            2 -> {
                removeRunnableCallback()
                if (binding.viewKFl.visibility == View.GONE && pagerLists.size > 0) {
                    ViewOutlineUtil.setVisible(binding.viewKFlFloat)
                    binding.viewKFlFloat.postDelayed(runnable, mDelayedTime)
                }
                setNorreVanViewStatus(true)
                Logger.info("播放ui解锁")
            }
        }
    }


    /**
     * Runs the actions that start at the current second. Take actions A and B, both starting at
     * 12, and a position of 12345 ms, which gives second 12. A is seen first, so tempStartTime
     * becomes 12 and A goes to setViewStatus. B then matches tempStartTime and is queued in
     * mActionBeans for onClickItem.
     */
    private fun show(time: Long) {
        if (curVideoBean?.actionBeans.isNullOrEmpty()) {
            return
        }
        // Integer division truncates, so 12999 ms is still second 12 and -1000 ms is second -1.
        val nTime: Long = time / 1000
        if (saveTime == nTime) {
            return
        }
        Logger.e("show -- time = $time, nTime = $nTime")
        saveTime = nTime
        var tempItem: ActionBean? = null
        for (item in curVideoBean!!.actionBeans) {
            if (nTime == item.startTime.toLong()) {
                if (item.startTime == tempStartTime) {
                    Logger.e("mActionBeans.add(item)")
                    mActionBeans.add(item)
                } else {
                    tempStartTime = item.startTime
                    tempItem = item
                }
            }
        }
        tempItem?.apply {
            if (nTime in startTime..endTime) {
                setViewStatus(this, true)
                return
            }
            setViewStatus(this, false)
        }
    }

    /**
     * true opens the blackboard panel, but only if it has pages, and hides the floating toggle.
     * false closes the panel and shows the toggle, which hides itself after 5 s.
     */
    private fun smallBlackStatus(isShow: Boolean) {
        if (isShow) {
            if (pagerLists.size > 0) {
                ViewOutlineUtil.setVisible(binding.viewKFl)
            }
            ViewOutlineUtil.setGone(binding.viewKFlFloat)
        } else {
            ViewOutlineUtil.setGone(binding.viewKFl)
            binding.viewKFlFloat.run {
                ViewOutlineUtil.setVisible(this)
                postDelayed(runnable, mDelayedTime)
            }
        }
    }

    //小黑板题型
    private fun smallBlackboardData(type301: ResTypeCommonBean?) {
        // Fills pagerLists and the adapter with the option images of a type 301 resource. With no
        // options the panel stays hidden; with some it opens on page 0.
        if (type301 == null) {
            return
        }
        type301.optionList?.run {
            val littleBlackList = mutableListOf<String>()
            pagerLists.clear()
            for (optionBean in this) {
                pagerLists.add(optionBean.optionPicUrl)
                littleBlackList.add(optionBean.optionPicUrl)
            }
            if (littleBlackList.size > 0) {
                ViewOutlineUtil.setVisible(binding.viewKFl)
                binding.pager.currentItem = 0
                this@DemoKPlayerActivity.pagerAdapter.submitList(littleBlackList)
            }
        }
    }

    /**
     * Prepares the lesson for show(). Every main video gets a closing action with start time -1
     * and type "-1", and the last main video of each task has it changed to "-2". Every side video
     * gets "-3", and the final main video of the final task gets "-4". For tasks A [a1, a2, side
     * s1] and B [b1], the result is a1 "-1", a2 "-2", s1 "-3" and b1 "-4". The method then sets
     * the player cache and plays the main video at taskIndex and mainVideoIndex.
     */
    private fun createData(responseData: KRootDataBean?) {
        rootData = responseData
        for (item in rootData!!.taskBeans) {
            val mainVideos = item.videos.mainVideos
            // A task with no main videos ends the whole method here, before curTaskBean is set and
            // before anything plays.
            if (mainVideos.size < 1) {
                return
            }
            for (mainVideo in mainVideos) {
                val tempActionBean = ActionBean().apply {
                    startTime = -1
                    type = "-1"
                }
                // Null lists are replaced with new mutable ones, so the closing action can always
                // be appended.
                if (mainVideo.actionBeans == null) {
                    mainVideo.actionBeans = mutableListOf()
                }
                mainVideo.actionBeans.add(tempActionBean)
            }
            mainVideos.last().actionBeans.last().type = "-2"
            val subVideos = item.videos.subVideos
            for (subVideo in subVideos) {
                val tempActionBean = ActionBean().apply {
                    startTime = -1
                    type = "-3"
                }
                if (subVideo.actionBeans == null) {
                    subVideo.actionBeans = mutableListOf()
                }
                subVideo.actionBeans.add(tempActionBean)
            }
        }
        rootData!!.taskBeans.last().videos.mainVideos.last().actionBeans.last().type = "-4"
        // taskIndex comes from the route; an index outside taskBeans throws here.
        curTaskBean = rootData!!.taskBeans[taskIndex]
        curVideoBean = curTaskBean!!.videos.mainVideos[mainVideoIndex]
        Logger.e("数据解析完成, " + "$course_id, $lesson_id, $taskIndex")
        //设置播放器缓存路径
        TXPlayerGlobalSetting.setCacheFolderPath(cacheDir.absolutePath + "/appVideoCache")
        //设置播放器缓存大小
        TXPlayerGlobalSetting.setMaxCacheSize(500)//单位是MB
        Logger.e("getCacheFolderPath = ${TXPlayerGlobalSetting.getCacheFolderPath()}, getMaxCacheSize = ${TXPlayerGlobalSetting.getMaxCacheSize()}")
        Logger.e("cacheDir = $cacheDir, filesDir = $filesDir")

        curVideoBean?.videoUrl?.run {
            play(this, 0)
        }

        ReportJsonBuilder.updateLastReportTime()
    }

    /**
     * 思路：裁剪的时候利用outline把控件的边缘圆角设置为5dp即可
     */
    class RoundOutlineProvider : ViewOutlineProvider() {
        /**
         * The outline covers the view's full bounds with 5 dp corners; view must not be null.
         */
        override fun getOutline(view: View?, outline: Outline?) {
            outline?.setRoundRect(0, 0, view!!.width, view.height, DensityUtils2.dp2pxF(5f))
        }
    }

    class PlayerControlListener : OnOperateListener2 {
        override fun onRetry() {
            VideoPlayerManager.play()
            Logger.e(
                "----棋盘点击----播放器错误---点击了重试"
            )
        }

        override fun onExtraAction() {
        }

        override fun onBack() {
        }

        override fun onToggleControls() {
        }

        /**
         * Control bar buttons go straight to VideoPlayerManager; back, full screen, toggle and
         * extra actions do nothing here.
         */
        override fun onPlayOrPause() {
            VideoPlayerManager.playOrPause()
        }

        override fun onFullScreenChanged(isFullScreen: Boolean) {
        }

        override fun onSeek(timeStamp: Long) {
            VideoPlayerManager.seek(timeStamp)
        }

        /**
         * 倍速播放设置
         */
        override fun onSpeedChanged(speed: Float) {
            VideoPlayerManager.setRate(speed)
        }

    }

    /**
     * Only logs preload results; nothing in playback waits on them.
     */
    class PreloadListener : ITXVodPreloadListener {
        override fun onComplete(taskId: Int, url: String?) {
            Logger.e("onComplete --- p0 = $taskId, p1 = $url")
        }

        override fun onError(taskId: Int, url: String?, code: Int, msg: String?) {
            Logger.e("onError --- p0 = $taskId, p1 = $url, p2 = $code, p3 = $msg")
        }
    }



    object MediaPlayUtilFactory : () -> MediaPlayUtil {
        override fun invoke(): MediaPlayUtil {
            return MediaPlayUtil()
        }

    }
}
