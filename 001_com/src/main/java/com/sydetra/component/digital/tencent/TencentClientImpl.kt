/*
 * Runs a digital-human session in one of two render modes: renderMode 1 shows the avatar as a
 * remote TRTC video stream in a TXCloudVideoView, and renderMode 2 draws it locally with a
 * VirtualHumanController fed with PCM audio. startDigital first tears down any earlier session,
 * then validates the config into a SessionConfig, prepares the render view, and joins a TRTC room
 * when RTC is needed. TencentTRTCObserver reports room events back through lambdas that start the
 * remote view or start and stop the audio loop. That loop pulls 20 ms frames from TRTC into the
 * controller. logoutRtc resets all shared fields so the next start begins clean.
 */
package com.sydetra.component.digital.tencent

import android.content.Context
import android.util.Log
import android.view.TextureView
import android.view.ViewGroup
import com.sydetra.component.digital.bean.DigitalConfigBean
import com.sydetra.component.digital.interfaces.IDigitalHuman
import com.sydetra.component.digital.interfaces.IOneByOneDigital
import com.sydetra.component.digital.util.calculateVolumeLevel
import com.tencent.rtmp.ui.TXCloudVideoView
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudDef
import com.tencent.virtualhuman_2d_sdk.VirtualHumanController
import com.tencent.virtualhuman_2d_sdk.VirtualHumanParam
import com.tencent.virtualhuman_2d_sdk.VirtualHumanTextureView
import com.tencent.virtualhuman_2d_sdk.interfaces.IDataCallback
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * 腾讯云数字人客户端实现
 */
class TencentClientImpl : IDigitalHuman {

    /**
     * Created only in local-render mode by startLocalRender; it receives audio from both the pull
     * loop and driveSpeech.
     */
    private var controller: VirtualHumanController? = null
    private var callback: IOneByOneDigital? = null
    private var trtc: TRTCCloud? = null
    private var trtcObserver: TencentTRTCObserver? = null
    /**
     * Copied from SessionConfig at start and non-empty only in cloud mode; logoutRtc stops the
     * remote view only when it is non-blank.
     */
    private var avatarUserId: String = ""

    // 记录远端数字人是否正在说话，用于控制“提交音频”的线程持续间隔提交音频
    private var userAudioAvailable = false
    /**
     * Holds at most one pull loop; startAudioHandle refuses to launch while this job is active,
     * and stopAudioHandle cancels it and sets it to null.
     */
    private var audioRenderJob: Job? = null
    /**
     * SupervisorJob means an exception in one launched job does not cancel the scope, so later
     * loops can still be launched after a failed one.
     */
    private val audioRenderScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    // 复用 TencentSubtitleMsgParser 实例
    private val subtitleParser = TencentSubtitleMsgParser()

    /**
     * Set from the session on each start; it gates both startAudioHandle and driveSpeech, so
     * neither touches the controller in cloud mode.
     */
    private var isLocalRender: Boolean = false
    /**
     * Set only in cloud mode; startRemoteStream needs it non-null to bind the avatar stream.
     */
    private var txCloudVideoView: TXCloudVideoView? = null

    /**
     * A validated snapshot of the start parameters. Fields for the unused mode are empty strings,
     * and sdkAppId is 0 when no RTC is needed.
     */
    data class SessionConfig(
        val requiresRtc: Boolean,
        val sdkAppId: Int,
        val roomId: String,
        val userId: String,
        val userSig: String,
        val useCloud: Boolean,
        val avatarUserId: String,
        val aiRobotId: String,
        val vhAppId: String,
        val vhSecretKey: String,
        val humanModelPath: String,
        val commonModelPath: String
    )

    companion object {
        private const val TAG = "TencentClientImpl"

        // sampleRate=16000, channel=1(单声道), bit=16 =》每秒32000字节，20ms 一帧 = 640字节
        private const val AUDIO_FRAME_INTERVAL_MS = 20L // 音频帧发送间隔（毫秒），模拟20ms一帧音频数据
    }

    /**
     * 创建 TXCloudVideoView 并添加到 container 上，用于云端渲染
     */
    private fun buildCloudRenderView(context: Context, containerView: ViewGroup) {
        containerView.removeAllViews()
        val videoView = TXCloudVideoView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        containerView.addView(videoView)
        // Kept so that a later observer callback can attach the remote stream to this view.
        txCloudVideoView = videoView
    }

