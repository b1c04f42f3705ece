/*
 * Shows a timed read-aloud evaluation card and drives it through recording, scoring and
 * submission. bindData stores the parsed task, subscribes to the activity-scoped
 * VoiceReadingViewModel's progress and result LiveData, and starts the countdown. Taps on the
 * frame move readingStatus from idle (0) to starting (3), recording (1) and then evaluating (2),
 * while AudioEvaluationManager reports back through evaluationListener. A finished recording is
 * submitted with the last evaluation message, and the result LiveData then either swaps in a
 * VoiceReadingResultView or shows an error. bindData must run before any tap or callback, because
 * parentView and bean are lateinit.
 */
package com.sydetra.aiclassroom.live.ui.view.soe

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.sydetra.aiclassroom.R
import com.sydetra.aiclassroom.bean.UiState
import com.sydetra.aiclassroom.live.bean.parse.VoiceReadingParseBean
import com.sydetra.aiclassroom.live.bean.parse.VoiceReadingResultBean
import com.sydetra.aiclassroom.live.ui.dialog.PermissionSettingDialog
import com.sydetra.aiclassroom.live.ui.dialog.PermissionTipsDialog
import com.sydetra.aiclassroom.live.ui.view.FrameLayoutTipContainerView
import com.sydetra.aiclassroom.live.vm.LiveBootViewModel
import com.sydetra.aiclassroom.live.vm.VoiceReadingViewModel
import com.sydetra.aiclassroom.manager.ClassroomManager
import com.sydetra.component.voice.soe.AudioEvaluationManager
import com.sydetra.component.voice.soe.bean.AudioEvaluationConfig
import com.sydetra.component.voice.soe.interfaces.IAudioEvaluationResult
import com.sydetra.core.utils.getGeneralFileDirPath
import app.databinding.VoiceReadingBinding
import app.classroom.log.ClassroomLogger
import permission.request.PermissionRequester
import app.kvstore.KeyValueStore
import app.classroom.util.DebugTrace
import app.classroom.util.Logger
import app.classroom.util.ToastHelper
import java.io.File

/**
 * The 30-second main-thread fallback, the stored observers and the evaluation manager are all torn
 * down in onDetachedFromWindow.
 */
