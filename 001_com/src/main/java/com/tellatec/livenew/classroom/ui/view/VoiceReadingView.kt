/*
 * Shows an oral reading test card inside a tip container. It displays the text, runs a countdown
 * bar, records and scores the student's speech through AudioEvaluationManager, uploads the result,
 * and then replaces itself with a result view. show() must be called first: it sets parentView and
 * bean, registers observers on the activity-scoped timer view model and on this view's own
 * evaluation view model, and starts the countdown. readingStatus is a small state machine moved by
 * toggleRecording, dismissOrStop, the recorder listener and onEvaluationResult. A delayed runnable
 * posts a failure if no result arrives within 30 seconds after stopping, and onDetachedFromWindow
 * cancels it, releases the recorder and removes both observers.
 */
package com.tellatec.livenew.classroom.ui.view

import android.Manifest
import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.tellatec.livenew.R
import com.tellatec.livenew.classroom.bean.parse.VoiceReadingParseBean
import com.tellatec.livenew.classroom.bean.parse.VoiceReadingResultBean
import app.permission.PermissionRationaleDialog as PermissionSettingDialog
import com.tellatec.livenew.classroom.vm.LiveBootViewModel
import com.tellatec.livenew.classroom.vm.VoiceReadingTimeViewModel
import com.tellatec.livenew.classroom.vm.VoiceReadingViewModel
import com.tellatec.livenew.databinding.LayoutVoiceReadingBinding
import app.permission.PermissionRationaleDialog
import com.tellatec.livenew.util.audio.AudioEvaluationListener
import com.tellatec.livenew.util.audio.AudioEvaluationManager
import com.tellatec.livenew.util.audio.AudioEvaluationParams
import com.tellatec.uicomponent.model.UiState
import com.tellatec.manager.AppServiceManager
import permission.request.PermissionRequester
import permission.request.ForwardScope as PermissionDeniedScope
import permission.request.ExplainScope as PermissionRationaleScope
import analytics.AnalyticsReporter
import app.core.Logger
import app.core.SpHelper
import app.core.ToastUtils2 as ToastUtil2
import java.io.File
import kotlin.math.ceil

class VoiceReadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {

    private val binding: LayoutVoiceReadingBinding =
        LayoutVoiceReadingBinding.inflate(LayoutInflater.from(context), this, true)

    lateinit var parentView: FrameLayoutTipContainerView
    /**
     * Scoped to the hosting activity, so the view's context must be a FragmentActivity for this
     * cast to work. It supplies the lesson and user ids for the upload and receives the mute and
     * evaluation-reading flags.
     */
    private val liveBootViewModel: LiveBootViewModel by lazy {
        ViewModelProvider(context as FragmentActivity)[LiveBootViewModel::class.java]
    }
    /**
     * Also activity-scoped, so its remaining time is shared with anything else using the same
     * activity. startCountdown reads remainingLiveData before deciding whether to fall back to the
     * server timestamp.
     */
    private val voiceReadingTimeViewModel: VoiceReadingTimeViewModel by lazy {
        ViewModelProvider(context as FragmentActivity)[VoiceReadingTimeViewModel::class.java]
    }

    /**
     * Built from a new ViewModelStore on first access, so this view model belongs to this view
     * instance rather than to the activity.
     */
    private val voiceReadingViewModel: VoiceReadingViewModel by lazy {
        ViewModelProvider(
            ViewModelStore(),
            ViewModelProvider.AndroidViewModelFactory(context.applicationContext as Application)
        )[VoiceReadingViewModel::class.java]
    }
    lateinit var bean: VoiceReadingParseBean
    /**
     * Inside this class, only updateStatus assigns it; dismissOrStop and toggleRecording branch on
     * its value.
     */
    var readingStatus = 0
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Holds the last evaluation text from the recorder. It is cleared on start and on error, and
     * an empty value at completion counts as a failed test.
     */
    private var soeResult = ""
    private val tag = "Oral"