    private fun enterRoom(
        context: Context,
        sessionConfig: SessionConfig,
        digitalConfigBean: DigitalConfigBean
    ) {
        // The field is copied to a local so it can be smart-cast after the null check. The same
        // instance is used for every call below.
        val trtc = this.trtc
        val renderConfig = digitalConfigBean.renderConfig
        if (trtc == null) {
            // The failure goes to the stored callback as loginRoomFail, and the room is not
            // entered.
            notifyLoginError(callback, -50007, "TRTC not initialized")
            return
        }
        // 启用音量监测（间隔500ms）
        trtc.enableAudioVolumeEvaluation(500)
        trtc.setAudioRoute(TRTCCloudDef.TRTC_AUDIO_ROUTE_SPEAKER)
        // 根据 subscribeAgentStream 决定是否静音全部远端音频
        trtc.muteAllRemoteAudio(!renderConfig.subscribeAgentStream)
        trtc.setAudioPlayoutVolume(100)

        // Credentials come only from the validated SessionConfig, so they are non-blank here.
        val params = TRTCCloudDef.TRTCParams().apply {
            sdkAppId       = sessionConfig.sdkAppId
            userId         = sessionConfig.userId
            userSig        = sessionConfig.userSig
            strRoomId      = sessionConfig.roomId
        }

        Log.d(TAG, "enterRoom roomId=${params.strRoomId}, userId=${params.userId}, useCloud=${sessionConfig.useCloud}")
        // The join result arrives asynchronously; a failure comes back through the observer's
        // onEnterRoomFailed and then notifyLoginError.
        trtc.enterRoom(params, TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL)

        // 本地上麦/本地渲染（可选）
        if (renderConfig.publishLocal) {
            // The microphone is published only when publishLocal is set; otherwise local audio is
            // explicitly muted.
            trtc.startLocalAudio(1)
            trtc.muteLocalAudio(false)
            // The non-null selfView check here is what makes the `!!` in startLocalPreview hold.
            if (renderConfig.attachLocalRender && renderConfig.selfView != null) {
                startLocalPreview(context, trtc, digitalConfigBean)
            }
        } else {
            trtc.muteLocalAudio(true)
        }
    }

    // 初始化回调监听,主要监听远程的相关事件回调
    private fun initTRTC(context: Context, sessionConfig: SessionConfig, oneByOneDigital: IOneByOneDigital) {
        // A process-wide shared instance; logoutRtc destroys it, so each session gets a fresh one.
        val shared = TRTCCloud.sharedInstance(context)
        trtc = shared
        val observer = TencentTRTCObserver(
            oneByOneDigital = oneByOneDigital,
            subtitleParser = subtitleParser,
            roomId = sessionConfig.roomId,
            avatarUserId = sessionConfig.avatarUserId,
            aiRobotId = sessionConfig.aiRobotId,
            localUserId = sessionConfig.userId,
            onNeedStartAvatarRemoteView = { startRemoteStream() },
            onRobotAudioAvailabilityChanged = { speaking ->
                userAudioAvailable = speaking
                if (!sessionConfig.useCloud) {
                    // The speaking flag is recorded before the loop starts, so the first tick
                    // already sees it. In cloud mode only the flag changes, because the audio
                    // plays through TRTC itself.
                    if (speaking) startAudioHandle() else stopAudioHandle()
                }
            },
            onEnterRoomFailed = { code, message ->
                notifyLoginError(callback, code, message)
            }
        )
        trtcObserver = observer
        // The observer is registered both for room events and as the audio-frame listener;
        // logoutRtc unregisters both before leaving the room.
        shared.addListener(observer)
        shared.setAudioFrameListener(observer)
    }

    /**
     * Tears down in a fixed order: stop the pull loop, detach listeners and views, exit the room,
     * destroy the shared instance, then reset the fields. It is also called at the start of every
     * session, so it must work when nothing was started.
     */
    private fun logoutRtc() {
        // 停止音频提交循环协程
        stopAudioHandle()

        // When TRTC was never initialised (local-only or a failed start), only the field resets
        // and the controller stop below run.
        trtc?.let { cloud ->
            cloud.removeListener(trtcObserver)
            cloud.setAudioFrameListener(null)
            runCatching { cloud.stopLocalPreview() }
            runCatching { if (avatarUserId.isNotBlank()) cloud.stopRemoteView(avatarUserId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG) }
            cloud.exitRoom()
        }
        // Runs even when trtc is null.
        TRTCCloud.destroySharedInstance()
        trtc = null
        trtcObserver = null
        userAudioAvailable = false
        subtitleParser.reset()
        avatarUserId = ""
        // The callback is cleared before the controller stops, so any error raised during stop
        // reaches no listener.
        callback = null
        runCatching { controller?.stop() }.onFailure { error ->
            Log.d(TAG, "controller stop failed: ${error.message}")
        }
        controller = null
        txCloudVideoView = null
    }

