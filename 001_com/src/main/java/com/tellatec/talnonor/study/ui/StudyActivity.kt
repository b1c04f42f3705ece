/*
 * Runs a lesson study screen: a video player sized to 16:9 of the screen width, a horizontal list
 * of lesson parts and a pager, all fed by LiveData from StudyViewModel. initView injects the route
 * extras, registers this activity for four EventDispatcher codes and with EventBus, builds the
 * views in a fixed order and then requests study data. onDestroy unregisters the same codes.
 * Picking a part, by tap or by event 1048673, goes through onProcessVHEvent, which stores the
 * index and has the view model build and play that item. The player callbacks, the screen-cast
 * listener and the orientation handling all share the binding and the current index.
 */
package com.tellatec.talnonor.study.ui

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.app.SharedElementCallback
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSON
import com.tellatec.archservice.ui.BaseVMActivity
import com.tellatec.commonservice.CommonConfig2
import com.tellatec.commonservice.LeboUtils
import com.tellatec.commonservice.ScreenCastManager
import com.tellatec.helper.ViewOutlineUtil
import com.tellatec.manager.AppServiceManager
import com.tellatec.report.data.repo.ReportJsonBuilder
import com.tellatec.report.txbox.LogEventListener
import com.tellatec.router.AppRouter
import com.tellatec.talnonor.R
import com.tellatec.talnonor.databinding.ActivityStudyLayoutBinding
import com.tellatec.talnonor.study.vm.StudyViewModel
import com.sydetra.aiclassroom.replay.DynamicWaterConfig
import com.sydetra.aiclassroom.replay.DynamicWatermarkView2 as DynamicWatermarkView
import com.sydetra.aiclassroom.live.ui.view.LoadState
import com.tencent.rtmp.TXPlayerGlobalSetting
import com.tencent.rtmp.ui.TXCloudVideoView
import com.alvobex.videoliveui.control.operation.CenterView

import app.core.DensityUtils2
import app.core.Logger
import component.toolkit.utils.ScreenUtils
import app.core.SpHelper

import app.norrevan.ScreenStateListener

import component.event.EventDispatcher
import component.imageselect.matisse.internal.ui.NetImagePreviewActivity

import com.component.videoplayer.manager.VideoPlayerManager

import norrevan.service.NorreVanManager

import app.playdata.ParamMap

import app.event.EventBus
import app.event.LiveEvent
import app.event.OperationObserver

import app.operate.OnOperateListener2

import app.event.EventListener2
import app.event.EventMessage

import screen.ScreenUtil

import app.router.Router

import kotlin.jvm.JvmField

@Route(path = "/study/study")
class StudyActivity : BaseVMActivity<StudyViewModel>(), EventListener2, OperationObserver {

    /**
     * Assigned only in getLayout and read by almost every other method, so nothing that touches
     * the views may run before getLayout.
     */
    private lateinit var binding: ActivityStudyLayoutBinding
    /**
     * Created in initPartsView and read by onProcessVHEvent and onEvent to redraw the part list
     * after the index or lock state changes.
     */
    private lateinit var partsAdapter: PartsAdapter
    private lateinit var pagerAdapter: PagerAdapter

    //数据是否加载完成
    private var isDateLoadFinish = false
    /**
     * Created on the first requestSuccess value, reused by later values and released in onDestroy,
     * so the player's control view holds at most one watermark.
     */
    var mDynamicWatermarkView: DynamicWatermarkView? = null

    @Autowired(name = "course_id")
    @JvmField
    var courseId: Int = 0

    @Autowired(name = "lesson_id")
    @JvmField
    var lessonId: Int = 0

    @Autowired(name = "lesson_task_id")
    @JvmField
    var lessonTask: Int = 0

    @Autowired(name = "index")
    @JvmField
    var index: Int = 0
    /**
     * Starts true. In update, the first type 10 event while it is true only clears it. A later
     * type 6 event sets it back to true.
     */
    private var isExpired = true

