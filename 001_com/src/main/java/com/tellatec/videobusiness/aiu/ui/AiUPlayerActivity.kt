/*
 * Runs a full-screen lesson video player with a timed AI message overlay, subtitles, a note panel,
 * in-video exercises and reminder cards. The route parameters drive one lesson request, and its
 * observer sizes the overlay, starts playback and the online-user polling, and requests subtitles
 * and timed actions. A main player (index 0) and a branch player (index 1) share one container,
 * and player callbacks switch which view is visible, feed progress to the message dispatcher and
 * subtitles, and start a handler loop that reports progress. Dispatcher events carry user input,
 * AI replies and interaction ticks. These lead to view-model requests, reminder cards, and the
 * exercise view that is placed over the message list.
 */
package com.tellatec.videobusiness.aiu.ui

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.SparseArray
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.component.videoplayer.manager.PlayCallBackManager
import com.component.videoplayer.manager.PlayListManager
import com.component.videoplayer.manager.VideoPlayerManager
import com.tellatec.archservice.R as ArchR
import com.tellatec.archservice.ui.BaseVMActivity
import com.tellatec.commonservice.CommonConfig2
import com.tellatec.commonservice.LeboUtils
import com.tellatec.commonservice.ScreenCastManager
import com.tellatec.commonservice.UrlConfig
import com.tellatec.helper.ViewOutlineUtil
import com.tellatec.manager.AppServiceManager
import com.tellatec.report.ReportManager
import com.tellatec.report.data.repo.ReportJsonBuilder
import com.tellatec.report.txbox.LogEventListener
import com.tellatec.report.txbox.VideoWriteErrorUtil
import com.tellatec.uicomponent.R as UiR
import com.tellatec.videobusiness.R
import com.tellatec.videobusiness.aiu.aiumsg.CardAiVideoRemindView
import com.tellatec.videobusiness.aiu.data.model.AiAnswerBean
import com.tellatec.videobusiness.aiu.data.model.AiAskBean
import com.tellatec.videobusiness.aiu.data.model.LessonVideoActionConfigBean
import com.tellatec.videobusiness.aiu.data.model.aiu.ActionListBean
import com.tellatec.videobusiness.aiu.data.model.aiu.AiMsgListBean
import com.tellatec.videobusiness.aiu.data.model.aiu.OptionListBean
import com.tellatec.videobusiness.aiu.view.ClassExerciseView
import com.tellatec.videobusiness.aiu.vm.AiUPlayerViewModel
import com.tellatec.videobusiness.databinding.ActivityAiuPlayerBinding
import com.tellatec.videobusiness.utils.AIMessageReplyPolling
import com.tellatec.videobusiness.utils.SubtitleParser
import com.tellatec.videobusiness.view.AiuLineScrollNewView
import com.tellatec.videobusiness.view.ConfirmDialog
import com.tellatec.videobusiness.view.InputSuspensionView
import com.tencent.rtmp.TXLiveConstants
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
import app.core.SpHelper
import app.core.ToastUtils2
import app.playdata.ParamMap
import app.playdata.PlayDataEntity2
import app.aiu.message.AiuMessageDispatcher
import app.player.callback.PlayStateListener
import app.norrevan.ScreenStateListener
import analytics.AnalyticsEvents
import analytics.DeviceInfo
import app.event.EventBus
import live.LiveControlManager
import app.event.LiveEvent
import app.event.OperationObserver
import app.operate.OnOperateListener2
import app.event.EventListener2
import app.event.EventMessage
import player2.PlayerStateListener
import app.router.Router
import java.util.Timer
import java.util.TimerTask

/**
 * Reached through the "/open/AIUVideo" route. It listens to numeric event codes from
 * EventDispatcher, to LiveEvent updates from EventBus, and to a pause and resume callback from the
 * note view.
 */
@Route(path = "/open/AIUVideo")
class AiUPlayerActivity : BaseVMActivity<AiUPlayerViewModel>(), EventListener2, OperationObserver, PlayerStateListener {

    /**
     * Route parameters stay at their empty defaults until Router.inject runs at the start of
     * initView, so nothing may read them before that call.
     */
    @JvmField
    @Autowired(name = "course_id")
    var courseId: String = ""

    @JvmField
    @Autowired(name = "lesson_id")
    var lessonId: String = ""

    @JvmField
    @Autowired(name = "lesson_task_id")
    var lessonTaskId: String = ""

    /**
     * Shown as the player title and used as the play-list entry title. The title in the lesson
     * response is passed to play but not displayed.
     */
    @JvmField
    @Autowired(name = "title")
    var mTitle: String = ""

    /**
     * Assigned in getLayout, which the base activity runs before initView, so every later method
     * may use binding.
     */
    private lateinit var binding: ActivityAiuPlayerBinding
    /**
     * Main player surface (player index 0). playerViewSub is the branch surface (index 1). The two
     * stack in one container, and onRelease keeps only the active one visible.
     */
    private lateinit var playerView: TXCloudVideoView
    private lateinit var playerViewSub: TXCloudVideoView
    private var aiULineScrollNewView: AiuLineScrollNewView? = null
    /**
     * Holds whether playback was running when the activity paused, so the lifecycle resume only
     * restarts a player that was actually playing.
     */
    private var isPlaying = false
    private var onlineLayout: View? = null
    private var onlineCountText: TextView? = null
    /**
     * Copy of the online count placed in the player's top control bar; update() fills it from
     * onlineCountText.
     */
    private var onlineCountTextInCrtl: TextView? = null

    /**
     * Inflated in initPlayer. initContentView and initNoteView look up their views inside it, so
     * both must run after initPlayer.
     */
    private lateinit var aiuLayout: View
    private var mAiMsgListViewManager: AiuMessageDispatcher? = null
    private var msgListLayout: FrameLayout? = null
    /**
     * Minimum gap in seconds between two user posts, taken from the server's aiRequestGap.
     * mLastSendTime is the wall-clock second of the last submit and is compared against it.
     */
    private var mMinIntervalSeconds: Long = 0
    private var mLastSendTime: Long = 0

    private var loadingTimer: Timer? = null
    private var loadingTime: Int = 0

    /**
     * Study position in seconds from the lesson response. It is used as the resume point and as
     * the offset when timed actions are added.
     */
    private var startDuration: Long = 0L

    //视频弹问知识点弹窗
    private var classExerciseLayout: ClassExerciseView? = null

    //存储点击的问答内容，弹窗返回后要用的
    private var mActionsBean: ActionListBean? = null

    //视频弹问进阶问答数据
    private var mLessonVideoActionConfigBean: LessonVideoActionConfigBean? = null
    //进阶问弹窗状态
    private var classBreakPause: Boolean = false

    //AI视频追问 start-----
    //手动暂停，恢复使用
    var isOriginalPause: Boolean = false

    //记录视频是否播放过
    var isPlayed: Boolean = false

    //视频追问，跟踪时间
    private var videoReminTime = 0L
    /**
     * Counts no-interaction ticks since the last interaction. videoReminTime holds the wall-clock
     * millisecond of that interaction.
     */
    private var videoRemindNum = 0

    // AI视频追问 end-----

    // 当前播放位置（秒）
    private var currentTime = 0L
    private val TAG = "----aiu播放器----"

    /**
     * Counts interaction ticks and shows a reminder card. A tick (boo true) adds one, and an
     * interaction (boo false) resets the count and stamps the time. Example with no_operation_num
     * 3 and study_error_num 6: counts 3 and 9 show the normal card (type 2, tip_video_url). Count
     * 6 shows the error card (type 1, tip_video_err_url). Counts 4 and 5 show nothing.
     */
    internal fun mCardAiVideoRemindView(boo: Boolean, videoReminTime: Long? = 0) {

        mLessonVideoActionConfigBean?.also {
            //接口控制
            if (it.break_tip_status != 1) return
            // Either count being zero turns the feature off. This also keeps the later modulo from
            // dividing by zero.
            if (it.no_operation_num == 0 || it.study_error_num == 0) return

            if (boo) {
                //累计无互动+1
                val long = videoReminTime!! - this.videoReminTime
                // A tick counts only when it comes more than 15 000 ms after the last interaction,
                // or when the caller passed 0. Example: an interaction at T and a tick stamped
                // T+10 000 gives 10 000, so it is not counted.
                if (long > 1000 * 15 || videoReminTime == 0L) {
                    Logger.e("没有互动 + 1  ----- ")
                    videoRemindNum++
                }
                Logger.e("没有互动 + 1 ---- $long --  $videoReminTime --- ${this.videoReminTime}")
            } else {
                //打开题目
                this@AiUPlayerActivity.videoReminTime = System.currentTimeMillis()
                videoRemindNum = 0
                Logger.e("互动了，清零 --- ${this@AiUPlayerActivity.videoReminTime}")
            }

            //次数满足弹窗条件
            val num = it.no_operation_num
            val error_num = it.study_error_num

            var cardType = 2
            var url = it.tip_video_url ?: ""
            var content = it.tip_video_content ?: ""

            //达到次数，且刚好在次数上
            if (videoRemindNum != 0 && videoRemindNum % num == 0) {
                if (videoRemindNum >= error_num) {
                    cardType = 1
                    url = it.tip_video_err_url ?: ""
                    content = it.tip_video_err_content ?: ""
                }

                cardAiVideoRemindViewInit(url, cardType, content)
            }
        }

    }