    /**
     * Errors go only to loginRoomFail; a null callback means the failure is only logged.
     */
    private fun notifyLoginError(callback: IOneByOneDigital?, code: Int, message: String) {
        Log.d(TAG, "login error code=$code, message=$message")
        callback?.loginRoomFail(code, message)
    }

    /**
     * Returns null after reporting -50004 when remote rendering is requested without a container.
     * A null container is allowed when remote rendering is off.
     */
    private fun prepareRenderContainer(digitalConfigBean: DigitalConfigBean, oneByOneDigital: IOneByOneDigital): ViewGroup? {
        val containerView = digitalConfigBean.renderConfig.digitalContainerView
        if (digitalConfigBean.renderConfig.attachRemoteRender && containerView == null) {
            oneByOneDigital.digitalHumanFail(
                -50004,
                TencentErrorCode.message(-50004, "digitalContainerView is null")
            )
            return null
        }
        containerView?.removeAllViews() // 每次启动前，先清理容器内残留视图。
        return containerView
    }

    /**
     * Returns false only when startup must stop; the failure has already been reported to
     * oneByOneDigital.
     */
    private fun prepareRenderView(
        context: Context,
        digitalConfigBean: DigitalConfigBean,
        sessionConfig: SessionConfig,
        oneByOneDigital: IOneByOneDigital
    ): Boolean {
        // With remote rendering off no view is created, and this still counts as success, so the
        // RTC setup continues.
        if (!digitalConfigBean.renderConfig.attachRemoteRender) return true
        val container = prepareRenderContainer(digitalConfigBean, oneByOneDigital) ?: return false
        return if (sessionConfig.useCloud) {
            buildCloudRenderView(context, container)
            true
        } else {
            // In local mode the result of controller init decides whether the session goes on.
            startLocalRender(context, sessionConfig, container, oneByOneDigital)
        }
    }

    /**
     * 开启 audio  帧数据的 音频处理  回调
     * */
    private fun startAudioHandle() {
        // 防止重复开启
        if (audioRenderJob?.isActive == true || !isLocalRender) {
            return
        }

        // The loop ticks every 20 ms until cancelled, but it pulls audio only while the remote
        // robot is speaking.
        audioRenderJob = audioRenderScope.launch {
            // 复用 audioFrame 对象，减少内存分配
            val audioFrame = TRTCCloudDef.TRTCAudioFrame().apply {
                // One frame object is reused on every tick; getCustomAudioRenderingFrame fills its
                // 640-byte buffer at this rate and channel count.
                sampleRate = 16000
                channel = 1
                data = ByteArray(640)
            }

            // 循环获取 audio PCM 音频流
            while (isActive) {
                try {
                    // 只有在远端有音频时才拉流并提交给控制器；否则跳过本次循环
                    if (userAudioAvailable) {
                        trtc?.getCustomAudioRenderingFrame(audioFrame)
                        controller?.appendAudioData(audioFrame.data, false)
                        // 获取 声音 大小，回调渲染
                        val volume = calculateVolumeLevel(audioFrame.data).toFloat()
                        callback?.onRemoteSoundLevelUpdate(volume)
                    }
                    delay(AUDIO_FRAME_INTERVAL_MS)
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so that stopAudioHandle's cancel() actually ends
                    // the loop instead of being logged like other errors.
                    throw e
                } catch (e: Exception) {
                    // Other errors are logged and the loop carries on to the next tick.
                    Log.d(TAG,"startAudioHandle loop error: ${e.message}")
                }
            }
        }
    }

    /**
     * 为本地预览提供支持：
     * - 如果外部 selfView 已是 TXCloudVideoView，直接复用。
     * - 如果外部 selfView 不是 TXCloudVideoView，则设置视频编码参数，并创建临时 TXCloudVideoView 作为预览容器。
     */
    private fun startLocalPreview(
        context: Context,
        cloud: TRTCCloud,
        digitalConfigBean: DigitalConfigBean
    ) {
        // Non-null is guaranteed by the caller's check in enterRoom.
        val external = digitalConfigBean.renderConfig.selfView!!
        // An existing TXCloudVideoView is used directly, with no encoder change.
        if (external is TXCloudVideoView) {
            cloud.startLocalPreview(true, external)
            return
        }
        // 非 TXCloudVideoView 的情况：设置编码分辨率模式
        val encParams = TRTCCloudDef.TRTCVideoEncParam().apply {
            videoResolutionMode = 0
        }
        cloud.setVideoEncoderParam(encParams)

        val containerView = TXCloudVideoView(context)
        containerView.addVideoView(external as? TextureView)
        cloud.startLocalPreview(true, containerView)
    }

