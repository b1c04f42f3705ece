/*
 * Runs one digital-human session at a time for a courseware page. showDigital replaces any
 * previous session, fetches an instance with retries, publishes avatar and content through
 * viewStateFlow, requests TTS for question types, starts a countdown and joins the SDK room.
 * Methods taking a sessionId mostly act only while it matches the live session, so results for a
 * replaced session are dropped and an instance it created late is deleted. The session is cleared
 * only in stopSession, which marks it RELEASING, cancels countdown, fallback and broadcast jobs,
 * stops the SDK and local player and deletes the instance in the background. Course-audio
 * broadcasts use their own broadcastIds counter, and only the newest broadcast's states reach
 * playbackStates. Failures reach the page as a digitalStatus JS call and a ShowReloadDialog on
 * reloadFlow.
 */
package com.tellatec.talnonor.telteRex.viewmodel

import android.view.View
import app.core.AppHolder
import app.core.Logger
import app.gson.GsonHolder
import com.alibaba.fastjson.JSON
import com.google.gson.JsonObject
import com.sydetra.busi.digital.bean.DigitalStartResponse
import com.sydetra.component.digital.DigitalHumanManager
import com.sydetra.component.digital.bean.DigitalConfigBean
import com.sydetra.component.digital.bean.DigitalNetworkQualityInfo
import com.sydetra.component.digital.enums.DigitalNetworkQualityLevel
import com.sydetra.component.digital.enums.RoomUpdateType
import com.tellatec.archservice.data.net.DException
import com.tellatec.archservice.data.net.NetLaunch
import com.tellatec.passservice.login.data.model.IdentifyCodeResponse
import com.tellatec.talnonor.telteRex.bean.ActiveDigitalSession
import com.tellatec.talnonor.telteRex.bean.AddDigitalRequestBean
import com.tellatec.talnonor.telteRex.bean.BridgeDigitalData
import com.tellatec.talnonor.telteRex.bean.CallJSData
import com.tellatec.talnonor.telteRex.bean.DelDigitalRequestBean
import com.tellatec.talnonor.telteRex.bean.DigitalResponseBean
import com.tellatec.talnonor.telteRex.bean.DigitalSessionStage
import com.tellatec.talnonor.telteRex.bean.DigitalShowRequest
import com.tellatec.talnonor.telteRex.bean.DigitalTTSRequestBean
import com.tellatec.talnonor.telteRex.bean.DigitalType
import com.tellatec.talnonor.telteRex.bean.DigitalViewData
import com.tellatec.talnonor.telteRex.repo.TelteRexCoursewareRepo
import com.tellatec.talnonor.telteRex.repo.TelteRexRepo
import com.tellatec.talnonor.telteRex.util.LocalDigitalBroadcastPlayer
import com.tellatec.talnonor.telteRex.util.TelteRexBroadcastNetworkJudge
import com.tellatec.talnonor.telteRex.util.TelteRexDigitalRetryHelper
import java.util.concurrent.atomic.AtomicLong
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * 超级阅读课件的数字人会话（TelteRexCoursewareViewModel 持有）：课件页要求展示数字人时向服务端创建实例
 * （TelteRexDigitalRetryHelper 重试），按实例进入数字人房间（DigitalHumanManager，回调 DigitalActionCallback），
 * 问答/跟读类型请求 TTS，倒计时内未就绪则通知课件失败；课件音频播报走本地音频（LocalDigitalBroadcastPlayer），
 * 播报状态经 playbackStates 发出；同一时刻只有一个会话，旧会话的迟到回调按 sessionId 丢弃。
 */
