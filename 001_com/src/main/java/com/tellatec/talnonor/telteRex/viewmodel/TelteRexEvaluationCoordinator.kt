/*
 * Runs a speech evaluation for each courseware page and passes its outcome to the JS side as JSON
 * events. Temporary SOE credentials are fetched first and refreshed when they expire, and they
 * configure each recording session. The engine's last streamed message is parsed when recording
 * completes, and the result is stored per page index. A later submit for that page uploads the
 * audio if it has no remote path yet, reports it, and then drops the stored result. Player state
 * changes are forwarded to JS as they happen.
 */
package com.tellatec.talnonor.telteRex.viewmodel

import app.core.AppHolder
import app.core.Logger
import com.alibaba.fastjson.JSON
import com.sydetra.component.voice.soe.AudioEvaluationManager
import com.sydetra.component.voice.soe.bean.AudioEvaluationConfig
import com.sydetra.component.voice.soe.interfaces.IAudioEvaluationResult
import com.sydetra.core.utils.getGeneralFileDirPath
import com.tellatec.fileupload.FileUploadManager
import com.tellatec.fileupload.data.model.UploadState
import com.tellatec.fileupload.service.impl.TencentCosUploadService
import com.tellatec.talnonor.courseware.model.SOECredentialsData
import com.tellatec.talnonor.courseware.repo.HomeworkRepoResource
import com.tellatec.talnonor.telteRex.bean.CallJSData
import com.tellatec.talnonor.telteRex.repo.TelteRexRepo
import com.tellatec.talnonor.utils.FlowAudioPlayer
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * The two emit callbacks carry every JS event, and reportApiLog receives the same text that is
 * also written to the local log.
 */
