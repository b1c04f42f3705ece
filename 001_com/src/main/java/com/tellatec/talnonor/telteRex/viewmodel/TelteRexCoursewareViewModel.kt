/*
 * Drives a paged web courseware screen: it holds the current course parameters, a zero-based page
 * index over the list of page URLs, and the page sort list that turns that index into a server
 * page number. Learning progress is reported to the repositories at four points: start, periodic
 * heartbeat, page turn and finish. The round id returned by the start report is copied into the
 * later requests, so reportLearnProgressOnStart must succeed before the others carry a real round.
 * Page-number lookups and page-turn reports depend on getTelteRexPageSort having filled
 * pageSortItems. Digital-human and read-aloud evaluation work goes to two lazily built
 * coordinators, and events for the web page leave through _callJSEvent.
 */
package com.tellatec.talnonor.telteRex.viewmodel

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.Logger
import app.gson.GsonHolder
import app.telterex.log.TelteRexLog
import com.alibaba.fastjson.JSON
import com.tellatec.archservice.data.net.DException
import com.tellatec.archservice.vm.BaseViewModel
import com.tellatec.talnonor.telteRex.bean.AudioBeginRequestBean
import com.tellatec.talnonor.telteRex.bean.AudioEndRequestBean
import com.tellatec.talnonor.telteRex.bean.BridgeDigitalData
import com.tellatec.talnonor.telteRex.bean.CallJSData
import com.tellatec.talnonor.telteRex.bean.CoursewareDigitalHumanComponent
import com.tellatec.talnonor.telteRex.bean.CoursewareParamsBean
import com.tellatec.talnonor.telteRex.bean.CoursewareProgressReportRequest
import com.tellatec.talnonor.telteRex.bean.DigitalViewData
import com.tellatec.talnonor.telteRex.bean.LearnReportRequestBean
import com.tellatec.talnonor.telteRex.bean.PageSortItem
import com.tellatec.talnonor.telteRex.bean.ReportResultMode
import com.tellatec.talnonor.telteRex.bean.RewardGrantResponse
import com.tellatec.talnonor.telteRex.bean.TaskInfoStageTypeBean
import com.tellatec.talnonor.telteRex.repo.TelteRexCoursewareRepo
import com.tellatec.talnonor.telteRex.repo.TelteRexEngineRepo
import com.tellatec.talnonor.telteRex.repo.TelteRexRepo
import com.tellatec.talnonor.telteRex.util.ReportResultHelper
import com.tellatec.uicomponent.model.UiState
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class TelteRexCoursewareViewModel : BaseViewModel(), LoadStateHolder {

    /**
     * Public and lazy; the same instance is also handed to the digital coordinator, so both share
     * one repository.
     */
    val coursewareRepo by lazy { TelteRexCoursewareRepo() }
    /**
     * Holds one pending result submission so that retryGrantReward can replay a failed
     * reportResult call.
     */
    private val reportResultHelper = ReportResultHelper()

    /**
     * Overwritten by reportLearnProgressOnStart from the response; it falls back to 30 when the
     * response or its field is null.
     */
    internal var heartbeatInterval: Long = 30L

    // 录音任务 ID，停止录音时取出并清空
    internal val recordTaskIdRef = AtomicReference<String?>(null)

    /**
     * Round id from the start report, where 0 means no round was granted; it is copied into
     * heartbeat, finish and page-turn requests, and into the evaluation context as an Int.
     */
    var round: Long = 0L
    var currentCourseDetail: CoursewareParamsBean? = null
    /**
     * Cleared by loadData and set only after restartFromFirstPage gets a successful start report.
     */
    internal var hasActiveLearnRound = false

    /**
     * In this class it receives UiState(2) on the success paths and UiState(3, message) when the
     * finish report fails.
     */
    val taskFinishLiveData = MutableSharedFlow<UiState<String>>()

    /**
     * Only one heartbeat request is kept; reportLearnProgressOnPeriod cancels an active one before
     * starting the next.
     */
    private var periodReportJob: Job? = null
    /**
     * Filled only by emitTaskFinishSuccess for knowledge-challenge tasks; the value is null when
     * the stage lookup failed.
     */
    val challengeSuccessLiveData = MutableSharedFlow<UiState<TaskInfoStageTypeBean?>>()
    /**
     * Starts in Loading; updateLoadState is the only writer in this class.
     */
    private val _loadState = MutableStateFlow<LoadState2>(LoadState2.Loading())
    override val loadState: StateFlow<LoadState2> = _loadState

    /**
     * The page URLs; its lastIndex bounds nextPage and jumpToPageIndex, and an empty list gives
     * -1, which those methods treat as "no pages".
     */
    internal val _webPageUrls = MutableStateFlow<List<String>>(emptyList())
    val webPageUrls: StateFlow<List<String>> = _webPageUrls

    // JS 桥事件
    internal val _callJSEvent = MutableSharedFlow<CallJSData>(
        replay = 0,
        extraBufferCapacity = 64
    )
    /**
     * With replay 0, events emitted while nothing collects are dropped; the 64-slot buffer lets
     * tryEmit succeed without suspending while there is room.
     */
    val callJSEvent: SharedFlow<CallJSData> = _callJSEvent
    /**
     * Zero-based position in webPageUrls, not a page number; use getPageNoByIndex to get the
     * server page_no.
     */
    internal val _currentPageIndex = MutableStateFlow(0)
    val currentPageIndex: StateFlow<Int> = _currentPageIndex

    // 数字人协调器
    private val digitalCoordinator by lazy {
        // Although lazy, it is built during construction, because the digitalState initializer
        // reads it. Each adapter receives this view model so the coordinator can call back for
        // course detail, logging, JS events and the single component of a page.
        TelteRexDigitalCoordinator(
            scope = viewModelScope,
            coursewareRepo = coursewareRepo,
            context = TelteRexDigitalContext(
                currentCourseDetailProvider = CurrentCourseDetailProvider(this),
                reportDigitalApiLog = DigitalApiLogReporter(this),
                tryEmitCallJsEvent = CallJsEventEmitter(this),
                emitCallJsEvent = CallJsEventCollector(this),
                singleDigitalComponentProvider = SingleComponentProvider(this)
            )
        )
    }

    // 跟读评测协调器
    private val evaluationCoordinator by lazy {
        // Built on first use, which at the latest is the reset in loadData; its JS events and logs
        // are routed back through this view model.
        TelteRexEvaluationCoordinator(
            scope = viewModelScope,
            tryEmitCallJsEvent = EvaluationCallJsEmitter(this),
            emitCallJsEvent = EvaluationCallJsCollector(this),
            reportApiLog = EvaluationLogReporter(this)
        )
    }

    // 当前页面+组件的数字人展示状态，由 TelteRexDigitalCoordinator 输出
    val digitalState: StateFlow<DigitalViewData?> = digitalCoordinator.viewStateFlow

    // 数字人播报开始/停止事件，由 TelteRexDigitalCoordinator 输出
    val digitalBroadcastEvent: SharedFlow<EvalState> = digitalCoordinator.playbackStates

    /**
     * Mirrors pageSortItems for UI observers; both are set together, and both are cleared to empty
     * when the fetch fails.
     */
    internal val _telteRexPageSortData = MutableLiveData<List<PageSortItem>>()
    val telteRexPageSortData: LiveData<List<PageSortItem>> get() = _telteRexPageSortData
    /**
     * Entry i describes page index i; page_no and sort are read from it for page-number lookups
     * and page-turn reports.
     */
    internal var pageSortItems: List<PageSortItem> = emptyList()

    // 数字人UI一次性事件，由 TelteRexDigitalCoordinator 输出
    val digitalUiEvent: SharedFlow<TelteRexEvent> = digitalCoordinator.reloadFlow

    // 按页码缓存本课程的数字人组件
    // key: page_no, value: 当页数字人组件
    internal var digitalComponentsByPageNo: Map<Int, List<CoursewareDigitalHumanComponent>> = emptyMap()

    /**
     * Property initializers run before this block, so the coordinator and its flows already exist
     * when monitoring starts.
     */
    init {
        // 初始化时启动数字人播报网络监听
        digitalCoordinator.startBroadcastNetworkMonitor()
    }

    /**
     * Set to UiState(2, response) after a successful submit, and to UiState(3, null) on failure in
     * modes other than GRANT_ONLY.
     */
    internal val _rewardResult = MutableLiveData<UiState<RewardGrantResponse?>>()
    val rewardResult: LiveData<UiState<RewardGrantResponse?>> = _rewardResult

    /**
     * Emits inside a coroutine so callers need not suspend; the StateFlow keeps only the latest
     * state.
     */
    override fun updateLoadState(loadState: LoadState2) {
        viewModelScope.launch { _loadState.emit(loadState) }
    }

    /**
     * 维护外层状态：加载/无数据/错误/正常
     */
    fun loadData(data: CoursewareParamsBean?) {
        // A null argument only sets Error; the previous course detail and caches stay as they
        // were.
        if (data == null) {
            val msg = "加载课件失败：课件入参为空"
            Logger.d("telteRex", msg)
            TelteRexLog.instance.log("error", msg)
            updateLoadState(LoadState2.Error(""))
            return
        }
        // The course detail is set first because the digital and evaluation work below reads it.
        // The component map is emptied so that pages of the previous courseware find no components
        // while the new ones load.
        currentCourseDetail = data
        hasActiveLearnRound = false
        digitalComponentsByPageNo = emptyMap()
        // 加载本课件的数字人组件
        loadDigitalHumanComponents(data.ai_courseware_id)
        // 重新加载课件时重置评测协调器
        evaluationCoordinator.reset()
        // Loading is shown before the fetch starts; any exception from loadCoursewareData turns
        // into Error with an empty message.
        updateLoadState(LoadState2.Loading())
        launch(
            block = { loadCoursewareData(data) },
            error = { e ->
                val msg = "加载课件失败：${e.message}"
                Logger.d("telteRex", msg)
                TelteRexLog.instance.log("error", msg)
                updateLoadState(LoadState2.Error(""))
            }
        )
    }

    /**
     * 获取课程页码数据
     */
    fun getTelteRexPageSort(aiCoursewareId: Int) {
        // Failures go to getTelteRexPageSortError, which leaves both page sort holders empty
        // rather than stale.
        launch(PageSortLoader(aiCoursewareId, this), error = { error ->
            getTelteRexPageSortError(aiCoursewareId, this, error)
        })
    }

    /**
     * 课程页码执行排序
     */
    private suspend fun fetchPageSort(
        aiCoursewareId: Int,
        viewModel: TelteRexCoursewareViewModel
    ) {
        val items = TelteRexEngineRepo.getTelteRexPageSort(aiCoursewareId)
        viewModel._telteRexPageSortData.value = items
        viewModel.pageSortItems = items
    }

    /**
     * 课程页码执行排序异常
     */
    private fun TelteRexCoursewareViewModel.getTelteRexPageSortError(
        aiCoursewareId: Int,
        viewModel: TelteRexCoursewareViewModel,
        error: Exception
    ) {
        // With the list empty, every index-to-page_no lookup returns null, so page-turn reports
        // are skipped and result submissions fail with an empty page number.
        _telteRexPageSortData.value = emptyList()
        pageSortItems = emptyList()
        val msg = "telteRexPageSort 拉取课程页码失败 ai_courseware_id=$aiCoursewareId 原因=${error.message}"
        viewModel.reportApiLog("error", msg, aiCoursewareId)
    }

    // 翻页
    fun nextPage() {
        // Audio stops before any move. At or past the last index, finish is reported instead of
        // advancing: with 5 URLs, index 4 triggers the finish report, while index 3 moves to 4 and
        // reports that page turn. With no URLs, lastIndex is -1, so any index reports finish.
        stopCoursewareAudio()
        if (_currentPageIndex.value >= webPageUrls.value.lastIndex) {
            val detail = currentCourseDetail ?: return
            reportLearnProgressOnFinish(
                detail.isIntroduction,
                detail.lesson_id,
                detail.task_id,
                detail.ai_courseware_id
            )//翻页上报通知-结束课程
            return
        }
        val targetIndex = _currentPageIndex.value + 1
        _currentPageIndex.value = targetIndex
        reportCoursewareProgressOnPageTurn(targetIndex)
    }

    // 翻页
    fun prevPage() {
        // Steps back only to pages whose pageType is 1. For example, from index 3 with page 2 of
        // type 0 and page 1 of type 1, it lands on 1. If no earlier page qualifies, the index
        // stays and nothing is reported.
        stopCoursewareAudio()
        val detail = currentCourseDetail ?: return
        val pages = detail.linkUriList ?: return
        val current = _currentPageIndex.value
        if (current <= 0) return
        val target = ((current - 1) downTo 0).firstOrNull { pages[it].pageType == 1 }
        if (target != null) {
            _currentPageIndex.value = target
            reportCoursewareProgressOnPageTurn(target)
        }
    }

    /**
     * 开始跟读评测
     */
    fun startEvaluation(params: Map<String, Any?> = emptyMap()) {
        // Returns silently when there is no course detail or no page number can be found.
        val evalContext = buildEvaluationPageContext(params) ?: return
        evaluationCoordinator.startEvaluation(evalContext)
    }

    /**
     * 重置页码
     */
    fun jumpToPageNo(pageNo: Int) {
        // Looks up the index whose sort item has this page_no; otherwise it uses pageNo - 1. With
        // page_no values [10, 11, 12], pageNo 11 gives index 1, while pageNo 3 is not found and
        // gives index 2, which is then clamped. No audio stop or progress report happens here.
        if (pageNo <= 0) return
        val pageIndex = pageSortItems
            .indexOfFirst { it.page_no == pageNo }
            .let { idx ->
                if (idx >= 0) idx else pageNo - 1 // 回退：PageIndex = PageNo - 1
            }
        jumpToPageIndex(pageIndex)
    }

    /**
     * 取消评测
     */
    fun stopEvaluation() {
        evaluationCoordinator.stopEvaluation()
    }

    /**
     * 播放课件语音
     */
    fun playCoursewareAudio() {
        // Audio is chosen by the current page index, not the page number.
        evaluationCoordinator.playCoursewareAudio(_currentPageIndex.value)
    }

    // 手动停止课件语音播放
    fun stopCoursewareAudio() {
        evaluationCoordinator.stopCoursewareAudio()
    }

    /**
     * 按指定模式提交结果并回调通知 H5
     */
    fun reportResult(params: Map<String, Any?>, mode: ReportResultMode, function: () -> Unit) {
        // Runs the shared submit path for every mode; retryGrantReward also comes back through
        // here.
        doSubmitReportResult(params, mode, function)
    }

    /**
     * For modes other than GRANT_ONLY, the submission is stored before the network call so it can
     * be replayed on failure; GRANT_AND_STEP also submits the current page's evaluation audio.
     * Without course detail nothing happens, and the callback is not run.
     */
    private fun doSubmitReportResult(
        params: Map<String, Any?>,
        mode: ReportResultMode,
        function: () -> Unit
    ) {
        val detail = currentCourseDetail ?: return
        if (mode != ReportResultMode.GRANT_ONLY) {
            reportResultHelper.storePending(params, mode, function)
        }
        if (mode == ReportResultMode.GRANT_AND_STEP) {
            submitCurrentEvaluationAudio()
        }
        launch(
            block = {
                val pageNo = currentPageNo
                if (pageNo == null) {
                    // Without a page number the submit is abandoned; only modes other than
                    // GRANT_ONLY report failure to rewardResult.
                    reportApiLog("error", "提交结果失败：当前页码为空 mode=$mode", params)
                    if (mode != ReportResultMode.GRANT_ONLY) {
                        _rewardResult.postValue(UiState(3, null))
                    }
                    return@launch
                }
                val resp = reportResultHelper.submitParams(params, mode, detail, round, pageNo)
                function()
                if (mode != ReportResultMode.GRANT_ONLY) reportResultHelper.clearPending()
                _rewardResult.postValue(UiState(2, resp))
            },
            error = { e ->
                reportApiLog("error", "提交结果失败 mode=$mode 原因=${e.message}", params)
                if (mode != ReportResultMode.GRANT_ONLY) {
                    _rewardResult.postValue(UiState(3, null))
                }
            }
        )
    }

    /**
     * Null whenever the page sort list has no entry at the current index.
     */
    private val currentPageNo: Int?
        get() = getPageNoByIndex(_currentPageIndex.value)

    /**
     * Logs and reports a warning on each failed lookup, such as index 5 when only 3 sort items are
     * loaded.
     */
    private fun getPageNoByIndex(pageIndex: Int): Int? {
        val pageNo = pageSortItems.getOrNull(pageIndex)?.page_no
        if (pageNo == null) {
            val msg = "页码换算失败：pageNo 为空 index=$pageIndex pageSortSize=${pageSortItems.size}"
            Logger.d("telteRex", msg)
            reportApiLog("warn", msg)
        }
        return pageNo
    }

    /**
     * Replays the submission held by the helper. doSubmitReportResult stores submissions only for
     * modes other than GRANT_ONLY, and this check mirrors that rule.
     */
    fun retryGrantReward() {
        val pending = reportResultHelper.takePending() ?: return
        val (params, mode, callback) = pending
        if (mode != ReportResultMode.GRANT_ONLY) reportResult(params, mode, callback)
    }

    /**
     * 开始录音上报（H5 通知原生开启录音时调用）
     */
    fun startRecord(params: Map<String, Any?>) {
        // Values other than JSON-friendly types are turned into their toString so that fastjson
        // can serialize the map. The JSON string is then parsed back into BridgeDigitalData to
        // read page_no and the component id.
        val normalizedParams = params.entries.associate { (k, v) ->
            val safeValue = when (v) {
                null, is Number, is String, is Boolean, is Map<*, *>, is List<*> -> v
                else -> v.toString()
            }
            k to safeValue
        }
        val callData = JSON.parseObject(
            JSON.toJSONString(normalizedParams),
            BridgeDigitalData::class.java
        )

        // The interaction, stream and room ids come from the live digital instance, so without one
        // nothing is sent.
        val digitalInstance = digitalCoordinator.getDigitalResponse()
        if (digitalInstance == null) {
            val msg = "开始录音上报失败：未实例化数字人"
            Logger.d("telteRex", msg)
            reportDigitalApiLog("error", msg)
            return
        }

        // When there is no course detail, the lesson, task and courseware ids are sent as 0.
        val request = AudioBeginRequestBean().apply {
            lesson_id = currentCourseDetail?.lesson_id ?: 0
            task_id = currentCourseDetail?.task_id ?: 0
            page_no = callData.page_no
            ai_courseware_id = currentCourseDetail?.ai_courseware_id ?: 0
            courseware_component_id = callData.courseware_component_id
            interaction_id = digitalInstance.interaction_id
            stream_id = digitalInstance.agent_stream_id
            room_id = digitalInstance.rtc_room_id
        }

        launch(
            block = { StartRecordAction(request, this)() },
            error = { e ->
                val msg = "开始录音上报失败 原因=${e.message}"
                Logger.d("telteRex", msg)
                reportDigitalApiLog("error", msg, request)
            }
        )
    }

    /**
     * 停止录音上报（从 recordTaskIdRef 安全消费 record_task_id）
     */
    fun stopRecord(interactionComplete: Int) {
        // When there is no instance, the task id is only read, not cleared, so a later stop can
        // still use it.
        val digitalInstance = digitalCoordinator.getDigitalResponse()
        if (digitalInstance == null) {
            val taskId = recordTaskIdRef.get()
            val msg = "停止录音上报失败：当前数字人实例为空 recordTaskId=$taskId"
            Logger.d("telteRex", msg)
            reportDigitalApiLog("error", msg)
            return
        }

        // The id is taken atomically before the request, so two stop calls cannot send the same
        // id; if the request then fails, the id is already gone.
        val taskId = consumeRecordTaskId()
        if (taskId.isNullOrEmpty()) {
            val msg = "停止录音上报失败：录音任务 ID 为空 digitalInstance=$digitalInstance recordTaskId=$taskId"
            Logger.d("telteRex", msg)
            reportDigitalApiLog("error", msg)
            return
        }

        val request = AudioEndRequestBean().apply {
            interaction_id = digitalInstance.interaction_id
            record_task_id = taskId
            finish_status = interactionComplete
        }

        launch(
            block = { StopRecordAction(request, this)() },
            error = { e ->
                val code = (e as? DException)?.code
                val msg = "停止录音上报失败 code=$code 原因=${e.message}"
                Logger.d("telteRex", msg)
                reportDigitalApiLog("error", msg, request)
            }
        )
    }

    fun getPageSortItems(): List<PageSortItem> = pageSortItems

    /**
     * Clamps the index, so with 5 URLs an index of 7 becomes 4 and -2 becomes 0. No progress
     * report or audio stop happens here.
     */
    private fun jumpToPageIndex(index: Int) {
        // 仅在页面容器就绪时才切页（并保护边界）
        val lastIndex = webPageUrls.value.lastIndex
        if (lastIndex < 0) return

        val safe = index.coerceIn(0, lastIndex)
        _currentPageIndex.value = safe
    }

    /**
     * 开始学习时上报学习进度,返回是否上报成功
     */
    suspend fun reportLearnProgressOnStart(lessonId: Int, taskId: Int): Boolean {
        // The start report uses event type 1. round and heartbeatInterval are overwritten even on
        // failure: a null response leaves round 0 and the interval 30. The method returns true
        // only for a response with a non-zero round.
        val requestBean = buildReportRequestBean(lessonId, taskId, 1)
        val bean = TelteRexRepo.reportLearnProgress(requestBean)
        //保存响应参数供页面流转上报使用
        round = bean?.round_id ?: 0L
        heartbeatInterval = bean?.heartbeat_interval ?: 30L
        if (bean == null || round == 0L) {
            val msg =
                "学习开始上报返回异常 lessonId=$lessonId taskId=$taskId round=$round heartbeatInterval=$heartbeatInterval"
            Logger.d("telteRex", msg)
            reportApiLog("error", msg, requestBean)
        }
        return bean != null && round != 0L
    }

    /**
     * 定时上报学习进度
     * 上报进度
     */
    fun reportLearnProgressOnPeriod(lessonId: Int, taskId: Int) {
        // The heartbeat uses event type 2 and whatever round is current when it is called.
        val req = buildReportRequestBean(lessonId, taskId, 2).apply { round_id = round }
        periodReportJob?.takeIf { it.isActive }?.cancel()
        periodReportJob = launch({ ReportLearnProgressOnPeriodAction(req, this)() }, error = { e ->
            val msg = "学习心跳上报失败 round=$round 原因=${e.message}"
            Logger.d("telteRex", msg)
            reportApiLog("info", msg, req)
        })
    }

    /**
     * 关卡完成上报进度
     * isIntroduction：true 表示当前是介绍页
     */
    fun reportLearnProgressOnFinish(
        isIntroduction: Boolean,
        lessonId: Int,
        taskId: Int,
        aiCoursewareId: Int
    ) {
        // An introduction page is finished through the two-argument overload, on its own IO scope
        // that is not tied to viewModelScope. Success is emitted at once, without waiting for that
        // report.
        if (isIntroduction) {
            //介绍页上报关卡完结
            CoroutineScope(Dispatchers.IO).launch {
                reportLearnProgressOnFinish(lessonId, aiCoursewareId)
            }
            viewModelScope.launch { taskFinishLiveData.emit(UiState(2)) }
            return
        }
        //正文上报完结
        val requestBean = buildReportRequestBean(lessonId, taskId, 4).apply { round_id = round }
        // The body finish report uses event type 4 with the current round; on failure, observers
        // get UiState(3) with the error message or a fixed fallback text.
        launch({ ReportLearnProgressOnFinishAction(lessonId, taskId, this, requestBean)() }, error = { e ->
            val msg = "关卡结束，上报失败 原因：${e.message}"
            Logger.d("telteRex", msg)
            reportApiLog("error", msg, requestBean)
            taskFinishLiveData.emit(UiState(3, e.message ?: "网络繁忙，请稍后重试"))
        })
    }

    /**
     * 回到首页；需要新一轮时重新上报学习开始
     */
    fun restartFromFirstPage(needNewRound: Boolean) {
        // Always stops audio and returns to index 0, without a page-turn report. A new round
        // starts only when requested, for non-introduction pages with a non-zero task id.
        stopCoursewareAudio()
        jumpToPageIndex(0)
        if (!needNewRound) {
            return
        }
        val detail = currentCourseDetail ?: return
        if (detail.isIntroduction || detail.task_id == 0) {
            return
        }

        launch(
            {
                // After a successful start, the round is marked active and a single heartbeat
                // request is sent.
                val started = reportLearnProgressOnStart(detail.lesson_id, detail.task_id)
                if (started) {
                    hasActiveLearnRound = true
                    reportLearnProgressOnPeriod(detail.lesson_id, detail.task_id)
                }
            },
            error = { e ->
                val msg = "重新学习开始上报失败 原因=${e.message}"
                Logger.d("telteRex", msg)
                reportApiLog("error", msg)
            }
        )
    }


    /**
     * 页面跳转上报学习进度
     */
    private fun reportCoursewareProgressOnPageTurn(pageIndex: Int) {
        // Skipped when the task or courseware id is 0. The sort item at the new index supplies
        // page_no and sort; for example, index 2 reads pageSortItems[2].
        val detail = currentCourseDetail ?: return
        if (detail.task_id == 0 || detail.ai_courseware_id == 0) return
        val pageSortItem = getPageSortItems().getOrNull(pageIndex)
        if (pageSortItem == null) {
            val msg = "翻页进度上报跳过：页码排序数据为空 pageIndex=$pageIndex pageSortSize=${getPageSortItems().size}"
            Logger.d("telteRex", msg)
            reportApiLog("warn", msg)
            return
        }

        val req = CoursewareProgressReportRequest(
            task_id = detail.task_id,
            page_no = pageSortItem.page_no,
            ai_courseware_id = detail.ai_courseware_id,
            sort = pageSortItem.sort,
            round_id = round
        )

        launch({ reportCoursewareProgressOnPageTurn(req) }, error = { e ->
            val msg = "翻页进度上报失败 原因=${e.message}"
            Logger.d("telteRex", msg)
            reportApiLog("error", msg, req)
        })
    }


    /**
     * 数字人播报，委托给协调器处理。
     */
    fun digitalBroadcast(fileName: String, playLocal: Boolean = false) {
        // Playback state reaches the UI through digitalBroadcastEvent.
        digitalCoordinator.digitalBroadcast(fileName, playLocal)
    }

    /**
     * 通知 H5 数字人播报状态
     */
    fun notifyDigitalBroadcastState(state: Int) {
        // Sends the state to the web page as a one-element argument list {state: value}; tryEmit
        // never suspends, and the event is lost when the buffer is full.
        _callJSEvent.tryEmit(
            CallJSData(
                jsName = "digitalHumanBroadcastState",
                args = listOf(mapOf("state" to state))
            )
        )
    }

    /**
     * 校验UI回调所属会话是否仍然有效，用于过滤过期事件。
     */
    fun shouldHandleDigitalUiEvent(sessionId: Long): Boolean {
        // Lets UI callbacks from an older session be ignored.
        return digitalCoordinator.shouldHandleUiEvent(sessionId)
    }

    /**
     * 本次 showDigital 调用是否会复用现有数字人。
     */
    fun willReuseDigitalOnShow(params: Map<String, Any?>): Boolean =
        digitalCoordinator.willReuseDigital(params)

    /**
     * 展示数字人，委托给协调器处理。
     */
    fun showDigital(params: Map<String, Any?>, views: List<View>) {
        // Whether the existing instance is reused can be checked first with
        // willReuseDigitalOnShow.
        digitalCoordinator.showDigital(params, views)
    }

    /**
     * 隐藏数字人，force=true 时强制处理。
     */
    fun hideDigital(targetPageIndex: Int? = null, force: Boolean = false) {
        // Converts the index to a page number; a null index gives null, and so does an index with
        // no sort entry, which also logs a warning.
        val targetPageNo = targetPageIndex?.let(::getPageNoByIndex)
        digitalCoordinator.hideDigital(targetPageNo, force)
    }

    /**
     * 数字人对话结束
     */
    fun onChatEnded() {
        digitalCoordinator.onChatEnded()
    }

    /**
     * 获取当前课件页码
     */
    fun currentCoursewarePageNo(): Int? = currentPageNo

    /**
     * 组装跟读评测页面上下文，供评测协调器执行评测。
     */
    private fun buildEvaluationPageContext(params: Map<String, Any?>): TelteRexEvaluationPageContext? {
        // A page_no in params wins over the index lookup. Numeric params are clamped or defaulted:
        // evalMode 7 becomes 3, and a missing one is 3; scoreCoeff 0.5 becomes 1; engineType 3
        // falls back to 1; isVad "0" is false and any other number is true. Missing component id
        // and refText become empty strings.
        val detail = currentCourseDetail ?: return null
        val index = _currentPageIndex.value
        val pageNo = params.asInt("page_no") ?: getPageNoByIndex(index) ?: run {
            val msg = "构建朗读测评上下文失败：pageNo 为空 pageIndex=$index"
            Logger.d("telteRex", msg)
            reportApiLog("warn", msg, params)
            return null
        }
        val componentId = params["courseware_component_id"]?.toString().orEmpty()
        val evalMode = params.asInt("evalMode")?.coerceIn(0, 3) ?: 3
        val refText = params.asString("refText")
        val scoreCoeff = params.asFloat("scoreCoeff")?.coerceIn(1f, 4f) ?: 1f
        val engineType = params.asInt("engineType")?.takeIf { it == 1 || it == 2 } ?: 1
        val isVad = params.asInt("isVad")?.let { it != 0 } ?: false
        val vadInterval = params.asLong("vadInterval")
        val vadVolumeDb = params.asInt("vadVolumeDb")
        return TelteRexEvaluationPageContext(
            pageIndex = index,
            pageNo = pageNo,
            lessonId = detail.lesson_id,
            taskId = detail.task_id,
            coursewareComponentId = componentId,
            lcCoursewareId = detail.ai_courseware_id,
            roundId = round.toInt(),
            evalMode = evalMode,
            refText = refText,
            scoreCoeff = scoreCoeff,
            engineType = engineType,
            enableVAD = isVad,
            vadInterval = vadInterval,
            vadVolumeDb = vadVolumeDb
        )
    }

    /**
     * Null or a missing key gives an empty string.
     */
    private fun Map<String, Any?>.asString(key: String): String = when (val v = this[key]) {
        null -> ""
        is String -> v
        else -> v.toString()
    }

    /**
     * Numbers are truncated, so 2.9 gives 2; strings must be whole integers, so "2.0" or "abc"
     * gives null.
     */
    private fun Map<String, Any?>.asInt(key: String): Int? = when (val v = this[key]) {
        is Number -> v.toInt()
        is String -> v.toIntOrNull()
        else -> null
    }

    /**
     * Same rules as asInt, widened to Long.
     */
    private fun Map<String, Any?>.asLong(key: String): Long? = when (val v = this[key]) {
        is Number -> v.toLong()
        is String -> v.toLongOrNull()
        else -> null
    }

    /**
     * Numbers convert directly; unparsable strings and other types give null.
     */
    private fun Map<String, Any?>.asFloat(key: String): Float? = when (val v = this[key]) {
        is Number -> v.toFloat()
        is String -> v.toFloatOrNull()
        else -> null
    }

    /**
     * 提交当前页的评测音频，交由评测协调器处理。
     */
    private fun submitCurrentEvaluationAudio() {
        // Called only for GRANT_AND_STEP submissions, using the current page index.
        evaluationCoordinator.submitEvaluationForPage(_currentPageIndex.value)
    }

    /**
     * bind_relation_type is always 1; callers pass event type 1 for start, 2 for heartbeat and 4
     * for finish. The time is in epoch milliseconds, and the courseware id defaults to 0 without
     * detail.
     */
    private fun buildReportRequestBean(
        lessonId: Int,
        taskId: Int,
        eventType: Int
    ): LearnReportRequestBean {
        return LearnReportRequestBean().also {
            it.lesson_id = lessonId
            it.task_id = taskId
            it.bind_relation_type = 1
            it.event_type = eventType
            it.event_time = System.currentTimeMillis()
            it.event_time = System.currentTimeMillis()
            it.ai_courseware_id = currentCourseDetail?.ai_courseware_id ?: 0
        }
    }


    internal suspend fun emitTaskFinishSuccess() {
        // Only knowledge-challenge courses with a non-zero task id query the stage result; every
        // other case just emits success on taskFinishLiveData.
        val taskId = currentCourseDetail?.takeIf { it.isKnowledgeChallenge() }?.task_id ?: 0
        if (taskId == 0) {
            taskFinishLiveData.emit(UiState(2))
            return //一般关卡完成不需要要做任何操作
        }
        //查询关卡结算状态
        val taskResponse = runCatching {
            TelteRexRepo.getTaskInfoStageType(taskId)
        }.onFailure {
            val msg =
                "关卡完成后获取闯关结果失败 原因=${it.message}"
            Logger.d("telteRex", msg)
            reportApiLog("error", msg, mapOf("task_id" to taskId))
        }.getOrNull()
        // A failed query is logged, then emitted as success with a null body, so observers must
        // handle null.
        challengeSuccessLiveData.emit(UiState(2, taskResponse))
    }

    /**
     * Both coordinators are released after the base cleanup, evaluation first, then the digital
     * one.
     */
    override fun onCleared() {
        super.onCleared()
        // 释放评测与数字人协调器
        evaluationCoordinator.releaseEvaluation()
        digitalCoordinator.release()
    }

    /**
     * 取出录音任务 ID 并置空
     */
    private fun consumeRecordTaskId(): String? = recordTaskIdRef.getAndSet(null)

    /**
     * 加载当前课件的数字人组件
     */
    private fun loadDigitalHumanComponents(aiCoursewareId: Int) {
        // Ids of 0 or below skip the fetch, so the map emptied by loadData stays empty.
        if (aiCoursewareId <= 0) return
        viewModelScope.launch {
            fetchDigitalComponents(aiCoursewareId)
        }
    }

    /**
     * 单页面仅一个数字人组件才会被视为可展示组件。
     */
    internal fun singleDigitalComponentForPage(pageNo: Int): CoursewareDigitalHumanComponent? {
        // A page with no component or with two or more components returns null.
        return digitalComponentsByPageNo[pageNo]?.singleOrNull()
    }

    // ========== 日志上报 ==========

    internal fun reportDigitalApiLog(level: String, msg: String, request: Any? = null) {
        // The serialized request is appended only when one is given.
        val detail = if (request != null) "$msg 请求参数=${toRequestLog(request)}" else msg
        TelteRexLog.instance.reportDigital(level, detail)
    }

    internal fun reportApiLog(level: String, msg: String, request: Any? = null) {
        // Unlike reportDigitalApiLog, it always appends the request text, so a missing request
        // shows up as "null".
        TelteRexLog.instance.log(level, "$msg 请求参数=${toRequestLog(request)}")
    }


    /**
     * If Gson throws while serializing, it falls back to toString, or to "null" when the value is
     * null.
     */
    internal fun toRequestLog(value: Any?): String = runCatching {
        GsonHolder.gson.toJson(value)
    }.getOrElse {
        value?.toString() ?: "null"
    }
}