class TelteRexDigitalCoordinator(
    private val scope: CoroutineScope,
    private val coursewareRepo: TelteRexCoursewareRepo,
    private val context: TelteRexDigitalContext,
) {
    /** 课件 JS 回调：sender 不挂起（tryEmit），callback 挂起发送 */
    inner class JsBridge {
        fun sender(): (CallJSData) -> Unit = context.tryEmitCallJsEvent
        suspend fun callback(data: CallJSData) = context.emitCallJsEvent(data)
    }

    val jsBridge = JsBridge()

    /**
     * StateFlow keeps only the latest DigitalViewData and skips a value equal to the current one;
     * stopSession resets it to the default DigitalViewData.
     */
    private val _viewState = MutableStateFlow(DigitalViewData())
    val viewStateFlow: StateFlow<DigitalViewData> = _viewState

    /**
     * No replay and a 16-slot buffer: tryEmit never suspends, so states are dropped when no one
     * collects or when a collector falls 16 behind.
     */
    internal val playbackStateEvents = MutableSharedFlow<EvalState>(extraBufferCapacity = 16)
    val playbackStates: SharedFlow<EvalState> = playbackStateEvents

    /**
     * Same pattern with room for 4 pending reload prompts; recordFailure is the only emitter.
     */
    private val reloadEvents = MutableSharedFlow<TelteRexEvent>(extraBufferCapacity = 4)
    val reloadFlow: SharedFlow<TelteRexEvent> = reloadEvents

    /**
     * Both counters only grow, and the first id handed out is 1. Broadcasts compare against
     * broadcastIds.get(), sessions against session.sessionId, and shouldHandleUiEvent against
     * sessionIds.get().
     */
    private val sessionIds = AtomicLong(0)
    private val broadcastIds = AtomicLong(0)
    /**
     * The one live session, or null. It is set only in showDigital(request) and cleared only in
     * stopSession.
     */
    private var session: ActiveDigitalSession? = null
    private var startResult: DigitalStartResponse? = null

    /** 当前会话的实例（问答轮数上限 max_loop 等） */
    @get:JvmName("currentDigitalResponse")
    val digitalResponse: DigitalResponseBean? get() = session?.digitalResponse
    /**
     * Reset to 0 for every new session; otherwise changed only through setLoopCount.
     */
    var loopCount = 0
        private set
    /**
     * Holds the latest digitalBroadcast job; a new broadcast, stopSpeechChannel and stopSession
     * cancel it.
     */
    var broadcastJob: Job? = null
        private set

    /**
     * A new session clears turnEnabled, and stopSession clears both turnEnabled and
     * awaitingSpeech.
     */
    private var turnEnabled = false
    private var awaitingSpeech = false
    /**
     * Shared across sessions: each stopSession stops it, and only release releases it.
     */
    private val localPlayer = LocalDigitalBroadcastPlayer(coursewareRepo, scope)
    /**
     * countdownJob is cancelled by stopSession, by reaching ACTIVE and by cancelPendingStart;
     * fallbackJob by stopSession; monitorJob only by release.
     */
    private var countdownJob: Job? = null
    private var monitorJob: Job? = null
    private var fallbackJob: Job? = null

    // ========== 展示与隐藏 ==========

    /** 课件 showDigital：params 为页面传来的 page_no、courseware_component_id、type */
    fun showDigital(params: Map<String, Any?>, views: List<View>) {
        // A parse failure yields a default BridgeDigitalData, which still goes through the reuse
        // check and into the request.
        val bridge = parseBridge(params)
        val current = session
        // Reuse keeps the running session and instance and only swaps the views; no id is
        // allocated and nothing is sent to the server.
        if (current != null && willReuseDigital(params)) {
            current.views = views
            addLog("info", "复用数字人 page=${bridge.page_no} type=${bridge.type}")
            return
        }
        // Without course detail no request can be built, so the call returns and any current
        // session keeps running.
        val detail = context.currentCourseDetailProvider()
        if (detail == null) {
            addLog("error", "展示数字人失败：课件信息为空")
            return
        }
        val req = AddDigitalRequestBean().apply {
            ai_courseware_id = detail.ai_courseware_id
            page_no = bridge.page_no
            resource_owner_id = detail.resource_owner_id
            resource_owner_type = detail.resource_owner_type
            type = bridge.type
            courseware_component_id = bridge.courseware_component_id
        }
        // The id comes from incrementAndGet, so it is newer than every earlier one;
        // shouldHandleUiEvent depends on that ordering.
        showDigital(DigitalShowRequest(sessionIds.incrementAndGet(), req, bridge, views, bridge.type))
    }

    fun showDigital(request: DigitalShowRequest) {
        // Stopping first detaches the old session, so its pending coroutine fails isCurrentSession
        // and its late callbacks are ignored.
        session?.let { stopSession(it) }
        val current = ActiveDigitalSession(
            request.sessionId, request.req, request.bridgeReq, request.views,
            request.digitalType, DigitalSessionStage.REQUESTING_INSTANCE
        )
        session = current
        loopCount = 0
        turnEnabled = false
        // The QA dialog reads its question once, as it opens: a question's type reaches the screen
        // with the instance that carries the question (below).
        val withQuestion = request.digitalType == DigitalType.QA.type || request.digitalType == DigitalType.SHADOWING.type
        // e.g. a QA request shows type NO_DIGITAL with digitalLoading true until the instance
        // arrives, while a broadcaster request shows its own type at once.
        updateViewState(DigitalViewData(type = if (withQuestion) DigitalType.NO_DIGITAL.type else request.digitalType, digitalLoading = true))
        scope.launch {
            val response = try {
                // shouldContinue lets the retries end as soon as a newer session replaces this
                // one.
                TelteRexDigitalRetryHelper.retry(shouldContinue = { isCurrentSession(request.sessionId) }) {
                    getDigitalInstanceWithRetry(request.req)
                }
            } catch (e: Exception) {
                // A failure for a replaced session is dropped silently, because the new session
                // owns the UI and the page status.
                if (!isCurrentSession(request.sessionId)) return@launch
                addLog("error", "创建数字人实例失败 ${e.message}")
                // On this path the page gets digitalStatus with status 2, then the reload prompt,
                // then teardown, in that order.
                jsBridge.sender()(CallJSData("digitalStatus", listOf(mapOf("status" to 2))))
                recordFailure(request.sessionId, "digital instance failed: ${e.message.orEmpty()}")
                finishSession(request.sessionId)
                return@launch
            }
            // stopSession could not delete this instance because digitalResponse was not yet set,
            // so a replaced session deletes it here.
            if (!isCurrentSession(request.sessionId)) {
                deleteInstance(request.req, response)
                return@launch
            }
            // Once stored, stopSession deletes this instance whenever the session ends.
            current.digitalResponse = response
            current.stage = DigitalSessionStage.INSTANCE_READY
            // copy keeps digitalLoading true. An empty show_content falls back to question_text.
            updateViewState(
                viewStateFlow.value.copy(
                    type = request.digitalType,
                    digitalName = response.teacher_name,
                    digitalAvatarUrl = response.digital_human_pic,
                    digitalAvatarVisible = true,
                    content = response.show_content.ifEmpty { response.question_text },
                )
            )
            // TTS is awaited before the countdown starts and the room is joined, so a slow TTS
            // call delays both; requestTts catches its exceptions.
            if (withQuestion) {
                requestTts(request, response)
            }
            // countdown comes from the instance response; the job ends early once the session
            // reaches ACTIVE, on cancelPendingStart or on stopSession.
            countdownJob = scope.launch { runDigitalCountdown(response.countdown, this@TelteRexDigitalCoordinator, request) }
            joinRoom(request, response)
        }
    }

    /** 本次 showDigital 是否沿用当前会话：同页、同组件、同类型且未在释放 */
    fun willReuseDigital(params: Map<String, Any?>): Boolean {
        // Matching compares the stored bridge with a fresh parse of params, so params that fail to
        // parse compare as a default BridgeDigitalData.
        val current = session ?: return false
        return current.stage != DigitalSessionStage.RELEASING && current.bridgeReq == parseBridge(params)
    }

    /** 隐藏数字人：指定页码时只隐藏该页的会话，force 时无条件结束当前会话 */
    fun hideDigital(targetPageNo: Int? = null, force: Boolean = false) {
        val current = session ?: return
        // e.g. with a session on page 3, hideDigital(5) returns, while hideDigital(3),
        // hideDigital() and hideDigital(5, force = true) all stop it.
        if (!force && targetPageNo != null && current.req.page_no != targetPageNo) return
        stopSession(current)
    }

    /** 问答结束：关闭麦克风与轮次，结束会话 */
    fun onChatEnded() {
        turnEnabled = false
        // Muting comes first because stopSession itself does not touch the microphone.
        DigitalHumanManager.instance.muteMicrophone(true)
        hideDigital(force = true)
    }

    fun getDigitalResponse(): DigitalResponseBean? = digitalResponse

    /** 是否仍处理该会话的 UI 事件：其后没有新会话 */
    fun shouldHandleUiEvent(sessionId: Long): Boolean = sessionId == sessionIds.get()

    /**
     * Round-trips the untyped map through fastjson text so its keys bind to BridgeDigitalData
     * fields; any exception or null result gives a default instance.
     */
    private fun parseBridge(params: Map<String, Any?>): BridgeDigitalData =
        runCatching { JSON.parseObject(JSON.toJSONString(params), BridgeDigitalData::class.java) }.getOrNull()
            ?: BridgeDigitalData()

    /**
     * Combines instance_id and interaction_id from the new instance with the page, component and
     * type of the request.
     */
    private suspend fun requestTts(request: DigitalShowRequest, response: DigitalResponseBean) {
        val bean = DigitalTTSRequestBean().apply {
            page_no = request.req.page_no
            instance_id = response.instance_id
            courseware_component_id = request.req.courseware_component_id
            interaction_id = response.interaction_id
            type = request.digitalType
        }
        try {
            actionDigitalTtsWithRetry(bean)
        } catch (e: Exception) {
            onDigitalInstanceTtsFailed(e, request.digitalType, this, request.sessionId, bean)
        }
    }

    private fun joinRoom(request: DigitalShowRequest, response: DigitalResponseBean) {
        // Only the session that made this request may start the SDK; a replaced session returns
        // here.
        val current = session?.takeIf { it.sessionId == request.sessionId } ?: return
        current.stage = DigitalSessionStage.SDK_STARTING
        // The room id provider reads roomId from this same config object.
        val config = DigitalConfigBean(response.app_id, response.zego_user_id, response.token, response.rtc_room_id)
        val callback = DigitalActionCallback(
            onStartResponse = null,
            coordinator = this,
            request = request,
            digitalType = request.digitalType,
            errorHandler = null,
            onFirstFrame = null,
            roomIdProvider = TelteRexDigitalCoordinatorJoinRoomActionCallback(config)
        )
        try {
            DigitalHumanManager.instance.startDigital(AppHolder.getInstance().app, config, callback)
        } catch (e: Throwable) {
            // The SDK's native library may be missing: the start fails as the SDK reports an error.
            callback.onDigitalError(-1, e.toString())
        }
    }

    private fun stopSession(current: ActiveDigitalSession) {
        // The identity check leaves a newer session in place when an old one is stopped. Clearing
        // first makes every isCurrentSession check for this id fail during the rest of teardown.
        if (session === current) session = null
        current.stage = DigitalSessionStage.RELEASING
        // Completing callbackReady frees anything waiting on this session's SDK callback, so
        // teardown does not wait for a start that will never report.
        current.callbackReady.complete(Unit)
        countdownJob?.cancel()
        fallbackJob?.cancel()
        broadcastJob?.cancel()
        localPlayer.stop()
        turnEnabled = false
        awaitingSpeech = false
        DigitalHumanManager.instance.stopDigital()
        // The view returns to the default DigitalViewData; a replacing session sets its own
        // loading state right after.
        updateViewState(DigitalViewData())
        // Deletion runs in its own coroutine so teardown does not wait on the network; a session
        // that never got an instance has nothing to delete.
        current.digitalResponse?.let { response -> scope.launch { deleteInstance(current.req, response) } }
    }

    private suspend fun deleteInstance(req: AddDigitalRequestBean, response: DigitalResponseBean) {
        val bean = DelDigitalRequestBean().apply {
            interaction_id = response.interaction_id
            resource_owner_id = req.resource_owner_id
            resource_owner_type = req.resource_owner_type
            ai_courseware_id = req.ai_courseware_id
            instance_id = response.instance_id
        }
        // Delete failures are only reported, never thrown, so neither teardown nor late-instance
        // cleanup fails on them.
        runCatching { TelteRexRepo.delDigitalInstance(bean) }
            .onFailure { reportDigitalEvent("warn", "删除数字人实例失败 ${it.message}", bean) }
    }

    // ========== 会话状态（DigitalActionCallback 与各处理函数调用） ==========

    fun currentSession(): ActiveDigitalSession? = session

    fun isCurrentSession(sessionId: Long): Boolean = session?.sessionId == sessionId

    /**
     * Needs both identity with the live session and stage ACTIVE; e.g. a session still in
     * SDK_STARTING is not active.
     */
    fun isSessionActive(current: ActiveDigitalSession?): Boolean =
        current != null && current === session && current.stage == DigitalSessionStage.ACTIVE

    fun isSessionActive(sessionId: Long): Boolean = isSessionActive(session?.takeIf { it.sessionId == sessionId })

    fun updateSessionStage(sessionId: Long, stage: DigitalSessionStage) {
        val current = session?.takeIf { it.sessionId == sessionId } ?: return
        // RELEASING is terminal, so late SDK callbacks cannot revive a session being torn down.
        if (current.stage == DigitalSessionStage.RELEASING) return
        current.stage = stage
        // Once live, the start countdown no longer applies and is cancelled.
        if (stage == DigitalSessionStage.ACTIVE) countdownJob?.cancel()
    }

    fun setSessionStage(sessionId: Long, stage: DigitalSessionStage) = updateSessionStage(sessionId, stage)

    /** SDK 启动有了结果：等待该会话回调的释放不再等待 */
    fun releaseDigitalSession(sessionId: Long) {
        session?.takeIf { it.sessionId == sessionId }?.callbackReady?.complete(Unit)
    }

    /**
     * Stops the timeout and frees waiters for the current session only; the session stays and is
     * not marked failed.
     */
    fun cancelPendingStart(sessionId: Long) {
        if (!isCurrentSession(sessionId)) return
        countdownJob?.cancel()
        releaseDigitalSession(sessionId)
    }

    fun storeStartResult(result: DigitalStartResponse) {
        startResult = result
    }

    fun updateViewState(data: DigitalViewData) {
        _viewState.value = data
    }

    /** 会话失败：提示页面重试（每个会话一次） */
    fun recordFailure(sessionId: Long, reason: String) {
        addLog("error", "数字人会话失败 session=$sessionId $reason")
        val current = session?.takeIf { it.sessionId == sessionId }
        // The flag lives on the session, so the dialog is emitted once per current session. A
        // stale or unknown id has no flag and emits every time; e.g. two failures on the live
        // session give one dialog.
        if (current?.reloadPromptShown == true) return
        current?.reloadPromptShown = true
        reloadEvents.tryEmit(TelteRexEvent.ShowReloadDialog(sessionId, reason))
    }

    fun recordSessionError(sessionId: Long, reason: String) = recordFailure(sessionId, reason)

    /**
     * Unlike hideDigital, this ends only the session with this exact id.
     */
    fun finishSession(sessionId: Long) {
        session?.takeIf { it.sessionId == sessionId }?.let { stopSession(it) }
    }

    fun dropSession(sessionId: Long) = finishSession(sessionId)

    /** 停止数字人 SDK，会话保留（本地播报可接管） */
    fun stopDigitalSession(sessionId: Long) {
        // There is no stage change, so isSessionActive can still be true afterwards.
        if (!isCurrentSession(sessionId)) return
        DigitalHumanManager.instance.stopDigital()
    }

    /**
     * Cancelling the job runs its finally block, which clears localBroadcastPlaying.
     */
    fun stopSpeechChannel() {
        broadcastJob?.cancel()
        awaitingSpeech = false
    }

    /** 实例倒计时（countdown 秒）到期时更新页面的数字人状态：仍未进入房间即视为失败 */
    fun updateDigitalStatus(req: AddDigitalRequestBean, sessionId: Long, digital: Int) {
        val current = session?.takeIf { it.sessionId == sessionId } ?: return
        // A session that went ACTIVE in time is left alone. Any earlier stage counts as a timeout:
        // the page gets digital as its status, then the prompt and the teardown follow.
        if (current.stage == DigitalSessionStage.ACTIVE) return
        addLog("warn", "数字人倒计时结束仍未就绪 page=${req.page_no}")
        jsBridge.sender()(CallJSData("digitalStatus", listOf(mapOf("status" to digital))))
        recordFailure(sessionId, "digital start timeout")
        finishSession(sessionId)
    }

    // ========== 播报 ==========

    /** 播报课件音频：数字人不可用、网络不佳或要求本地播放时用本地音频 */
    fun digitalBroadcast(fileName: String, playLocal: Boolean = false) {
        // The session and course detail are captured now; if the session changes later, this
        // broadcast's states are dropped by updatePlaybackState.
        val current = session
        val detail = context.currentCourseDetailProvider()
        val broadcastId = broadcastIds.incrementAndGet()
        val decision = TelteRexBroadcastNetworkJudge.evaluateLatest()
        addLog("info", "digitalBroadcast: $fileName playLocal=$playLocal network=${decision.reason}")
        // The previous broadcast's coroutine is cancelled, and its id is already stale because a
        // new one was just taken.
        broadcastJob?.cancel()
        broadcastJob = scope.launch {
            current?.localBroadcastPlaying = true
            // With a session, states go through the session-bound wrapper, which also requires the
            // session to be current; without one, only the broadcast id is checked. e.g. calls A
            // then B take ids 7 and 8, and a late state from A fails the check against 8 and is
            // dropped.
            val onState: (EvalState) -> Unit = if (current != null) {
                TelteRexDigitalCoordinatorDigitalBroadcast(this@TelteRexDigitalCoordinator, current, broadcastId)
            } else {
                { state -> if (broadcastId == broadcastIds.get()) playbackStateEvents.tryEmit(state) }
            }
            try {
                localPlayer.play(fileName, detail?.businessMd5.orEmpty(), detail?.md5.orEmpty(), onState) {
                    addLog("info", it)
                }
            } finally {
                current?.localBroadcastPlaying = false
            }
        }
    }

    fun updatePlaybackState(sessionId: Long, broadcastId: Long, state: EvalState) {
        // Both ids must still be current: a newer broadcast or a replaced session silences this
        // one.
        if (broadcastId != broadcastIds.get() || !isCurrentSession(sessionId)) return
        playbackStateEvents.tryEmit(state)
    }

    /** 播报会话（纯播报组件）不接评测：找不到音频时直接结束 */
    fun shouldSkipEvaluation(): Boolean = session?.digitalType == DigitalType.BROADCASTER.type

    /** 播报数字人不可用：改为本地播报，显示头像占位 */
    fun fallbackToLocalBroadcast(sessionId: Long) {
        // The session stays while the SDK stops; the avatar remains visible with loading cleared
        // while local audio plays.
        val current = session?.takeIf { it.sessionId == sessionId } ?: return
        current.localBroadcastPlaying = true
        current.uiShown = true
        DigitalHumanManager.instance.stopDigital()
        addLog("warn", "数字人播报不可用，改用本地播报")
        updateViewState(viewStateFlow.value.copy(digitalLoading = false, digitalAvatarVisible = true))
    }

    /**
     * Writes the flag on whatever session is live, with no id check.
     */
    fun setLocalPlayback(playing: Boolean, awaitingSpeech: Boolean) {
        session?.localBroadcastPlaying = playing
        this.awaitingSpeech = awaitingSpeech
    }

    fun isAwaitingDigitalSpeech(): Boolean = awaitingSpeech

    fun setDigitalSpeaking(speaking: Boolean) {
        // Speech ending also ends the wait for it; speech starting leaves awaitingSpeech
        // unchanged.
        if (!speaking) awaitingSpeech = false
        updateViewState(viewStateFlow.value.copy(digitalSpeaking = speaking))
    }

    // ========== 问答轮次 ==========

    fun setTurnEnabled(enabled: Boolean) {
        turnEnabled = enabled
    }

    fun isTurnActive(): Boolean = turnEnabled

    fun setLoopCount(count: Int) {
        loopCount = count
    }

    // ========== 网络 ==========

    fun startBroadcastNetworkMonitor() {
        // Does nothing while the monitor is running. It is cancelled only in release, so it
        // outlives sessions.
        if (monitorJob?.isActive == true) return
        monitorJob = scope.launch(Dispatchers.IO) { monitorBroadcastNetwork() }
    }

    /**
     * Only the BAD level counts as degraded.
     */
    fun isQualityDegraded(level: DigitalNetworkQualityLevel, info: DigitalNetworkQualityInfo): Boolean =
        level == DigitalNetworkQualityLevel.BAD

    /** 播报通道网络变差：仍未恢复时改为本地播报 */
    fun scheduleNetworkFallback(sessionId: Long, level: DigitalNetworkQualityLevel, info: DigitalNetworkQualityInfo) {
        logNetworkEvent("network quality degraded level=$level ${info.description.orEmpty()}")
        // Only one fallback waits at a time. Degradations repeated within the delay are logged but
        // do not restart the timer.
        if (fallbackJob?.isActive == true) return
        fallbackJob = scope.launch {
            delay(NETWORK_FALLBACK_DELAY_MS)
            // The network is judged again after the delay, so a dip that recovers within 3000 ms
            // keeps the SDK broadcast. fallbackToLocalBroadcast ignores a session that has since
            // been replaced.
            if (TelteRexBroadcastNetworkJudge.evaluateLatest().shouldUseLocalPlayback) fallbackToLocalBroadcast(sessionId)
        }
    }

    fun logNetworkEvent(message: String) {
        Logger.d("NetworkJudge", "digitalBroadcast: $message")
        addLog("info", "digitalBroadcast: $message")
    }

    // ========== 日志与其他 ==========

    fun addLog(level: String, message: String) {
        // Plain log lines go to the same sink as events, with no payload.
        context.reportDigitalApiLog(level, message, null)
    }

    fun reportDigitalEvent(event: String, message: String, bean: Any?) {
        context.reportDigitalApiLog(event, message, bean)
    }

    /**
     * Runs on Dispatchers.IO inside the coordinator's scope, so it is cancelled together with that
     * scope.
     */
    fun launchIO(block: suspend () -> Unit): Job = scope.launch(Dispatchers.IO) { block() }

    fun release() {
        // The monitor stops first, then the session, which also stops the local player, and
        // finally the player is released.
        monitorJob?.cancel()
        session?.let { stopSession(it) }
        localPlayer.release()
    }

    private companion object {
        /**
         * Milliseconds that scheduleNetworkFallback waits before judging the network again.
         */
        const val NETWORK_FALLBACK_DELAY_MS = 3000L
    }
}