    /* 播放回调 */
    private lateinit var playCallBackListener: VideoPlayCallBack
    /**
     * Assigned in initPlayer. setReportParams, the seek and play callbacks and the cast listener
     * all call it, so initPlayer must run before any of them.
     */
    private lateinit var videoPlayerLifecycle: VideoPlayerLifecycle
    /**
     * Set true by a type 6 event and false by a type 5 event in update.
     */
    private var isOkPlayer = false //是否播放器开始播放



    override fun getLayout(): Any {
        binding = ActivityStudyLayoutBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        // Must come first: partsAdapter, getStudyInfo and the view model ids below all read
        // courseId, lessonId and index, which hold 0 until this injection.
        Router.getInstance().inject(this)

        // onEvent handles exactly these four codes, and onDestroy unregisters the same four.
        EventDispatcher.getInstance().register(
            1048673,
            this
        )
        EventDispatcher.getInstance().register(
            1048660,
            this
        )
        EventDispatcher.getInstance().register(
            1048578,
            this
        )
        EventDispatcher.getInstance().register(
            NetImagePreviewActivity.EVENT_PAGE_CHANGE,
            this
        )
        // 返回
        binding.studyTopViewBack?.setOnClickListener(View.OnClickListener { finish() })
        //设置顶部高度
        setViewTopHeight()
        //设置本地缓存目录
        setVideoCache()
        //初始化播放器
        initPlayer()
        //初始化数据加载状态View
        initLoading()
        //初始化课程名称
        initLessonNameView()
        //初始化播放tab
        initPartsView()
        //初始化Pager
        initPager()
        //获取学习数据
        initData()

        prepareTransitions()
        guide()
        EventBus.getInstance().register(this)
        // getStudyInfo in initData already got these ids as arguments. The view model also keeps
        // them as strings for later calls.
        mViewModel?.courseId = courseId.toString()
        mViewModel?.lessonId = lessonId.toString()
        LogEventListener.clearLogs()
    }



    /**
     * Shared by PartsAdapter and PartClickHelper. The index is stored first because the adapter
     * refresh and the view model calls read it. The loading-report start time is reset before
     * buildPlayEntityAndPlay, so the report is timed from this selection. lessonTask becomes 0
     * when the view model is null. Report parameters are set only for video items. NorreVanManager
     * also plays the item when videoUrl is not empty.
     */
    private val onProcessVHEvent: ((moduleId: Int, index: Int) -> Unit) = { moduleId, index ->
        try {
            this.index = index
            partsAdapter.notifyDataSetChanged() //刷新表格
            resetReportLoadingStatus()
            lessonTask = mViewModel?.buildPlayEntityAndPlay(index) ?: 0
            //更新播放器下面pager
            mViewModel?.updatePagers(index)
            if (mViewModel?.isVideo(index) == true) {
                setReportParams()
                if (!TextUtils.isEmpty(mViewModel?.videoUrl)) {
                    NorreVanManager.playVideo(mViewModel?.videoUrl.toString())
                }
            }
        } catch (e: Exception) {
        }
    }

    fun initData() {
        // Uses the same call as reloading, so a retry repeats the first request with the current
        // index.
        mViewModel?.getStudyInfo(courseId.toString(), lessonId.toString(), index)
    }

    /**
     * 刷新
     */
    override fun reloading() {
        mViewModel?.getStudyInfo(courseId.toString(), lessonId.toString(), index)
    }

    //初始化课程名称
    private fun initLessonNameView() {
        // getStudyRouteUrl, triggered from repeatClick, fills this value. Each non-null URL is
        // handed to AppRouter.
        mViewModel?.uploadRouteUrl?.observe(this) {
            if (it != null) AppRouter.dispatchUrl(this, it)
        }
        mViewModel?.lessonName?.observe(this) { lessonName ->
            if (lessonName != null) {
                binding.tvLessonTitle.text = lessonName
            }
        }
        binding.tvLessonTitle.setOnClickListener {}
    }

