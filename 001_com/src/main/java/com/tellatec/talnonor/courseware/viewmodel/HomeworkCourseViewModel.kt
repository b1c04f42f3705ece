/*
 * Backs a web-based oral homework screen. It loads the courseware page URLs, the saved homework
 * and a JS injection config in parallel, tracks the current page, and talks to the page through
 * callJSEvent, which carries named events such as fileChunk, evaluationResult and submitResult.
 * Speech evaluation runs through AudioEvaluationManager with temporary credentials that are
 * fetched on init and fetched again once the stored expiry passes; each completed recording is
 * kept in evalResultMap under the current page index. Submission needs one evaluation result per
 * page, uploads the audio, sends two submit requests concurrently and reports one status code to
 * the page. initData should run first, because submission reads businessParams and the page list
 * that it fills.
 */
package com.tellatec.talnonor.courseware.viewmodel

import android.util.Base64
import androidx.lifecycle.viewModelScope
import app.core.AppHolder
import app.core.Logger
import app.kvstore.KeyValueStore
import app.logging.ReportLogger
import com.alibaba.fastjson.JSON
import com.sydetra.component.voice.soe.AudioEvaluationManager
import com.sydetra.component.voice.soe.bean.AudioEvaluationConfig
import com.sydetra.component.voice.soe.interfaces.IAudioEvaluationResult
import com.sydetra.component.web.bridge.BridgeMessage
import com.sydetra.core.utils.getGeneralFileDirPath
import com.tellatec.archservice.vm.BaseViewModel
import com.tellatec.fileupload.FileUploadManager
import com.tellatec.fileupload.service.impl.TencentCosUploadService
import com.tellatec.passservice.login.data.model.IdentifyCodeResponse
import com.tellatec.talnonor.courseware.model.EvaluationResultBean
import com.tellatec.talnonor.courseware.model.HomeworkRequestParams
import com.tellatec.talnonor.courseware.model.OralHomeworkBean
import com.tellatec.talnonor.courseware.model.SOECredentialsData
import com.tellatec.talnonor.courseware.model.SubmitData
import com.tellatec.talnonor.courseware.repo.HomeworkRepoResource
import com.tellatec.talnonor.telteRex.bean.CallJSData
import com.tellatec.talnonor.telteRex.util.getTelteRexDir
import com.tellatec.talnonor.telteRex.viewmodel.LoadState2
import com.tellatec.talnonor.telteRex.viewmodel.LoadStateHolder
import com.tellatec.talnonor.utils.FlowAudioPlayer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.File
import java.io.FileInputStream

class HomeworkCourseViewModel : BaseViewModel(), LoadStateHolder {
    /**
     * Set by initData; submitHomework later writes the joined file ids and durations into this
     * same object before submitting it.
     */
    var businessParams: HomeworkRequestParams ?= null // 业务参数
    /**
     * Filled by initData; playAudio reads its submit_data to find the recordings already saved for
     * a page.
     */
    var oralHomeworkResponse: OralHomeworkBean ?= null

    /**
     * Kept only in memory, so startEvaluation fetches again when this is null even if the stored
     * expiry time has not passed yet.
     */
    private var soeCredentialsData: SOECredentialsData ?= null // SOE认证数据
    // 加载状态
    private val _loadState = MutableStateFlow<LoadState2>(LoadState2.Loading())
    override val loadState: StateFlow<LoadState2> = _loadState.asStateFlow()

    var jsInjectConfig : String = ""
    private val _webPageUrls = MutableStateFlow<List<String>>(emptyList())
    val webPageUrls : StateFlow<List<String>> = _webPageUrls.asStateFlow()

    /**
     * extraBufferCapacity 64 lets tryEmit succeed from the non-suspending evaluation callbacks
     * while collectors lag, and makes the suspending emit in the chunk loop wait only once 64
     * events are pending.
     */
    internal val _callJSEvent = MutableSharedFlow<CallJSData>(extraBufferCapacity = 64)
    val callJSEvent: SharedFlow<CallJSData> = _callJSEvent

    private val audioPlayer = FlowAudioPlayer() // 音频播放器

    // 当前展示
    private val _currentPageIndex = MutableStateFlow<Int>(0)
    val currentPageIndex : StateFlow<Int> = _currentPageIndex

    // 评测结果
    private var evaluationResultMessage = ""