internal suspend fun getDigitalInstanceWithRetry(request: AddDigitalRequestBean): DigitalResponseBean {
    val response = TelteRexRepo.getDigitalInstance(request)
    // requireValue gets this message for the empty case, so callers always receive a non-null
    // DigitalResponseBean.
    return TelteRexDigitalRetryHelper.requireValue(response, "getDigitalInstance empty response")
}

/**
 * Hands the request straight to the repository; anything it throws reaches the caller unchanged.
 */
internal suspend fun actionDigitalTtsWithRetry(request: DigitalTTSRequestBean): IdentifyCodeResponse {
    return TelteRexRepo.actionDigitalTTS(request)
}

/**
 * Room id provider handed to DigitalActionCallback; handleRoomUserUpdate compares DELETE events
 * with what such a provider returns.
 */
internal class TelteRexDigitalCoordinatorJoinRoomActionCallback(
    private val digitalConfigBean: DigitalConfigBean
) : () -> String? {
    /**
     * Reads roomId on every call, so later changes to the config are seen.
     */
    override fun invoke(): String? {
        return digitalConfigBean.roomId
    }
}

/**
 * Bound to one session and one broadcast id, so updatePlaybackState drops its states once either
 * is superseded.
 */
internal class TelteRexDigitalCoordinatorDigitalBroadcast(
    private val coordinator: TelteRexDigitalCoordinator,
    private val session: ActiveDigitalSession,
    private val broadcastId: Long
) : (EvalState) -> Unit {
    override fun invoke(state: EvalState) {
        // While evaluation should be skipped, Evaluating is reported as Finished; all other states
        // pass through unchanged.
        val scopedState = if (state is EvalState.Evaluating && coordinator.shouldSkipEvaluation()) {
            EvalState.Finished
        } else {
            state
        }
        coordinator.updatePlaybackState(session.sessionId, broadcastId, scopedState)
    }
}