    /**
     * Adds a VirtualHumanTextureView, then builds and initialises the controller. It reports
     * success or -50005 to oneByOneDigital and returns the same outcome.
     */
    private fun startLocalRender(
        context: Context,
        sessionConfig: SessionConfig,
        containerView: ViewGroup,
        oneByOneDigital: IOneByOneDigital
    ): Boolean {
        val renderView = VirtualHumanTextureView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        containerView.addView(renderView)

        val param = VirtualHumanParam().apply {
            appId = sessionConfig.vhAppId
            secretKey = sessionConfig.vhSecretKey
            humanModelPath = sessionConfig.humanModelPath
            commonModelPath = sessionConfig.commonModelPath
            errorCallback = IDataCallback { localErrorCode, localErrorMsg ->
                Log.d(TAG, "local render callback error, code=$localErrorCode, msg=$localErrorMsg")
                // An error before the human runs is reported once, from initHuman's result below.
                if (controller?.isRunning() == true) callback?.digitalHumanFail(
                    -50005,
                    TencentErrorCode.message(-50005, "local render error code=$localErrorCode, msg=$localErrorMsg")
                )
            }
        }

        val newController = VirtualHumanController(context, param)
        // Assigned before initHuman so that errorCallback can query isRunning through this field.
        controller = newController
        // Only a result of 0 counts as success; any other value, for example 3, is reported as
        // "initHuman=3" with code -50005.
        val result = newController.initHuman()
        if (result == 0) {
            // Success is reported before the view is bound and startHuman runs.
            oneByOneDigital.digitalHumanSuccess()
            controller?.setRenderView(renderView)
            controller?.startHuman()
            return true
        }
        val errorCode = -50005
        val errorMessage = TencentErrorCode.message(errorCode, "initHuman=$result")
        Log.d(TAG, "local render init failed: $result")
        oneByOneDigital.digitalHumanFail(errorCode, errorMessage)
        return false
    }

    /**
     * Triggered by the observer. In local mode txCloudVideoView is null, so the call returns
     * without doing anything.
     */
    private fun startRemoteStream() {
        val cloud = trtc ?: return
        val view = txCloudVideoView ?: return
        // 开启远端大流渲染
        cloud.startRemoteView(avatarUserId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, view)
    }

    /**
     * Safe to call repeatedly; with no job it only sets null.
     */
    private fun stopAudioHandle() {
        // 停止音频提交循环协程
        audioRenderJob?.cancel()
        audioRenderJob = null
    }