    // 评测结果记录
    var evalResultMap = mutableMapOf<Int, EvaluationResultBean>()

    /**
     * Names the directory under unzip/ inside getTelteRexDir that loadSRTData is allowed to read
     * from.
     */
    internal var offlineFileMD5 = ""
    internal val fileUploadManager = FileUploadManager(TencentCosUploadService(AppHolder.getInstance().app))
    companion object {
        const val TAG = "springEnglish"
        private const val CHUNK_SIZE = 32 * 1024  // 32KB分块
    }
    init {
        launch({
            audioPlayer.state.collect { state ->
                // 记录播放状态变化
                Logger.d(TAG, "播放状态: $state")
            }
        })
    }

    /**
     * 获取SOE凭证
     */
    private suspend fun fetchSOECredentials() {
        // Any exception thrown here reaches the caller's error handler, and the previous
        // credentials and stored expiry are left unchanged.
        soeCredentialsData = HomeworkRepoResource.getSOECredentials()
        soeCredentialsData?.let {
            // The difference is treated as seconds. For example, start 1000 and expiry 8200 give
            // 7200 s, so the stored time is now + 7,200,000 − 360,000 ms, which is six minutes
            // before the real expiry.
            val validityPeriodInSeconds = it.expired_time - it.start_time
            KeyValueStore.instance.putLong("preExpirationTime", System.currentTimeMillis() + validityPeriodInSeconds * 1000 - 360000)
            Logger.d(TAG, "SOE凭证获取成功，有效期至: ${System.currentTimeMillis() + validityPeriodInSeconds * 1000 - 360000}")

        }

    }

    /**
     * 解析评测结果中的建议分数
     */
    private fun getScope(jsonMsg: String): Double {
        // An empty message, as left by onError or by a run with no onMessage, scores −1.0. A
        // message whose result object lacks SuggestedScore scores 0.0, and one with no result
        // object scores −1.0.
        if (jsonMsg.isEmpty()) return -1.0
        val root = JSONObject(jsonMsg)
        val resultObj = root.optJSONObject("result")
        return resultObj?.optDouble("SuggestedScore", 0.0) ?: -1.0
    }

    fun loadSRTData(params: Map<String, Any>?) {
        launch(
            block = {
                val baseDir = File(getTelteRexDir(), "unzip/$offlineFileMD5")
                val file = File(getTelteRexDir(), "unzip/$offlineFileMD5" + File.separator + params?.get("path"))
                if (!file.canonicalPath.startsWith(baseDir.canonicalPath + File.separator)) {
                    Logger.d(TAG, "loadSRTData path outside base dir: ${params?.get("path")}")
                    return@launch
                }
                sendFileToJsInChunks(file)
            },
            error = {
            }
        )
    }

    private fun sendFileToJsInChunks(file: File) {
        launch(
            block = {
                FileInputStream(file).use { fis ->
                    val buffer = ByteArray(CHUNK_SIZE)
                    var bytesRead: Int
                    var chunkIndex = 0
                    var totalBase64Length = 0

                    while (true) {
                        bytesRead = fis.read(buffer)
                        if (bytesRead == -1) break

                        // The last read is usually shorter than the buffer, so only the bytes
                        // actually read are encoded.
                        val chunk = buffer.copyOf(bytesRead)
                        // Each chunk is encoded on its own, so padding can appear inside the
                        // stream. A full 32768-byte chunk leaves 2 bytes over after groups of 3
                        // and becomes 43692 characters ending in one "=", so the page has to
                        // decode each chunk separately rather than join the strings.
                        val base64Chunk = Base64.encodeToString(chunk, Base64.NO_WRAP)
                        // Counts Base64 characters, not file bytes. The "size" sent with
                        // fileChunkEnd is this count.
                        totalBase64Length += base64Chunk.length

                        // 断言 Base64 长度是 4 的倍数
                        assert(base64Chunk.length % 4 == 0) { "Base64 长度不匹配：期望是 4 的倍数，实际是 ${base64Chunk.length}" }

                        val result = base64Chunk
                        val resultJson = JSON.toJSONString(
                            mapOf(
                                "chunkIndex" to chunkIndex,
                                "result" to result,
                            )
                        )
                        // Flow侧完整接住分块数据
                        _callJSEvent.emit(CallJSData("fileChunk", resultJson))
                        // chunkIndex starts at 0 and ends equal to the number of chunks sent,
                        // which is the totalChunks value in the end event; an empty file gives 0.
                        chunkIndex++
                    }
                    // 发送结束标志
                    _callJSEvent.emit(CallJSData("fileChunkEnd", JSON.toJSONString(mapOf("totalChunks" to chunkIndex, "size" to totalBase64Length))))
                }
            },
            error = {
                Logger.d(TAG, "sendFileToJsInChunks error: ${it.message}")
                _callJSEvent.emit(CallJSData("fileChunkEnd", JSON.toJSONString(mapOf("totalChunks" to 0, "size" to 0))))
            }
        )
    }