/**
 * Writes broadcast messages to the debug log under the telteRex tag.
 */
private val TelteRexDigitalCoordinatorDigitalBroadcast2 = log@{ message: String ->
    Logger.d("telteRex", message)
}

/**
 * Only logs the cancellation; the exception is neither inspected nor rethrown.
 */
private suspend fun digitalBroadcastCanceled(exception: Exception) {
    Logger.d("telteRex", "digitalBroadcast: 已取消")
}

internal suspend fun TelteRexDigitalCoordinator.sendLlmOrders(
    request: DigitalShowRequest,
    digitalType: Int,
    orderJson: String?
) {
    // The stage is set to ACTIVE first; the check below can still stop delivery for this session.
    setSessionStage(request.sessionId, DigitalSessionStage.ACTIVE)
    // setSessionStage leaves stale ids and RELEASING sessions untouched, so for them this check
    // fails and nothing is forwarded. For the live session, ACTIVE also cancels the start
    // countdown.
    if (!isSessionActive(request.sessionId)) {
        return
    }
    // Only QA, shadowing and one-by-one types forward orders to the page; other types finish
    // without a callback.
    if (digitalType == DigitalType.QA.type || digitalType == DigitalType.SHADOWING.type
        || digitalType == DigitalType.ONE_BY_ONE.type
    ) {
        Logger.d("telteRex", "数字人指令 $orderJson")
        addLog("info", "数字人指令 $orderJson")
        // orderJson is parsed into a JsonObject before being passed as the only argument.
        jsBridge.callback(
            CallJSData(
                jsName = "bridgeTTSCallback",
                args = listOf(GsonHolder.gson.fromJson(orderJson, JsonObject::class.java))
            )
        )
    }
}

