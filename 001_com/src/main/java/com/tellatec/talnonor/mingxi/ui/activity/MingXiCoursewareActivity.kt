/*
 * Runs an interactive teacher-video lesson. While the main video plays, each timeline entry whose
 * time has passed fires once: it opens an answer dialog that leads to a branch clip, starts a
 * shadowing recording step, toggles the magic wand, marks the partner view as playing, or is
 * forwarded to the web courseware. Playback waits in startIfReady until resources are loaded, the
 * courseware is ready and the video path is known. teacherState tracks which clip is playing, and
 * mainProgress keeps the main video's position so that every return through
 * resumeMainVideoAfterTimeout continues from there.
 */
package com.tellatec.talnonor.mingxi.ui.activity

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelLazy
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.core.Logger
import app.courseware.log.CoursewareLog
import app.courseware.log.PlaybackListener
import app.router.Router
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.permissionx.guolindev.PermissionX
import com.sydetra.component.rtc.RtcManager
import com.tellatec.speech.RecognizeType
import com.tellatec.speech.TXSpeechRecognizeManager
import com.tellatec.talnonor.databinding.ActivityMingxiLayoutBinding
import com.tellatec.talnonor.mingxi.data.model.ActionType
import com.tellatec.talnonor.mingxi.data.model.BranchVideoOptions
import com.tellatec.talnonor.mingxi.data.model.InteractionOption
import com.tellatec.talnonor.mingxi.data.model.ShadowingInfo
import com.tellatec.talnonor.mingxi.data.model.TeacherVideoState
import com.tellatec.talnonor.mingxi.data.model.TimeLine
import com.tellatec.talnonor.mingxi.ui.dialog.MxAnswerSelectDialogFragment
import com.tellatec.talnonor.mingxi.ui.dialog.MxIssueFeedbackDialogFragment
import com.tellatec.talnonor.mingxi.ui.dialog.MxLeaveConfirmDialogFragment
import com.tellatec.talnonor.mingxi.ui.fragment.MxCoursewareFragment
import com.tellatec.talnonor.mingxi.ui.view.MingXiLoadingView
import com.tellatec.talnonor.mingxi.ui.view.MxVideoPlayerView
import com.tellatec.talnonor.mingxi.ui.view.MxVoiceRecorderView
import com.tellatec.talnonor.mingxi.ui.view.PrepareCallback
import com.tellatec.talnonor.mingxi.vm.MingXiViewModel
import com.tellatec.talnonor.mingxi.vm.RecognitionState
import com.tellatec.talnonor.mingxi.vm.ResourceLoadingPhase
import com.tellatec.talnonor.mingxi.vm.ShadowingViewModel
import com.tellatec.talnonor.utils.FlowAudioPlayer
import com.tellatec.webservice.util.callJS
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 明析互动视频课：主讲视频按时间线触发分支选择、跟读（录音 + 识别）、魔法棒与课件事件；
 * Cocos 课件在 MxCoursewareFragment 中运行，星星奖励、完课页、反馈与离开确认都在本页。
 */
@Route(path = "/study/mingXiCourseware")
class MingXiCoursewareActivity : AppCompatActivity() {
    /**
     * EVENT_START and EVENT_FINISH are the event codes for reportProgress, and the SCENE values
     * tell giveReward where a reward came from. The retry pair sets the delay and the maximum
     * count for events sent before the courseware is ready.
     */
    companion object {
        private const val TAG = "MingXiCourseware"
        private const val JS_RETRY_DELAY_MS = 500L
        private const val JS_RETRY_MAX = 10
        private const val EVENT_START = 1
        private const val EVENT_FINISH = 2
        private const val SCENE_COURSEWARE = 1
        private const val SCENE_ANSWER = 3
    }

    /**
     * Filled from the intent extras by Router.inject at the top of onCreate, before loadTask reads
     * taskId and isContinue.
     */
    @Autowired(name = "taskId")
    @JvmField
    var taskId: Int = 0

    @Autowired(name = "isPreview")
    @JvmField
    var isPreview: Int = 0

    /**
     * A value of 1 means resume: startIfReady then starts from the saved seek progress and sends
     * the saved seek scene. Any other value starts at zero.
     */
    @Autowired(name = "isContinue")
    @JvmField
    var isContinue: Int = 0