    /**
     * Callbacks from AudioEvaluationManager. onStart switches to the recording state, onMessage
     * collects the result text, and onComplete either submits the upload or posts a failure state.
     */
    private val recordListener=object:AudioEvaluationListener{
        override fun onComplete(file: File, durationTime: Int) {
            Logger.d(tag, "onComplete ${file.path} 时长：${durationTime}")
            //校验音频时长
            val isAudioValid = file.exists() && durationTime > 0
            val isSoeResult = soeResult.isNotEmpty()
            if (!isSoeResult || !isAudioValid) {
                AnalyticsReporter.report("warn", "语音测评安全检查未通过 durationTime" + durationTime)
                // More than 3 seconds left selects the message that asks for a retry. With 4
                // seconds left the retry text is shown; with 3, or with no value (read as 0), only
                // the plain failure text is shown.
                val msg = if ((voiceReadingTimeViewModel.remainingLiveData.value
                        ?: 0) > 3
                ) {
                    "测评失败，请重新测评"
                } else {
                    "测评失败"
                }
                // State 3 sends this local failure through onEvaluationResult, the same path as a
                // server failure, so the status reset and timeout cancel happen there.
                voiceReadingViewModel.evaluationResultLiveData.value = UiState<VoiceReadingResultBean>(
                    3, VoiceReadingResultBean().apply {
                        errorMsg = msg
                    }
                )
                return
            }
            submitEvaluation(file, durationTime)
        }

        override fun onError(msg: String) {
            Logger.d(tag, "onError ${msg}")
            AnalyticsReporter.report("error", "语音评测出错 $msg")
            soeResult = ""
        }

        override fun onMessage(msg: String) {
            Logger.d(tag, "onMessage $msg")
            // Each message overwrites the previous one, so only the last message received before
            // completion is uploaded.
            soeResult = msg
        }

        override fun onStart() {
            soeResult = ""
            updateStatus(1)
            Logger.d(tag, "onStart ")
        }

    }
    /**
     * Scheduled 30 seconds after recording stops. It posts the same failure state as an invalid
     * recording, so the card leaves the submitting state even if no result ever arrives.
     */
    private val timeoutRunnable = Runnable {
        Logger.d(tag, "触发弱网兜底的runnable")
        AnalyticsReporter.report("warn", "触发弱网兜底的runnable")
        //触发弱网兜底
        val msg = if ((voiceReadingTimeViewModel.remainingLiveData.value
                ?: 0) > 3
        ) {
            "测评失败，请重新测评"
        } else {
            "测评失败"
        }
        voiceReadingViewModel.evaluationResultLiveData.value =
            UiState<VoiceReadingResultBean>(3, VoiceReadingResultBean().apply { errorMsg = msg })
    }

    /**
     * Kept as fields so onDetachedFromWindow can remove exactly these instances.
     */
    private val progressObserver = Observer<Int> { onProgressChanged(it) }

    private val evaluationResultObserver =
        Observer<UiState<VoiceReadingResultBean>> { onEvaluationResult(it) }


    /**
     * Sets the lateinit parentView and bean, so it must run before any other call. The observers
     * it registers stay until the view detaches.
     */
    fun show(parentView: FrameLayoutTipContainerView, bean: VoiceReadingParseBean) {
        AnalyticsReporter.report("info", "接收到语音测评:${bean.oral_test_id}")
        this.parentView = parentView
        this.bean = bean
        binding.click = this
        binding.tvContent.text = bean.oral_content
        observeViewModels()
        startCountdown()
    }