/**
 * Marks the session ACTIVE just as sendLlmOrders does, so a room update also counts as the session
 * going live and cancels its countdown.
 */
internal suspend fun TelteRexDigitalCoordinator.handleRoomUserUpdate(
    request: DigitalShowRequest,
    roomIdProvider: () -> String?,
    roomUpdateType: RoomUpdateType,
    roomId: String?
) {
    // Same order as for orders: mark the stage ACTIVE, then return if the session is no longer
    // active.
    setSessionStage(request.sessionId, DigitalSessionStage.ACTIVE)
    if (!isSessionActive(request.sessionId)) {
        return
    }
    // 当前房间号
    val currentRoomId = roomIdProvider()
    // Only deleting the room the provider currently reports ends the page session; other rooms and
    // update types are ignored.
    if (roomUpdateType == RoomUpdateType.DELETE && roomId == currentRoomId) {
        Logger.d("telteRex", "数字人房间状态变化 $roomUpdateType  $currentRoomId")
        addLog("info", "数字人房间状态变化 $roomUpdateType  $currentRoomId")
        // digitalOver carries no arguments, and the coordinator's own session keeps running here.
        jsBridge.callback(CallJSData(jsName = "digitalOver"))
    }
}

/**
 * Turns the SDK's start-success callback into resuming a waiting coroutine. Paired with the
 * failure class below, whichever fires first wins, and the other finds the continuation inactive.
 */
