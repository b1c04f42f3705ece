/*
 * Plays a course's lessons one at a time, with a lesson strip, a recommendation card and progress
 * reporting. getLayout injects the intent extras and initView registers LiveData observers.
 * onResume rebuilds the player and requests course detail. The detail observer fills albumList and
 * calls requestVideoInfo, and the videoDetail observer hands the result to playVideo. Lesson
 * switches from list clicks, autoPlayNext and a projection disconnect all go through
 * onAlbumItemClick and share mCurrentIndex, mLessonId and albumList. EventBus events of type 10
 * trigger at most one video-info refetch until a type-6 event re-arms it.
 */
package com.tellatec.albumbusiness.ui

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import app.player.callback.PlayStateListener
import cardhelper.CardInflater
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSON
import com.component.videoplayer.manager.PlayListManager
import com.component.videoplayer.manager.VideoPlayerManager
import com.tellatec.albumbusiness.R
import com.tellatec.albumbusiness.data.model.VideoAlbumDetailResponse
import com.tellatec.albumbusiness.data.model.VideoDirectoryResponse
import com.tellatec.albumbusiness.data.model.VideoRecommendResponse
import com.tellatec.albumbusiness.databinding.FragmentAlbumPlayBinding
import com.tellatec.albumbusiness.vm.VideoAlbumViewModel
import com.tellatec.archservice.ui.BaseVMActivity
import com.tellatec.commonservice.UrlConfig
import com.tellatec.helper.setGone
import com.tellatec.helper.setVisible
import com.tellatec.manager.AppServiceManager
import com.tellatec.report.ReportManager
import com.sydetra.aiclassroom.replay.DynamicWaterConfig
import com.sydetra.aiclassroom.replay.DynamicWatermarkView2 as DynamicWatermarkView
import com.sydetra.aiclassroom.live.ui.view.LoadState
import com.tencent.rtmp.ui.TXCloudVideoView
import com.alvobex.videoliveui.CommonVideoPlayerUi
import app.core.AppHolder
import app.core.DensityUtils2 as DensityUtils
import app.core.Logger
import component.toolkit.utils.ScreenUtils
import app.core.SpHelper
import app.core.ToastUtils2 as ToastUtils
import app.event.EventBus
import app.event.LiveEvent
import app.event.OperationObserver
import kotlin.jvm.JvmField
import app.operate.OnOperateListener2
import app.playdata.ParamMap
import app.playdata.PlayDataEntity2
import app.progress.ProgressReporter
import app.router.Router
import com.gyf.immersionbar.ImmersionBar
import app.norrevan.ScreenStateListener
import norrevan.service.NorreVanManager

/**
 * The course_id, goods_id and play_index extras are read into the fields below by Router inject,
 * called from getLayout.
 */
@Route(path = "/videoAlbum/play")
class AlbumPlayActivity : BaseVMActivity<VideoAlbumViewModel>(), OperationObserver {

    val TAG = "AlbumPlayFragment"

    /**
     * 0 means no course, and onStateChanged then skips its progress report.
     */
    @JvmField
    @Autowired(name = "course_id")
    var mCourseId: Int = 0

    @JvmField
    @Autowired(name = "goods_id")
    var mGoodsId: Int = 0

    /**
     * Position in albumList of the playing lesson. While it is -1, onAlbumItemClick ignores every
     * switch and scrollToVisible does nothing.
     */
    @JvmField
    @Autowired(name = "play_index")
    var mCurrentIndex: Int = -1

    /**
     * Set from albumList[mCurrentIndex].id. While it is still "0", onStateChanged sends no
     * progress report.
     */
    private var mLessonId: String = "0" //课程id
    private var videoUrl: String? = null