    /**
     * Shows a reminder video card over the player and does nothing when the URL is empty. The
     * callback decides what happens next: "100" stops the progress loop, "1" closes the activity,
     * and any other action resumes playback and hides the card container.
     */
    private fun cardAiVideoRemindViewInit(url: String, type: Int, remindTxt: String) {
        if (TextUtils.isEmpty(url)) return

        // Only the main player is paused here. When the branch player is current, classBreakPause
        // is set instead, and onRelease pauses the branch player when its playback begins.
        if (VideoPlayerManager.currentIndex == 0)//主播放器暂停，子播放器不暂停
            VideoPlayerManager.pause()
        else//如果是子播放器在播放，暂停主播放器跟进阶问有关
            classBreakPause = true

        // Reports progress before the card appears, so the report carries the position at the
        // moment of the interruption.
        cardAiReportProgress(type)

        val cardAiVideoRemindView = CardAiVideoRemindView(this)
        // The card is registered as a lifecycle observer so it receives the activity's lifecycle
        // events.
        lifecycle.addObserver(cardAiVideoRemindView)
        binding.mAIVideoRemind.addView(cardAiVideoRemindView)
        cardAiVideoRemindView.setData(url,
            type.toString(),
            remindTxt,
            object : CardAiVideoRemindView.RemindEventListener {
                override fun onRemindAction(type: String) {
                    if (TextUtils.equals("100", type)) {
                        //关闭轮询
                        handlerReport.removeMessages(msgDelayID)
                    } else if (TextUtils.equals("1", type)) {
                        finish()
                    } else {
                        //播放
                        classBreakPause = false
                        VideoPlayerManager.play()
                        ViewOutlineUtil.setGone(binding.mAIVideoRemind)
                    }
                }
            })

        ViewOutlineUtil.setVisible(binding.mAIVideoRemind)
    }

    /**
     * Card type 1 reports progress kind "4" and every other card type reports "3". The position
     * sent is the main player's progress divided by 1000, so it is in seconds.
     */
    private fun cardAiReportProgress(type: Int) {
        val value =
            if (1 == type) {
                "4"
            } else {
                "3"
            }
        mViewModel?.reportProgress(VideoPlayerManager.getMainPlayerProgress()?.div(1000).toString(), mCourseId, mLessonId, mLessonTaskId, watermark, value)
    }

    /**
     * Starts a background thread that asks the view model for online users every 30 s while
     * isLoopRequest is true. onDestroy clears the flag, and the thread then ends after its current
     * sleep. The map is built once from mCourseId and mLessonId, so both must be set before this
     * call.
     */
    private fun loopRequestOnLineUser() {
        val map: MutableMap<String, String> = LinkedHashMap()
        map["course_id"] = mCourseId
        map["lesson_id"] = mLessonId
        object : Thread() {
            override fun run() {
                while (isLoopRequest) {
                    mViewModel?.getOnLineUser(map)
                    sleep(30 * 1000L)
                }
            }
        }.start()
    }

    /**
     * Starts a chain of preloads, one URL at a time from the first. A null or empty list only
     * logs. urlList and currentIndex below are the shared cursor for the chain.
     */
    private fun downloadUrls(urls: List<String>?) {
        if (urls.isNullOrEmpty()) {
            Logger.e(TAG + "downloadUrls --- urls.isNullOrEmpty()")
            return
        }

        urlList = urls
        currentIndex = 0

        startDownload()
    }

    private var currentIndex = 0
    private var urlList: List<String>? = null

    /**
     * Preloads the URL at the cursor. Once the cursor passes the end, the chain stops.
     */
    private fun startDownload() {
        if (currentIndex < urlList!!.size) {
            val url: String = urlList!![currentIndex]
            downloadUrl(url)
        }
    }

    /**
     * Builds a play entry for the branch player (index 1) with its own subtitle URL, in the form
     * playBranchVideo expects.
     */
    fun getPlayEntity(url: String, subTitleUrl: String) = PlayDataEntity2()
        .apply {
            this.uri = url
            this.setSubTitleUrl(subTitleUrl)
            this.playerIndex = 1
        }

    /**
     * Completion and error both move the cursor and start the next preload, so one failing URL
     * does not stop the rest of the chain.
     */
    private fun downloadUrl(url: String) {
        val preLoadVideo = TXVodPreloadManager.getInstance(this)
        preLoadVideo.startPreload(url, 5f, -1L, object : ITXVodPreloadListener {
            override fun onComplete(taskId: Int, fileUrl: String?) {
                Logger.e("${TAG}downloadUrl-onComplete --- p0 = $taskId, p1 = $fileUrl")
                currentIndex += 1
                startDownload()
            }

            override fun onError(taskId: Int, fileUrl: String?, errorCode: Int, errorMsg: String?) {
                currentIndex += 1
                startDownload()
            }
        })
    }

    /**
     * Preloads a single URL on its own, outside the chain above. Its callbacks only log.
     */
    private fun preLoadVideo(url: String) {
        val preTaskId = TXVodPreloadManager.getInstance(this).startPreload(url, 5f, -1L, object : ITXVodPreloadListener {
            override fun onComplete(taskId: Int, fileUrl: String?) {
                Logger.e("${TAG}onComplete --- p0 = $taskId, p1 = $fileUrl")
            }

            override fun onError(taskId: Int, fileUrl: String?, errorCode: Int, errorMsg: String?) {
                Logger.e("${TAG}onError --- p0 = $taskId, p1 = $fileUrl, p2 = $errorCode, p3 = $errorMsg")
            }
        })
        Logger.e("${TAG}preLoadVideo --- $url, preTaskId --- $preTaskId")
    }

    //---------------------投屏----------------------------
    private val throwActionListener = object : ScreenStateListener {
        override fun onReset() {
            finish()
        }

        override fun onConnect() {
        }

        override fun onDisconnect() {

        }

        override fun onStateChanged(state: Int) {
        }

    }

    /**
     * Adds a cast button to the right side of the navigation bar. Exceptions while building the
     * button are logged and leave the page without it.
     */
    private fun initNorreVanView() {
        try {
            val contentBinding = binding.videoUi
            val throwBtn = ImageView(this)
            throwBtn.setImageResource(ArchR.drawable.ic_nav_top_tv)
            contentBinding.navRightView.addView(throwBtn)

            throwBtn.setOnClickListener {
                // When casting is unsupported, a help page opens instead of starting a cast.
                if (LeboUtils.isUnsupported(3)) {
                    Router.getInstance().build("/web/hybridHorizontal")
                        .withString("url", UrlConfig.screenDescUrl)
                        .navigation()
                } else {
                    // The upload flag is cleared before the cast starts.
                    CommonConfig2.uploadEnabled = false
                    ScreenCastManager.play(
                        this,
                        binding.videoUi,
                        "",
                        throwActionListener,
                        false,
                        3
                    )
                }
            }
        } catch (e: Exception) {
            Logger.e("--------投屏-------学习页面-----点击投屏按钮异常----${e.message}")
        }
    }

    /**
     * Inflates the view binding and returns its root as the content view. binding must be set here
     * because every later method reads it.
     */
    override fun getLayout(): Any {
        binding = ActivityAiuPlayerBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        // Injection comes first, because every later step reads courseId, lessonId, lessonTaskId
        // or mTitle.
        Router.getInstance().inject(this)

        mBaseFullscreen()
        EventDispatcher.getInstance().register(1048656, this)
        EventDispatcher.getInstance().register(1048649, this)
        EventDispatcher.getInstance().register(1048644, this)
        EventDispatcher.getInstance().register(1048643, this)
        EventDispatcher.getInstance().register(1048658, this)
        EventDispatcher.getInstance().register(1048645, this)
        EventDispatcher.getInstance().register(1048646, this)
        EventDispatcher.getInstance().register(1048647, this)
        EventDispatcher.getInstance().register(1048648, this)
        EventDispatcher.getInstance().register(-202, this)
        EventDispatcher.getInstance()
            .register(NetImagePreviewActivity.EVENT_PAGE_CHANGE, this)

        // Order matters. Cache settings are applied before the player exists. initPlayer inflates
        // aiuLayout before any observer callback uses it. initData starts the lesson request, and
        // observe then handles its result.
        setPreLoadVideo()
        initPlayer()
        initData()
        observe()

        LogEventListener.clearLogs()
    }