    /**
     * 播放音频
     */
    fun playAudio() {
        launch(
            block = {
                val currentPageIndexValue = _currentPageIndex.value
                var audioFilePath: String? = null
                if(evalResultMap.isEmpty() || !evalResultMap.containsKey(currentPageIndexValue)) {
                    // 优先使用本地录制的音频
                    audioFilePath = oralHomeworkResponse?.submit_data?.find { it.page_no == currentPageIndexValue }?.local_file_path
                }else {
                    // A recording made in this session for the current page takes priority over
                    // the one in the saved homework.
                    audioFilePath = evalResultMap[currentPageIndexValue]?.localFilePath
                }

                // 回源：本地缺失则使用远程URL
                if (audioFilePath.isNullOrEmpty() || !File(audioFilePath).exists()) {
                    // playUrl therefore receives either a local path or the remote cos path. If
                    // neither exists, nothing plays.
                    audioFilePath = oralHomeworkResponse?.submit_data?.find { it.page_no == currentPageIndexValue }?.cos_file_path
                }

                // 使用音频播放器播放音频文件
                if(!audioFilePath.isNullOrEmpty()) {
                    audioPlayer.playUrl(audioFilePath)
                }
            }
        )
    }

    /**
     * 停止播放音频
     */
    fun stopAudio() {
        launch(
            block = {
                audioPlayer.releasePlayer()
            }
        )
    }

    override fun updateLoadState(loadState: LoadState2) {
        viewModelScope.launch {
            // Run on viewModelScope so the method can be called from non-suspending code. A
            // StateFlow emit does not suspend, and a value equal to the current one is conflated.
            _loadState.emit(loadState)
        }
    }

    /**
     * 初始化数据
     */
    fun initData(requestParams : HomeworkRequestParams) {
        businessParams = requestParams
        launch({
            updateLoadState(LoadState2.Loading())
            // The three loads run concurrently and are awaited in a fixed order. If any of them
            // throws, the error handler sets an Error state, and none of the later assignments or
            // the page-list publish happen.
            val jsDeferred = async { loadJsEngineConfig() }
            val coursewareDeferred = async { loadCoursewareJob(requestParams) }
            val homeworkDeferred = async { loadOralHomework(requestParams) }
            // 获取课件URL
            val webPageUrls = coursewareDeferred.await()
            // 获取口语作业响应
            oralHomeworkResponse = homeworkDeferred.await()
            // 获取JS注入配置
            jsInjectConfig = jsDeferred.await()
            // 发布状态
            _webPageUrls.value = webPageUrls
            // Publishing the URLs before resetting the index means the page list is already in
            // place when collectors see page 0.
            _currentPageIndex.value = 0 // 重置当前页索引
        },{
            Logger.d(TAG, "initData error: ${it.message}")
            ReportLogger.report("warn","initData error: ${it.message}")
            updateLoadState(LoadState2.Error(it.message ?: ""))
        })

        // A separate launch, so a credential failure is only logged and does not block page
        // loading. startEvaluation retries the fetch when credentials are missing.
        launch({
            fetchSOECredentials()
        },{
            Logger.d(TAG, "获取SOE凭证失败: ${it.message}")
        })


    }