    /**
     * 16:9 player height from the screen width. For example, a 1080 px wide screen gives 1080 * 9
     * / 16 = 607.5, truncated to 607.
     */
    val mDefaultHeight = (ScreenUtils.getScreenWidth() * 9 / 16.0f).toInt()
    /**
     * When true, playVideo starts from the server's studyDuration. onResume sets it true, and a
     * lesson switch sets it false so the chosen lesson starts at 0.
     */
    private var isRememberProgress = true //默认进入首次播放
    /**
     * Lets update refetch video info only once per run of type-10 events, until a type-6 event
     * sets it back.
     */
    private var isExpired = true //过期重试flag
    private var binding: FragmentAlbumPlayBinding? = null
    private val adapter by lazy { AlbumPlayAdapter(this) }
    /**
     * Handed to the adapter by setData, so adapter positions, mCurrentIndex and indices here all
     * refer to the same lessons.
     */
    private var albumList = ArrayList<VideoDirectoryResponse.Lesson>()
    private lateinit var playCallBackListener: PlayStateListener
    /**
     * Recreated on every initPlayer call. requestVideoInfo, playVideo and the operate callbacks
     * need it, and onResume builds it before initData starts any request.
     */
    private lateinit var videoPlayerLifecycle: VideoPlayerLifecycle

    /**
     * Kept from the latest video detail and passed into progress reports.
     */
    private var watermark = "" // 水印字段
    var mDynamicWatermarkView: DynamicWatermarkView? = null

    /**
     * 当前状态
     */
    private var isDateLoadFinish = false
    private var flagGoNorreVan: Boolean = false;

    /**
     * 操作回调
     */
    private val operateListener = object : OnOperateListener2 {
        override fun onExtraAction() {
        }

        // Toggles the top bar and the side panel together.
        override fun onToggleControls() {
            binding?.albumVideoUi?.baseTopView?.toggleVisibility()
            binding?.albumVideoUi?.baseLeftView?.togglePanel()
        }

        // Refetches play info for the current lesson only, not the course detail.
        override fun onRetry() {
            mViewModel?.getVideoInfo(mLessonId)
        }

        override fun onPlayOrPause() {
            val playerManager = VideoPlayerManager

            // Progress and duration both default to 0 when null. Once progress reaches the
            // duration, or neither is known, the button advances instead of toggling.
            if ((playerManager.getProgress() ?: 0L) >= (playerManager.getDuration() ?: 0L)) {
                playerManager.playNext()
            } else {
                playerManager.playOrPause()
                // isPlaying is read after the toggle, so the report matches the new state.
                if (playerManager.isPlaying() == true) {
                    videoPlayerLifecycle.report()
                } else {
                    videoPlayerLifecycle.report(false)
                }
            }
        }

        override fun onSeek(timeStamp: Long) {
            val playerManager = VideoPlayerManager
            // Seeks first, so the report that follows reflects the new position.
            playerManager.seek(timeStamp)
            videoPlayerLifecycle.report()
        }

        override fun onBack() {
            // Behaves like the system back key: it leaves landscape first and only finishes from
            // portrait.
            onBackPressed()
        }

        override fun onFullScreenChanged(isFullScreen: Boolean) {
        }

        override fun onSpeedChanged(speed: Float) {
            val playerManager = VideoPlayerManager
            playerManager.setRate(speed)
        }
    }

    /**
     * 投屏回调
     */
    val throwActionListener = object : ScreenStateListener {
        // Connecting a screen either leaves landscape or closes the page, through onBackPressed.
        override fun onConnect() {
            onBackPressed()
        }

        override fun onDisconnect() {
            // autoPlayNext touches views and the adapter, so it is run on the UI thread.
            runOnUiThread {
                autoPlayNext()
            }
        }

        // Turns autoplay back on and reloads the current lesson's play info.
        override fun onReset() {
            VideoPlayerManager.setAutoPlay(true)
            mViewModel?.getVideoInfo(mLessonId)
        }

        // Any projection state change pauses local playback and turns autoplay off. Progress is
        // reported only when both the course and the lesson are known.
        override fun onStateChanged(state: Int) {
            val playerManager = VideoPlayerManager
            playerManager.pause()
            playerManager.setAutoPlay(false)
            if (mCourseId != 0 && mLessonId != "0") {
                // The duration is divided by 1000 before it is sent. For example, 125000 becomes
                // "125".
                val duration = playerManager.getDuration()
                ReportManager.reportProgress(
                    ProgressReporter.buildReport(
                        (duration?.div(1000)).toString(),
                        mCourseId.toString(),
                        mLessonId,
                        "0",
                        watermark,
                        "2",
                    )
                )
            }
        }
    }