    /**
     * uploadRouteUrlRequest blocks repeat taps while it is true. It is set before the isUploadNote
     * check, so it becomes true whether or not getStudyRouteUrl is called for this moduleId.
     */
    private val repeatClick: ((taskId: Int, moduleId: Int) -> Unit) = repeatClick@{ taskId, moduleId ->
        try {
            if (mViewModel?.uploadRouteUrlRequest == true) return@repeatClick
            mViewModel?.uploadRouteUrlRequest = true
            if (mViewModel?.isUploadNote(moduleId) == true) {
                mViewModel?.getStudyRouteUrl(
                    courseId.toString(), lessonId.toString(),
                    taskId.toString()
                )
            }
        } catch (e: Exception) {
        }
    }

    /**
     * 初始化数据加载状态View
     */
    private fun initLoading() {
        // Turns loading states into EventBus events. LOADING, and any state other than CONTENT and
        // NET_ERROR, posts type 5. NET_ERROR posts type 10. CONTENT only records that the data has
        // finished loading.
        mViewModel?.loadingState?.observe(this) {
            when (it) {
                LoadState.LOADING -> {
                    EventBus.getInstance().post(LiveEvent(5))
                }
                LoadState.CONTENT -> {
                    isDateLoadFinish = true
                }
                LoadState.NET_ERROR -> {
                    EventBus.getInstance().post(LiveEvent(10))
                }
                else -> {
                    EventBus.getInstance().post(LiveEvent(5))
                }
            }
        }
    }

    /**
     * 初始化Pager
     */
    private fun initPager() {
        pagerAdapter = PagerAdapter()
        binding.pager.adapter = pagerAdapter
        mViewModel?.pagers?.observe(this) {
            if (it != null) pagerAdapter.submitList(it)
        }
        binding.ciPagerIndicator.setViewPager(binding.pager)
        // The indicator's observer is registered on the adapter, so each submitList that changes
        // the pages also refreshes the indicator.
        pagerAdapter.registerAdapterDataObserver(binding.ciPagerIndicator.adapterDataObserver)
    }

    /**
     * 初始化播放列表
     */
    private fun initPartsView() {
        // index is an Int passed by value, so the adapter keeps the starting index. Later
        // selections reach it only through the callbacks and notifyDataSetChanged.
        partsAdapter = PartsAdapter(
            repeatClick, onProcessVHEvent,
            index, courseId, lessonId
        )
        binding.rvParts.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvParts.addItemDecoration(PartItemDecoration())
        binding.rvParts.adapter = partsAdapter
        mViewModel?.parts?.observe(this) {
            if (it != null) partsAdapter.submitList(it)
        }
    }

    private fun initPlayer() {
        val cloudVideoView = TXCloudVideoView(this)
        // The float division keeps the fraction until toInt truncates it. A 1080 px wide screen
        // gives 1080 * 9 / 16.0 = 607.5, so the height is 607.
        val videoHeight = (ScreenUtils.getScreenWidth() * 9 / 16.0f).toInt()
        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            videoHeight,
        )
        binding.videoUi.layoutParams = layoutParams
        binding.videoUi.setupSimple(false, cloudVideoView)

        val videoUi = binding.videoUi

        // 初始化播放回调
        playCallBackListener = VideoPlayCallBack(
            videoUi, binding.ivZan,
            AppServiceManager.getUserInfoService()
        ).apply {
            // The lambda reads this.index each time it runs, so it follows every later part change
            // instead of the index at setup.
            setCurrentIndexStatus {
                mViewModel?.isVideo(index) == true
            }

        }
        //初始化播放器
        val headers = ParamMap().apply {
            put("Referer", "https://vod.media.example") // refer 的 header
        }

