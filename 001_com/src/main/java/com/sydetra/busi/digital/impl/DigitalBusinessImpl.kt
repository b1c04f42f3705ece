/*
 * Runs one digital-human conversation session on top of a repository, a preload delegate and the
 * shared DigitalHumanManager. startDigital cancels any earlier start, resets session state, and
 * wraps the caller's callback so that each event is re-posted on the main scope. It then launches
 * startDigitalCoroutine on the IO scope, which calls back into the internal peek and resolve
 * members below and ends in startDigitalInner. That method asks the repository to start, records
 * vendor and interactId, builds a DigitalConfigBean for the chosen vendor and render mode, and
 * hands it to the permission-checked start. Once vendor is set, driveSpeech and abortSpeech route
 * audio and interrupts by vendor; stopDigital2 and release tear the session down.
 */
package com.sydetra.busi.digital.impl

import android.content.Context
import app.digital2.DigitalSpeechDriver
import app.digital2.OneByOneDigitalCallback
import app.kvstore.KeyValueStore
import com.sydetra.busi.digital.api.repo.DigitalBusinessRepository
import com.sydetra.busi.digital.bean.DigitalBasicConfig
import com.sydetra.busi.digital.bean.DigitalEventPayload
import com.sydetra.busi.digital.bean.DigitalEventRequest
import com.sydetra.busi.digital.bean.DigitalEventResponse
import com.sydetra.busi.digital.bean.DigitalPreloadResponse
import com.sydetra.busi.digital.bean.DigitalSpeechChannelInfo
import com.sydetra.busi.digital.bean.DigitalSpeechChannelState
import com.sydetra.busi.digital.bean.DigitalStartConfig
import com.sydetra.busi.digital.bean.DigitalStartRequest
import com.sydetra.busi.digital.bean.DigitalStartResponse
import com.sydetra.busi.digital.bean.DigitalStopRequest
import com.sydetra.busi.digital.utils.TencentAvatarResourceUtil
import com.sydetra.busi.digital.utils.xorDecode
import com.sydetra.component.digital.DigitalHumanManager
import com.sydetra.component.digital.bean.AudioChatMessage
import com.sydetra.component.digital.bean.DigitalConfigBean
import com.sydetra.component.digital.bean.DigitalNetworkQualityInfo
import com.sydetra.component.digital.enums.DigitalNetworkQualityLevel
import com.sydetra.component.digital.enums.RoomUpdateType
import com.sydetra.component.net.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import java.io.File
import kotlin.coroutines.coroutineContext

/**
 * Holds at most one session at a time. release cancels both scopes, so work launched on this
 * instance after release never runs.
 */