private class TelteRexDigitalCoordinatorAwaitBroadcasterServerStartSuccessCallback(
    private val continuation: CancellableContinuation<DigitalStartResponse>
) : (DigitalStartResponse) -> Unit {
    override fun invoke(result: DigitalStartResponse) {
        // Resumes only while the continuation is still active, because resuming a cancelled or
        // already resumed continuation would throw.
        if (continuation.isActive) {
            continuation.resume(result)
        }
    }
}

private class TelteRexDigitalCoordinatorAwaitBroadcasterServerStartFailureCallback(
    private val continuation: CancellableContinuation<DigitalStartResponse>
) : (Int, String) -> Boolean {
    override fun invoke(code: Int, message: String): Boolean {
        if (continuation.isActive) {
            // Wraps the failure code and message in a DException so the awaiting coroutine throws
            // it.
            continuation.resumeWithException(DException(code, message))
        }
        // Always returns true, whether or not the continuation was still active.
        return true
    }
}

private suspend fun CoroutineScope.launchNet(
    block: suspend () -> Unit,
    error: suspend (e: Exception) -> Unit,
    cancel: suspend (e: Exception) -> Unit
) {
    // Passes the block and both handlers to NetLaunch unchanged; the receiver scope is not handed
    // on.
    NetLaunch.launch(
        block = block,
        error = error,
        cancel = cancel
    )
}