    /**
     * 开始答题（评测）
     */
    fun startEvaluation(msg : BridgeMessage) {
        // 确保凭证有效
        val preExpirationTime = KeyValueStore.instance.getLong("preExpirationTime",0L)
        // All three conditions must hold: an expiry was stored, it has not passed, and credentials
        // are present in memory.
        if (preExpirationTime != 0L && System.currentTimeMillis()< preExpirationTime && soeCredentialsData != null) {
            Logger.d(TAG, "SOE凭证有效，直接开始测评")
            performEvaluation(msg)
        } else {
            Logger.d(TAG, "SOE凭证已过期或即将过期或凭证无数据，重新获取凭证")
            ReportLogger.report("info","SOE凭证已过期或即将过期或凭证无数据，重新获取凭证")
            launch({
                fetchSOECredentials()
                performEvaluation(msg)
            },{
                ReportLogger.report("warn","重新获取SOE凭证失败: ${it.message}")
                Logger.d(TAG, "重新获取SOE凭证失败: ${it.message}")
                // Evaluation still starts after a failed fetch. The config then falls back to 0 or
                // empty strings for any credential field that is missing.
                performEvaluation(msg)
            })
        }
    }

    private fun performEvaluation(msg : BridgeMessage) {
        // Only a boxed Int is accepted; any other type, such as a Double 3.0 from parsed JSON,
        // falls back to 3. scoreCoeff, by contrast, accepts any Number.
        val evalMode = msg.params?.get("evalMode") as? Int ?: 3 // 默认评测模式
        val scoreCoeff = (msg.params?.get("scoreCoeff") as? Number)?.toFloat() ?: 1.0f // 默认系数
        val engineType = msg.params?.get("engineType") as? Int ?: 1 // 默认引擎类型

        // 配置SOE语音评测
        // 配置参数
        val config =  AudioEvaluationConfig()
        config.apply {
            appId = soeCredentialsData?.app_id ?: 0
            secretId = soeCredentialsData?.tmp_secret_id ?:""
            secretKey = soeCredentialsData?.tmp_secret_key ?:""
            token = soeCredentialsData?.token ?:""
            outputFileDir = AppHolder.getInstance().app.getGeneralFileDirPath() + File.separator + "springEnglish"
            this.evalMode = evalMode
            this.scoreCoeff = scoreCoeff

            this.engineType = engineType
        }
        val soeManager = AudioEvaluationManager.getInstance()
        // 开始测评
        soeManager.startEvaluation(config,object : IAudioEvaluationResult{
            // The score comes from the last onMessage payload, so it relies on onMessage arriving
            // before onComplete in the same run.
            override fun onComplete(file: File, durationTime: Int) {
                // 处理测评完成事件
                if(file.exists() && durationTime > 0){
                    // 获取分数
                    val score = getScope(evaluationResultMessage)
                    //通知H5更新评测结果
                    val resultData = mapOf(
                        "evalResult" to 1,
                        "score" to score,
                        "localFilePath" to file.path,
                    )
                    // tryEmit is used because this callback cannot suspend. If the buffer is full,
                    // the event is dropped.
                    _callJSEvent.tryEmit(CallJSData("evaluationResult", JSON.toJSONString(resultData)))
                    // 更新评测结果映射
                    val currentPageIndex = _currentPageIndex.value
                    // Gets the existing result for the page or creates one and registers it in the
                    // map inside apply, so the fields set below always land in evalResultMap.
                    val evalResultBean = evalResultMap[currentPageIndex] ?: EvaluationResultBean().apply {
                        evalResultMap[currentPageIndex] = this
                    }
                    evalResultBean.evalResult = 1
                    evalResultBean.score = score.toDouble()
                    evalResultBean.localFilePath = file.path
                    evalResultBean.durationTime = durationTime
                    Logger.d(TAG, "测评完成 file：${file.path} durationTime：$durationTime  score: $score")
                    ReportLogger.report("info","测评完成 file：${file.path} durationTime：$durationTime  score: $score")
                }else{
                    if (!file.exists()){
                        ReportLogger.report("warn","文件不存在")
                        Logger.d(TAG,"文件不存在")
                    }
                    // A negative duration also reaches this branch but is not logged; the page
                    // still receives evalResult 0.
                    if(durationTime == 0) {
                        ReportLogger.report("warn","文件durationTime= 0")
                        Logger.d(TAG,"文件durationTime= 0")
                    }
                    val resultData = mapOf(
                        "evalResult" to 0
                    )
                    _callJSEvent.tryEmit(CallJSData("evaluationResult", JSON.toJSONString(resultData)))
                }
            }

            override fun onError(msg: String) {
                // 处理测评错误事件
                Logger.d(TAG, "测评失败 onError: $msg")
                ReportLogger.report("warn","测评失败 onError: $msg")
                // Clearing the message makes any later onComplete in this run score −1.0 instead
                // of reusing an earlier result.
                evaluationResultMessage = ""
            }

            override fun onMessage(msg: String) {
                // 处理测评消息事件
                Logger.d(TAG, "测评onMessage $msg")
                evaluationResultMessage = msg
            }

            override fun onStart() {
                // 处理测评开始事件
                Logger.d(TAG, "开始测评")
                ReportLogger.report("info","开始测评")
            }

        })
    }