    internal lateinit var binding: ViewBinding
    internal val mViewModel: MingXiViewModel by ViewModelLazy(
        MingXiViewModel::class, viewModelStoreProvider(), viewModelFactoryProvider(), viewModelExtrasProvider(null)
    )
    private val shadowingViewModel: ShadowingViewModel by viewModels()
    /**
     * onDestroy stops the RTC camera preview only when this is true.
     */
    internal var isMyCameraPreview = false

    private val ui get() = binding as ActivityMingxiLayoutBinding
    private val audioPlayer = FlowAudioPlayer()
    private lateinit var coursewareFragment: MxCoursewareFragment
    /**
     * Set when the courseware reports that its init is done. Both startIfReady and triggerJsEvent
     * wait on it.
     */
    private var cocosReady = false
    /**
     * Keeps startIfReady one-shot, since loading updates and the courseware init both call it.
     */
    private var started = false
    /**
     * Stays null until the view model posts a path, and startIfReady returns early while it is
     * null.
     */
    private var teacherVideoPath: String? = null
    /**
     * Only in MAIN are start events reported, progress checked against the timeline, and a video
     * end treated as the end of the lesson.
     */
    private var teacherState = TeacherVideoState.MAIN
    /** 主线视频被分支或跟读打断时的进度（毫秒），回到主线时从这里继续 */
    private var mainProgress = 0L
    /**
     * Keys of the timeline entries already fired, built as id@time. Because Set.add returns false
     * for a key already present, no entry fires twice.
     */
    private val firedTimeLines = mutableSetOf<String>()
    /**
     * Countdown for an open answer dialog. It is cancelled when an answer is chosen and in
     * onDestroy.
     */
    private var branchTimer: Job? = null
    private var answerDialog: MxAnswerSelectDialogFragment? = null
    private var currentShadowing: ShadowingInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Order matters here: inject fills the route fields before loadTask reads them, and
        // binding must be set before initViews and initCourseware reach ui.
        Router.getInstance().inject(this)
        binding = ActivityMingxiLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
        initCourseware()
        observeViewModels()
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = showLeaveConfirm()
        })
        mViewModel.fetchFeedbackConfig(MingXiViewModel.FEEDBACK_BIZ_CODE)
        mViewModel.loadTask(taskId, isContinue)
        // 跟读识别用的一句话识别器：与其它跟读页一样按用途 3 取临时密钥
        TXSpeechRecognizeManager.instance.fetchTxSecretKey("3", RecognizeType.KPlayerRecognize, null)
    }

    private fun initViews() {
        ui.ivMxBackBtn.setOnClickListener { showLeaveConfirm() }
        ui.btnMxFeedback.setOnClickListener { showFeedback() }
        ui.pageLoading.setLoadCallBack(object : PrepareCallback {
            override fun onPrepare() = mViewModel.loadTask(taskId, isContinue)
        })
        ui.clMxCoursewareFinished.setBackBtnClickListener { finish() }
        ui.clMxCoursewareFinished.setOnCountdownFinishListener { finish() }
        // Asks for the camera permission on every tap, and the outcome goes to
        // myselfCameraCallback.
        ui.clMxMyself.setOnCameraClickListener {
            PermissionX.init(this).permissions(Manifest.permission.CAMERA)
                .request { allGranted, granted, _ -> myselfCameraCallback(allGranted, granted) }
        }
        ui.vMxTeacherVideo.setupVideoView()
        ui.vMxTeacherVideo.setPlayStateListener(object : PlaybackListener {
            override fun onStart() {
                // The view prepares each source without auto-play; playback starts once it is ready.
                ui.vMxTeacherVideo.resume()
                // Progress is reported in whole seconds and only for the main video. For example,
                // resuming at 65400 ms in a 600000 ms video sends 65 and 600.
                if (teacherState == TeacherVideoState.MAIN) {
                    mViewModel.reportProgress(EVENT_START, (mainProgress / 1000).toInt(), (ui.vMxTeacherVideo.duration / 1000).toInt())
                }
            }

            override fun onProgress(currentPosition: Long) {
                ui.progressBar.progress = currentPosition.toInt()
                // Timeline entries are checked only while the main video plays, so positions in
                // branch or waiting clips never fire them.
                if (teacherState == TeacherVideoState.MAIN) onMainVideoProgress(currentPosition)
            }

            override fun onFinish() = onTeacherVideoFinish()

            override fun onError(errorCode: Int, errorMsg: String) {
                report("error", "主讲视频播放失败：$errorCode $errorMsg")
                // A failing branch or waiting clip falls back to the main video at mainProgress.
                // An error in the main video is only reported.
                if (teacherState != TeacherVideoState.MAIN) resumeMainVideoAfterTimeout()
            }
        })
        ui.vMxSpeakingCountdown.setAmplitudeProvider { shadowingViewModel.getCurrentMaxAmplitude() }
        // The recorder's three callbacks drive shadowingViewModel, whose states come back through
        // shadowingFlowState to onShadowingState. A ready timeout forces the wrong branch.
        ui.vMxSpeakingCountdown.setListener(object : MxVoiceRecorderView.RecorderListener {
            override fun onStartRecordRequested() = shadowingViewModel.startShadowingRecording(currentShadowing)
            override fun onReadyTimeout() = shadowingViewModel.forceShadowingWrongBranch(currentShadowing)
            override fun onRecordFinished() = shadowingViewModel.stopRecordAndRecognize()
        })
    }

    private fun initCourseware() {
        // Reuses a courseware fragment that is already in the container, as after recreation.
        // Otherwise it adds one with commitNow so the fragment is attached before the listener is
        // set.
        coursewareFragment = supportFragmentManager.findFragmentById(ui.fcvMxCourseware.id) as? MxCoursewareFragment
            ?: MxCoursewareFragment().also {
                supportFragmentManager.beginTransaction().replace(ui.fcvMxCourseware.id, it).commitNow()
            }
        coursewareFragment.setCoursewareEventListener(object : MxCoursewareFragment.EventListener2 {
            override fun onReward(type: Int, num: Int) = giveReward(SCENE_COURSEWARE, type, num)

            override fun onScenePreloadCompleted(sceneName: String, isSuccess: Boolean, error: String?) {
                report(if (isSuccess) "info" else "warn", "课件场景预加载：$sceneName $isSuccess $error")
                mViewModel.onScenePreloaded(isSuccess)
            }

            override fun onCocosInitCompleted() {
                // cocosReady is set first so the scene events below are sent at once instead of
                // being rescheduled.
                cocosReady = true
                mViewModel.taskInfo.value?.preloadInfo?.sceneList?.forEach {
                    triggerJsEvent(it.type.orEmpty(), it.message.orEmpty())
                }
                // The init may be the last condition to arrive, so the start check runs again
                // here.
                startIfReady()
            }
        })
        // Taps on the courseware are ignored until a MAGIC_ENABLE timeline entry turns them on.
        coursewareFragment.setCoursewareClickable(false)
    }

    private fun observeViewModels() {
        mViewModel.taskInfo.observe(this) { info ->
            ui.tvMxTitleName.text = info.taskInfo.taskName
            ui.tvMxTeacherName.text = info.taskInfo.teacherName
            ui.clMxMyself.setUserName(info.taskInfo.studentName)
            ui.clMxPartner.setUserName(info.taskInfo.partnerName)
            shadowingViewModel.bindTaskInfo(info)
        }
        mViewModel.loadingProgress.observe(this) { p ->
            when {
                // A loading error takes precedence over the phase. In any phase other than
                // DOWNLOAD, the start check runs on every update.
                p.hasLoadingError -> ui.pageLoading.setLoadState(MingXiLoadingView.LoadState.FAIL)
                p.phase == ResourceLoadingPhase.DOWNLOAD -> {
                    ui.pageLoading.setLoadState(MingXiLoadingView.LoadState.DOWNLOAD)
                    ui.pageLoading.setDownloadProgress(p.completedDownloadCount, p.totalDownloadCount)
                }
                else -> {
                    ui.pageLoading.setLoadState(MingXiLoadingView.LoadState.LOADING)
                    ui.pageLoading.setLoadProgress(p.completedLoadingCount, p.totalLoadingCount)
                    startIfReady()
                }
            }
        }
        // The path is only stored here; the next loading update or the courseware init is what
        // lets startIfReady use it.
        mViewModel.teacherVideoPath.observe(this) { teacherVideoPath = it }
        shadowingViewModel.shadowingFlowState.observe(this) { onShadowingState(it) }
        shadowingViewModel.rewardEventLiveData.observe(this) { giveReward(it.scene, it.rewardType, it.rewardCount) }
    }

    /** 资源下载完成、Cocos 初始化完成、场景预加载全部返回后开始播放主讲视频 */
    private fun startIfReady() {
        val p = mViewModel.loadingProgress.value ?: return
        val path = teacherVideoPath ?: return
        // Waits until every loading item is done: with 4 of 5 completed it returns here, and with
        // 5 of 5 it goes on.
        if (!cocosReady || p.phase != ResourceLoadingPhase.LOADING || p.completedLoadingCount < p.totalLoadingCount) return
        if (started) return
        started = true
        ui.pageLoading.setLoadState(MingXiLoadingView.LoadState.SUCCESS)
        ui.pageLoading.visibility = View.GONE
        val seek = mViewModel.taskInfo.value?.seekInfo
        // Seek progress is in seconds, so 12.5 becomes 12500 ms. A missing value, or a fresh
        // start, begins at 0.
        mainProgress = if (isContinue == 1) ((seek?.progress?.toDouble() ?: 0.0) * 1000).toLong() else 0L
        // Entries strictly before the resume point are marked as fired so they do not replay. With
        // mainProgress at 12500, an entry at 12 s is skipped while one at 13 s still fires.
        mViewModel.taskInfo.value?.coursewareInfo?.timeLine
            ?.filter { it.time * 1000L < mainProgress }
            ?.forEach { firedTimeLines.add(it.id + "@" + it.time) }
        seek?.seekScene?.let { scene -> if (isContinue == 1) triggerJsEvent(scene.type, scene.message) }
        ui.vMxTeacherVideo.setVideoPath(mainProgress, path)
    }

    private fun onMainVideoProgress(position: Long) {
        // Updated on every tick so that any interruption resumes where the main video was.
        mainProgress = position
        val timeLine = mViewModel.taskInfo.value?.coursewareInfo?.timeLine ?: return
        // Picks the first due entry that has not fired yet. add runs only for due entries and
        // marks at most one per tick, so entries at 10 s and 12 s that are both passed at 13000 ms
        // fire on two successive ticks.
        timeLine.firstOrNull { it.time * 1000L <= position && firedTimeLines.add(it.id + "@" + it.time) }
            ?.let { onTimeLine(it) }
    }

    private fun onTimeLine(item: TimeLine) {
        report(data = "时间线事件：${item.type} ${item.label}")
        // Any type not handled here is sent to the courseware as a JS event with its message.
        when (item.type) {
            ActionType.TEACHER_BRANCH_VIDEO -> showBranchSelection(item)
            ActionType.SHADOWING -> startShadowing(item)
            ActionType.MAGIC_ENABLE -> {
                // The wand makes the courseware tappable until MAGIC_DISABLE reverses these steps.
                coursewareFragment.setCoursewareClickable(true)
                ui.vMxMagic.visibility = View.VISIBLE
                ui.vMxMagic.addAnimatorListener(MagicMoveOnHiddenListener(ui.vMxMagic, this))
                ui.vMxMagic.playAnimation()
            }
            ActionType.MAGIC_DISABLE -> {
                coursewareFragment.setCoursewareClickable(false)
                ui.vMxMagic.cancelAnimation()
                ui.vMxMagic.visibility = View.GONE
            }
            ActionType.STUDENT_INTERACTION_VIDEO -> ui.clMxPartner.setState(MxVideoPlayerView.VideoState.Playing)
            else -> triggerJsEvent(item.type, item.message)
        }
    }

    private fun showBranchSelection(item: TimeLine) {
        // The message is parsed as JSON. A failed parse or an empty option list returns before the
        // pause, so the main video keeps playing.
        val options = runCatching { gsonProvider().fromJson(item.message, BranchVideoOptions::class.java) }.getOrNull()
        val list = options?.options.orEmpty()
        if (list.isEmpty()) return
        ui.vMxTeacherVideo.pause()
        answerDialog = MxAnswerSelectDialogFragment.create(false, list) { chosen -> onBranchChosen(chosen) }
            .also { it.show(supportFragmentManager, "MxAnswerSelect") }
        // options is non-null here because an empty list already returned above. The timer
        // receives the duration and half of it.
        branchTimer = lifecycleScope.launch { runBranchSelectionTimer(options!!.duration, options.duration / 2) }
    }

    private fun onBranchChosen(chosen: InteractionOption) {
        // The timer is cancelled first so that a timeout cannot also resume the main video after
        // an answer.
        branchTimer?.cancel()
        answerDialog = null
        report(data = "选择分支：${chosen.label}")
        // Only an answer with isRight equal to 1 earns its reward, but every answer then looks up
        // its branch clip.
        if (chosen.isRight == 1) giveReward(SCENE_ANSWER, chosen.rewardType, chosen.rewardCount)
        mViewModel.findVideoPath(chosen.interactionVideoMD5, branchVideoCallback(chosen))
    }

    internal fun onBranchSelectionTimeout() {
        // dismissAllowingStateLoss lets the dialog close even after the activity state has been
        // saved.
        answerDialog?.dismissAllowingStateLoss()
        answerDialog = null
        report(level = "warn", data = "选择超时，继续主线")
        resumeMainVideoAfterTimeout()
    }

    internal fun resumeMainVideoAfterTimeout() {
        // The state switches to MAIN before the video does, so the next onStart reports progress
        // and ticks reach the timeline again. A branch end, a shadowing result and a clip error
        // all return this way.
        teacherState = TeacherVideoState.MAIN
        ui.vMxTeacherVideo.switchToMainVideo(mainProgress)
    }

    internal fun switch2TeacherBranchVideo(path: String) {
        teacherState = TeacherVideoState.BRANCH
        ui.vMxTeacherVideo.playFromUrl(0, path)
    }

    private fun startShadowing(item: TimeLine) {
        // An unparseable message skips the step and leaves the main video playing.
        val info = runCatching { gsonProvider().fromJson(item.message, ShadowingInfo::class.java) }.getOrNull() ?: return
        currentShadowing = info
        ui.vMxTeacherVideo.pause()
        ui.vMxSpeakingCountdown.setReadyTimeout(info.waitDuration ?: 0)
        ui.vMxSpeakingCountdown.setDuration(info.duration)
        shadowingViewModel.shadowingStart()
    }

    private fun onShadowingState(state: RecognitionState) {
        val recorder = ui.vMxSpeakingCountdown
        when (state) {
            is RecognitionState.ReadyState -> {
                recorder.visibility = View.VISIBLE
                recorder.showReady()
                val md5 = state.shadowingWaitVideoMd5
                // If there is a wait clip, the teacher plays it in SHADOWING_WAITING. If its path
                // cannot be resolved, the main video stays paused.
                if (!md5.isNullOrEmpty()) mViewModel.findVideoPath(md5) { path ->
                    if (path != null) {
                        teacherState = TeacherVideoState.SHADOWING_WAITING
                        ui.vMxTeacherVideo.playFromUrl(0, path)
                    }
                }
            }
            RecognitionState.IdleState -> recorder.showRecord()
            is RecognitionState.RecognizingState -> recorder.showRecognizing()
            is RecognitionState.CompletedState -> {
                endShadowing()
                val branch = state.branch
                // A result without a branch, or one whose clip cannot be found, returns to the
                // main video. Otherwise the branch clip plays.
                if (branch.isNullOrEmpty()) resumeMainVideoAfterTimeout()
                else mViewModel.findVideoPath(branch) { path ->
                    if (path == null) resumeMainVideoAfterTimeout() else switch2TeacherBranchVideo(path)
                }
            }
            is RecognitionState.FailedState -> {
                report(level = "warn", data = "跟读失败：${state.message}")
                endShadowing()
                resumeMainVideoAfterTimeout()
            }
        }
    }

    private fun endShadowing() {
        currentShadowing = null
        ui.vMxSpeakingCountdown.stop()
        ui.vMxSpeakingCountdown.visibility = View.GONE
    }

    private fun onTeacherVideoFinish() {
        // Only a finished branch clip leads back to the main video. The end of a waiting clip
        // changes nothing, which leaves the shadowing step to finish on its own.
        if (teacherState != TeacherVideoState.MAIN) {
            // 分支或跟读等待视频结束后回到主线
            if (teacherState == TeacherVideoState.BRANCH) resumeMainVideoAfterTimeout()
            return
        }
        val total = (ui.vMxTeacherVideo.duration / 1000).toInt()
        // Finish is reported with the full length as both position and total, for example 600 and
        // 600 for a ten-minute video.
        mViewModel.reportProgress(EVENT_FINISH, total, total)
        report(data = "主讲视频播放完成")
        ui.ivMxTeacherFinishedState.visibility = View.VISIBLE
        ui.clMxCoursewareFinished.start()
    }

    private fun giveReward(scene: Int, type: Int, count: Int) {
        // Zero or negative counts give no reward and no animation.
        if (count <= 0) return
        // The view model returns the new total, which the star view shows together with the count
        // just added.
        val total = mViewModel.reward(scene, type, count)
        ui.vMxStarReward.updateStarCount(total, count)
        ui.lavMxRewardAnim.visibility = View.VISIBLE
        ui.lavMxRewardAnim.addAnimatorListener(ClearListenersHideListener(ui.lavMxRewardAnim))
        ui.lavMxRewardAnim.playAnimation()
    }

    /** 魔法棒动画结束后飞向左上角并隐藏 */
    internal fun startMagicMoveToTopLeft() {
        val magic = ui.vMxMagic
        // Translating by minus left and minus top moves the view's layout position to the parent's
        // top-left corner while it shrinks to 0.3 over 500 ms.
        magic.animate().translationX(-magic.left.toFloat()).translationY(-magic.top.toFloat())
            .scaleX(0.3f).scaleY(0.3f).setDuration(500)
            .withEndAction { HideViewOnEndListener(magic).onAnimationEnd(android.animation.ValueAnimator()) }
            .start()
    }

    /** 通知 Cocos 课件一个事件；课件未初始化完成时隔一段时间重试 */
    internal fun triggerJsEvent(eventType: String, message: String, isRetry: Boolean = false, retryCount: Int = 0) {
        if (eventType.isEmpty()) return
        // Before the courseware is ready, the event is rescheduled with the 500 ms delay while
        // retryCount is below JS_RETRY_MAX. Past that limit it is logged and dropped.
        if (!cocosReady) {
            if (retryCount < JS_RETRY_MAX) {
                lifecycleScope.launch { retryTriggerJsEvent(JS_RETRY_DELAY_MS, eventType, message, retryCount) }
            } else {
                report(level = "warn", data = "课件未就绪，放弃事件：$eventType")
            }
            return
        }
        report(data = "通知课件：$eventType${if (isRetry) "（第${retryCount}次重试）" else ""}")
        // callJS builds the script from the type and message, and the null callback ignores any
        // result.
        coursewareFragment.evaluateJavascript(callJS(eventType, message), null)
    }

    internal fun playAudio(assetPath: String) {
        audioPlayer.playAsset(this, assetPath)
    }

    internal fun report(level: String = "info", data: String) {
        // Unknown levels are logged as info, but they are passed to CoursewareLog unchanged.
        when (level) {
            "warn" -> Logger.warn(TAG, data)
            "error" -> Logger.error(TAG, data)
            else -> Logger.info(TAG, data)
        }
        CoursewareLog.logNodeEvent(level, "Courseware", data)
    }

    private fun showLeaveConfirm() {
        MxLeaveConfirmDialogFragment.newInstance(true, { finish() }, leaveConfirmNoOp).show(this)
    }

    private fun showFeedback() {
        val config = mViewModel.feedbackConfig.value
        // While no config has arrived, a tap only starts another fetch, and the dialog opens on a
        // later tap.
        if (config == null) {
            mViewModel.fetchFeedbackConfig(MingXiViewModel.FEEDBACK_BIZ_CODE)
            return
        }
        MxIssueFeedbackDialogFragment.create(true, config, feedbackSubmitCallback).show(this)
    }

    override fun onPause() {
        super.onPause()
        shadowingViewModel.onActivityPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the branch timer and releases the audio player. The camera preview is stopped
        // only if it was started.
        branchTimer?.cancel()
        audioPlayer.releasePlayer()
        if (isMyCameraPreview) RtcManager.instance.stopPreview()
    }
}