    @SuppressLint("SetTextI18n")
    private fun startCountdown() {
        // The bar uses 20 progress units per second. For example, end_second 60 gives a maximum of
        // 1200.
        binding.progressBar.max = bean.end_second * 20
        val remainingTime = voiceReadingTimeViewModel.remainingLiveData.value?.toInt() ?: 0

        var remainingTime2 = remainingTime
        // 补差的上次结束计时的时间
        if (remainingTime2 <= 0) {
            val diff = SpHelper.getInstance("sp_live").getLong("sp_diff_server_time")
            val endTimeDown = bean.end_timestamp - diff
            remainingTime2 = ceil((endTimeDown - System.currentTimeMillis()) / 1000.0).toInt()
        }
        // Capping at end_second keeps the progress within the bar's maximum.
        if (remainingTime2 > bean.end_second) {
            remainingTime2 = bean.end_second
        }
        Logger.d(tag, "剩余时间 $remainingTime2")
        if (remainingTime2 > 0) {
            //有剩余时间才显示
            val progress = remainingTime2 * 20
            updateProgress(progress)
            // The same remaining time is started twice: as progress units with 50 as the second
            // argument, and as whole seconds for the timer.
            voiceReadingTimeViewModel.startProgress(progress, 50)
            voiceReadingTimeViewModel.startTimeDown(remainingTime2)
        } else {
            updateProgress(0)
        }
    }

    @SuppressLint("SwitchIntDef", "SetTextI18n")
    private fun observeViewModels() {
        //更新进度
        voiceReadingTimeViewModel.progressLiveData.observe(context as FragmentActivity, progressObserver)
        // Both observers use the activity as their lifecycle owner, so they stay registered after
        // this view is gone unless onDetachedFromWindow removes them.
        voiceReadingViewModel.evaluationResultLiveData.observe(context as FragmentActivity, evaluationResultObserver)
    }

    private fun onProgressChanged(it: Int) {
        updateProgress(it)
        // Progress 0 means the countdown has ended. dismissOrStop then removes an idle card, or
        // stops and submits a recording in progress.
        if (it == 0) {
            AnalyticsReporter.report("info", "本地进度为0,被动关闭语音测评 当前状态：$readingStatus")
            dismissOrStop()
        }
    }


    private fun onEvaluationResult(
        it: UiState<VoiceReadingResultBean>
    ) {
        // Every result, success or failure, returns the button to idle and cancels the pending
        // timeout.
        updateStatus(0)
        handler.removeCallbacks(timeoutRunnable)
        when (it.state) {
            2 -> {
                // The star id is stored on the bean before the bean is handed to the result view.
                // Missing data gives 0.
                bean.starId = it.data?.star_id ?: 0
                showResultView()
                AnalyticsReporter.report("info", "提交语音测评成功:${bean.oral_test_id}")
            }
            3 -> {
                ToastUtil2.show(it.data?.errorMsg)
                //剩余时间为0时直接关闭
                val remaining = voiceReadingTimeViewModel.remainingLiveData.value?.toInt() ?: 0
                AnalyticsReporter.report("error", "提交语音测评失败:${bean.oral_test_id} 剩余时间(s)：${remaining}")
                // On failure the card stays open for a retry while time remains. With 0 or unknown
                // time left, it is removed.
                if (remaining <= 0) {
                    parentView.removeTip(this)
                }
            }
        }
    }

    /**
     * 点击去答题 去开麦申请权限
     */
    private fun requestRecordPermission() {
        // The reason is explained before asking. Both the rationale dialog and the settings dialog
        // are shown through the scope the library provides.
        PermissionRequester.init(context as FragmentActivity)
            .permissions(Manifest.permission.RECORD_AUDIO)
            .explainReasonBeforeRequest()
            .onExplainRequestReason { scope, showList, immediately ->
                showPermissionRationale(
                    scope, showList, immediately
                )
            }
            .onForwardToSettings { scope, deniedList -> onPermissionDenied(scope, deniedList) }
            .request { isAllGranted, grantedLists, deniedList ->
                onPermissionResult(
                    isAllGranted, grantedLists, deniedList
                )
            }
    }

    private fun showPermissionRationale(
        scope: PermissionRationaleScope,
        deniedList: List<String>,
        immediately: Boolean
    ) {
        // The rationale dialog appears only when the library asks for an immediate explanation.
        if (immediately) {
            scope.showDialog(PermissionRationaleDialog(context as FragmentActivity, "", deniedList.toMutableList()))
        }
    }