internal class TelteRexEvaluationCoordinator(
    private val scope: CoroutineScope,
    private val tryEmitCallJsEvent: (CallJSData) -> Boolean,
    private val emitCallJsEvent: suspend (CallJSData) -> Unit,
    private val reportApiLog: (level: String, msg: String, request: Any?) -> Unit
) {
    private var soeCredentials: SOECredentialsData? = null
    /**
     * Holds epoch milliseconds, and 0 means no credentials have been fetched yet.
     */
    private var soeCredentialsExpireAt: Long = 0
    private val audioPlayer = FlowAudioPlayer()
    private val fileUploadManager = FileUploadManager(TencentCosUploadService(AppHolder.getInstance().app))

    private var lastResultJson: String = ""
    /**
     * Keyed by page index; a new evaluation of the same page replaces the older entry.
     */
    private val pageResults: MutableMap<Int, TelteRexEvaluationResult> = mutableMapOf()

    init {
        scope.launch {
            // Each player state change sends "playCompleted" with isPlaying true only for the
            // Playing state, so the JS side sees starts as well as stops.
            audioPlayer.state.collect { state ->
                emitCallJsEvent(
                    CallJSData("playCompleted", JSON.toJSONString(
                            mapOf("isPlaying" to (state is FlowAudioPlayer.PlayerState.Playing))
                        )
                    )
                )
            }
        }
    }

    fun preloadCredentials() {
        scope.launch {
            try {
                fetchSOECredentials()
            } catch (e: Throwable) {
                reportLog("warn", "获取SOE凭证失败: ${e.message}")
            }
        }
    }

    /**
     * A failed refresh is only logged; startEvaluationNow then fails the evaluation if no
     * credentials were ever obtained.
     */
    fun startEvaluation(pageContext: TelteRexEvaluationPageContext) {
        scope.launch {
            try {
                refreshCredentialsIfExpired()
            } catch (e: Throwable) {
                reportLog("warn", "重新获取SOE凭证失败: ${e.message}")
            }
            startEvaluationNow(pageContext)
        }
    }

    /** 重新加载课件：丢弃各页的评测结果 */
    fun reset() {
        pageResults.clear()
        lastResultJson = ""
    }

    fun stopEvaluation() {
        AudioEvaluationManager.getInstance().stopEvaluation()
    }

    fun playCoursewareAudio(pageIndex: Int) {
        scope.launch {
            val result = pageResults[pageIndex]
            // Prefers the local recording while that file still exists and falls back to the
            // uploaded path. For example, after a report that stored a remote path, a deleted
            // local file still plays from that remote path.
            val playUrl = result?.localFilePath?.takeIf { it.isNotEmpty() && File(it).exists() }
                ?: result?.cosFilePath
            if (!playUrl.isNullOrEmpty()) {
                audioPlayer.playUrl(playUrl)
            }
        }
    }

    fun stopCoursewareAudio() {
        scope.launch {
            audioPlayer.releasePlayer()
        }
    }

    fun releaseEvaluation() {
        AudioEvaluationManager.getInstance().release()
        audioPlayer.stopPlayback()
    }

    fun submitEvaluationForPage(pageIndex: Int) {
        val result = pageResults[pageIndex] ?: return
        // Skips pages with no recording, pages already reported, and pages whose report is still
        // running, so a repeated tap starts no second upload.
        if (result.localFilePath.isBlank() || result.hasReported || result.isReporting) return
        result.isReporting = true
        scope.launch {
            try {
                // The upload runs only when no remote path is stored yet, and its result is saved
                // on the entry.
                val pathToReport = result.cosFilePath.ifBlank {
                    uploadAudioFile(result.localFilePath).also { uploadedPath ->
                        result.cosFilePath = uploadedPath
                    }
                }
                val request = result.pageContext.buildReportRequest(
                    cosFilePath = pathToReport,
                    scoreInt = result.score.toInt()
                )
                TelteRexRepo.reportEvaluationAudio(request)
                result.hasReported = true
                reportLog(
                    "info",
                    "朗读测评音频上报成功 pageIndex=$pageIndex cosFilePath=$pathToReport",
                    request
                )
            } catch (e: Throwable) {
                reportLog("warn", "朗读测评音频上报失败 pageIndex=$pageIndex error=${e.message}", null)
            } finally {
                // The entry is removed whether the report succeeded or failed, but only if it is
                // still the same object. A result recorded for this page during the upload is
                // kept.
                result.isReporting = false
                if (pageResults[pageIndex] === result) {
                    pageResults.remove(pageIndex)
                }
            }
        }
    }

    private suspend fun refreshCredentialsIfExpired() {
        val currentTime = System.currentTimeMillis()
        // A null credential also forces a fetch, even when the expiry time has not passed yet.
        if (soeCredentialsExpireAt == 0L || currentTime >= soeCredentialsExpireAt || soeCredentials == null) {
            reportLog("info", "SOE凭证已过期或无数据，重新获取")
            fetchSOECredentials()
        }
    }

    private suspend fun fetchSOECredentials() {
        val credentialsData = HomeworkRepoResource.getSOECredentials()
        soeCredentials = credentialsData
        if (credentialsData != null) {
            // The start and expiry fields are taken as seconds, which is why they are multiplied
            // by 1000. For example, start 0 and expiry 3600 give now plus 3,600,000 minus 360,000
            // ms, which is now plus 54 minutes.
            val validPeriod = credentialsData.expired_time - credentialsData.start_time
            // Treat the credentials as expired six minutes early
            soeCredentialsExpireAt = System.currentTimeMillis() + (validPeriod * 1000 - 6 * 60 * 1000)
            reportLog("info", "SOE凭证获取成功，有效期至: $soeCredentialsExpireAt")
        }
    }

    private fun reportLog(level: String, msg: String, request: Any? = null) {
        Logger.d("telteRex", msg)
        this.reportApiLog(level, msg, request)
    }

    private fun parseEvaluationResult(jsonMsg: String): ParsedEvaluationResult {
        // An empty message yields a score of 0.0, while a message with no result object or no
        // SuggestedScore yields -1.0.
        if (jsonMsg.isEmpty()) return ParsedEvaluationResult()
        return try {
            val root = JSONObject(jsonMsg)
            val result = root.optJSONObject("result")
            val score = result?.optDouble("SuggestedScore", -1.0) ?: -1.0
            val wordsArr = result?.optJSONArray("Words")
            val sb = StringBuilder()
            if (wordsArr != null) {
                for (i in 0 until wordsArr.length()) {
                    val item = wordsArr.optJSONObject(i)
                    // Each word is read from "Word", with "word" used when that is blank, and the
                    // words are joined with no separator.
                    sb.append(item?.optString("Word")?.ifBlank { item.optString("word") } ?: "")
                }
            }
            ParsedEvaluationResult(score = score, words = sb.toString())
        } catch (e: Throwable) {
            reportLog("warn", "解析测评结果失败: ${e.message}")
            ParsedEvaluationResult()
        }
    }

    /**
     * Expects soeCredentials to have been set by fetchSOECredentials; otherwise the JS side gets
     * evalResult 0 at once.
     */
    private fun startEvaluationNow(pageContext: TelteRexEvaluationPageContext) {
        val credentials = soeCredentials
        if (credentials == null) {
            sendEvalFailed()
            reportLog("warn", "开始测评失败: SOE凭证为空")
            return
        }
        val config = AudioEvaluationConfig().apply {
            appId = credentials.app_id
            secretId = credentials.tmp_secret_id
            secretKey = credentials.tmp_secret_key
            token = credentials.token
            outputFileDir = AppHolder.getInstance().app.getGeneralFileDirPath() + File.separator + "telteRexEvaluation"
            evalMode = pageContext.evalMode
            // A single trailing full-width comma is removed from the reference text before it
            // reaches the engine.
            refText = pageContext.refText.removeSuffix("，")
            scoreCoeff = pageContext.scoreCoeff
            engineType = pageContext.engineType
            enableVAD = pageContext.enableVAD
            // VAD interval and volume are set only when the page supplies them, so the config
            // defaults apply otherwise.
            pageContext.vadInterval?.let { vadInterval = it.toLong() }
            pageContext.vadVolumeDb?.let { vadDb = it.toInt() }
        }

        // Cleared before each start so that a message from an earlier session is never parsed as
        // this session's result.
        lastResultJson = ""
        AudioEvaluationManager.getInstance().startEvaluation(config, object : IAudioEvaluationResult {
            override fun onComplete(file: File, durationTime: Int) {
                // Success needs both a file on disk and a positive duration. Any other case sends
                // evalResult 0, and only a missing file or a duration of exactly 0 is logged.
                if (file.exists() && durationTime > 0) {
                    val parsed = parseEvaluationResult(lastResultJson)
                    val params = mapOf(
                        "evalResult" to 1,
                        "score" to parsed.score,
                        "words" to parsed.words,
                        "localFilePath" to file.path
                    )
                    pageResults[pageContext.pageIndex] = TelteRexEvaluationResult(
                        score = parsed.score,
                        words = parsed.words,
                        localFilePath = file.path,
                        durationTime = durationTime,
                        pageContext = pageContext
                    )
                    val jsonParams = JSON.toJSONString(params)
                    tryEmitCallJsEvent(CallJSData("evaluationResult", jsonParams))
                    reportLog(
                        "info",
                        "测评完成 file=${file.path} durationTime=$durationTime score=${parsed.score} words=${parsed.words}"
                    )
                } else {
                    if (!file.exists()) reportLog("warn", "测评完成但文件不存在")
                    if (durationTime == 0) reportLog("warn", "测评完成但durationTime=0")
                    sendEvalFailed()
                }
            }

            override fun onError(msg: String) {
                // Only clears the pending message and logs; this callback sends no JS event
                // itself.
                lastResultJson = ""
                reportLog("warn", "测评失败 onError: $msg")
            }

            override fun onMessage(msg: String) {
                Logger.d("telteRex", "测评onMessage $msg")
                // Only the latest message is kept, and onComplete parses it as the final result.
                lastResultJson = msg
            }

            override fun onStart() {
                reportLog("info", "开始测评 pageIndex=${pageContext.pageIndex}")
            }
        })
    }

    private suspend fun uploadAudioFile(filePath: String): String = withContext(Dispatchers.IO) {
        var resultFileId = ""
        // An Error state throws out of collect and ends the upload. A Success state records the
        // file id, and the last Success seen wins.
        fileUploadManager.uploadFile(File(filePath), "audio").collect { state ->
            when (state) {
                is UploadState.Success -> {
                    resultFileId = state.fileId
                }

                is UploadState.Error -> {
                    throw IllegalStateException(state.error)
                }

                else -> Unit
            }
        }
        // Covers a flow that completed without any Success carrying a non-blank id.
        if (resultFileId.isBlank()) {
            throw IllegalStateException("上传腾讯云cos失败")
        }
        return@withContext resultFileId
    }

    /**
     * Sends the same "evaluationResult" event as a success but carries only evalResult 0, with no
     * score or file.
     */
    private fun sendEvalFailed() {
        val params = mapOf("evalResult" to 0)
        val jsonParams = JSON.toJSONString(params)
        tryEmitCallJsEvent(CallJSData("evaluationResult", jsonParams))
    }

    private data class ParsedEvaluationResult(
        val score: Double = 0.0,
        val words: String = ""
    )
}