    // 设置视频预加载
    private fun setPreLoadVideo() {
        TXPlayerGlobalSetting.setCacheFolderPath(cacheDir.absolutePath + "/dyxcVideoCache")
        TXPlayerGlobalSetting.setMaxCacheSize(2000) //最大缓存 2000M
        Logger.e("${TAG}getCacheFolderPath = ${TXPlayerGlobalSetting.getCacheFolderPath()}, getMaxCacheSize = ${TXPlayerGlobalSetting.getMaxCacheSize()}")
        Logger.e("${TAG}cacheDir = ${cacheDir}, filesDir = $filesDir")
    }

    /**
     * delayTime reads the report switch and interval from stored config before the request, so
     * they are in place by the time playback begins and startCycle runs.
     */
    private fun initData() {
        delayTime()

        mViewModel?.getAiLessonVideo(courseId, lessonId, lessonTaskId)
    }

    /**
     * Player index whose subtitles were shown last. setSubtitle compares it with the current index
     * to detect a switch between players.
     */
    private var type = 0
    private val subtitleHelper = SubtitleParser()
    /**
     * Parsed subtitles keyed by player index: 0 for the main video and 1 for the branch video,
     * matching the getSubtitle calls.
     */
    private val subtitles = SparseArray<List<SubtitleParser.Subtitle>>()
    private var tvSubtitle: TextView? = null

    /**
     * Default source size. The lesson response overwrites it before initContentView fits the
     * overlay.
     */
    private var originalVideoWidth = 1920 //原始视频宽 默认 1920
    private var originalVideoHeight = 1080 //原始视频高 默认 1080

    private var isLoopRequest = true

    /**
     * Handout images from the response. An empty list makes the note button show a toast instead
     * of opening the panel.
     */
    private var noteList: MutableList<String> = mutableListOf()

    /**
     * Knowledge id of a pending AI question. It is kept until the reply event arrives, used to
     * light a star, and then cleared.
     */
    private var lessonKnowledgeId = ""

    /**
     * Wires the view model's LiveData to the UI. The lesson response drives setup and playback.
     * The other streams feed messages, answers, online counts and subtitles into views built by
     * initContentView.
     */
    private fun observe() {
        mViewModel?.lessonVideoResp?.observe(this, Observer {

            // 设置原始视频的宽高
            originalVideoWidth = it.video.width
            originalVideoHeight = it.video.height

            // The overlay is sized from the source video, so the width and height above must be
            // set before this call.
            initContentView()
            mDuration = it.video?.duration ?: ""
            // Course id comes from the response and lesson id from the route. The polling started
            // next reads both.
            mCourseId = it.course_id ?: ""
            mLessonId = lessonId
            loopRequestOnLineUser()

            mLessonTaskId = it.video?.lesson_task_id ?: ""
            // Reports progress kind "1" as soon as the lesson data arrives.
            mViewModel?.reportProgress(VideoPlayerManager.getMainPlayerProgress()?.div(1000).toString(), mCourseId, mLessonId, mLessonTaskId, watermark, "1")

            // A missing or non-numeric study_duration leaves startDuration at its previous value.
            try {
                startDuration = it.video?.study_duration?.toLong() ?: 0L
            } catch (e: Exception) {
            }

            // Requests the main video's subtitles, stored under index 0.
            mViewModel?.getSubtitle(it.video.video_srt_url, 0)

            //重置loading状态
            resetReportLoadingStatus()

            // Starts the main video at the study position. resetReportLoadingStatus just before it
            // marks the start of the load time that onRelease reports.
            play(it.video.video_url, startDuration, it.title)

            ReportJsonBuilder.updateLastReportTime()

            // Timed AI messages are requested by resource id. The results arrive through
            // mAiMsgBeans.
            val map = HashMap<String, String>()
            map.put("lesson_task_resource_id", it.video.lesson_task_resource_id)
            mViewModel?.getMsgBeans(map)

            aiULineScrollNewView?.setUrl(UrlConfig.getScrollLineUrl() + "?courseId=$mCourseId&lessonId=$mLessonId&lessonTaskId=$mLessonTaskId")

            //增加视频弹问 --- 进阶问
            mLessonVideoActionConfigBean = it.actionConfig
            // Both reminder videos are preloaded so a card can start them quickly. Empty URLs are
            // skipped.
            if (!TextUtils.isEmpty(it.actionConfig.tip_video_err_url)) {
                preLoadVideo(it.actionConfig.tip_video_err_url)
            }
            if (!TextUtils.isEmpty(it.actionConfig.tip_video_url)) {
                preLoadVideo(it.actionConfig.tip_video_url)
            }

            // The note list is replaced only by a non-empty handout list.
            it.video.handout_file?.let {
                if (it.size > 0) {
                    noteList = it
                    binding.aiuNoteView.setListData(it)
                }
            }
        })
        // Adds the timed actions offset by the study position, then preloads every video URL they
        // contain, one after another.
        mViewModel?.mAiMsgBeans?.observe(this, Observer {
            if (it?.action == null) return@Observer
            mAiMsgListViewManager?.addActions(it.action, startDuration)
            val extractVideoUrls: List<String>? =
                mAiMsgListViewManager?.extractVideoUrls(it.action)
            downloadUrls(extractVideoUrls!!)
        })


        // Handles the answer to an option choice or a question. A false status, or a null bean,
        // only shows a toast.
        mViewModel?.inventedAnswerBean?.observe(this, Observer {

            if (it != null && it.status) {
                it.mActionListBean?.let { item ->
                    // chatsId:0
                    if (it.chatsId == 0) {
                        // chatsId 0 means the answer came back at once. The option is marked, its
                        // content is rebuilt, and the action is inserted into the message list.
                        // When the answer selects a knowledge point, the star line opens and that
                        // star is lit.
                        item.optionListBean?.status = false
                        item.optionListBean?.id = it.id
                        item.optionListBeanToContent()
                        mAiMsgListViewManager?.insertAction(it.mActionListBean)
                        if (it.selected) {
                            aiULineScrollNewView?.toggle()
                            val webViewFragment: AiuScrollLineWebFragment? = aiULineScrollNewView?.getWebViewFragment()
                            webViewFragment?.lightStar(it.lessonKnowledgeId)
                        }
                    } else {
                        // Any other chatsId means the reply comes later. Polling starts, the
                        // user's post is shown, and the knowledge id is kept until event 1048649
                        // delivers the reply.
                        inputSuspensionView?.aiReplyMsg = true
                        mViewModel?.sendPollingMessage(it.clientUnique, it.chatsId)
                        mAiMsgListViewManager?.dispatchAction(it.mActionListBean)
                        mAiMsgListViewManager?.showAiSpeak(it.mActionListBean)
                        if (it.selected) {
                            lessonKnowledgeId = it.lessonKnowledgeId
                        }
                    }
                }
            } else {
                ToastUtils2.show("发言内容与课程无关哦~")
            }
        })

        // Each online-user poll updates the dispatcher and the count text and sets the minimum gap
        // between posts. An exception while reading the gap keeps the previous value.
        mViewModel?.onLineUser?.observe(this, Observer {
            mAiMsgListViewManager?.setOnlineUser(it)
            onlineCountText?.text = it.onlineCountDesc
            try {
                mMinIntervalSeconds = it.aiRequestGap
            } catch (e: Exception) {
            }
        })

        mViewModel?.upvote?.observe(this, Observer {})

        // Each entry maps a player index to a subtitle file path, and each path is parsed into the
        // subtitles array.
        mViewModel?.subtitleResp?.observe(this, Observer {

            val size = it.size()
            if (size > 0) {
                for (index in 0 until size) {
                    val type = it.keyAt(index)
                    val url = it.valueAt(index)
                    getSubtitleData(type, url)
                }
            }
        })
    }

    /**
     * Parses a subtitle file and stores the result under the player index, replacing any earlier
     * subtitles for that index.
     */
    private fun getSubtitleData(type: Int, filePath: String) {
        Logger.e(TAG + "  getSubtitleData --- type = ${type}, filePath = $filePath")
        subtitles.put(type, subtitleHelper.parseSubtitleFile(this@AiUPlayerActivity, filePath))
    }

    /**
     * Starts the main video through a one-entry play list. The view model also receives the
     * course, lesson and URL through videoWrite.
     */
    private fun play(url: String, startDuration: Long = 0L, title: String) {
        mViewModel?.videoWrite(courseId, lessonId, url)
        binding.videoUi.setTitle(mTitle)
        Logger.e("${TAG}play_____a")
        tempStartTime = INITIAL_VALUE_START_TIME
        Logger.e("开始播放url = ${url}")

        val playList: MutableList<PlayDataEntity2> = mutableListOf<PlayDataEntity2>().apply {
            add(
                PlayDataEntity2().apply {
                    this.id = ""
                    this.setTitle(mTitle)
                    this.uri = url
                    this.playerIndex = 0
                    // The study position is in seconds and the player wants milliseconds. Example:
                    // 90 becomes 90 000.
                    this.lastPlayProgressRecord = startDuration * 1000
                }
            )
        }
        // The play list and its index are set before selectIndex, which picks the entry to play.
        PlayListManager.apply {
            this.playList = playList
            this.currentIndex = 0
        }

        Logger.e("${TAG}play_____b")
        VideoPlayerManager.apply {
            selectIndex(PlayListManager.currentIndex)
        }
    }