    private fun onPermissionDenied(scope: PermissionDeniedScope, deniedList: List<String>) {
        scope.showDialog(
            PermissionSettingDialog(
                context as FragmentActivity,
                "",
                deniedList.toMutableList(),
            )
        )
    }

    private fun onPermissionResult(
        b: Boolean, grantedList: List<String>, deniedList: List<String>
    ) {
    }


    /**
     * 点击录音
     */
    fun toggleRecording() {
        // Status 2 covers the wait between stopping and getting a result, so taps during that time
        // are ignored.
        if (readingStatus == 2) {
            //ui 还没改过来 不操作
            return
        }
        if (readingStatus == 1) {
            //点击结束录音，改变状态
            updateStatus(2)
            // The status becomes 2 before the recorder stops, so repeated taps cannot stop it
            // twice. The timeout then guards the wait for a result.
            AudioEvaluationManager.instance.stop()
            //大于结束时间 未返回或者报错 默认关闭页面
            handler.postDelayed(timeoutRunnable, 30 * 1000)
        } else {
            // From idle, this only starts the recorder. The status stays 0 until the listener's
            // onStart switches it to 1.
            AudioEvaluationManager.instance.start(buildEvaluationParams(), recordListener)
        }
    }


    /**
     * 提交评测
     */
    fun submitEvaluation(file: File, durationTime: Int) {
        Logger.d(tag, "测评结果: $soeResult")
        // Lesson and user values are read through null-safe calls, so a missing value is sent as
        // the text "null". The soe_result field carries the last recorder message.
        val params: MutableMap<String, String> = mutableMapOf(
            "oral_test_id" to bean.oral_test_id.toString(),
            "classroom_id" to liveBootViewModel.lessonInfoLiveData.value?.roomId.toString(),
            "live_room_id" to bean.live_room_id.toString(),
            "student_id" to liveBootViewModel.userInfoLiveData.value?.studentId.toString(),
            "schedule_class_id" to (liveBootViewModel.lessonInfoLiveData.value?.scheduleClassId.toString()),
            "subclass_id" to liveBootViewModel.lessonInfoLiveData.value?.subclassId.toString(),
            "soe_result" to soeResult,
            "audio_second" to durationTime.toString(),
            "audio_size" to file.length().toString(),
            "audio_format" to "1"

        )
        AnalyticsReporter.report(
            "info",
            "开始提交语音测评:${bean.oral_test_id} 音频时长：${durationTime} 音频大小：${file.length()}"
        )
        // The local path and duration are kept on the bean, so the result view bound to it later
        // has them.
        bean.self_oral_url=file.path
        bean.self_oral_duration=durationTime
        voiceReadingViewModel.submitEvaluationResult(context.applicationContext, params, file)

    }

    //0开始答题 1录音中 2录音提交中
    fun updateStatus(status: Int) {
        // Only status 1 mutes the voice and sets the evaluation-reading flag. Statuses 0 and 2
        // both clear them.
        this.readingStatus = status
        when (status) {
            0 -> {
                liveBootViewModel.muteVoice(false)
                liveBootViewModel.setEvaluationReading(false)
                binding.ivStatusIcon.visibility = View.VISIBLE
                binding.loadingStatusIcon.visibility = View.GONE
                binding.ivStatusIcon.setImageResource(R.drawable.icon_voice_reading_start)
                binding.tvStatus.text = context.getString(R.string.start_record)
            }
            1 -> {
                liveBootViewModel.muteVoice(true)
                liveBootViewModel.setEvaluationReading(true)
                binding.ivStatusIcon.visibility = View.VISIBLE
                binding.loadingStatusIcon.visibility = View.GONE
                binding.ivStatusIcon.setImageResource(R.drawable.icon_voice_reading_stop)
                binding.tvStatus.text = context.getString(R.string.stop_record)
            }
            2 -> {
                liveBootViewModel.muteVoice(false)
                liveBootViewModel.setEvaluationReading(false)
                binding.ivStatusIcon.visibility = View.GONE
                binding.loadingStatusIcon.visibility = View.VISIBLE
                binding.tvStatus.text = context.getString(R.string.record_evaluation)
            }
            else -> {}
        }
    }