    /**
     * 停止答题
     */
    fun stopEvaluation() {
        // Stops the evaluation on the instance returned by getInstance. The result then arrives
        // through the callbacks set in performEvaluation.
        val soeManager = AudioEvaluationManager.getInstance()
        soeManager.stopEvaluation()
    }

    /**
     * 下一页
     */
    fun nextPage() {
        // 停止当前音频播放
        stopAudio()
        // 更新当前页索引
        _currentPageIndex.value = this._currentPageIndex.value + 1
    }

    /**
     * 上一页
     */
    fun prevPage() {
        // 停止当前音频播放
        stopAudio()
        // 更新当前页索引
        if(_currentPageIndex.value <= 0) return
        // stopAudio has already run, so playback stops even when the index is already 0 and stays
        // there.
        _currentPageIndex.value = this._currentPageIndex.value - 1
    }

    /**
     * 上传回答结果
     */
    fun submitHomework() {
        launch(
            block = {
                // 确保答题页数和服务端返回的答题页数一致
                if (webPageUrls.value.size != evalResultMap.values.size) {
                    _callJSEvent.emit(CallJSData("submitResult",JSON.toJSONString(mapOf("submitResult" to 2))))
                    return@launch
                }
                // 上传文件
                val uploadResults = mutableMapOf<Int, Pair<String, String>>()
                // 逐页上传录音文件到腾讯云cos; a page whose upload fails is left out, so the
                // count check below fails and nothing is submitted.
                uploadEvaluationAudios(uploadResults)
                if (uploadResults.values.size != webPageUrls.value.size) {
                    Logger.d(TAG, "上传腾讯云cos失败")
                    ReportLogger.report("warn", "上传腾讯云cos失败")
                    // submitResult 0 reports failure here, as it does for a failed submit call or
                    // an exception. 1 means both submit calls returned a response.
                    _callJSEvent.emit(CallJSData("submitResult", JSON.toJSONString(mapOf("submitResult" to 0))))
                    return@launch
                }
                val uploaded = uploadResults.values
                businessParams?.file_ids = uploaded.joinToString(",", transform = FileIdSelector)
                businessParams?.file_durations = uploaded.joinToString(",", transform = DurationSelector)
                val homework = OralHomeworkBean()
                homework.courseware_id = businessParams?.courseware_id ?: 0
                homework.schedule_class_id = businessParams?.schedule_class_id ?: 0
                homework.task_group_id = businessParams?.task_group_id ?: 0
                homework.task_id = businessParams?.task_id ?: 0
                homework.submit_data = evalResultMap.toSortedMap().map { (index, result) ->
                    SubmitData().apply {
                        cos_file_path = uploadResults[index]?.first ?: ""
                        local_file_path = result.localFilePath
                        page_no = index
                        score = result.score
                        sort = index
                    }
                }
                // 同时提交作业信息和口语作业数据
                val results: List<IdentifyCodeResponse?> = awaitAll(
                    async { submitHomeworkResult() },
                    async { submitOralHomeworkResult(homework) }
                )
                val resultData = if (results.all { it != null }) {
                    mapOf("submitResult" to 1)
                } else {
                    mapOf("submitResult" to 0)
                }
                _callJSEvent.emit(CallJSData("submitResult", JSON.toJSONString(resultData)))
            },
            error = {
                Logger.d(TAG, "上传回答结果失败: ${it.message}")
                _callJSEvent.emit(CallJSData("submitResult", JSON.toJSONString(mapOf("submitResult" to 0))))
            }
        )
    }

    /**
     * 清除资源
     */
    override fun onCleared() {
        super.onCleared()
        // 关闭语音评测
        val soeManager = AudioEvaluationManager.getInstance()
        // Released before the player is stopped; both calls go to objects created or obtained
        // outside the scope that is being cleared.
        soeManager.release()
        // 释放音频播放器资源
        audioPlayer.stopPlayback()
    }
}
