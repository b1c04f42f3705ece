/*
 * Drives one shadowing round: it records microphone audio, stops the recording, sends the file to
 * speech recognition and uploads it, then turns the recognized text into a completed state with a
 * right or wrong video branch and a reward. Every state change goes through emitState, which
 * updates currentState and the LiveData observed by the page. The expected call order is
 * bindTaskInfo, shadowingStart, startShadowingRecording, then stopRecordAndRecognize. The ASR
 * report needs two things: the recognition must be settled, and the upload must have returned a
 * fileId. Whichever arrives last triggers the report, and it is sent at most once per stopped
 * recording. A 15-second timeout, a recorder error or onActivityPause can each end the round in
 * FailedState.
 */
package com.tellatec.talnonor.mingxi.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.AppHolder
import app.core.Logger
import app.courseware.log.CoursewareLog
import com.tellatec.fileupload.FileUploadManager
import com.tellatec.fileupload.data.model.UploadState
import com.tellatec.fileupload.service.impl.TencentCosUploadService
import com.tellatec.helper.PinyinConverter
import com.tellatec.manager.AppServiceManager
import com.tellatec.speech.KPlayerRecognizeListener
import com.tellatec.speech.TXSpeechRecognizeManager
import com.tellatec.talnonor.mingxi.data.model.AsrReportRequestBean
import com.tellatec.talnonor.mingxi.data.model.AudioRecognitionBean
import com.tellatec.talnonor.mingxi.data.model.MXTaskInfo
import com.tellatec.talnonor.mingxi.data.model.RewardEventBean
import com.tellatec.talnonor.mingxi.data.model.ShadowingInfo
import com.tellatec.talnonor.mingxi.data.repo.AudioRecorder
import com.tellatec.talnonor.mingxi.data.repo.MxRepo
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class ShadowingViewModel : ViewModel() {
    companion object {
        private const val TAG = "ShadowingViewModel"
        /**
         * How long to wait for a recognition callback. If the round is still in RecognizingState
         * when it expires, failShadowing ends it.
         */
        private const val SHADOWING_RECOGNIZING_TIMEOUT_MS = 15_000L
    }

    //音频录制实例
    private val audioRecordRepository: AudioRecorder = AudioRecorder()

    //文件上传实例
    private val fileUploadManager: FileUploadManager = FileUploadManager(
        uploadService = TencentCosUploadService(
            AppHolder.getInstance().app
        )
    )

    //音频识别实例
    private val audioRecognition: AudioRecognitionBean = AudioRecognitionBean()

    private var currentMxTaskInfo: MXTaskInfo? = null              //当前记学任务信息
    private var currentShadowingInfo: ShadowingInfo? = null        //当前跟读题信息
    /**
     * bindTaskInfo replaces this with a per-task subfolder. Recordings are written under
     * rootPath/audio.
     */
    private var rootPath = AppServiceManager.instance.getStudyService().getRootPath()    //初始根目录
    /**
     * This flag, pendingAsrFileId and isAsrResultSettled are the three gates read by tryReportAsr.
     * All three are cleared together in resetAsrReportSyncState each time a recording is stopped
     * successfully.
     */
    private var hasReportedAsr = false //当前题去重上报标记
    private var pendingAsrFileId: String? = null //待上报的录音文件ID
    private var isAsrResultSettled = false

    private val _shadowingFlowState = MutableLiveData<RecognitionState>()
    //跟读流程状态
    val shadowingFlowState: LiveData<RecognitionState> = _shadowingFlowState

    private val _rewardEventLiveData = MutableLiveData<RewardEventBean>()
    //奖励事件发射器
    val rewardEventLiveData: LiveData<RewardEventBean> = _rewardEventLiveData

    /** 当前跟读状态 */
    private var currentState: RecognitionState? = null
    /** 跟读识别等待结果超时任务 */
    private var shadowingRecognizingTimeoutJob: Job? = null
    /** 正在停止录音（含最短时长等待） */
    private var isStoppingRecord = false


    init {
        TXSpeechRecognizeManager.instance.registerKPlayerListener(
            object : KPlayerRecognizeListener {
                // Success and error both end in onAsrResultReceived. The error path passes null,
                // which later counts as an incorrect answer and reports resultStatus 2.
                override fun onRecognized(resultId: String, result: String) {
                    log("info", "语音识别结果：$result")
                    onAsrResultReceived(result)
                }

                override fun onError(errorCode: String, errorMsg: String?, throwable: Throwable?) {
                    // Builds a readable cause such as "IOException: msg", or the literal "null"
                    // when there is no throwable.
                    val cause = throwable?.let { "${it.javaClass.simpleName}: ${it.message}" } ?: "null"
                    log("warn", "语音识别失败: code=$errorCode, msg=$errorMsg, throwable=$cause")
                    onAsrResultReceived(null)
                }
            }
        )
    }

    /**
     * 设置记学任务信息
     */
    fun bindTaskInfo(mxTaskInfo: MXTaskInfo?) {
        currentMxTaskInfo = mxTaskInfo
        // A null task or taskInfo leaves rootPath at its previous value.
        currentMxTaskInfo?.taskInfo?.let { taskInfo ->
            val taskId = taskInfo.taskId
            try {
                // For example, taskId 42 gives rootPath/42. If an exception is thrown here it is
                // only printed.
                rootPath = AppServiceManager.instance.getStudyService().getRootPath() + File.separator + taskId
                File(rootPath).mkdirs()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 等待超时后强制进入错误分支
     */
    fun forceShadowingWrongBranch(shadowingInfo: ShadowingInfo?) {
        if (shadowingInfo == null) return
        val state = currentState
        // While recording or recognizing, an attempt is in progress and is not overwritten. In any
        // other state (none, Ready, Completed or Failed), a CompletedState with the wrong branch
        // is posted.
        if (state is RecognitionState.IdleState || state is RecognitionState.RecognizingState) {
            log("warn", "等待超时但跟读流程已开始，忽略强制错误分支")
            return
        }
        currentShadowingInfo = shadowingInfo
        emitState(RecognitionState.CompletedState(recognitionResult = null, isCorrect = false, branch = shadowingInfo.wrongVideoMd5), true)
    }

    /**
     * 页面进入后台：停止录音并重置跟读状态
     */
    fun onActivityPause() {
        // Read before anything else changes. Only a pending recognition is settled here, so an
        // upload that returns a fileId can still produce one report, using whatever
        // recognitionResult is stored (null gives status 2).
        val shouldSettleResultSync = currentState is RecognitionState.RecognizingState
        // 终止录音
        audioRecordRepository.release()
        // 录音或识别中则以失败态结束本次跟读
        val state = currentState
        if (state is RecognitionState.IdleState || state is RecognitionState.RecognizingState) {
            if (shouldSettleResultSync) {
                markAsrResultSettled()
            }
            // Once the state is FailedState, a late recognition callback is ignored because it is
            // no longer RecognizingState.
            emitState(RecognitionState.FailedState("录音因 Activity 暂停而中断"))
            shadowingRecognizingTimeoutJob?.cancel()
            shadowingRecognizingTimeoutJob = null
            log("info", "Activity 暂停，录音中断")
        }
    }

    /**
     * 销毁时释放资源
     */
    override fun onCleared() {
        super.onCleared()
        audioRecordRepository.release()
        shadowingRecognizingTimeoutJob?.cancel()
        shadowingRecognizingTimeoutJob = null
    }

    /**
     * 显示跟读区域并开始用户输入等待
     */
    fun shadowingStart() {
        // Empty string when any link in the config chain is null.
        val md5 = currentMxTaskInfo?.interactionConfig?.shadowing?.defaultVideo?.md5.orEmpty()
        emitState(RecognitionState.ReadyState(md5))
    }

    /**
     * 开启麦克风录音输入语音
     */
    fun startShadowingRecording(shadowingInfo: ShadowingInfo?) {
        if (shadowingInfo == null) return
        val state = currentState
        // Rejects the call while a recording or recognition is already running.
        if (state is RecognitionState.IdleState || state is RecognitionState.RecognizingState) {
            log("warn", "跟读流程正在进行中，忽略重复开始请求")
            return
        }

        currentShadowingInfo = shadowingInfo
        viewModelScope.launch {
            // 开始录音
            val result = audioRecordRepository.start(File(rootPath, "audio"))
            result.onSuccess {
                // IdleState here means "recording"; stopRecordAndRecognize requires it.
                emitState(RecognitionState.IdleState)
                log("info", "跟读流程：开始录音")
            }.onFailure {
                failShadowing("录音启动失败( ${it.message} )")
            }
        }
    }

    /**
     * 上传录音文件
     */
    private suspend fun uploadAudioFile(filePath: String) {
        // Collects the upload flow on IO until it completes. Success passes the fileId to
        // onAudioUploadSuccess. Errors are only logged, so that round never reports.
        withContext(Dispatchers.IO) {
            fileUploadManager.uploadFile(File(filePath), "audio", "mingxi", "record").collect { state ->
                handleUploadState(state)
            }
        }
    }

    /**
     * 处理文件上传状态调度
     */
    private suspend fun handleUploadState(state: UploadState) {
        when (state) {
            is UploadState.Progress -> {
                Logger.info(TAG, "上传中: ${state.progress}%")
            }

            is UploadState.Success -> {
                log("info", "录音文件上传成功。fileId：${state.fileId}")
                onAudioUploadSuccess(state.fileId)
            }

            is UploadState.Error -> {
                log("warn", "上传失败：${state.error}")
            }

            else -> {}
        }
    }

    /**
     * Returns 0 when the recorder returns null.
     */
    fun getCurrentMaxAmplitude(): Int = audioRecordRepository.getMaxAmplitude() ?: 0

    /**
     * 停止录音并且开始识别语音
     */
    fun stopRecordAndRecognize() {
        viewModelScope.launch {
            // isStoppingRecord covers the delay window, in which the state is still IdleState, so
            // a second tap cannot stop twice.
            if (currentState !is RecognitionState.IdleState || isStoppingRecord) {
                log("warn", "当前未在录音，无法进行识别")
                return@launch
            }

            isStoppingRecord = true
            // Waits out the recorder's remaining minimum duration. For example, remainingMs = 300
            // delays the stop by 300 ms.
            val remainingMs = audioRecordRepository.getRemainingMs()
            if (remainingMs > 0) {
                log("warn", "录音时长过短，延迟停止 ${remainingMs}ms 以规避 stop failed")
                delay(remainingMs)
            }

            val stopResult = audioRecordRepository.stop()
            // Cleared before the result is examined, so the failure path does not leave it set.
            isStoppingRecord = false
            stopResult.onSuccess { audioPath ->
                if (audioPath.isNullOrEmpty()) {
                    failShadowing("录音文件路径为空，无法识别")
                    return@launch
                }
                // Starts a fresh round: the old path and result are cleared and the report gates
                // are reset before recognition can call back.
                audioRecognition.clear()
                audioRecognition.audioPath = audioPath
                resetAsrReportSyncState()

                log("info", "跟读流程：录音完成，开始语音识别，文件路径=$audioPath")
                // The state is set before the timer and recognizeFile, so a fast callback already
                // finds RecognizingState.
                emitState(RecognitionState.RecognizingState(audioPath))
                startRecognizingTimeout()
                TXSpeechRecognizeManager.instance.recognizeFile(audioPath)
                // Suspends this coroutine until the upload flow finishes. The recognition request
                // has already been issued.
                uploadAudioFile(audioPath)
            }.onFailure {
                failShadowing("录音停止失败( ${it.message} )")
            }
        }
    }

    /**
     * 核对跟读语音识别结果
     */
    private fun checkShadowingCorrect(sourceContent: String, recognitionResult: String?): Boolean {
        if (recognitionResult == null) return false
        // Compares the normalized texts by pinyin containment. For example, target "你好" and
        // recognized "你好呀" give a pinyin string that contains the target, so the answer is true.
        val targetText = normalizeChineseText(sourceContent)
        val recognizedText = normalizeChineseText(recognitionResult)
        val pinyinHelper = PinyinConverter.instance
        val targetPinyin = pinyinHelper.toPinyin(targetText)
        val recognizedPinyin = pinyinHelper.toPinyin(recognizedText)
        val ans = recognizedPinyin.contains(targetPinyin)
        log("info", "跟读校验：期望=$sourceContent($targetPinyin)，识别=$recognitionResult($recognizedPinyin)，结果=$ans")
        return ans
    }

    /**
     * 构建跟读完成态
     */
    private fun buildCompletedState(result: String?): RecognitionState.CompletedState {
        val shadowing = currentShadowingInfo
        // Without question info there is no branch or reward, only the raw result.
        if (shadowing == null) {
            log("warn", "跟读信息为空，无法处理识别结果")
            return RecognitionState.CompletedState(result, null, null)
        }
        // With checking on, the reward is given only for a correct answer. The branch md5 picks
        // the right or wrong video.
        if (shadowing.isNeedCheckResult) {
            val isCorrect = checkShadowingCorrect(shadowing.content.orEmpty(), result)
            if (isCorrect) {
                triggerReward(shadowing.rewardType, shadowing.rewardCount, 2)
            }
            val branch = if(isCorrect) shadowing.rightVideoMd5 else shadowing.wrongVideoMd5
            log("info", "跟读流程：完成，校验结果：$isCorrect，branch：$branch")
            return RecognitionState.CompletedState(result, isCorrect, branch)
        }
        log("info", "跟读流程结束：$result，无需校验结果")
        // Without checking, the reward is always given and no branch is chosen.
        triggerReward(shadowing.rewardType, shadowing.rewardCount, 2)
        return RecognitionState.CompletedState(result, null, null)
    }

    /**
     * 统一更新状态，并按需同步/异步发布到 LiveData
     */
    private fun emitState(state: RecognitionState, postAsync: Boolean = false) {
        // currentState changes immediately even when posting, so guards see the new state before
        // observers receive it.
        currentState = state
        if (postAsync) {
            _shadowingFlowState.postValue(state)
        } else {
            _shadowingFlowState.value = state
        }
    }

    /**
     * 跟读流程失败兜底：取消超时任务并发布失败态
     */
    private fun failShadowing(msg: String) {
        // Read before emitState overwrites currentState. Only a round that reached recognition is
        // marked settled.
        val shouldSettleResultSync = currentState is RecognitionState.RecognizingState
        log("warn", "跟读流程：发生错误，原因=$msg")
        shadowingRecognizingTimeoutJob?.cancel()
        shadowingRecognizingTimeoutJob = null
        if (shouldSettleResultSync) {
            markAsrResultSettled()
        }
        emitState(RecognitionState.FailedState(msg))
    }

    /**
     * 打印日志同步记录至观测 sdk
     */
    private fun log(level: String = "info", msg: String) {
        when (level) {
            "warn" -> Logger.warn(TAG, msg)
            "error", "fatal" -> Logger.error(TAG, msg)
            else -> Logger.info(TAG, msg)
        }
        // Each message is also sent to CoursewareLog as a "Shadowing" node event.
        CoursewareLog.logNodeEvent(level, "Shadowing", msg)
    }

    /**
     * 通知本次跟读已完成（成功/空结果/失败），允许进行一次 asr 上报。
     */
    @Synchronized
    private fun markAsrResultSettled() {
        // Settling alone reports nothing until a fileId has arrived.
        isAsrResultSettled = true
        tryReportAsr()
    }

    /**
     * 标准化中文文本：去除空白与标点
     */
    private fun normalizeChineseText(text: String): String {
        var normalized = text.trim()
        // Removes whitespace, ASCII punctuation and the listed Chinese marks. For example,
        // "你好，世界！" becomes "你好世界".
        normalized = normalized.replace("\\s+".toRegex(), "")
        normalized = normalized.replace(
            "[\\p{Punct}，。、“”\"‘’？！：；（）()【】\\[\\]]+".toRegex(),
            ""
        )
        return normalized
    }

    /**
     * 接收语音识别结果回调
     */
    private fun onAsrResultReceived(result: String?) {
        // The timer is cancelled even when the callback is then ignored.
        shadowingRecognizingTimeoutJob?.cancel()
        shadowingRecognizingTimeoutJob = null
        if (currentState !is RecognitionState.RecognizingState) {
            log("warn", "收到识别回调但当前不在识别态，忽略本次结果。currentState=$currentState")
            return
        }
        // The result is stored only after stopRecordAndRecognize has set a path; asrReport reads
        // it later.
        if (!audioRecognition.audioPath.isNullOrEmpty()) {
            audioRecognition.recognitionResult = result
        }
        // Settles the round before publishing; postValue lets this run from the recognizer's
        // callback thread.
        markAsrResultSettled()
        emitState(buildCompletedState(result), true)
    }

    /**
     * 保存上传成功的录音文件 fileId，并尝试触发一次上报。
     */
    @Synchronized
    internal fun onAudioUploadSuccess(fileId: String?) {
        // Empty ids are dropped. The id may arrive before or after the round is settled.
        if (fileId.isNullOrEmpty()) return
        pendingAsrFileId = fileId
        tryReportAsr()
    }

    /**
     * 重置asr上报相关状态
     */
    @Synchronized
    private fun resetAsrReportSyncState() {
        pendingAsrFileId = null
        isAsrResultSettled = false
        hasReportedAsr = false
    }

    /**
     * 尝试上报asr识别结果
     */
    @Synchronized
    private fun tryReportAsr() {
        // All three gates must pass. hasReportedAsr is set before the call, so a repeated settle
        // or a repeated upload success does not report again.
        if (hasReportedAsr) return
        if (!isAsrResultSettled) return
        val fileId = pendingAsrFileId ?: return
        hasReportedAsr = true
        asrReport(fileId)
    }

    /**
     * 开启跟读结果等待超时计时器
     */
    private fun startRecognizingTimeout() {
        shadowingRecognizingTimeoutJob?.cancel()
        // Any earlier timer is cancelled first, so at most one timer is pending.
        shadowingRecognizingTimeoutJob = viewModelScope.launch {
            delay(SHADOWING_RECOGNIZING_TIMEOUT_MS)
            // Does nothing if a callback, a pause or a failure has already left RecognizingState.
            if (currentState !is RecognitionState.RecognizingState) return@launch
            failShadowing("语音识别超时")
        }
    }

    /**
     * 上报语音识别结果
     */
    private fun asrReport(fileId: String) {
        if (fileId.isEmpty()) return
        // Without taskInfo the report is skipped, but hasReportedAsr stays true for this round.
        val taskInfo = currentMxTaskInfo?.taskInfo
        if (taskInfo == null) {
            log("warn", "任务信息为空，无法进行语音识别结果上报")
            return
        }
        viewModelScope.launch {
            val result = audioRecognition.recognitionResult
            // 1 when any text came back, 2 when recognition gave null (error, timeout or pause).
            val resultStatus = if (result == null) 2 else 1
            val request = AsrReportRequestBean(
                course_id = taskInfo.courseId,
                courseware_id = currentMxTaskInfo?.coursewareInfo?.coursewareId ?: 0,
                lesson_id = taskInfo.lessonId,
                task_id = taskInfo.taskId,
                audio_path = fileId,
                result_status = resultStatus,
                result_content = result.orEmpty()
            )
            Logger.info(TAG, "asr上报：fileId=$fileId，result=$result，resultStatus=$resultStatus")
            // Runs in viewModelScope, so the report is cancelled if the ViewModel is cleared
            // first.
            MxRepo.asrReport(request)
        }
    }

    /**
     * 触发奖励事件
     */
    private fun triggerReward(rewardType: Int, rewardCount: Int, scene: Int) {
        log("info", "触发奖励事件: rewardType=$rewardType, rewardCount=$rewardCount, scene=$scene")
        // Scene comes first in RewardEventBean; postValue allows this to be called from the
        // recognizer callback path.
        _rewardEventLiveData.postValue(RewardEventBean(scene, rewardType, rewardCount))
    }
}