    /**
     * Reports the first failing check and returns null. Checks run in order: mode, container,
     * appId range, cloud avatar id, room/user/sig/robot when RTC is needed, then local render
     * params. Most failures go to loginRoomFail, but the container failure goes to
     * digitalHumanFail.
     */
    private fun validateConfig(digitalConfigBean: DigitalConfigBean, oneByOneDigital: IOneByOneDigital): SessionConfig? {
        val renderMode = digitalConfigBean.renderMode
        val useCloud = when (renderMode) {
            1 -> true
            2 -> false
            else -> {
                notifyLoginError(oneByOneDigital, -50006, TencentErrorCode.message(-50006, "renderMode=$renderMode"))
                return null
            }
        }

        // RTC is skipped only for local rendering with onlyUseVirtualHuman set; for example,
        // renderMode 2 with that flag yields requiresRtc=false and sdkAppId 0.
        val requiresRtc = useCloud || !digitalConfigBean.onlyUseVirtualHuman

        val containerForBind = digitalConfigBean.renderConfig.digitalContainerView
        if (digitalConfigBean.renderConfig.attachRemoteRender && containerForBind == null) {
            oneByOneDigital.digitalHumanFail(
                -50004,
                TencentErrorCode.message(-50004, "digitalContainerView is null")
            )
            return null
        }

        val sdkAppIdLong = digitalConfigBean.appId
        // The Long must fit an Int; for example, 3000000000 exceeds 2147483647 and is rejected, as
        // is 0.
        if (requiresRtc && (sdkAppIdLong <= 0 || sdkAppIdLong > Int.MAX_VALUE.toLong())) {
            notifyLoginError(oneByOneDigital, -50002, TencentErrorCode.message(-50002, "appId illegal"))
            return null
        }

        val roomId    = if (requiresRtc) digitalConfigBean.roomId else ""
        val userId    = if (requiresRtc) digitalConfigBean.userId else ""
        val userSig   = if (requiresRtc) digitalConfigBean.token else ""
        val aiRobotId = if (requiresRtc) digitalConfigBean.aiRobotId else ""
        // The avatar user id is read only in cloud mode, because it names the remote stream that
        // will be shown.
        val cloudAvatarId = if (useCloud) digitalConfigBean.avatarUserId else ""

        if (useCloud && cloudAvatarId.isBlank()) {
            notifyLoginError(oneByOneDigital, -50002, TencentErrorCode.message(-50002, "avatarUserId is blank in cloud mode"))
            return null
        }
        if (requiresRtc) {
            if (roomId.isBlank()) {
                notifyLoginError(oneByOneDigital, -50002, TencentErrorCode.message(-50002, "roomId is blank"))
                return null
            }
            if (userId.isBlank()) {
                notifyLoginError(oneByOneDigital, -50002, TencentErrorCode.message(-50002, "userId is blank"))
                return null
            }
            if (userSig.isBlank()) {
                notifyLoginError(oneByOneDigital, -50002, TencentErrorCode.message(-50002, "token(userSig) is blank"))
                return null
            }
            if (aiRobotId.isBlank()) {
                notifyLoginError(oneByOneDigital, -50002, TencentErrorCode.message(-50002, "aiRobotId is blank"))
                return null
            }
        }

        // Local-render credentials and model paths are read only in local mode, and all four must
        // be non-blank.
        val vhAppId          = if (!useCloud) digitalConfigBean.vhAppId else ""
        val vhSecretKey      = if (!useCloud) digitalConfigBean.vhSecretKey else ""
        val humanModelPath   = if (!useCloud) digitalConfigBean.humanModelPath else ""
        val commonModelPath  = if (!useCloud) digitalConfigBean.commonModelPath else ""
        if (!useCloud && (vhAppId.isBlank() || vhSecretKey.isBlank() || humanModelPath.isBlank() || commonModelPath.isBlank())) {
            notifyLoginError(oneByOneDigital, -50002, TencentErrorCode.message(-50002, "local render params(vhAppId/vhSecretKey/humanModelPath/commonModelPath) are required"))
            return null
        }

        return SessionConfig(
            requiresRtc = requiresRtc,
            sdkAppId = if (requiresRtc) sdkAppIdLong.toInt() else 0,
            roomId = roomId,
            userId = userId,
            userSig = userSig,
            useCloud = useCloud,
            avatarUserId = cloudAvatarId,
            aiRobotId = aiRobotId,
            vhAppId = vhAppId,
            vhSecretKey = vhSecretKey,
            humanModelPath = humanModelPath,
            commonModelPath = commonModelPath
        )
    }

    /**
     * Each call replaces any earlier session. The callback is stored before validation so that
     * later asynchronous errors reach it.
     */
    override fun startDigital(context: Context, digitalConfigBean: DigitalConfigBean, oneByOneDigital: IOneByOneDigital) {
        val renderMode = digitalConfigBean.renderMode
        Log.d(TAG, "startDigital, renderMode=$renderMode")

        // 每次启动前，调用停止函数，先清理和释放上次缓存。防止多次启动，监听多次回调
        stopDigital()
        callback = oneByOneDigital
        // On invalid config the callback stays set but nothing else is started.
        val sessionConfig = validateConfig(digitalConfigBean, oneByOneDigital) ?: return
        this.avatarUserId = sessionConfig.avatarUserId
        this.isLocalRender = !sessionConfig.useCloud

        if (!prepareRenderView(context, digitalConfigBean, sessionConfig, oneByOneDigital)) return
        // A local-only session stops here, and audio then reaches the controller only through
        // driveSpeech.
        if (!sessionConfig.requiresRtc) return

        initTRTC(context, sessionConfig, oneByOneDigital)
        enterRoom(context, sessionConfig, digitalConfigBean)
    }

    override fun stopDigital() {
        logoutRtc()
    }

    /**
     * Ignored in cloud mode; before a controller exists it does nothing.
     */
    override fun driveSpeech(pcmData: ByteArray, complete: Boolean) {
        if (!isLocalRender) return
        controller?.appendAudioData(pcmData, complete)
    }

    /**
     * The path is only logged and is not applied.
     */
    override fun setDigitalLogPath(digitalLogPath: String) {
        Log.d(TAG, "setDigitalLogPath: $digitalLogPath (TRTC uses internal log config)")
    }

    /**
     * Has no effect until initTRTC has set trtc.
     */
    override fun muteMicrophone(mute: Boolean) {
        Log.d(TAG, "muteMicrophone: $mute")
        trtc?.muteLocalAudio(mute)
    }
}