    // 准备播放分支视频
    fun playBranchVideo(playEntity: PlayDataEntity2) {
        // Pauses the main player and creates the branch player on playerViewSub. Its subtitles are
        // cleared and then requested under index 1. The surfaces swap once the branch player
        // reports that playback has begun.
        binding.videoUi.setPlayState(false)
        VideoPlayerManager.apply {
            pause()
            val paramMap = ParamMap().apply {
                put("Referer", "https://vod.lessonhost.example")
            }
            this.createPlayer(AppHolder.getInstance().app, playEntity, playerViewSub, paramMap)

            defaultSubtitle()

            playEntity.getSubTitleUrl()?.let {
                mViewModel?.getSubtitle(it, 1)
            }
        }
    }

    // 切换到主播放器
    private fun playMainVideo() {
        // Returns control to the main player (index 0). Its PLAY_EVT_PLAY_BEGIN callback then
        // shows playerView again and restarts the report loop.
        VideoPlayerManager.apply {
            switch(0)
        }
    }

    /**
     * Builds the player container, the overlay and the control-bar additions. It also binds the
     * main player to playerView and registers the lifecycle observer that attaches the play
     * callbacks.
     */
    private fun initPlayer() {
        EventBus.getInstance().register(this)

        playerView = TXCloudVideoView(this)

        playerViewSub = TXCloudVideoView(this)
        ViewOutlineUtil.setGone(playerViewSub)
        // 主、子播放器视图的容器
        FrameLayout(this).apply {
            addView(
                playerViewSub,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )

            // playerView is added after playerViewSub, so it draws on top. playerViewSub starts
            // gone and is shown only while the branch player plays.
            addView(
                playerView,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
        }.also {
            binding.videoUi.setupPlayer(false, it, true, false, false, false, false, true, true)
        }

        // The AI overlay is inserted at index 0 of the operation layer, below the controls added
        // there, and the layer's left side is cleared.
        aiuLayout = layoutInflater.inflate(R.layout.view_aiu_content, null)
        binding.videoUi.controlView.operationStateView.addView(aiuLayout, 0)
        binding.videoUi.controlView.operationStateView.leftView.removeAllViews()
        binding.videoUi.controlView.operationStateView.setTouchPosition(0, 0)

        val paramMap = ParamMap().apply {
            put("Referer", "https://vod.lessonhost.example")
        }
        // Initialises the main player on playerView with a Referer header for its requests.
        VideoPlayerManager.init(AppHolder.getInstance().app, playerView, paramMap)
        // Added during initView, the observer still receives ON_CREATE, because an androidx
        // lifecycle replays events up to its current state. That is where the play callbacks are
        // attached.
        lifecycle.addObserver(videoPlayerLifecycle)

        binding.videoUi.setOperateListener(operateListener)
        binding.videoUi.setBottomEnabled(true)

        // Sends a type 4 LiveEvent, which this activity also handles in update().
        EventBus.getInstance().post(LiveEvent(4, null))

        initNorreVanView()

        // 点播底部 UI 的配置
        (binding.videoUi.baseBottomView as ReplayBottomView).apply {
            setSpeedTvShow(false)
            findViewById<TextView>(R.id.bottom_replay_start_tv)
                .setPadding(DensityUtils2.dp2px(25f), 0, 0, 0)
            findViewById<TextView>(R.id.bottom_replay_end_tv).setPadding(0, 0, DensityUtils2.dp2px(25f), 0)
        }

        // 在线人数UI
        val ll_playinfo_top = layoutInflater.inflate(R.layout.top_left_online_layout, null)
        ll_playinfo_top.setBackgroundResource(0)
        onlineCountTextInCrtl = ll_playinfo_top.findViewById(R.id.online_count_text)
        val param_layout_playinfo_top = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The online count view sits 122 dp from the start of the first child of the top bar.
        param_layout_playinfo_top.setMarginStart(DensityUtils2.dp2px(122f))
        val topLayout = binding.videoUi.controlView.operationStateView.topView.getChildAt(0) as ViewGroup
        topLayout.addView(ll_playinfo_top, param_layout_playinfo_top)

        initNoteView()
    }

    /**
     * Pause and resume request from the note panel. On pause, isOriginalPause records whether
     * playback had already been stopped after starting. Example: the user paused, then opened the
     * note, so isPlaying is false and isPlayed is true. The flag becomes true, and resume leaves
     * the player paused.
     */
    override fun changePlayerState(setPause: Boolean) {
        if (setPause) {
            isOriginalPause = if (VideoPlayerManager.isPlaying() == true) false else isPlayed
            VideoPlayerManager.pause()
            noteUpload(AnalyticsEvents.aiPlayerOpenNote)
        } else {
            if (!isOriginalPause) {
                VideoPlayerManager.play()
            }
        }
    }

    /**
     * Created on first use and reused. Confirming it closes the player.
     */
    var kExitDialog: ConfirmDialog? = null
    private fun exitAIUPlayerDialog() {
        if (kExitDialog == null) {
            kExitDialog = ConfirmDialog(this, UiR.style.d_dialog) {
                finish()
            }
        }
        kExitDialog?.show()
    }

    private val operateListener = object : OnOperateListener2 {
        override fun onBack() {
            onBackPressed()
        }

        override fun onRetry() {
            VideoPlayerManager.play()
        }

        override fun onToggleControls() {

        }

        override fun onExtraAction() {

        }

        // Pausing the main player while it plays sends one report and cancels the delayed loop.
        // onRelease restarts the loop when playback begins again.
        override fun onPlayOrPause() {
            VideoPlayerManager.apply {
                if (this.currentIndex == 0 && this.isPlaying() == true) {
                    report(true)
                }
                playOrPause()
            }
        }

        // Before seeking, it clears the danmu and subtitles. For the main player it moves the
        // message timeline to the new second and reports when playing. An exercise view whose
        // range does not include the new second is removed.
        override fun onSeek(timeStamp: Long) {
            mAiMsgListViewManager?.danmuView?.clear()
            defaultSubtitle()

            VideoPlayerManager.apply {
                seek(timeStamp)
                if (this.currentIndex == 0) {
                    Logger.e("onononononSeekTo $timeStamp")
                    mAiMsgListViewManager?.seek(timeStamp / 1000)

                    if (this.isPlaying() == true) {
                        report(false)
                    }
                }
            }
            if (!(classExerciseLayout?.inRange(timeStamp / 1000) ?: false)) {
                removeClassExView(msgListLayout, mAiMsgListViewManager?.getAiuMsgListView())
            }
        }

        override fun onFullScreenChanged(isFullScreen: Boolean) {

        }

        override fun onSpeedChanged(speed: Float) {
            VideoPlayerManager.setRate(speed)
        }

    }

    /**
     * Clears the shown subtitle and resets the parser's lookup state, so the next lookup starts
     * fresh after a seek or a player switch.
     */
    private fun defaultSubtitle() {
        tvSubtitle?.text = ""
        subtitleHelper.reset()
    }

    /**
     * Player callbacks, matched by method and not by the log text inside them. onStart and onPause
     * post LiveEvent 5, and onResume posts LiveEvent 6.
     */
    private val playCallBackListener = object : PlayStateListener {
        override fun onStart(playEntity: PlayDataEntity2?) {
            Logger.e("${TAG} - onLoading - ${playEntity?.playerIndex}")
            EventBus.getInstance().post(LiveEvent(5))
        }

        override fun onPause(playEntity: PlayDataEntity2?) {
            Logger.e("${TAG} - onPrepare - ${playEntity?.playerIndex}")
            EventBus.getInstance().post(LiveEvent(5))
        }

        override fun onResume(playEntity: PlayDataEntity2?) {
            Logger.e("${TAG} - loadingEnd - ${playEntity?.playerIndex}")
            EventBus.getInstance().post(LiveEvent(6))
        }

        // Progress drives the control bar, the message timeline (main player only) and the
        // subtitles. currentTime is set in seconds before the check below, so any player's
        // progress updates it.
        override fun onProgress(playEntity: PlayDataEntity2?, currentPosition: Long, wholeTime: Long, bufferTime: Long) {
            isPlayed = true
            currentTime = currentPosition / 1000

            VideoPlayerManager.apply {
                // Callbacks from a player that is not current are dropped. Otherwise the branch
                // player's progress could move the main progress bar.
                if (playEntity == null || this.currentIndex != playEntity.playerIndex) {
                    Logger.e("${TAG} - onProgress - ${playEntity?.playerIndex} return")
                    return
                }
            }
            binding.videoUi.controlView.operationStateView.updateProgress(currentPosition, wholeTime, bufferTime)

            if (playEntity?.playerIndex == 0) {
                show(currentPosition)
            }

            // playEntity is not null here, because the check above returned on null.
            setSubtitle(currentPosition, playEntity!!.playerIndex)
        }

        // Logs the error through VideoWriteErrorUtil, marks the player as stopped and posts
        // LiveEvent 10.
        override fun onError(playEntity: PlayDataEntity2?, errorMsg: String?) {
            Logger.e("${TAG} - onError - ${playEntity?.playerIndex}")

            VideoWriteErrorUtil.writeError("" + errorMsg, playEntity, "AiUPlayerActivity")

            binding.videoUi.setPlayState(false)
            EventBus.getInstance().post(LiveEvent(10))
        }

        // When the main video finishes, it reports, moves the timeline to -1, shows the stopped
        // state and closes the page. When the branch video finishes, playback returns to the main
        // video.
        override fun onReplay(playEntity: PlayDataEntity2?) {
            Logger.e("${TAG} - onComplete - ${playEntity?.playerIndex}")
            if (playEntity != null && playEntity.playerIndex == 0) {
                report(true)
                show(-1000)
                binding.videoUi.setPlayState(false)
                finish()
            } else {
                playMainVideo()
            }
        }

        override fun onSeekComplete(playEntity: PlayDataEntity2?) {
            Logger.e("${TAG} - onStop - ${playEntity?.playerIndex}")
        }

        // Handles the player's start event. It cancels the error timer and sends the one-time
        // load-time report. On PLAY_EVT_PLAY_BEGIN it resumes the messages and shows only the
        // surface of the player that started.
        override fun onRelease(playEntity: PlayDataEntity2?) {
            Logger.e("${TAG} - onStartPlay - ${playEntity?.playerIndex}, ${playEntity?.playEvent}")

            VideoWriteErrorUtil.cancelTimer()
            if (needReportLoading) {
                reportEvents(playEntity, true)
            }
            binding.videoUi.setPlayState(true)
            EventBus.getInstance().post(LiveEvent(6))

            // Only PLAY_EVT_PLAY_BEGIN swaps the surfaces. Other events passed here just update
            // the play state.
            if (playEntity != null && playEntity.playEvent == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
                mAiMsgListViewManager?.resumeView()

                playEntity.let {
                    // The main player resumes the exercise view, shows playerView and restarts the
                    // progress loop.
                    if (it.playerIndex == 0) {
                        classExerciseLayout?.onResume()

                        if (playerView.visibility != View.VISIBLE) {
                            playerView.visibility = View.VISIBLE
                        }

                        if (playerViewSub.visibility != View.GONE) {
                            playerViewSub.visibility = View.GONE
                        }

                        startCycle()
                    } else {
                        if (playerViewSub.visibility != View.VISIBLE) {
                            playerViewSub.visibility = View.VISIBLE
                        }

                        if (playerView.visibility != View.GONE) {
                            playerView.visibility = View.GONE
                        }

                        // A reminder card opened during branch playback set this flag, so the
                        // branch player is paused as soon as it begins.
                        if (classBreakPause) {
                            VideoPlayerManager.pause()
                        }
                    }
                }
            }
        }

        // Marks the player as stopped and pauses the message list. The exercise view is paused
        // only for the main player.
        override fun onRetry(playEntity: PlayDataEntity2?) {
            Logger.e("${TAG} - onPause - ${playEntity?.playerIndex}")
            binding.videoUi.setPlayState(false)
            mAiMsgListViewManager?.pauseView()

            if (playEntity?.playerIndex == 0) {
                classExerciseLayout?.onPause()
            }
        }

    }

    /**
     * Load-time report state. The flag allows one report after each reset, and startLoadingTime is
     * the millisecond the load began.
     */
    private var needReportLoading = true
    private var startLoadingTime = 0L
    private fun resetReportLoadingStatus() {
        Logger.e("resetReportLoadingStatus")
        needReportLoading = true
        startLoadingTime = System.currentTimeMillis()
    }

    /**
     * 首次打开播放器，上报数据。
     */
    private fun reportEvents(playEntity: PlayDataEntity2?, isReportLoading: Boolean = false) {
        val map: MutableMap<String, Any> = LinkedHashMap()

        // Example: a reset at T and a start at T+2 500 ms give loading_int 2 and loading_str "2s".
        // Loads over 60 000 ms clear the flag and return without sending. When isReportLoading is
        // false, only the common fields below are sent.
        if (isReportLoading && needReportLoading) {
            val currentTimeMillis = System.currentTimeMillis()
            val loading_s = currentTimeMillis - startLoadingTime
            try {
                val s: Long = loading_s / 1000
                map["loading_int"] = s.toInt()
                Logger.e("reportEvents loading_int 秒值  $loading_s = " + s)
            } catch (e: Exception) {
                map["loading_int"] = 0
            }


            try {
                val s: Long = loading_s / 1000
                map["loading_str"] = "$s" + "s"
                Logger.e("reportEvents loading_str 秒值  $loading_s = " + s)
            } catch (e: Exception) {
                map["loading_str"] = "error_s"
            }

            needReportLoading = false

            if (loading_s > 1000 * 60) {
                return
            }
        }
        map["uid"] = AppServiceManager.getUserInfoService().uid

        map["version"] = DeviceInfo.getVersionName(this) ?: ""

        // Reads the stored HTTP DNS switch, which counts as on when it has not been set.
        map["httpdns_str"] = if (SpHelper.get("sp_main").getBoolean("key_app_httpdns", true)) "开启" else "关闭"

        // 网路类型
        val applicationContext: Context = AppHolder.getInstance().app.applicationContext
        map["network"] = DeviceInfo.getNetWorkName2(applicationContext)
        map["url"] = playEntity?.uri ?: ""
        AnalyticsEvents.logEventWithParams(
            AnalyticsEvents.txPlayerLoadingTime,
            map
        )

        Logger.e("$TAG reportLoadingTime loadingTime = $loadingTime")
    }

    private fun reportLoadingTime(entity: PlayDataEntity2?, playerState: Int) {
        Logger.e("$TAG reportLoadingTime playerState = $playerState")
        when (playerState) {
            //状态为开始loading的时候，开启一个1s的定时器，统计每次loading的状态。
            1 -> {
                loadingTimer?.cancel()
                loadingTime = 0
                loadingTimer = Timer().also {
                    it.schedule(
                        object : TimerTask() {
                            override fun run() {
                                loadingTime += 1

                                if (loadingTime == 3 || loadingTime == 5 || loadingTime == 10) {
                                    reportEvents(entity, false)
                                } else {
                                    Logger.e("$TAG reportLoadingTime skip loadingTime = $loadingTime")
                                }

                            }
                        },
                        1000, 1000
                    )
                }
            }
            //当视频状态为正常播放的视频，取消定时器
            3 -> {
                loadingTimer?.cancel()
                loadingTime = 0
            }
        }
    }

    /**
     * Reads the progress-report switch and interval from the stored JSON config. An empty config
     * keeps the defaults (on, 20 s). An interval below 1 becomes 1. A parse failure is printed and
     * leaves the current values.
     */
    private fun delayTime() {
        try {
            val objConfig: String =
                SpHelper.get("config").getString("dbj_android_app_config")
            if (TextUtils.isEmpty(objConfig)) return
            val config: JSONObject? = JSON.parseObject(objConfig)
            progressPlaySwitch = config?.getBoolean("progressPlaySwitch") ?: true
            val progressPlayInterval = config?.getString("progressPlayInterval") ?: "20"
            if (!TextUtils.isEmpty(progressPlayInterval)) {
                progressPlayInterval.toLong().apply {
                    msgDelay = if (this < 1) 1 else this
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Destroys and detaches the current exercise view and clears the stored action. It returns
     * early when that view is not a child of the layout, including when none exists.
     */
    fun removeClassExView(
        msgListLayout: FrameLayout?,
        aiuMsgListView: FrameLayout?
    ) {
        msgListLayout?.apply {
            Logger.e("$TAG removeClassExView --- classExerciseLayout.isNull = ${classExerciseLayout == null}")

            if (this.indexOfChild(classExerciseLayout) == -1) return

            classExerciseLayout?.onDestroy()

            this.removeView(classExerciseLayout)

            classExerciseLayout = null

            mActionsBean = null
        }
    }

    /**
     * Shows an exercise for an action on the message layout. If the same content is already shown,
     * its data is refreshed. Otherwise the old view is replaced by a new view sized to the layout,
     * with a handler for option choices.
     */
    private fun setClassExercise(
        msgListLayout: FrameLayout?,
        aiuMsgListView: FrameLayout?,
        mActionsBean: ActionListBean
    ) {
        // Posted so the work runs on the UI thread after pending layout. The new view is sized
        // from the layout's width and height at that time.
        msgListLayout?.post {
            Logger.e("$TAG setClassExercise --- seek = ${mActionsBean.seek}, classExerciseLayout.isNull = ${classExerciseLayout == null}")
            val content = mActionsBean.content

            if (content == classExerciseLayout?.classExContent) {
                Logger.e("$TAG ---  classExerciseLayout?.refreshClassExData")
                classExerciseLayout?.refreshClassExData(mActionsBean);
            } else {
                val optionListBean =
                    JSON.parseObject(mActionsBean.content, OptionListBean::class.java)
                removeClassExView(msgListLayout, aiuMsgListView)

                Logger.e("$TAG ---  ClassExerciseView(this, msgListLayout.width, msgListLayout.height)")
                val exerciseView = ClassExerciseView(this, msgListLayout.width, msgListLayout.height)
                classExerciseLayout = exerciseView
                msgListLayout.addView(exerciseView)

                this.mActionsBean = mActionsBean

                classExerciseLayout?.setData(
                    mActionsBean, optionListBean, SetClassExerciseOptionHandler(this, msgListLayout, aiuMsgListView, optionListBean)
                )
            }
        }
    }

    /**
     * Compares the bottom of the visible frame with two thirds of the root height and passes the
     * keyboard height to the input view. Example: root 1080 gives a threshold of 720. A 400 px
     * keyboard leaves a bottom of 680, so the false branch runs with 400.
     */
    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        // 根据可见区域底部与屏幕高度判断软键盘状态
        val rect = Rect()
        window.decorView.getWindowVisibleDisplayFrame(rect)
        val screenHeight = window.decorView.rootView.height
        val keypadHeight = screenHeight - rect.bottom
        val ratio = rect.bottom
        val ratioThreshold = screenHeight * 2 / 3

        // 屏幕高度的2/3
        if (ratioThreshold < ratio) {
            mAiMsgListViewManager?.let { inputSuspensionView?.onKeyboardChanged(keypadHeight, true, it.getAiuMsgListView()) }
        } else {
            mAiMsgListViewManager?.let { inputSuspensionView?.onKeyboardChanged(keypadHeight, false, it.getAiuMsgListView()) }
        }
    }

    /**
     * Always false, and assignments are ignored, so the base activity never applies immersive
     * styling through this property.
     */
    override var needImmerse: Boolean
        get() = false
        set(needImmerse) {}

    override fun getTargetView(): View {
        return binding.root
    }

    override fun getVMClass(): Class<AiUPlayerViewModel> {
        return AiUPlayerViewModel::class.java
    }

    //-----------------------------录播上报开始
    //视频总时长
    private var mDuration = "0"

    //课程id
    private var mCourseId = ""

    //课id
    private var mLessonId = ""

    //任务id
    private var mLessonTaskId = ""

    private var watermark = ""

    /**
     * 延时一定时间上报
     */
    private val msgDelayID = 10

    /**
     * 单次上报
     */
    private val msgOnceID = 11

    /**
     * Seconds between loop reports. delayTime sets it from config to at least 1.
     */
    private var msgDelay = 20L

    //总开关进播放进度上报开关
    private var progressPlaySwitch = true

    /**
     * Bound to the Looper of the thread that creates the activity. Both message ids send report
     * kind "2" with the main position in seconds. Only msgDelayID re-queues itself, and only while
     * playing. Example: msgDelay 20 gives a report every 20 000 ms until playback stops.
     */
    private val handlerReport: Handler =
        object : Handler(Looper.myLooper()!!) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)

                mViewModel?.reportProgress(VideoPlayerManager.getMainPlayerProgress()?.div(1000).toString(), mCourseId, mLessonId, mLessonTaskId, watermark, "2")
                if (msg.what == msgDelayID) {
                    if (VideoPlayerManager.isPlaying() == true) {
                        Logger.e("---播放器监听回调--循环---true")
                        sendEmptyMessageDelayed(
                            msgDelayID,
                            msgDelay * 1000
                        )
                    }
                }
            }
        }

    /**
     * 启动轮询循环
     */
    fun startCycle() {
        // With the config switch off, no loop report is ever queued.
        if (!progressPlaySwitch) {
            Logger.e("关闭进度上报轮询")
            return
        }
        // Removing before queueing keeps exactly one pending loop message, however often playback
        // begins.
        handlerReport.removeMessages(msgDelayID)
        handlerReport.sendEmptyMessageDelayed(msgDelayID, msgDelay * 1000)
    }

    /**
     * 单次
     */
    fun report(removeDelayMsg: Boolean) {
        // Callers pass true when playback is about to stop, so the loop does not report again
        // after the single report.
        if (removeDelayMsg) {
            handlerReport.removeMessages(msgDelayID)
        }
        handlerReport.sendEmptyMessage(msgOnceID)
    }

    /**
     * Tied to the activity lifecycle. It attaches and detaches the play callbacks, pauses and
     * resumes the player around background time, and on destroy sends the last report and releases
     * the player.
     */
    private val videoPlayerLifecycle = object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        fun create() {

            Logger.e("$TAG - ------播放页面------create")
            PlayCallBackManager.addListener(playCallBackListener)
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun resume() {

            Logger.e("$TAG - ------播放页面------resume")
            // Only a player that was playing when the activity paused is restarted.
            if (isPlaying) {
                VideoPlayerManager.play()
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        fun pause() {
            // Each pause sends one report and cancels the loop, then stores the playing state
            // before pausing. A null playing state keeps the previous value.
            report(true)
            Logger.e("$TAG - ------播放页面------pause")
            val playing = VideoPlayerManager.isPlaying()
            if (playing != null) {
                isPlaying = playing
            }

            VideoPlayerManager.pause()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun stop() {

            Logger.e("$TAG - ------播放页面------stop")
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun destroy() {

            Logger.e("$TAG - ------播放页面------destroy")
            // Cancels the loop and sends report kind "3". The listener is then removed and the
            // player stopped and destroyed, and report state is reset.
            handlerReport.removeMessages(msgDelayID)
            mViewModel?.reportProgress(VideoPlayerManager.getMainPlayerProgress()?.div(1000).toString(), mCourseId, mLessonId, mLessonTaskId, watermark, "3")
            PlayCallBackManager.removeListener(playCallBackListener)
            VideoPlayerManager.apply {
                stop()
                destroy()
            }

            ReportManager.reset()
        }
    }
    //-----------------------------录播上报结束

    //-----------------------------aiu录播线功能开始
    private fun initContentView() {
        // Rebuilds the overlay for the screen and video size. It fits the video box, then sizes
        // the star line, the message list, the subtitle area and the font from that box. It also
        // creates the message dispatcher with its input throttle.
        msgListLayout = aiuLayout.findViewById(R.id.mAIMsgView)
        msgListLayout?.removeAllViews()

        // Real metrics include system bar areas, matching the full-screen player.
        val dm = DisplayMetrics()
        val windowManager =
            AppHolder.getInstance().app.applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getRealMetrics(dm)
        val screenWidth = dm.widthPixels
        val screenHeight = dm.heightPixels
        val screenScale = screenWidth.toFloat() / screenHeight

        val frameRate: Float = originalVideoWidth.toFloat() / originalVideoHeight.toFloat()
        // The video box is fitted inside the real screen size. A screen wider than the video fits
        // the height, otherwise the width. Example: a 2400x1080 screen with 1920x1080 video gives a
        // 1920x1080 box with 240 px side margins and no top or bottom margin.
        val videoWidth: Float = if (screenScale >= frameRate) {
            // 如果屏幕的宽高比大于视频宽高比，根据高度计算宽度
            screenHeight * originalVideoWidth.toFloat() / originalVideoHeight.toFloat()
        } else {
            // 否则，根据宽度计算高度
            screenWidth.toFloat()
        }
        val videoHeight: Float = if (screenScale >= frameRate) {
            // 如果屏幕的宽高比大于视频宽高比，根据高度计算宽度
            screenHeight.toFloat()
        } else {
            // 否则，根据宽度计算高度
            screenWidth * originalVideoHeight.toFloat() / originalVideoWidth.toFloat()
        }

        // 星星视图宽度
        var starWidth = (videoWidth * 0.5859375f).toInt()
        // Example: a 1920 px wide video box gives a 1125 px star view and a 792 px message list.
        setScrollLineViewSize(starWidth, videoHeight.toInt())

        val width2 = videoWidth * 0.4125f//弹幕占视频宽
        var msgListW = width2.toInt()

        // 弹幕列表与星星列表距屏幕边的距离
        val msgListX = (dm.widthPixels - videoWidth) / 2f
        val msgListY = (dm.heightPixels - videoHeight) / 2f

        // The content layout gets the box margins. In the 2400x1080 example these are 240 px left
        // and right and 0 top and bottom.
        aiuLayout.findViewById<RelativeLayout>(R.id.aiu_content_layout).apply {
            (this.layoutParams as RelativeLayout.LayoutParams).apply {
                leftMargin = msgListX.toInt()
                rightMargin = msgListX.toInt()
                bottomMargin = msgListY.toInt()
                topMargin = msgListY.toInt()
            }
        }

        // 设置弹幕列表宽度
        msgListLayout.apply {
            val layoutParams = this?.layoutParams
            layoutParams?.apply {
                width = msgListW
            }
            this?.layoutParams = layoutParams
        }


        // 依赖弹幕列表（AI实时弹幕）[msgListW] 宽度
        mAiMsgListViewManager = AiuMessageDispatcher(this, msgListW, videoHeight.toInt(), msgListX.toInt(), lifecycle, object :
            AiuMessageDispatcher.AiMessageCallback {
            // A timed action that carries an exercise is shown over the message list.
            override fun onAction(mActionsBean: ActionListBean) {
                mAiMsgListViewManager?.let {
                    setClassExercise(msgListLayout, it.getAiuMsgListView(), mActionsBean)
                }
            }
        })
        mAiMsgListViewManager?.setIds(
            AppServiceManager.getUserInfoService().uid, courseId, lessonId
        )

        mAiMsgListViewManager?.getAiuMsgListView()?.setInputListener {
            // Example: a gap of 10 s and a last post at second 100. At second 108 the difference
            // is 8, so the keyboard stays closed. At second 111 it opens.
            if (System.currentTimeMillis() / 1000 - mLastSendTime > mMinIntervalSeconds) {
                Logger.e("发言-调输入法")
                inputSuspensionView?.showInput(2)
            } else {
                Logger.e("发言-间隔小于 $mMinIntervalSeconds 秒，客户端拦截，不弹键盘")
            }
        }
        // 添加弹幕列表（AI实时弹幕）
        msgListLayout?.addView(mAiMsgListViewManager?.getAiuMsgListView())

        tvSubtitle = aiuLayout.findViewById(R.id.aiu_subtitle_tv)
        // Example: with a 1920 px box the subtitle area gets a 368 px left margin and a 678 px
        // right margin.
        aiuLayout.findViewById<FrameLayout>(R.id.aiu_subtitle_fl).apply {
            (this.layoutParams as RelativeLayout.LayoutParams).apply {
                /**
                 * 前提：视频宽度为 1920
                 * 字幕视图左坐标 = 368px
                 */
                leftMargin = (368f * videoWidth / 1920).toInt()

                rightMargin = (videoWidth * 226f / 640).toInt()
            }
        }

        // 字幕字号按视频高度 1080 时 52px 等比缩放
        var screenX = videoHeight * 52 / 1080f
        (tvSubtitle?.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenX))

        // The input view and its keyboard listener are set up after the dispatcher exists, because
        // the listener passes the dispatcher's list view.
        setInputCallback()
        setPersonListSize()
    }

    /**
     * Finds the star line view in the overlay, gives it the computed width and the video height,
     * and attaches its two guide images.
     */
    private fun setScrollLineViewSize(starWidth: Int, videoHeight: Int) {
        aiULineScrollNewView = aiuLayout.findViewById<View>(R.id.aiu_scroll_line_view) as AiuLineScrollNewView
        aiULineScrollNewView?.applyLayout(starWidth, videoHeight)

        aiULineScrollNewView?.showGuide(
            aiuLayout.findViewById(R.id.aiu_star_guide1_iv),
            aiuLayout.findViewById(R.id.aiu_star_guide2_iv)
        )
    }

    /**
     * No subtitles for the player yet means no change. The flag tells the parser that the player
     * changed since the last call. A null lookup keeps the current text.
     */
    private fun setSubtitle(currentPosition: Long, playerIndex: Int) {
        val subtitle = subtitles.get(playerIndex) ?: return

        val subtitleText = subtitleHelper.findSubtitleText(subtitle, currentPosition, playerIndex != type)
        type = playerIndex

        if (subtitleText != null)
            tvSubtitle?.text = subtitleText
    }

    /**
     * Looks up the overlay's online count text and layout. The online-user observer writes to the
     * text.
     */
    private fun setPersonListSize() {
        onlineCountText = aiuLayout.findViewById(R.id.online_count_text)
        onlineLayout = aiuLayout.findViewById(R.id.online_layout)
    }

    private val INITIAL_VALUE_START_TIME = -9
    private var tempStartTime = INITIAL_VALUE_START_TIME
    /**
     * Moves the message timeline at most once per second. Example: 12 345 and 12 900 ms both give
     * 12, so the second call returns early.
     */
    private fun show(time: Long) {
        val timeSecond = time / 1000
        if (saveTime == timeSecond) return
        saveTime = timeSecond

        mAiMsgListViewManager?.advanceTo(timeSecond)
    }

    /**
     * Last second sent to the timeline. -1 means none has been sent yet.
     */
    private var saveTime = -1L

    private var inputSuspensionView: InputSuspensionView? = null
    /**
     * Finds the input view and listens for global layout changes to detect the keyboard. onDestroy
     * removes this listener.
     */
    private fun setInputCallback() {
        inputSuspensionView = aiuLayout.findViewById(R.id.view_input_suspension)
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    /**
     * Routes dispatcher events by code. Each branch casts event data to the type that code
     * carries, which is a bean, a map, a Bundle or an Int.
     */
    override fun onEvent(event: EventMessage?) {
        when (event?.code) {
            // Shows the AI reply, or a null reply when data is missing. A kept knowledge id opens
            // the star line and lights that star. The reply flag and the id are then cleared.
            1048649 -> {
                if (event?.data != null) {
                    val aiAnswerBean = event?.data as AiAnswerBean
                    Logger.e("用户发言回复结果：" + aiAnswerBean)
                    mAiMsgListViewManager?.showAiAnswer(aiAnswerBean)

                    if (!TextUtils.isEmpty(lessonKnowledgeId)) {
                        aiULineScrollNewView?.toggle()
                        val webViewFragment: AiuScrollLineWebFragment? = aiULineScrollNewView?.getWebViewFragment()
                        webViewFragment?.lightStar(lessonKnowledgeId)
                    }
                } else {
                    Logger.e("轮询5次结束、或其他错误  nullnullnull")
                    mAiMsgListViewManager?.showAiAnswer(null)
                }
                inputSuspensionView?.aiReplyMsg = false

                lessonKnowledgeId = ""
            }

            // Shows the user's filtered post and marks an AI reply as pending.
            1048643 -> {
                if (event?.data != null) {
                    val aiAnswerBean = event?.data as ActionListBean
                    Logger.e("用户发言敏感词过滤结果：" + aiAnswerBean)
                    mAiMsgListViewManager?.dispatchAction(aiAnswerBean)
                    mAiMsgListViewManager?.showAiSpeak(aiAnswerBean)
                    inputSuspensionView?.aiReplyMsg = true
                }
            }

            1048644 -> {
                val inputMap: MutableMap<String, Any> =
                    event?.data as MutableMap<String, Any>
                Logger.e("输入的内容: " + inputMap["inputContent"])
                // Type "2" opens the answer input positioned by the given values. Type "1" sends
                // the chosen option as event_type "2".
                if (inputMap["inputType"] == "2") {
                    //问答
                    val mSubBean: OptionListBean = inputMap["inputBean"] as OptionListBean
                    val yTop = inputMap["inputWidth"] as Int
                    val mSubBeanWidth = inputMap["inputBlackEdgeWidth"] as Int
                    val map = LinkedHashMap<String, Any>()
                    map["inputBean"] = mSubBean
                    inputSuspensionView?.showInput(1, map, yTop, mSubBeanWidth)
                } else if (inputMap["inputType"] == "1") {
                    val mSubBean: OptionListBean = inputMap["inputBean"] as OptionListBean
                    val itemLocalUnique: String = AiMsgListBean.getItemLocalUnique()
                    var playTime: Long = VideoPlayerManager.getMainPlayerProgress()?.div(1000) ?: 0
                    val videoDuration: Long = VideoPlayerManager.getProgress()?.div(1000) ?: 0
                    // Fallback for the play time: main position, then currentTime, then the
                    // question's start time plus 7 seconds.
                    if (playTime == 0L) {
                        if (currentTime != 0L) {
                            playTime = currentTime
                        } else {
                            playTime = mSubBean.start_time + 7
                        }

                    }
                    val mActionsBean = ActionListBean(
                        playTime,
                        1005,
                        mSubBean,
                        itemLocalUnique
                    )
                    val option: OptionListBean.OptionBean = inputMap["option_bean"] as OptionListBean.OptionBean
                    val map = LinkedHashMap<String, String>()
                    map["lesson_id"] = lessonId
                    map["ks_exercises_id"] = mSubBean.ks_id.toString()
                    map["play_time"] = playTime.toString()
                    map["event_type"] = "2"
                    map["content"] = mSubBean.user_response
                    map["option_id"] = option.option_id.toString()
                    map["clientUnique"] = itemLocalUnique
                    // While the branch video plays, the main duration and the branch position are
                    // added to the request.
                    if (VideoPlayerManager.currentIndex == 1) {
                        map["video_duration"] = mDuration
                        map["branch_duration"] = videoDuration.toString()
                    }
                    mViewModel?.getInventedAnswer(map, mActionsBean)
                }
            }

            1048656 -> {//提交问题
                val inputMap: MutableMap<String, Any> =
                    event?.data as MutableMap<String, Any>
                Logger.e("输入的内容: " + inputMap["inputContent"])

                // Type "1" sends a typed answer to a question as event_type "1" with action type
                // 1005.
                if (inputMap["inputType"] == "1") {
                    //问答
                    val mSubBean: OptionListBean = inputMap["inputBean"] as OptionListBean
                    val itemLocalUnique: String = AiMsgListBean.getItemLocalUnique()

                    var playTime: Long =
                        VideoPlayerManager.getMainPlayerProgress()?.div(1000) ?: 0
                    val videoDuration: Long =
                        VideoPlayerManager.getProgress()?.div(1000) ?: 0
                    if (playTime == 0L) {
                        if (currentTime != 0L) {
                            playTime = currentTime
                        } else {
                            playTime = mSubBean.start_time + 7
                        }

                    }
                    val mActionsBean = ActionListBean(
                        playTime,
                        1005,
                        mSubBean,
                        itemLocalUnique
                    )
                    Logger.e("输入的时间: $playTime--- $videoDuration")

                    val map = LinkedHashMap<String, String>()
                    map["lesson_id"] = lessonId
                    map["ks_exercises_id"] = mSubBean.ks_id.toString()
                    map["play_time"] = playTime.toString()
                    map["event_type"] = "1"
                    map["content"] = mSubBean.user_response
                    map["clientUnique"] = itemLocalUnique
                    if (VideoPlayerManager.currentIndex == 1) {
                        map["video_duration"] = mDuration
                        map["branch_duration"] = videoDuration.toString()
                    }
                    mViewModel?.getInventedAnswer(map, mActionsBean)
                } else if (inputMap["inputType"] == "2") {

                    // Type "2" posts a free question as an animated action of type 1007. A zero
                    // main position falls back to currentTime only.
                    val inputContent: String = inputMap["inputContent"] as String
                    val mSubBean = OptionListBean(inputContent)
                    val itemLocalUnique: String = AiMsgListBean.getItemLocalUnique()
                    var playTime: Long =
                        VideoPlayerManager.getMainPlayerProgress()?.div(1000) ?: 0
                    val videoDuration: Long =
                        VideoPlayerManager.getProgress()?.div(1000) ?: 0
                    if (playTime == 0L) playTime = currentTime

                    val mActionsBean =
                        ActionListBean(
                            playTime,
                            1007,
                            mSubBean,
                            itemLocalUnique
                        )

                    Logger.e("输入的时间: $playTime--- $videoDuration")
                    mActionsBean.animation = true
                    val map = LinkedHashMap<String, String>()
                    map["lesson_id"] = lessonId
                    map["play_time"] = playTime.toString()
                    map["content"] = inputContent
                    map["clientUnique"] = itemLocalUnique
                    if (VideoPlayerManager.currentIndex == 1) {
                        map["video_duration"] = mDuration
                        map["branch_duration"] = videoDuration.toString()
                    }
                    mViewModel?.uploadProblem(map, mActionsBean)
                }

                // Every submit restarts the post throttle, whichever type it had.
                mLastSendTime = System.currentTimeMillis() / 1000
                Logger.e("发言-当前时间: " + mLastSendTime)
            }

            // A like counts as an interaction, so it resets the reminder count, and then it sends
            // the upvote for the bean in the Bundle.
            1048646 -> {
                if (event?.data != null) {
                    Logger.e("互动了，清零 --- 点赞")
                    mCardAiVideoRemindView(false)
                    val mActionsBean = (event?.data as Bundle).getSerializable("bean") as ActionListBean
                    mViewModel?.upvote(mActionsBean)
                }
            }

            // Passes the interaction flag and time from the Bundle to the reminder counter.
            1048648 -> {
                val bundle = event?.data as Bundle
                val boo = bundle.getBoolean("interactionEven", false)
                val time = bundle.getLong("videoReminTime", 0)
                mCardAiVideoRemindView(boo, time)
            }

            // Shows a reminder card built from the ask bean, with the user's nickname in front of
            // their text.
            1048658 -> {
                if (event?.data != null) {
                    val value = event?.data as AiAskBean
                    val url = value.videoUrl
                    cardAiVideoRemindViewInit(
                        url,
                        value.type,
                        AppServiceManager.getUserInfoService()
                            .nickName + "：" + value.user_response
                    );
                }
            }

            -202 -> {
                // 上报埋点
                noteUpload(AnalyticsEvents.aiPlayerSaveNote)
            }
            // Keeps the note pager in step with the image preview page. Errors are printed and
            // ignored.
            NetImagePreviewActivity.EVENT_PAGE_CHANGE -> {
                try {
                    val pager = binding.aiuNoteView.getPager()
                    if (pager != null) {
                        val page = event?.data as Int
                        pager.setCurrentItem(page)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Type 3 copies the overlay's online count into the control bar while the controls are
     * visible.
     */
    override fun update(state: LiveEvent?) {
        if (state != null) {
            when (state.type) {
                3 -> {
                    if (!LiveControlManager.getInstance().isHidden()) {
                        onlineCountTextInCrtl?.text = onlineCountText?.text
                    }
                }
                4 -> {
                    LiveControlManager.getInstance().isHidden()
                }
            }
        }
    }

    // 上报埋点
    fun noteUpload(sendEventKey: String) {
        // Sends an analytics event with the user id, course id and lesson id.
        val map = mapOf("uid" to AppServiceManager.getUserInfoService().uid.toString()
        ,"courseId" to courseId.toString()
        ,"lessonId" to lessonId.toString()
        )
        AnalyticsEvents.logEventWithParams(
            sendEventKey,
            map
        )
    }

    override fun onDestroy() {
        // Stops reply polling and undoes every registration made in initView and setInputCallback.
        AIMessageReplyPolling.stopPolling()
        EventDispatcher.getInstance().unregister(1048656, this)
        EventDispatcher.getInstance().unregister(1048649, this)
        EventDispatcher.getInstance().unregister(1048644, this)
        EventDispatcher.getInstance().unregister(1048643, this)
        EventDispatcher.getInstance().unregister(1048658, this)
        EventDispatcher.getInstance().unregister(1048645, this)
        EventDispatcher.getInstance().unregister(1048646, this)
        EventDispatcher.getInstance().unregister(1048647, this)
        EventDispatcher.getInstance().unregister(1048648, this)
        EventDispatcher.getInstance().unregister(-202, this)
        EventDispatcher.getInstance()
            .unregister(NetImagePreviewActivity.EVENT_PAGE_CHANGE, this)
        EventBus.getInstance().unregister(this)
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        // Ends the online-user thread after its current sleep.
        isLoopRequest = false
        inputSuspensionView?.aiReplyMsg = false
        mAiMsgListViewManager?.destroyView()
        loadingTimer?.cancel()
        super.onDestroy()
    }

    /**
     * A reload repeats the config read and the lesson request. The existing observers handle the
     * new response.
     */
    override fun reloading() {
        super.reloading()
        initData()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Back asks for confirmation instead of closing at once.
     */
    override fun onBackPressed() {
        exitAIUPlayerDialog()
    }

    /**
     * Reapplies full screen whenever the window regains focus, for example after a dialog closes.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            mBaseFullscreen()
        }
    }

    //---笔记start---
    private var noteSwitchImage: ImageView? = null
    /**
     * Sets up the note button and links the note panel's pause and resume calls to
     * changePlayerState.
     */
    fun initNoteView() {
        noteSwitchImage = aiuLayout.findViewById(R.id.note_switch_image)

        // On tablets the button is enlarged to 70 dp square.
        if (DeviceInfo.isTablet(AppHolder.getInstance().app.applicationContext)) {
            noteSwitchImage?.let {
                (it.layoutParams as RelativeLayout.LayoutParams).apply {
                    width = DensityUtils2.dp2px(70f)
                    height = DensityUtils2.dp2px(70f)
                }
            }
        }

        noteSwitchImage?.setOnClickListener {

            // With no notes and the panel off screen (x below 0), only a toast appears. A panel
            // already on screen can still be closed.
            if (noteList.isEmpty()) {
                binding.aiuNoteView.getmNoteOuterBgRelay().let {
                    if (it.x < 0f) {
                        ToastUtils2.show("该课程暂无笔记")
                        return@setOnClickListener
                    }
                }
            }

            binding.aiuNoteView.animateNote(false)
        }

        binding.aiuNoteView.setNotePausePlayerListener(this)
    }

    //---笔记end---
}