        VideoPlayerManager.init(application, cloudVideoView, headers)
        videoPlayerLifecycle = VideoPlayerLifecycle(playCallBackListener)
        //  生命周期绑定
        lifecycle.addObserver(videoPlayerLifecycle)
        binding.videoUi.setOperateListener(operateListener)
        binding.videoUi.setBottomEnabled(true)
        binding.videoUi.setDefaultSize(ViewGroup.LayoutParams.MATCH_PARENT, videoHeight)

        EventBus.getInstance().post(LiveEvent(4, null))

        // Each non-null value resets the loading report, rebuilds and plays the current index with
        // the extra true flag, refreshes the watermark text from getWatermark and sets the report
        // parameters again.
        mViewModel?.requestSuccess?.observe(this) {
            it?.let {requestSuccess ->
                Logger.e("----requestSuccess----Boolean---$requestSuccess")
                insertTime("开始给播放器填充数据")
                resetReportLoadingStatus()
                mViewModel?.buildPlayEntityAndPlay(index, true)
                insertTime("结束给播放器填充数据")

                // 填充水印
                initDynamicWatermarkView("用户${mViewModel?.getWatermark()}") //水印
                setReportParams()
            }

        }
        initNorreVanView()
    }

    private fun initDynamicWatermarkView(name: String?) {

        // The watermark settings come as JSON from the "config" preferences under
        // dbj_video_config. When parsing gives null, the method returns and no watermark is shown.
        val mContentBean =
            JSON.parseObject(SpHelper.getInstance("config").getString("dbj_video_config"),
                DynamicWaterConfig::class.java)
                ?: return
        mContentBean.dynamicWatermarkTip = name
        // The first call creates the view and adds it to the control view. Later calls hide the
        // same view, load the new settings into it and show it again, so no second view is added.
        if (mDynamicWatermarkView == null) {
            mDynamicWatermarkView = DynamicWatermarkView(this).apply {
                setData(mContentBean)
            }
            mDynamicWatermarkView?.show()
            binding.videoUi.controlView.addView(mDynamicWatermarkView)
        } else {
            mDynamicWatermarkView?.hideWatermark()
            mDynamicWatermarkView?.setData(mContentBean)
            mDynamicWatermarkView?.show()

        }
    }

    /**
     * 投屏
     */
    private fun initNorreVanView() {
        try {
            //判断公共开关
            if (LeboUtils.isUnsupported(2)) {
                return
            }

            val ImageView = ImageView(this)
            ImageView.setImageResource(R.drawable.ic_nav_top_tv)
            binding.videoUi.navRightView.addView(ImageView)
            ImageView.setOnClickListener {
                // In landscape the click first forces portrait and hides the bars, then starts
                // casting 700 ms later. In portrait casting starts with no delay.
                var delayMillis = 0L
                if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    delayMillis = 700L
                    // 顶部,底部,侧边栏隐藏
                    binding.videoUi.run {
                        baseBottomView.stateHandler?.hide()
                        baseTopView.stateHandler?.hide()
                        baseLeftView.stateHandler?.hide()
                    }
                }

                binding.videoUi.postDelayed({
                    flagGoNorreVan = true
                    CommonConfig2.uploadEnabled = true
                    ScreenCastManager.play(
                        this, (binding.videoUi.parent as FrameLayout),
                        mViewModel?.videoUrl.toString(), throwActionListener,
                        true, 2
                    )

                }, delayMillis)
            }
        } catch (e: Exception) {
            Logger.e("--------投屏-------学习页面-----点击投屏按钮异常----${e.message}")
        }
    }

    /**
     * 投屏相关回调
     */
    private val throwActionListener: ScreenStateListener = object : ScreenStateListener {
        // Undoes the pause from onStateChanged: autoplay is switched back on and the study data
        // reloaded.
        override fun onReset() {

            VideoPlayerManager.setAutoPlay(true)
            reloading()

        }

        // Playback is paused and autoplay turned off only when the player is playing and state is
        // 1. After that, whatever the state, event 1048578 is dispatched on the UI thread for
        // video items, which makes onEvent unlock the next part and redraw the list. The TV
        // connection is then reported.
        override fun onStateChanged(state: Int) {
            if (VideoPlayerManager.isPlaying() == true) {
                if (1 == state) {
                    VideoPlayerManager.pause()
                    VideoPlayerManager.setAutoPlay(false)


                }
            }
            // 通知当前视频播放事件
            runOnUiThread {
                if (mViewModel?.isVideo(index) == true) {
                    EventDispatcher.getInstance().dispatch(EventMessage(1048578, null))
                }
            }

            Logger.e("---播放器监听回调---onTvConnected---")
            videoPlayerLifecycle.reportTVConnected()

        }

        // A successful cast connection closes this screen.
        override fun onConnect() {
            // 退出
            finish()
        }

        override fun onDisconnect() {
        }
    }

    private var flagGoNorreVan = false

    /**
     * 播放器UI要操作的回调
     */
    private val operateListener = object : OnOperateListener2 {
        // Behaves like the hardware back key in onKeyDown: in landscape it returns to portrait
        // with the bars hidden; in portrait it finishes the activity.
        override fun onBack() {
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                // 顶部,底部,侧边栏隐藏
                binding.videoUi.run {
                    baseBottomView.stateHandler?.hide()
                    baseTopView.stateHandler?.hide()
                    baseLeftView.stateHandler?.hide()
                }
            } else {
                finish()
            }
        }

        override fun onRetry() {
            // 刷新
            reloading()
        }

        override fun onToggleControls() {
            // 顶部,侧边栏隐藏
            binding.videoUi.run {
                baseTopView.stateHandler?.hide()
                baseLeftView.stateHandler?.hide()
            }
        }

        override fun onExtraAction() {
        }

        override fun onFullScreenChanged(isFullScreen: Boolean) {
        }

        override fun onPlayOrPause() {
            // A null progress or duration counts as 0. When progress has reached the duration,
            // including both being null (0 >= 0), the next item plays. Otherwise a playing video
            // is reported with true before playOrPause toggles it.
            if ((VideoPlayerManager.getProgress() ?: 0L) >= (VideoPlayerManager.getDuration() ?: 0L)) {
                VideoPlayerManager.playNext()
            } else {
                if (VideoPlayerManager.isPlaying() == true) {
                    Logger.e("---播放器监听回调---false---")
                    videoPlayerLifecycle.report(true)
                }
                VideoPlayerManager.playOrPause()
            }
        }

        /**
         * 根据进度点击操作
         */
        override fun onSeek(timeStamp: Long) {
            // The seek is reported with false only when the player is still playing after the
            // seek.
            VideoPlayerManager.seek(timeStamp)
            Logger.e("---播放器监听回调---seek---")
            if (VideoPlayerManager.isPlaying() == true) {
                videoPlayerLifecycle.report(false)
            }
        }

        override fun onSpeedChanged(speed: Float) {
            VideoPlayerManager.setRate(speed)
        }
    }


    override fun getVMClass(): Class<StudyViewModel>? {
        return StudyViewModel::class.java
    }

    override fun getTargetView(): View? {
        return binding.subContainer
    }


    override fun onEvent(event: EventMessage?) {
        when (event?.code) {
            1048660 -> {
                mViewModel?.noteUploadStatus(index)
            }
            1048578 -> {
                mViewModel?.unLockNext(index)
                partsAdapter.notifyDataSetChanged()
            }
            NetImagePreviewActivity.EVENT_PAGE_CHANGE -> {
                // event is not null here because event?.code matched. data must be an Int page
                // position, or the cast throws.
                binding.pager.setCurrentItem((event!!.data) as Int)
            }
            // In landscape, when a next item exists and is not a video, the simulated back key
            // returns to portrait first. Then, 700 ms later, the next item is opened through
            // PartClickHelper. For example, with index 2 the item at 3 is opened. The delayed
            // block reads index when it runs, not when the event arrives.
            1048673 -> {
                // 横屏时下一项不是视频则退出全屏
                if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    mViewModel?.getItemEntity(index + 1)?.let {
                        if (mViewModel?.isVideo(index + 1) == false) {
                            onKeyDown(KeyEvent.KEYCODE_BACK, null)
                        }
                    }
                }

                binding.videoUi.postDelayed({
                    mViewModel?.getItemEntity(index + 1)?.let {
                        PartClickHelper.handlePartClick(
                            it,
                            courseId, lessonId, index + 1, repeatClick, onProcessVHEvent
                        )
                    }

                }, 700L)

            }
        }
    }

    class EmptyRunnable : Runnable {
        override fun run() {
        }
    }

    /**
     * Back in landscape only switches to portrait and returns true, so the activity stays open.
     * Any other key, or back in portrait, goes to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val requestedOrientation = resources.configuration.orientation
            if (requestedOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)

                // 顶部,底部,侧边栏隐藏
                binding.videoUi?.run {
                    baseBottomView.stateHandler?.hide()
                    baseTopView.stateHandler?.hide()
                    baseLeftView.stateHandler?.hide()
                }
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }



    // 共享元素转场映射
    private fun prepareTransitions() {
        // bundle is set by onActivityReenter to the returning screen's extras. Its "index" picks
        // the pager page whose view is mapped under that position as the shared element name.
        // bundle is then cleared, so only the first mapping after a re-entry is remapped. If
        // getCurrentView returns null, the default mapping stays.
        setExitSharedElementCallback(object : SharedElementCallback() {
            override fun onMapSharedElements(names: MutableList<String>, sharedElements: MutableMap<String, View>) {
                // 重新进入后的页面位置，如果有变化需重新映射
                if (bundle != null) {
                    // viewPager改变后的index
                    val position = bundle!!.getInt("index", 0)
                    val pager = (binding.pager.adapter as PagerAdapter).getCurrentView(position)
                    if (pager != null) {
                        sharedElements[position.toString()] = pager
                    }
                    bundle = null
                }
            }
        })
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Portrait shows the back button and the status bar placeholder again and calls
        // onNotchPropertyCallback(null). Landscape hides both and switches to fullscreen.
        when (newConfig.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                //竖屏
                binding.studyTopViewBack?.let {
                    ViewOutlineUtil.setVisible(it)
                }
                binding.viewTopPlaceholder?.let {
                    ViewOutlineUtil.setVisible(it)
                }
                onNotchPropertyCallback(null)
            }
            Configuration.ORIENTATION_LANDSCAPE -> {
                //横屏
                binding.studyTopViewBack?.let {
                    ViewOutlineUtil.setGone(it)
                }
                binding.viewTopPlaceholder?.let {
                    ViewOutlineUtil.setGone(it)
                }
                mBaseFullscreen()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Drops any pending post of pushUploadErrorLog, which update also clears on each type 5
        // event.
        binding.ivZan.removeCallbacks(pushUploadErrorLog)

        NorreVanManager.release()

        //释放事件
        EventDispatcher.getInstance().unregister(
            1048673,
            this
        )
        EventDispatcher.getInstance().unregister(
            1048660,
            this
        )
        EventDispatcher.getInstance().unregister(
            1048578,
            this
        )
        EventDispatcher.getInstance().unregister(
            NetImagePreviewActivity.EVENT_PAGE_CHANGE,
            this
        )
        EventBus.getInstance().unregister(this);
        mDynamicWatermarkView?.release()

    }

    private var bundle: Bundle? = null
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Fullscreen is applied again whenever the window regains focus in landscape.
        if (hasFocus) {
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                mBaseFullscreen()
            }
        }
    }


    override fun onActivityReenter(resultCode: Int, data: Intent) {
        super.onActivityReenter(resultCode, data)
        // 保存页面重新进入时返回的数据
        bundle = Bundle(data.extras)
    }

    /**
     * 播放状态监听
     */
    override fun update(state: LiveEvent?) {
        if (state == null) return
        try {
            // A type 10 event while isExpired is true only clears the flag. Any other event in
            // that state, or any event once the flag is false, checks for type 6. Type 6 marks the
            // player as started and sets isExpired back to true.
            if (isExpired && state.type == 10) {
                isExpired = false
            } else {
                if (state.type == 6) { //播放器开始播放
                    isOkPlayer = true
                    insertTime("播放器开始播放")
                    isExpired = true
                }
            }
            if (5 == state.type) { //播放器开始加载
                isOkPlayer = false
                insertTime("播放器开始loading")

                Logger.e("播放器开始加载加载")
                binding.ivZan.removeCallbacks(pushUploadErrorLog)
                // Assumes the player's center view is a CenterView with a LinearLayout loading
                // view. A cast failure ends in the catch below.
                val centerView = (binding.videoUi.getControlView().getOperationStateView().getCenterView() as CenterView)
                //预加载圈
                val loadingDraw = centerView.loadingView
                if (null != loadingDraw && loadingDraw.visibility == View.VISIBLE) {
                    val loadView = loadingDraw as LinearLayout
                    val textview = TextView(this)
                    textview.setLayoutParams(LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtils2.dp2px(30f)))
                    textview.setText("" + AppServiceManager.getUserInfoService().uid)
                    // The uid label is added only while the loading layout has exactly two
                    // children. After the first add it has three, so repeated type 5 events add no
                    // more labels.
                    if (loadView.childCount == 2) {
                        loadView.addView(textview)
                    }

                }
            }
        } catch (e: Exception) {

        }
    }

    private fun pushTime(): Long {
        try {
            val config = SpHelper.getInstance("config").getString("dbj_android_app_config")
            if (TextUtils.isEmpty(config)) {
                return 20000L
            }
            val contentBean = JSON.parseObject(config)
            val adConfig = contentBean?.getString("playerLoadingMax") ?: "1000"
            if (!TextUtils.isEmpty(adConfig)) {
                if ((adConfig.toLong()) < 10000) {
                    return 10000L
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return 20000L
    }

    /**
     * Both play paths call this before buildPlayEntityAndPlay, so the start time is taken before
     * the new item begins loading.
     */
    private fun resetReportLoadingStatus() {
        // 重置加载上报状态
        playCallBackListener.setReportLoading(true)
        playCallBackListener.setPlayStartTime(System.currentTimeMillis())
    }

    private val pushUploadErrorLog = EmptyRunnable()

    /**
     * lessonTask holds the value returned by the most recent buildPlayEntityAndPlay call in
     * onProcessVHEvent, or 0 before any part is picked. The last report time is updated after the
     * parameters are set.
     */
    private fun setReportParams() {
        videoPlayerLifecycle.setReportParams(
            courseId.toString(),
            lessonId.toString(),
            lessonTask.toString(),
            mViewModel?.getWatermark()!!
        )
        ReportJsonBuilder.updateLastReportTime()
    }

    /**
     * 设置本地缓存目录
     */
    private fun setVideoCache() {
        // The player cache lives in a subfolder of the app's cache directory, with a maximum size
        // of 2000 passed to the player SDK.
        TXPlayerGlobalSetting.setCacheFolderPath(cacheDir.absolutePath + "/dyxcVideoCache")
        TXPlayerGlobalSetting.setMaxCacheSize(2000)
    }

    private fun setViewTopHeight() {
        var mStatusBarLp = binding.viewTopPlaceholder?.layoutParams
        // The placeholder is made as tall as the status bar so the content below starts under it.
        // Landscape hides the placeholder.
        mStatusBarLp?.height = ScreenUtil.getInstance().getStatusBarHeight(window)
        binding.viewTopPlaceholder?.layoutParams = mStatusBarLp
    }

    private fun insertTime(mign: String = "") {
    }

}