class DigitalBusinessImpl(
    config: DigitalBasicConfig
) : DigitalSpeechDriver {

    /**
     * Start, stop and event work runs here. SupervisorJob keeps one failed child, such as a failed
     * start, from cancelling the scope for later starts.
     */
    private val backgroundScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Callbacks and the permission-checked start run here. Main.immediate runs them at once when
     * the caller is already on the main thread.
     */
    private val mainScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    /**
     * Lazy, so the repository is built from config only on first use; the coordinator and the
     * preload delegate share this one instance.
     */
    private val repository by lazy { createDigitalBusinessRepository(config) }
    private val driveSpeechCoordinator by lazy {
        // The coordinator gets lambdas rather than values, so it reads the current interactId on
        // each call and can trigger restoreAgentAudio itself.
        DigitalDriveSpeechCoordinator(backgroundScope, repository, { interactId }, { restoreAgentAudio() })
    }
    private val downloadRepository by lazy { createDigitalDownloadRepository(config) }
    @Volatile
    private var interactId: Long = 0L
    @Volatile
    private var startJob: Job? = null
    @Volatile
    private var vendor: Int? = null
    @Volatile
    private var actionCallBack: OneByOneDigitalCallback? = null
    @Volatile
    private var agentAudioMuted: Boolean = false

    /**
     * Kept as a Lazy object rather than a delegated property, so release can test isInitialized
     * and skip building a delegate just to shut it down.
     */
    private val preloadDelegateHolder = lazy {
        DigitalPreloadDelegate(
            repository = repository,
            downloadRepository = downloadRepository,
            commonModelFolderKey = "digital_tencent_common_model_last_folder"
        )
    }

    /**
     * Clears session state first, then cancels both scopes, which also cancels queued main-thread
     * callbacks and any in-flight start.
     */
    fun release() {
        clearSession()
        backgroundScope.cancel()
        mainScope.cancel()
        if (preloadDelegateHolder.isInitialized()) {
            preloadDelegateHolder.value.shutdown()
        }
    }

    private fun clearSession() {
        // Unlike resetSession, this releases the coordinator instead of resetting it.
        driveSpeechCoordinator.release()
        agentAudioMuted = false
        vendor = null
        actionCallBack = null
    }

    /**
     * Clearing vendor makes driveSpeech drop audio and abortSpeech take the default branch until
     * the next start succeeds.
     */
    private fun resetSession(restartConsumer: Boolean = true) {
        // Both startDigital and stopDigital2 use the default, so the coordinator restarts its
        // consumer on every reset.
        driveSpeechCoordinator.reset(restartConsumer = restartConsumer)
        agentAudioMuted = false
        vendor = null
        actionCallBack = null
    }

    /**
     * Builds the RTC part of the config from the start response, then layers vendor-specific
     * settings on top. A missing or non-numeric app_id becomes 0, e.g. "12ab" gives appId 0, and
     * missing user, sig or room fields become empty strings. Any vendor other than 1 or 2 gets the
     * base bean with only logPath and renderConfig set.
     */
    private fun buildConfigBean(
        context: Context,
        preloadResult: DigitalPreloadResponse,
        startResult: DigitalStartResponse,
        startConfig: DigitalStartConfig,
        startVendor: Int,
        preciseRenderMode: Int
    ): DigitalConfigBean {
        val startRepData = startResult
        val rtcInfo = startRepData.rtc_info
        val extendVendor = startRepData.digital_human_info?.extend_vendor
        val appId = rtcInfo?.app_id?.toLongOrNull() ?: 0L
        var bean = DigitalConfigBean(
            appId = appId,
            userId = rtcInfo?.user_id.orEmpty(),
            token = rtcInfo?.user_sig.orEmpty(),
            roomId = rtcInfo?.room_id.orEmpty()
        )
        bean.logPath = startConfig.logPath
        bean.renderConfig = startConfig.renderConfig

        // 按启动的厂商分支
        when (startVendor) {
            1 -> {
                // Zego数字人配置
                val publishStreamId = extendVendor?.agent_stream_id
                val playStreamId = extendVendor?.student_stream_id
                val zegoToken = startRepData.digital_human_info?.token

                bean = bean.useZegoPlatform(
                    agentStreamId = publishStreamId,
                    userStreamId = playStreamId,
                    zegoToken = zegoToken,
                    disableVolumeAdaptive = startConfig.zegoConfig.disableVolumeAdaptive
                )
            }

            2 -> {
                // 腾讯云数字人配置（根据本地渲染模式调整）
                if (preciseRenderMode == 2) {
                    // 本地渲染模式：需要更多资源路径和License信息
                    val realResourcePath = getAvatarResourcePath(context, preloadResult)
                    val realModelPath = getLocalModelPath(context)

                    // Without extend_vendor there are no license fields to read, so the base bean
                    // is returned with no local-render settings.
                    if (extendVendor == null) return bean

                    // The key is decoded with the user id, and the app id and secret key are then
                    // decoded with that decoded key, so this step must run first.
                    val licenseKeyEncode = extendVendor.license_key.xorDecode(startConfig.userId)
                    val licenseAppIdEncode = extendVendor.license_app_id.xorDecode(licenseKeyEncode)
                    val licenseSecretKeyEncode =
                        extendVendor.license_secret_key.xorDecode(licenseKeyEncode)

                    // The final flag is true only for business_type 3, the same type that needs
                    // microphone permission in startDigitalWithPermission.
                    bean = bean.useTencentLocalRender(
                        licenseAppIdEncode,
                        licenseSecretKeyEncode,
                        realResourcePath,
                        realModelPath,
                        extendVendor.rtbot_user_id,
                        startConfig.business_type == 3
                    )
                } else {
                    // 云端渲染模式：只需要基础的Tencent配置
                    val avatarUserId = extendVendor?.avatar_user_id ?: ""
                    val agentId = extendVendor?.rtbot_user_id ?: ""
                    bean = bean.useTencentCloudRender(
                        avatarUserId = avatarUserId,
                        aiRobotId = agentId
                    )
                }
            }

            else -> {
                // 其他厂商，使用基础配置
            }
        }

        return bean
    }

    /**
     * Called on the IO scope through startDigitalInnerFor. vendor and interactId are set only
     * after a non-null success, so driveSpeech keeps dropping audio until then.
     * onDigitalStartResult is reported before the config is built and the RTC start is queued on
     * the main scope.
     */
    private suspend fun startDigitalInner(
        context: Context,
        preloadResult: DigitalPreloadResponse,
        startConfig: DigitalStartConfig,
        startVendor: Int,
        preciseRenderMode: Int,
        actionCallBack: OneByOneDigitalCallback
    ) {
        val startReq = DigitalStartRequest(
            business_type = startConfig.business_type
        ).apply {
            business_id = startConfig.business_id
            business_extend = startConfig.business_extend
            digital_human_vendor = startVendor
            render_mode = preciseRenderMode
        }

        val result = repository.start(request = startReq)
        // A start cancelled by a later start or a stop ends here rather than reporting its request's
        // cancellation as an error.
        coroutineContext.ensureActive()
        if (result is Result.Success) {
            val dataRes = result.data
            // -999 marks a success with no body; vendor stays null in that case.
            if (dataRes == null) {
                actionCallBack.onDigitalError(-999, "startDigital response is null")
                return
            }
            vendor = startVendor
            // A missing interact_info sets interactId to 0.
            interactId = dataRes.interact_info?.interact_id ?: 0L
            actionCallBack.onDigitalStartResult(dataRes)

            val bean = buildConfigBean(context, preloadResult, dataRes, startConfig, startVendor, preciseRenderMode)
            startDigitalWithPermission(context, startConfig, bean, actionCallBack)
        } else if (result is Result.Error) {
            actionCallBack.onDigitalError(result.errorCode, result.msg)
        }
    }

    /** 腾讯数字人在云端渲染模式下，按配置改用Zego(1) */
    private fun resolveStartVendor(
        preloadResult: DigitalPreloadResponse,
        preciseRenderMode: Int,
        startConfig: DigitalStartConfig
    ): Int {
        // Example: preload vendor 2 with render mode 1 and useZegoWhenTencentLocalUnavailable true
        // gives 1. With render mode 2 it stays 2, and any other preload vendor passes through
        // unchanged.
        if (preloadResult.vendor == 2 &&
            preciseRenderMode == 1 &&
            startConfig.useZegoWhenTencentLocalUnavailable
        ) {
            return 1
        }
        return preloadResult.vendor
    }

    private fun restoreAgentAudio() {
        // The flag check turns extra calls, from the coordinator or restoreAgentAudioFor, into
        // no-ops.
        if (!agentAudioMuted) return
        agentAudioMuted = false
        DigitalHumanManager.instance.muteAgentAudio(false)
    }

    /** 渲染模式：1 云端渲染，2 本地渲染（本地资源齐全且支持时） */
    private suspend fun getPreciseRenderMode(
        context: Context,
        preloadResult: DigitalPreloadResponse
    ): Int {
        // Checks fall back to 1 on the first failure, in this order: server-forced cloud mode, no
        // recorded model folder, empty model folder, no avatar or resource URL, empty avatar
        // folder, then the repository's support check.
        if (preloadResult.render_mode == 1) {
            return 1
        }
        // This key must match commonModelFolderKey given to the preload delegate, since both
        // name the same model folder.
        val commonModelFolder = KeyValueStore.getString(
            "digital_tencent_common_model_last_folder",
            ""
        )
        if (commonModelFolder.isBlank()) {
            return 1
        }
        if (!TencentAvatarResourceUtil.isNonEmptyDir(
                File(TencentAvatarResourceUtil.getModelDir(context), commonModelFolder)
            )
        ) {
            return 1
        }

        // Only the first avatar in the list is checked, the same one getAvatarResourcePath
        // resolves.
        val avatar = preloadResult.digital_human_list?.firstOrNull() ?: return 1
        val resourceUrl = avatar.extend_vendor?.avatar_resource_url.orEmpty()
        if (resourceUrl.isBlank()) {
            return 1
        }

        // Avatar folders are named by md5Short of the resource URL, the same naming
        // getAvatarResourcePath uses.
        val resourceFolder = TencentAvatarResourceUtil.md5Short(resourceUrl)
        if (!TencentAvatarResourceUtil.isNonEmptyDir(
                File(TencentAvatarResourceUtil.getAvatarDir(context), resourceFolder)
            )
        ) {
            return 1
        }

        // Even with every file present, the repository can still refuse local rendering.
        if (!repository.isLocalRenderSupported()) {
            return 1
        }
        return 2
    }

    /**
     * Repeats the avatar-folder lookup from getPreciseRenderMode and returns its absolute path, or
     * an empty string when the URL is missing or the folder is empty.
     */
    private fun getAvatarResourcePath(context: Context, preloadResult: DigitalPreloadResponse): String {
        val resourceUrl = preloadResult.digital_human_list?.firstOrNull()?.extend_vendor?.avatar_resource_url
        val safeUrl = resourceUrl ?: ""
        if (safeUrl.isNullOrBlank()) return ""

        val folderName = TencentAvatarResourceUtil.md5Short(safeUrl)
        val targetDir = File(TencentAvatarResourceUtil.getAvatarDir(context), folderName)
        return if (TencentAvatarResourceUtil.isNonEmptyDir(targetDir)) {
            targetDir.absolutePath
        } else {
            ""
        }
    }

    private fun getLocalModelPath(context: Context): String {
        // Reads the same key as getPreciseRenderMode. Returns an empty string when no folder is
        // recorded or the folder is empty.
        val folderName = KeyValueStore.getString(
            "digital_tencent_common_model_last_folder",
            ""
        )
        if (folderName.isBlank()) return ""
        val targetDir = File(TencentAvatarResourceUtil.getModelDir(context), folderName)
        return if (TencentAvatarResourceUtil.isNonEmptyDir(targetDir)) {
            targetDir.absolutePath
        } else {
            ""
        }
    }

    private fun startDigitalWithPermission(
        context: Context,
        startConfig: DigitalStartConfig,
        config: DigitalConfigBean,
        actionCallBack: OneByOneDigitalCallback
    ) {
        // The microphone is checked only for business_type 3. If permission is missing, -998 is
        // reported and nothing is started.
        mainScope.launch {
            val needRecordAudio = startConfig.business_type == 3
            if (needRecordAudio && !PermissionHelper.isMicrophoneGranted(context)) {
                actionCallBack.onDigitalError(
                    -998,
                    "Microphone permission denied for realtime digital"
                )
                return@launch
            }

            // Fully qualified so this calls the package-level function of the same name instead of
            // recursing into this member.
            com.sydetra.busi.digital.impl.startDigitalWithPermission(
                context = context.applicationContext,
                startConfig = startConfig,
                digitalConfigBean = config,
                actionCallBack = actionCallBack
            )
        }
    }

    /**
     * Returns a callback whose methods each re-launch the call on mainScope, so code on the IO
     * scope can report safely to UI callers. After release cancels mainScope, these launches no
     * longer run.
     */
    private fun wrapMainThreadActionCallBack(callback: OneByOneDigitalCallback): OneByOneDigitalCallback {
        return object : OneByOneDigitalCallback {
            override fun onDigitalStartResult(result: DigitalStartResponse) {
                mainScope.launch {
                    callback.onDigitalStartResult(result)
                }
            }

            override fun onDigitalError(code: Int, msg: String) {
                mainScope.launch {
                    callback.onDigitalError(code, msg)
                }
            }

            override fun onSpeechChannelStateChanged(
                state: DigitalSpeechChannelState,
                detail: DigitalSpeechChannelInfo
            ) {
                mainScope.launch {
                    callback.onSpeechChannelStateChanged(state, detail)
                }
            }

            override fun loginRoomSuccess() {
                mainScope.launch {
                    callback.loginRoomSuccess()
                }
            }

            override fun loginRoomFail(errorCode: Int, errorMsg: String) {
                mainScope.launch {
                    callback.loginRoomFail(errorCode, errorMsg)
                }
            }

            override fun digitalHumanFail(errorCode: Int, errorMsg: String?) {
                mainScope.launch {
                    callback.digitalHumanFail(errorCode, errorMsg)
                }
            }

            override fun digitalHumanSuccess() {
                mainScope.launch {
                    callback.digitalHumanSuccess()
                }
            }

            override fun soundLevelTooLow() {
                mainScope.launch {
                    callback.soundLevelTooLow()
                }
            }

            override fun onNetworkQualityChanged(
                level: DigitalNetworkQualityLevel,
                detail: DigitalNetworkQualityInfo
            ) {
                mainScope.launch {
                    callback.onNetworkQualityChanged(level, detail)
                }
            }

            override fun onCapturedSoundLevelUpdate(soundLevel: Float) {
                mainScope.launch {
                    callback.onCapturedSoundLevelUpdate(soundLevel)
                }
            }

            override fun onRemoteSoundLevelUpdate(soundLevel: Float) {
                mainScope.launch {
                    callback.onRemoteSoundLevelUpdate(soundLevel)
                }
            }

            override fun onSpeakingState(roomID: String?, type: Int) {
                mainScope.launch {
                    callback.onSpeakingState(roomID, type)
                }
            }

            override fun llmOrders(round: Long, orderJson: String) {
                mainScope.launch {
                    callback.llmOrders(round, orderJson)
                }
            }

            override fun onRecvCustomCommand(roomID: String?, eventId: String, eventData: String) {
                mainScope.launch {
                    callback.onRecvCustomCommand(roomID, eventId, eventData)
                }
            }

            override fun onDigitalHumanSpeakStatus(status: Int, driveId: String?) {
                mainScope.launch {
                    callback.onDigitalHumanSpeakStatus(status, driveId)
                }
            }

            override fun onRoomRuntimeError(code: Int, message: String?) {
                mainScope.launch {
                    callback.onRoomRuntimeError(code, message)
                }
            }

            override fun onRoomUserUpdate(roomID: String?, roomUpdateType: RoomUpdateType) {
                mainScope.launch {
                    callback.onRoomUserUpdate(roomID, roomUpdateType)
                }
            }

            override fun onMessageList(messagesList: MutableList<AudioChatMessage>) {
                mainScope.launch {
                    callback.onMessageList(messagesList)
                }
            }

            override fun onPublisherCapturedVideoFirstFrame() {
                mainScope.launch {
                    callback.onPublisherCapturedVideoFirstFrame()
                }
            }

            override fun onPlayerRecvAudioFirstFrame() {
                mainScope.launch {
                    callback.onPlayerRecvAudioFirstFrame()
                }
            }
        }
    }

    /** 推送音频buffer，[sampleRateHz]为调用方声明的pcm采样率 */
    override fun driveSpeech(
        pcmData: ByteArray,
        sampleRateHz: Int,
        complete: Boolean
    ) {
        // vendor is null before a successful start and after any reset, so audio is silently
        // dropped then.
        when (vendor) {
            1 -> {
                // Zego：交给驱动协调器推送音频
                driveSpeechCoordinator.pushPcm(pcmData, sampleRateHz, complete)
            }

            // Vendor 2 passes the PCM straight to the manager; sampleRateHz is not forwarded on
            // this path.
            2 -> {
                // Tencent：直接通过DigitalHumanManager驱动
                DigitalHumanManager.instance.driveSpeech(pcmData, complete)
            }

            else -> {
            }
        }
    }

    /** 开始数字人对话，结果回调[OneByOneDigitalCallback] */
    override fun startDigital(
        context: Context,
        startConfig: DigitalStartConfig,
        actionCallBack: OneByOneDigitalCallback
    ) {
        // The previous start is cancelled and the session reset before the new callback is stored,
        // because resetSession sets actionCallBack to null.
        val mainThreadCallBack = wrapMainThreadActionCallBack(actionCallBack)
        startJob?.cancel()
        resetSession()
        this.actionCallBack = mainThreadCallBack
        // The listener reads the field at call time instead of capturing mainThreadCallBack, so
        // channel events are dropped once a reset or stop clears the field.
        driveSpeechCoordinator.setChannelStateListener { state, detail ->
            this.actionCallBack?.onSpeechChannelStateChanged(state, detail)
        }
        // startJob is replaced right away, so the next startDigital or stopDigital2 can cancel
        // this start.
        startJob = backgroundScope.launch {
            startDigitalCoroutine(startConfig, this@DigitalBusinessImpl, mainThreadCallBack, context.applicationContext)
        }
    }

    /** 停止数字人对话 */
    override suspend fun stopDigital2() {
        // Cancelling first lets a pending start end at its ensureActive check. The stop request
        // uses whatever interactId the last start or 1002 event left, or 0 if none.
        startJob?.cancel()
        val req = DigitalStopRequest(interact_id = interactId)
        // The stop result is not checked; the session is reset and the manager stopped whatever it
        // returns.
        repository.stop(req)
        // 最后停止数字人
        resetSession()
        DigitalHumanManager.instance.stopDigital()
    }

    /** 推送事件[DigitalEventRequest] */
    override suspend fun sendEvent(
        eventType: Int,
        payload: DigitalEventPayload
    ): Result<DigitalEventResponse?> {
        // Each event carries the current interactId.
        val eventDataNew = DigitalEventRequest(
            interact_id = interactId,
            event_type = eventType,
        ).apply {
            this.payload = payload
        }
        val result = repository.event(eventDataNew)
        
        // 如果是事件类型 1002，更新 interactId
        if (eventType == 1002 && result is Result.Success) {
            // Example: a successful 1002 event returning interact_id 42 while interactId is 7 sets
            // it to 42; a missing or 0 id leaves it at 7.
            val newInteractId = result.data?.event_data?.interact_id ?: 0L
            if (newInteractId > 0 && newInteractId != interactId) {
                interactId = newInteractId
            }
        }
        
        // Returned as is, so a failed request reaches the caller as Result.Error.
        return result
    }

    /** 打断当前的数字人语音驱动 */
    override fun abortSpeech(reason: String) {
        // Vendor 1 interrupts through the coordinator and mutes agent audio until
        // restoreAgentAudio runs. Vendor 2 sends an empty final PCM chunk. With no vendor set, the
        // coordinator is still interrupted.
        when (vendor) {
            1 -> {
                driveSpeechCoordinator.interrupt(payload = reason)
                agentAudioMuted = true
                DigitalHumanManager.instance.muteAgentAudio(true)
            }
            2 -> {
                DigitalHumanManager.instance.driveSpeech(ByteArray(0), true)
            }
            else -> {
                driveSpeechCoordinator.interrupt(payload = reason)
            }
        }
    }

    // startDigital's StartDigitalCoroutine and the split-out DriveSpeechInteractIdSupplier and
    // RestoreAgentAudioAction reach this session's state through these.
    internal fun peekRepository(): DigitalBusinessRepository = repository

    /**
     * Reading value creates the delegate on first use, and from then on release's isInitialized
     * check is true.
     */
    internal fun peekPreloadDelegate(): DigitalPreloadDelegate = preloadDelegateHolder.value

    /**
     * Returns the latest id set by a start or a 1002 event, since the field is volatile.
     */
    internal fun peekInteractId(): Long = interactId

    internal fun restoreAgentAudioFor() = restoreAgentAudio()

    /**
     * The render mode must be resolved before the vendor, because resolveStartVendorFor takes it
     * as input. Both then feed startDigitalInnerFor.
     */
    internal suspend fun resolvePreciseRenderModeFor(context: Context, preloadData: DigitalPreloadResponse): Int =
        getPreciseRenderMode(context, preloadData)

    internal fun resolveStartVendorFor(
        preloadData: DigitalPreloadResponse,
        bestRenderMode: Int,
        startConfig: DigitalStartConfig
    ): Int = resolveStartVendor(preloadData, bestRenderMode, startConfig)

    internal suspend fun startDigitalInnerFor(
        context: Context,
        preloadData: DigitalPreloadResponse,
        startConfig: DigitalStartConfig,
        digitalVendor: Int,
        bestRenderMode: Int,
        mainThreadCallback: OneByOneDigitalCallback
    ) = startDigitalInner(context, preloadData, startConfig, digitalVendor, bestRenderMode, mainThreadCallback)

}