    /**
     * 自动播放下一节
     */
    private fun autoPlayNext() {
        // The next lesson after the current one.
        val currentPosition = mCurrentIndex + 1

        /**
         * 当前是最后一集了
         */
        if (currentPosition >= albumList.size) {
            ToastUtils.show(getString(R.string.toast_album_no_next_episode))
            return
        }

        val album = albumList[currentPosition]
        // 未购买且非试看
        if (album.hasBuy != 1 && album.type != 2) {
            ToastUtils.show(getString(R.string.toast_album_unlock_look))
            return
        }

        //状态为2时提示update_desc文案
        if (album.status == 2) {
            ToastUtils.show(album.update_desc)
            return
        }

        // Uses the same path as a list click, so check marks, collapsing and the play-info request
        // all happen.
        onAlbumItemClick(currentPosition)
    }

    /**
     * 展开选集页面
     * @param expanded true 是  false 否
     */
    private fun expandedVideoList(expanded: Boolean) {
        // Expanded mode is a 2-column vertical grid that fills the screen below the player and the
        // title, minus 30 dp.
        if (expanded) {
            binding?.albumPlayRecyclerView?.layoutManager = GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false)
            binding?.albumPlayRecyclerView?.let { recyclerView ->
                val params = recyclerView.layoutParams
                params?.let {
                    // For example, with a 2000 px screen, a 607 px player, a 60 px title and 30 dp
                    // = 90 px, the height is 1243 px. The view heights are read at click time.
                    it.height = ScreenUtils.getScreenHeight() - binding!!.albumVideoUi.height - binding!!.albumPlayName.height - DensityUtils.dpToPx(
                        30f
                    )
                    it.width = ViewGroup.LayoutParams.MATCH_PARENT
                }
                recyclerView.layoutParams = params
            }
            binding?.albumPlayTotalRoot?.setVisible()
            // Shows the number of entries in albumList.
            binding?.albumPlayTotal?.text = "共" + albumList.size + "章"
            // Recommendations stay hidden while the list is expanded and come back when it
            // collapses.
            binding?.albumPlayRecommendRoot?.setGone()
        } else {
            binding?.albumPlayRecyclerView?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            binding?.albumPlayRecyclerView?.let { recyclerView ->
                val params = recyclerView.layoutParams
                params?.let {
                    // The collapsed list is a horizontal strip with a fixed height of 90 dp.
                    it.height = DensityUtils.dpToPx(90f)
                    it.width = ViewGroup.LayoutParams.MATCH_PARENT
                }
                recyclerView.layoutParams = params
            }
            binding?.albumPlayTotalRoot?.setGone()
            binding?.albumPlayRecommendRoot?.setVisible()
        }
        adapter.setExpanded(expanded)
        // The layout manager has just changed, so the current lesson is scrolled back into view.
        scrollToVisible()
    }

    /**
     * 加载视频信息 (横向列表/竖排列表)
     */
    private fun initData(){
        // initData runs on every onResume. An existing manager, such as the expanded grid, is
        // kept, and a horizontal one is created only when none is set.
        binding?.albumPlayRecyclerView?.layoutManager = binding?.albumPlayRecyclerView?.layoutManager
            ?: LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding?.albumPlayRecyclerView?.adapter = adapter
        // The reply arrives in the detail observer, which then requests play info for
        // mCurrentIndex.
        mViewModel?.getStudyDetail(mCourseId, mGoodsId) // 获取视频信息
        ProgressReporter.updateLastReportTime() // 记录进度刷新时刻
    }

    /**
     * 动态水印
     */
    private fun initDynamicWatermarkView(dynamicWatermarkTip: String?) {
        val json = SpHelper.getSp("config").getString("dbj_video_config")
        // The watermark config comes from the "config" preferences. The method returns with
        // nothing shown when the config parses to null.
        val config = JSON.parseObject(json, DynamicWaterConfig::class.java) ?: return
        config.dynamicWatermarkTip = dynamicWatermarkTip
        // The first call creates the view and attaches it to the player's control view. Later
        // calls reuse it, hiding it before applying the new config.
        if (mDynamicWatermarkView == null) {
            mDynamicWatermarkView = DynamicWatermarkView(this)
            mDynamicWatermarkView?.setData(config)
            mDynamicWatermarkView?.show()
            binding?.albumVideoUi?.controlView?.addView(mDynamicWatermarkView)
        } else {
            mDynamicWatermarkView?.hideWatermark()
            mDynamicWatermarkView?.setData(config)
            mDynamicWatermarkView?.show()
        }
    }

    /**
     * 初始化 监听
     */
    private fun initListener() {

        /**
         * 获取视频列表
         */
        mViewModel?.detail?.observe(this, {
            // The whole update is wrapped in a try, and any exception is discarded.
            try {
                binding?.albumPlayName?.text = it.curseList.course_name
                // An empty lesson list leaves the previous list and playback as they were, though
                // the course name is still updated.
                if (it.curseList.lesson.size == 0) return@observe
                albumList.clear()
                albumList.addAll(it.curseList.lesson)

                // Only the entry at mCurrentIndex is marked, and no flag is cleared. An index of
                // -1, or one past the end, marks nothing.
                for (index in albumList.indices) {
                    if (index == mCurrentIndex) {
                        albumList[index].isChecked = true
                    }
                }
                adapter.setData(albumList)
                scrollToVisible()
                // Runs after every detail reply, so each resume requests the current lesson's play
                // info again.
                requestVideoInfo()
            } catch (e: Exception) {
            }
        })

        // Loading states are turned into EventBus posts by onNetWorkStateChanged.
        mViewModel?.videoLoadingState?.observe(this) {
            onNetWorkStateChanged(it)
        }

        /**
         * 获取视频播放地址
         */
        mViewModel?.videoDetail?.observe(this, {
            // Each new video detail replaces the one-item play list in playVideo.
            playVideo(it) // 播放视频
        })

        /**
         * 获取视频推荐列表
         */
        mViewModel?.recommendList?.observe(this, {
            // Child 0 of the recommendation root is kept. A card left at index 1 by an earlier
            // emission is removed first, so cards do not stack.
            if (this.binding?.albumPlayRecommendRoot?.childCount == 2) {
                this.binding?.albumPlayRecommendRoot?.removeViewAt(1)
            }
            // If getCard5Data returns null, the previous card is already gone and no new one is
            // added.
            val data = mViewModel?.getCard5Data(it) ?: return@observe
            val createCard5View = CardInflater.createCard5View(this, data)
            this.binding?.albumPlayRecommendRoot?.addView(createCard5View)
        })

        /**
         * 查看更多信息
         */
        this.binding?.albumPlayMore?.setOnClickListener {
            expandedVideoList(true)
        }
        /**
         * 关闭展开列表
         */
        this.binding?.albumPlayBtnClose?.setOnClickListener {
            expandedVideoList(false)
        }

        /**
         * 选集列表点击
         */
        adapter.setOnAlbumItemClickListener(object : OnItemClickListener {
            override fun onItemClick(position: Int) {
                // Adapter positions index albumList directly.
                onAlbumItemClick(position)
            }
        })
    }

    /**
     * 初始化播放器
     */
    private fun initPlayer() {
        /**
         * 播放器view
         */
        val playView = TXCloudVideoView(this)

        /**
         * 设置player view
         */
        val uiBinding = binding!!.albumVideoUi!!
        uiBinding.setupSimple(false, playView)

        // The playback callback calls autoPlayNext when its action fires.
        playCallBackListener = VideoPlayCallbackImpl(
            uiBinding,
            object : OnActionListener {
                override fun onAction() {
                    autoPlayNext()
                }
            }
        )

        // Request headers passed to the player's init; only a Referer header is set.
        val url = ParamMap()
        //设置referer
        url.put("Referer", "https://vod.videoapp.example")

        /**
         * 构造player manager
         */
        val playerManager = VideoPlayerManager
        // VideoPlayerManager is an object, so this re-initializes the shared player with the new
        // view and headers.
        playerManager.init(AppHolder.getInstance().app, playView, url)

        // Removes the previous observer, so repeated resumes do not leave several reporters
        // attached.
        if (::videoPlayerLifecycle.isInitialized) {
            lifecycle.removeObserver(videoPlayerLifecycle)
        }
        videoPlayerLifecycle = VideoPlayerLifecycle(playCallBackListener)
        lifecycle.addObserver(videoPlayerLifecycle)

        /**
         * 注册回调
         */
        uiBinding.setOperateListener(operateListener)
        uiBinding.setBottomEnabled(true)

        // Posts a LiveEvent of type 4 with no payload once the player is wired.
        EventBus.getInstance().post(LiveEvent(4, null))

        // The projection button is rebuilt each time the player is set up.
        initNorreVanView()
    }

    /**
     * 视频信息区域 右上方 投屏按钮
     */
    private fun initNorreVanView() {
        try {
            val json = SpHelper.getSp("config").getString("dbj_floating_ball_config")
            // No floating-ball config means no projection button.
            if (TextUtils.isEmpty(json)) {
                return
            }
            val jsonObject = JSON.parseObject(json)
            val isShowTv = jsonObject.getBoolean("isShowTv")
            // A missing or false isShowTv also hides the button.
            if(isShowTv == null || !isShowTv){
                return
            }

            val navRightView = binding?.albumVideoUi?.navRightView
            // Removes any button with the same tag, so repeated setup never adds duplicates.
            navRightView?.let { nav -> nav.findViewWithTag<ImageView>("norrevan_tv")?.let { nav.removeView(it) } }
            val ivNorreVan = ImageView(this)
            ivNorreVan.tag = "norrevan_tv"
            ivNorreVan.setImageResource(R.drawable.ic_nav_top_tv)
            navRightView?.addView(ivNorreVan)
            ivNorreVan.setOnClickListener {
                var time: Long = 0
                // In landscape, the page first returns to portrait and reverts the full-screen UI
                // toggles, then navigates after 700 ms. In portrait the delay stays 0.
                if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE){
                    //竖屏
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    time = 700
                    binding?.albumVideoUi?.baseBottomView?.toggleScreenState()
                    binding?.albumVideoUi?.baseTopView?.toggleVisibility()
                    binding?.albumVideoUi?.baseLeftView?.togglePanel()
                }
                binding?.albumVideoUi?.postDelayed({
                    Router.getInstance().build("/web/hybrid")
                        .withString("url", UrlConfig.instance.screenProjectionUrl)
                        .navigation()
                },time)
            }
        }catch (e : Exception){
            // Failures are only logged, which can leave the button absent.
            Logger.error("--------投屏-------专辑页面-----点击投屏按钮异常----" + e.message)
        }
    }

    /**
     * 播放视频
     */
    private fun playVideo(it: VideoAlbumDetailResponse?) {
        // A null detail is ignored, and the current playback continues.
        if (null != it) {
            try {
                Logger.error("------播放视频连接-----" + it.videoFileUrl)
                val playInfo = PlayDataEntity2()
                playInfo.setTitle(it.name)
                Logger.error("------播放视频连接-----上次进度------" + it.studyDuration + "------isRememberProgress-----" + isRememberProgress)
                // studyDuration is multiplied by 1000. For example, 95 becomes 95000. A lesson
                // switch starts at 0 instead.
                playInfo.lastPlayProgressRecord = if (isRememberProgress) (it.studyDuration * 1000L) else 0 //记录播放的进度
                val playList = ArrayList<PlayDataEntity2>()
                AppServiceManager.instance.getUserInfoService().uid
                videoUrl = it!!.videoUrl
                // With cipherExists == 1 the player gets the cloud app id, file id and signature.
                // Otherwise it gets the plain videoFileUrl. A null app id becomes 0.
                if (it.cipherExists == 1) {
                    val txPlayerVideoData = PlayDataEntity2.TxPlayerVideoData()
                    txPlayerVideoData.appId = it.cloud_app_id?.toInt() ?: 0
                    txPlayerVideoData.fileId = it.cloud_file_id
                    txPlayerVideoData.pSign = it.cipherSign
                    playInfo.txPlayerVideoData = txPlayerVideoData
                } else {
                    playInfo.uri = it.videoFileUrl
                }
                playList.add(playInfo)
                val playListManager = PlayListManager
                // The play list always holds one lesson, so moving between lessons is handled here
                // by requesting new play info.
                playListManager.playList = playList
                playListManager.currentIndex = 0
                VideoPlayerManager.selectIndex(0)

                // The projection manager gets videoUrl, not the videoFileUrl that local playback
                // uses.
                if (!TextUtils.isEmpty(videoUrl)) {
                    NorreVanManager.playVideo(videoUrl.toString())
                }

                //生成水印
                if (!TextUtils.isEmpty(it.watermark)) {
                    // The watermark text is prefixed with "用户". An empty watermark hides any view
                    // that is already showing.
                    initDynamicWatermarkView("用户" + it.watermark)
                } else {
                    mDynamicWatermarkView?.hideWatermark()
                }

                // Stored for the progress report sent in onStateChanged.
                watermark = it.watermark

                // Report params are refreshed so they carry the new watermark.
                videoPlayerLifecycle.setReportParams(
                    mCourseId.toString(),
                    mLessonId,
                    "0",
                    watermark
                )

            } catch (e: Exception) {
                Logger.error("播放视频异常---专辑页---" + e.message)
            }
        }
    }

    /**
     * 请求播放地址信息
     */
    private fun requestVideoInfo() {
        // mCurrentIndex must be a valid index into albumList here.
        mLessonId = albumList[mCurrentIndex].id.toString()
        mViewModel?.getVideoInfo(mLessonId)
        // Until playVideo runs, the report params carry the previous lesson's watermark.
        videoPlayerLifecycle.setReportParams(mCourseId.toString(), mLessonId, "0", watermark)
    }

    /**
     * 切换视频
     */
    private fun onAlbumItemClick(position: Int) {
        // Re-selecting the current lesson is ignored, as is any switch while mCurrentIndex is -1.
        if (position == mCurrentIndex || mCurrentIndex == -1) return
        isRememberProgress = false
        mLessonId = albumList[position].id.toString() //当前课程id
        // The old row is unchecked and notified before mCurrentIndex is overwritten, because its
        // old index is still needed.
        albumList[mCurrentIndex].isChecked = false
        albumList[position].isChecked = true

        adapter.notifyItemChanged(mCurrentIndex)
        adapter.notifyItemChanged(position)
        mCurrentIndex = position  //最新选择播放的index，滚动到可见用

        //列表展开时收起
        if (adapter.isExpanded) {
            expandedVideoList(false)
        }

        //获取视频播放链接
        requestVideoInfo()
    }

    /**
     * 滚动列表到可见
     */
    private fun scrollToVisible() {
        // Scrolls after 500 ms so the list has time to lay out after its data or layout manager
        // changes.
        if (mCurrentIndex != -1) {
            binding?.albumPlayRecyclerView?.postDelayed({ binding?.albumPlayRecyclerView?.scrollToPosition(mCurrentIndex) }, 500)
        }
    }

    /**
     * 网络状态操作
     */
    private fun onNetWorkStateChanged(state: LoadState?) {
        when (state) {
            // LOADING and unlisted states post type 5. NET_ERROR posts type 10, which update turns
            // into a single video-info refetch.
            LoadState.LOADING -> EventBus.getInstance().post(LiveEvent(5))
            LoadState.CONTENT -> isDateLoadFinish = true
            LoadState.NET_ERROR -> EventBus.getInstance().post(LiveEvent(10))
            else -> EventBus.getInstance().post(LiveEvent(5))
        }
    }

    /**
     * 设置顶部占位高度
     */
    private fun setViewTopHeight() {
        val lp = binding?.viewTopPlaceholder?.layoutParams
        if (lp != null) {
            // The placeholder is sized to the status bar height, so the content starts below it.
            lp.height = ImmersionBar.getStatusBarHeight(this)
            binding?.viewTopPlaceholder?.layoutParams = lp
        }
    }

    override fun getLayout(): Any {
        // Injection runs before inflation, so the fields are filled from the extras by the time
        // the binding exists.
        Router.getInstance().inject(this)
        binding = FragmentAlbumPlayBinding.inflate(layoutInflater);
        return binding!!.root
    }

    override fun getVMClass(): Class<VideoAlbumViewModel> {
        return VideoAlbumViewModel::class.java
    }

    override fun initView() {
        setViewTopHeight()

        // Observers are registered before any request is made, so no reply is missed.
        initListener()

        //推荐视频列表
        mViewModel?.getRecommendList()

        // The player view is sized to 16:9. setDefaultSize is posted so it runs after the view is
        // attached.
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            mDefaultHeight
        )
        binding?.albumVideoUi?.layoutParams = layoutParams
        binding?.albumVideoUi?.post {
            binding?.albumVideoUi?.setDefaultSize(ViewGroup.LayoutParams.MATCH_PARENT, mDefaultHeight)
        }

        guide()

        // Registers for the update callbacks; onDestroy unregisters.
        EventBus.getInstance().register(this)
    }

    override fun onBackPressed() {
        when (resources.configuration.orientation) {
            // Leaving landscape reverts the same three UI toggles as the projection button. Only
            // back from portrait closes the page.
            Configuration.ORIENTATION_LANDSCAPE -> {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT //竖屏
                binding?.albumVideoUi?.baseBottomView?.toggleScreenState()
                binding?.albumVideoUi?.baseTopView?.toggleVisibility()
                binding?.albumVideoUi?.baseLeftView?.togglePanel()
            }
            else -> {
                finish()
            }
        }
    }

    /**
     * 切换屏幕
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        when (newConfig.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                //竖屏
                this.binding?.viewTopPlaceholder?.setVisible()
            }

            // The placeholder is hidden in landscape, so the player can use the top of the screen.
            Configuration.ORIENTATION_LANDSCAPE -> {
                //横屏
                this.binding?.viewTopPlaceholder?.setGone()
            }
            else -> {
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        //释放投屏
        NorreVanManager.release()
        EventBus.getInstance().unregister(this)
        mDynamicWatermarkView?.release()
    }

    override fun onResume() {
        super.onResume()
        Logger.error("------播放页面------activity------onResume")

        // Every resume restores the saved progress, rebuilds the player and reloads the course
        // detail.
        isRememberProgress = true
        initPlayer()
        initData()
    }

    override fun update(state: LiveEvent?) {
        state ?: return
        // The first type-10 event refetches play info and clears isExpired. Later type-10 events
        // are ignored until a type-6 event resets it.
        if (isExpired && state.type == 10) {
            isExpired = false
            mViewModel?.getVideoInfo(mLessonId)
        } else if (state.type == 6) { //恢复刷新flag
            isExpired = true
        }
    }
}