    /**
     * 更新进度条
     */
    @SuppressLint("SetTextI18n")
    fun updateProgress(progress: Int) {
        binding.progressBar.progress = progress
        // Progress units are converted back to seconds by integer division. For example, 899 is
        // shown as 44s.
        binding.tvRemainingTime.text = "剩余时间${progress / 20}s"
    }

    /**
     * 构建语音测评参数
     */
    fun buildEvaluationParams(): AudioEvaluationParams {
        // oral_type is shifted down by one for the recorder, so 2 becomes 1. Zero and negative
        // values pass through unchanged.
        var oralType = bean.oral_type
        if (oralType > 0) {
            oralType--
        }
        return AudioEvaluationParams().apply {
            setAppId(bean.soe_auth.app_id.toInt())
            setSecretId(bean.soe_auth.tmp_secret_id)
            setSecretKey(bean.soe_auth.tmp_secret_key)
            setToken(bean.soe_auth.token)
            setOralType(oralType)
            setScoreCoeff(bean.oral_score_coeff.toFloat())
            setOralContent(bean.oral_content)
            setUserId(AppServiceManager.getUserInfoService().getUserId())
        }
    }

    /**
     * 语音测评远程关闭
     */
    fun onRemoteStop() {
        // Resets the shared timer before stopping, which the countdown path through
        // onProgressChanged does not do.
        voiceReadingTimeViewModel.resetRemainingTime()
        AnalyticsReporter.report("info", "通过指令下发,被动关闭语音测评 当前状态：$readingStatus")
        dismissOrStop()
    }


    override fun onClick(v: View?) {
        when (v) {
            binding.flStatusLayout -> {
                // A tap on the status area toggles recording when microphone permission is already
                // granted, and otherwise starts the permission request.
                if (PermissionRequester.isGranted(context as FragmentActivity, Manifest.permission.RECORD_AUDIO)) {
                    toggleRecording()
                } else {
                    requestRecordPermission()
                }
            }
        }
    }

    /**
     * Shared by the countdown ending and the remote stop. An idle card is removed, a recording is
     * stopped with the same 30-second timeout as a manual stop, and a submission in progress is
     * left alone.
     */
    fun dismissOrStop() {
        when (readingStatus) {
            0 -> {
                //终止逻辑
                parentView.removeTip(this)
            }
            1 -> {
                //隐藏逻辑 处理点击状态跟提交状态
                updateStatus(2)
                AudioEvaluationManager.instance.stop()
                //大于结束时间 未返回或者报错 默认关闭页面
                handler.postDelayed(timeoutRunnable, 30 * 1000)
            }
            else -> {
                //提交的时候什么都不处理
            }
        }
    }

    /**
     * 显示结果页
     */
    private fun showResultView() {
        // The progress is stopped before this card is removed. The new result view receives the
        // same bean, which now carries the star id, recording path and duration.
        voiceReadingTimeViewModel.stopProgress()
        parentView.removeTip(this)
        val view = VoiceReadingResultView(context)
        view.bind(parentView, bean)
        parentView.addTip(view, false, false)
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        handler.removeCallbacks(timeoutRunnable)
        // Releases the shared AudioEvaluationManager instance, not a per-view recorder. The
        // observers are removed from the activity-scoped LiveData here because they were
        // registered against the activity.
        AudioEvaluationManager.instance.release()
        voiceReadingTimeViewModel.progressLiveData.removeObserver(progressObserver)
        voiceReadingViewModel.evaluationResultLiveData.removeObserver(evaluationResultObserver)
    }
}