class VoiceReadingView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * Constructor for building the view in code, with no attributes and default style 0.
     */
    constructor(context: Context) : this(context, null, 0)

    private val logTag = "Oral"
    /**
     * The two-argument inflate attaches the inflated layout directly to this FrameLayout.
     */
    private val binding = VoiceReadingBinding.inflate(LayoutInflater.from(context), this@VoiceReadingView)
    /**
     * Both view models come from the hosting activity's ViewModelProvider, so they are shared with
     * other views in that activity. The context must be a FragmentActivity, or the cast fails on
     * first use.
     */
    private val liveBootViewModel by lazy {
        ViewModelProvider(context as FragmentActivity).get<LiveBootViewModel>(LiveBootViewModel::class.java)
    }
    private val voiceReadingViewModel by lazy {
        ViewModelProvider(context as FragmentActivity).get<VoiceReadingViewModel>(VoiceReadingViewModel::class.java)
    }
    /**
     * Runs timeoutRunnable on the UI thread, so it can safely set LiveData values directly.
     */
    private val handler = Handler(Looper.getMainLooper())

    private lateinit var parentView: FrameLayoutTipContainerView
    private lateinit var bean: VoiceReadingParseBean

    private var readingStatus: Int = 0  // 0:默认 1:录音中 2:测评中 3:启动录音中

    /**
     * Holds the latest onMessage payload. It is cleared on onStart and onError, and it must be
     * non-empty for onComplete to submit.
     */
    private var resultMessage = ""
    /**
     * Progress units per second of countdown; for example, a 60 s task gives a progress bar max of
     * 1200.
     */
    private val progressPerSecond = 20

    /**
     * Kept so they can be removed on detach, because they are registered against the activity
     * lifecycle, which outlives this view.
     */
    private var progressObserver: androidx.lifecycle.Observer<Int>? = null
    private var resultObserver: androidx.lifecycle.Observer<UiState<VoiceReadingResultBean>>? = null

    private val evaluationListener = object : IAudioEvaluationResult {

        // Moves from the starting state (3) to recording (1), which enables controls and turns the
        // mic flag on.
        override fun onStart() {
            resultMessage = ""
            updateState(1)
            Logger.i(logTag, "onStart")
        }

        // Submits only when a message has arrived, the file exists and the duration is positive;
        // any other case posts a failure state 3 instead.
        override fun onComplete(file: File, durationTime: Int) {
            DebugTrace.trace()
            Logger.i(logTag, "onComplete ${file.path} 时长：$durationTime")
            // Cancels the fallback, so the failure is not reported a second time after a real
            // completion.
            handler.removeCallbacks(timeoutRunnable)
            if (resultMessage.isEmpty()) {
                ClassroomLogger.logOralEvent("warn", "语音评测可能发生了Error, 导致resultMessage是空")
            }
            if (!file.exists()) {
                ClassroomLogger.logOralEvent("warn", "文件不存在")
            }
            if (durationTime == 0) {
                ClassroomLogger.logOralEvent("warn", "文件durationTime= 0")
            }
            val fileValid = file.exists() && durationTime > 0
            if (resultMessage.isNotEmpty() && fileValid) {
                // 上传文件和结果
                submitResult(file, durationTime)
            } else {
                val currentProgress = voiceReadingViewModel.progressLiveData.value ?: 0
                // Picks the failure text from the remaining countdown. At progress 100, 100 / 20 =
                // 5, which is above 3, so the retry message is shown; at progress 40 the result is
                // 2, so the plain message is shown.
                val errorMsg = if ((currentProgress / progressPerSecond) > 3) "测评失败，请重新测评" else "测评失败"
                voiceReadingViewModel.resultLiveData.value = UiState(3, VoiceReadingResultBean().apply { this.errorMsg = errorMsg })
            }
        }

        // Only logs and clears resultMessage; the visible outcome then comes from onComplete or
        // the timeout fallback.
        override fun onError(errorMessage: String) {
            DebugTrace.trace()
            Logger.i(logTag, "onError $errorMessage")
            ClassroomLogger.logOralEvent("error", "语音评测出错 $errorMessage")
            resultMessage = ""
        }

        // 保存最新的测评结果
        override fun onMessage(message: String) {
            DebugTrace.trace()
            Logger.i(logTag, "onMessage $message")
            // Each message overwrites the last one, so only the final result is submitted.
            resultMessage = message
        }
    }

    /**
     * Fallback for when no onComplete arrives within 30 s of stopping. It uses the same error
     * choice as onComplete, and the resulting state 3 is handled by resultObserver.
     */
    private val timeoutRunnable = Runnable {
        Logger.i(logTag, "触发弱网兜底的runnable")
        ClassroomLogger.logOralEvent("warn", "触发弱网兜底的runnable")
        val currentProgress = voiceReadingViewModel.progressLiveData.value ?: 0
        val errorMsg = if ((currentProgress / progressPerSecond) > 3) "测评失败，请重新测评" else "测评失败"
        voiceReadingViewModel.resultLiveData.value = UiState(3, VoiceReadingResultBean().apply { this.errorMsg = errorMsg })
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.frame -> {
                if (PermissionRequester.isGranted(context as FragmentActivity, Manifest.permission.RECORD_AUDIO)) {
                    // Taps are ignored while scoring is underway or while startup is still waiting
                    // for onStart.
                    if (readingStatus == 2 || readingStatus == 3) {
                        return
                    } else if (readingStatus == 1) {
                        // 结束录音
                        updateState(2)
                        AudioEvaluationManager.getInstance().stopEvaluation()
                        // 启动弱网兜底的runnable，防止没有回调
                        handler.postDelayed(timeoutRunnable, 30000)
                    } else {
                        // 开始录音
                        updateState(3)
                        AudioEvaluationManager.getInstance().startEvaluation(AudioEvaluationConfig().apply {
                            appId = bean.soe_auth.app_id.toInt()
                            secretId = bean.soe_auth.tmp_secret_id
                            secretKey = bean.soe_auth.tmp_secret_key
                            token = bean.soe_auth.token
                            // Shifts positive oral_type values down by one: 2 becomes 1, while 0
                            // stays 0.
                            evalMode = bean.oral_type - (if (bean.oral_type > 0) 1 else 0)
                            scoreCoeff = bean.oral_score_coeff.toFloat()
                            refText = bean.oral_content
                            outputFileDir = audioDir
                        }, evaluationListener)
                    }
                } else {
                    // The request callback ignores the outcome, so the user has to tap again after
                    // granting the permission.
                    requestRecordPermission()
                }
            }
        }
    }

    /**
     * Shows a tips dialog before the system prompt, and a settings dialog when the permission has
     * to be enabled from system settings.
     */
    fun requestRecordPermission() {
        PermissionRequester.init(context as FragmentActivity)
            .permissions(Manifest.permission.RECORD_AUDIO)
            .explainReasonBeforeRequest()
            .onExplainRequestReason { scope, deniedList, beforeRequest ->
                if (beforeRequest) {
                    scope.showRequestReasonDialog(PermissionTipsDialog(context as FragmentActivity, "", deniedList))
                }
            }
            .onForwardToSettings { scope, deniedList ->
                scope.showForwardToSettingsDialog(PermissionSettingDialog(context as FragmentActivity, "", deniedList))
            }
            .request { _, _, _ -> }
    }

    /**
     * Removes the fallback and the observers, cancels the countdown job and clears both LiveData
     * values, so nothing left over reaches a later instance that binds to the same view models.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        handler.removeCallbacks(timeoutRunnable)
        progressObserver?.apply {
            voiceReadingViewModel.progressLiveData.removeObserver(this)
        }
        resultObserver?.apply {
            voiceReadingViewModel.resultLiveData.removeObserver(this)
        }
        voiceReadingViewModel.apply {
            if (progressJob?.isActive == true) {
                progressJob?.cancel()
            }
            // Observers return early on null, so clearing these values keeps the old progress and
            // result from being replayed to new observers.
            progressLiveData.value = null
            resultLiveData.value = null
        }
        AudioEvaluationManager.getInstance().release()
    }

    /**
     * Entry point that wires the click listener, the content text, the observers and the
     * countdown. It must be called before the view becomes interactive.
     */
    fun bindData(parentView: FrameLayoutTipContainerView, bean: VoiceReadingParseBean) {
        ClassroomLogger.logOralEvent("info", "接收到语音测评:${bean.oral_test_id}")
        DebugTrace.trace()
        Logger.i(logTag, "接收到语音测评:${bean.oral_test_id}")
        this.parentView = parentView
        this.bean = bean
        binding.frame.setOnClickListener(this)
        binding.content.text = bean.oral_content
        // 监听进度和结果
        observeViewModels()
        // 倒计时
        startCountdown()
    }

    @SuppressLint("SwitchIntDef")
    fun observeViewModels() {
        // Every progress tick updates the bar, and reaching 0 triggers the local, non-command stop
        // path.
        progressObserver = androidx.lifecycle.Observer<Int> { progress ->
            val progress = progress ?: return@Observer
            updateProgress(progress)
            if (0 == progress) {
                handleStopRequest(false)
            }
        }.apply {
            voiceReadingViewModel.progressLiveData.observe(context as FragmentActivity, this)
        }
        // Any non-null result first returns the UI to idle, so the user can start again after a
        // failure.
        resultObserver = androidx.lifecycle.Observer<UiState<VoiceReadingResultBean>> { result ->
            val result = result ?: return@Observer
            updateState(0)
            when (result.state) {
                2 -> { // 提交成功
                    // Passes the star_id to the result view through the shared bean, defaulting to
                    // 0 when the data is missing.
                    bean.starId = result.data?.star_id ?: 0
                    parentView.removeChildView(this@VoiceReadingView)
                    val readResultView = VoiceReadingResultView(context, null, 0)
                    readResultView.bindData(parentView, bean)
                    parentView.showTip(readResultView, false, autoCancelTime = 0L)
                    ClassroomLogger.logOralEvent("info", "提交语音测评成功:${bean.oral_test_id}")
                }

                3 -> { // 提交失败
                    result.data?.errorMsg?.let { ToastHelper.systemInnerError(it) }
                    val currentProgress = voiceReadingViewModel.progressLiveData.value ?: 0
                    // Integer division decides whether any whole second remains. At progress 15,
                    // 15 / 20 = 0, so the card is removed; at progress 25 the result is 1, so the
                    // card stays for a retry.
                    if ((currentProgress / progressPerSecond) <= 0) {
                        // 倒计时已结束，移除语音测评框
                        parentView.removeChildView(this@VoiceReadingView)
                    }
                }
            }
        }.apply {
            voiceReadingViewModel.resultLiveData.observe(context as FragmentActivity, this)
        }
    }

    @SuppressLint("SetTextI18n")
    fun updateProgress(progress: Int) {
        binding.progressBar.progress = progress
        // Integer division truncates the seconds shown, so progress 59 displays 2s.
        binding.remainingTime.text = "剩余时间" + (progress / 20) + "s"
    }

    @SuppressLint("SetTextI18n")
    fun startCountdown() {
        val bean = bean
        binding.progressBar.max = bean.end_second * progressPerSecond
        // 根据服务器时间差计算剩余秒数
        val diffServerTime = KeyValueStore.getLong("sp_diff_server_time", 0L)
        val remainTime = ((bean.end_timestamp - diffServerTime) - System.currentTimeMillis()).toDouble()
        var leftTime = Math.ceil(remainTime / 1000).toInt()
        if (leftTime > bean.end_second) leftTime = bean.end_second
        DebugTrace.trace()
        Logger.i(logTag, "剩余时间 $leftTime")
        ClassroomLogger.logOralEvent("info", "剩余时间 $leftTime")
        // With no time left, only the bar is set to 0 and the view model's countdown is not
        // started.
        if (leftTime > 0) {
            val leftProgress = leftTime * progressPerSecond
            updateProgress(leftProgress)
            voiceReadingViewModel.startProgress(leftProgress)
        } else {
            updateProgress(0)
        }
    }

    /**
     * Sets readingStatus together with the UI. States 0 and 3 share the idle look; only recording
     * (1) enables controls and turns the mic flag on.
     */
    fun updateState(state: Int) {
        this.readingStatus = state
        when (state) {
            0, 3 -> { // 界面默认状态
                liveBootViewModel.setControlEnabled(false)  // 禁用控制
                liveBootViewModel.micOnFlag.value = false
                binding.ivStatusIcon.visibility = View.VISIBLE
                binding.loadingStatusIcon.visibility = View.GONE
                binding.ivStatusIcon.setImageResource(R.drawable.ds_icon_voice_reading_start)
                binding.status.text = context.getString(R.string.ds_start_record)
            }

            1 -> { // 录音中状态
                liveBootViewModel.setControlEnabled(true)  // 启用控制
                liveBootViewModel.micOnFlag.value = true
                binding.ivStatusIcon.visibility = View.VISIBLE
                binding.loadingStatusIcon.visibility = View.GONE
                binding.ivStatusIcon.setImageResource(R.drawable.ds_icon_voice_reading_stop)
                binding.status.text = context.getString(R.string.ds_stop_record)
            }

            2 -> { // 测评中状态
                liveBootViewModel.setControlEnabled(false)  // 禁用控制
                liveBootViewModel.micOnFlag.value = false
                binding.ivStatusIcon.visibility = View.GONE
                binding.loadingStatusIcon.visibility = View.VISIBLE
                binding.status.text = context.getString(R.string.ds_record_evaluation)
            }

        }
    }

    /**
     * Builds the upload payload, using 0 for any room IDs that are missing. It also stores the
     * local file path and duration on bean for the result view.
     */
    fun submitResult(file: File, dur: Int) {
        DebugTrace.trace()
        Logger.i(logTag, "测评结果: $resultMessage")
        mutableMapOf(
            "oral_test_id" to bean.oral_test_id,
            "classroom_id" to (liveBootViewModel.roomInfo?.classInfo?.roomId ?: 0),
            "live_room_id" to bean.live_room_id,
            "student_id" to (liveBootViewModel.roomInfo?.userInfo?.studentId ?: 0),
            "schedule_class_id" to (liveBootViewModel.roomInfo?.classInfo?.scheduleClassId ?: 0),
            "subclass_id" to (liveBootViewModel.roomInfo?.classInfo?.subclassId ?: 0),
            "soe_result" to resultMessage,
            "audio_second" to dur.toString(),
            "audio_size" to file.length(),
            "audio_format" to 1,
        ).also {
            ClassroomLogger.logOralEvent("info", "开始提交语音测评:${bean.oral_test_id} 音频时长：$dur" + " 音频大小：${file.length()}")
            bean.self_oral_url = file.path
            bean.self_oral_duration = dur
            voiceReadingViewModel.submitEvaluationResult(context.applicationContext, it, file)
        }
    }

    /**
     * imm is true for a stop sent by instruction and false when local progress reaches 0. States 2
     * and 3 only log, because a stop or a start is already underway.
     */
    fun handleStopRequest(imm: Boolean) {
        if (imm) {
            ClassroomLogger.logOralEvent("info", "通过指令下发,被动关闭语音测评 当前状态：$readingStatus")
            DebugTrace.trace()
            Logger.i(logTag, "通过指令下发,被动关闭语音测评 当前状态：$readingStatus")
        } else {
            ClassroomLogger.logOralEvent("info", "本地进度为0,被动关闭语音测评 当前状态：$readingStatus")
            DebugTrace.trace()
            Logger.i(logTag, "本地进度为0,被动关闭语音测评 当前状态：$readingStatus")
        }
        if (readingStatus == 0) {
            // 未开始测评时直接移除当前测评窗口
            parentView.removeChildView(this@VoiceReadingView)
        } else if (readingStatus == 1) {
            // 录音中则关闭录音并启动弱网兜底的runnable，防止没有回调
            updateState(2)
            AudioEvaluationManager.getInstance().stopEvaluation()
            handler.postDelayed(timeoutRunnable, 30000)
        }
    }

    companion object {
        /**
         * Computed once, when the companion object is first accessed, and used as the output
         * folder for every recording.
         */
        val audioDir = ClassroomManager.getContext()?.getGeneralFileDirPath() + File.separator + "audio_evaluation"
    }
}
