/*
 * Drives a live digital-human chat session on top of the Zego Express RTC engine and the Zego
 * digital-human mobile SDK. startDigital configures and creates the engine, installs the event
 * handler and optional custom render, then logs into a room; its login callback starts preview and
 * publishing, subscribes the agent stream, and attaches a digital-human view. Engine callbacks are
 * translated into IOneByOneDigital calls. Every asynchronous path first checks a session id
 * captured at start, so events from an earlier or stopped session are dropped. stopDigital
 * invalidates that id before tearing everything down, and the mute methods act on the remembered
 * agent stream.
 */
package com.sydetra.component.digital.zego

import android.app.Application
import android.content.Context
import android.os.Build
import android.view.SurfaceView
import android.view.ViewGroup
import androidx.core.view.get
import com.sydetra.component.digital.bean.AudioChatMessage
import com.sydetra.component.digital.bean.CustomCommand
import com.sydetra.component.digital.bean.DigitalConfigBean
import com.sydetra.component.digital.bean.DigitalNetworkQualityInfo
import com.sydetra.component.digital.bean.SpeakEventData
import com.sydetra.component.digital.enums.DigitalNetworkQualityLevel
import com.sydetra.component.digital.enums.DigitalPlatformType
import com.sydetra.component.digital.enums.RoomUpdateType
import com.sydetra.component.digital.interfaces.IDigitalHuman
import com.sydetra.component.digital.interfaces.IOneByOneDigital
import com.google.gson.Gson
import com.sydetra.aiclassroom.live.digital.AudioChatMessageParser
import im.zego.digitalmobile.IZegoDigitalMobile
import im.zego.digitalmobile.ZegoDigitalHuman
import im.zego.digitalmobile.ZegoDigitalView
import im.zego.digitalmobile.config.ZegoDigitalHumanLogConfig
import im.zego.zegoexpress.ZegoExpressEngine
import im.zego.zegoexpress.callback.IZegoCustomVideoRenderHandler
import im.zego.zegoexpress.callback.IZegoEventHandler
import im.zego.zegoexpress.constants.ZegoAECMode
import im.zego.zegoexpress.constants.ZegoANSMode
import im.zego.zegoexpress.constants.ZegoAudioDeviceMode
import im.zego.zegoexpress.constants.ZegoDeviceExceptionType
import im.zego.zegoexpress.constants.ZegoDeviceType
import im.zego.zegoexpress.constants.ZegoOrientationMode
import im.zego.zegoexpress.constants.ZegoPublishChannel
import im.zego.zegoexpress.constants.ZegoRoomStateChangedReason
import im.zego.zegoexpress.constants.ZegoScenario
import im.zego.zegoexpress.constants.ZegoStreamQualityLevel
import im.zego.zegoexpress.constants.ZegoUpdateType
import im.zego.zegoexpress.constants.ZegoVideoBufferType
import im.zego.zegoexpress.constants.ZegoVideoFrameFormatSeries
import im.zego.zegoexpress.constants.ZegoVideoSourceType
import im.zego.zegoexpress.constants.ZegoViewMode
import im.zego.zegoexpress.entity.ZegoCanvas
import im.zego.zegoexpress.entity.ZegoCustomVideoRenderConfig
import im.zego.zegoexpress.entity.ZegoEngineConfig
import im.zego.zegoexpress.entity.ZegoEngineProfile
import im.zego.zegoexpress.entity.ZegoLogConfig
import im.zego.zegoexpress.entity.ZegoRoomConfig
import im.zego.zegoexpress.entity.ZegoUser
import im.zego.zegoexpress.entity.ZegoVideoConfig
import im.zego.zegoexpress.entity.ZegoVideoFrameParam
import java.io.File
import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicLong
import org.json.JSONObject

class ZegoClientImpl : IDigitalHuman {

    /**
     * The JSON keys and the method and product strings must match the nested room-channel messages
     * parsed in dispatchDigitalHumanSpeakStatus; any other values make that method ignore the
     * message.
     */
    companion object {
        private const val TAG = "ZegoClientImpl"
        private const val PRODUCT_DIGITAL_HUMAN = "digitalhuman"
        private const val ROOM_CHANNEL_MESSAGE_METHOD = "liveroom.room.on_recive_room_channel_message"
        private const val KEY_METHOD = "method"
        private const val KEY_PARAMS = "params"
        private const val KEY_MSG_CONTENT = "msg_content"
        private const val KEY_PRODUCT = "Product"
        private const val KEY_DATA = "Data"
        private const val KEY_STATUS = "Status"
        private const val KEY_DRIVE_ID = "DriveId"
        /**
         * Only these two status values are forwarded as speak status; any other value, including
         * the missing-key default INVALID_SPEAK_STATUS, is ignored.
         */
        private const val DIGITAL_HUMAN_SPEAK_START = 2
        private const val DIGITAL_HUMAN_SPEAK_END = 4
        private const val INVALID_SPEAK_STATUS = -1
        /**
         * Buffer bounds passed to setPlayStreamBufferIntervalRange for the agent stream once it is
         * subscribed after login.
         */
        private const val AGENT_PLAY_BUFFER_MIN_MS = 0
        private const val AGENT_PLAY_BUFFER_MAX_MS = 4000
        private const val DEFAULT_AGENT_PLAY_VOLUME = 100
    }

    /**
     * Replaced in startDigitalHumanChat and cleared in stopDigital, always while holding the lock
     * on IZegoDigitalMobile::class.java; the frame and SEI callbacks take the same lock before
     * forwarding, so they never reach an SDK instance while it is being swapped.
     */
    private var digitalMobileSDK: IZegoDigitalMobile? = null
    private var audioChatMessageParser: AudioChatMessageParser? = null
    /**
     * Monotonic source for session ids; both beginSession and invalidateSession draw from it, so
     * an id once replaced never becomes active again.
     */
    private val sessionIdGenerator = AtomicLong(0L)
    /**
     * Id of the current session, read by isSessionActive from engine, SDK and parser callback
     * threads; volatile so a stop on one thread is seen at once by the others.
     */
    @Volatile
    private var activeSessionId: Long = 0L
    /**
     * Set only when the login callback subscribes the agent stream, and reset to null by
     * stopDigital; while null, the mute methods only record their flags.
     */
    @Volatile
    private var activeAgentStreamId: String? = null
    /**
     * Remembered mute flags; the login callback applies them right after startPlayingStream, so a
     * mute requested before the stream exists still takes effect.
     */
    @Volatile
    private var agentAudioMuted: Boolean = false
    @Volatile
    private var agentVideoMuted: Boolean = false

    /**
     * Called once at the start of startDigital; the returned id is captured by every callback of
     * that session and compared with activeSessionId.
     */
    private fun beginSession(): Long {
        val sessionId = sessionIdGenerator.incrementAndGet()
        activeSessionId = sessionId
        return sessionId
    }

    /**
     * A blank logPath falls back to a "digitalRtc" folder under the app's external files
     * directory, or its internal one when that is unavailable.
     */
    private fun createEngine(context: Context, logPath: String, appId: Long) {
        // The log config is set before createEngine runs, so the engine starts logging to this
        // path.
        val logConfig = ZegoLogConfig()
        logConfig.logPath = logPath.ifBlank {
            (context.getExternalFilesDir(null) ?: context.filesDir).path + File.separator + "digitalRtc"
        }
        ZegoExpressEngine.setLogConfig(logConfig)
        val config = ZegoEngineProfile()
        config.appID = appId
        config.scenario = ZegoScenario.HIGH_QUALITY_CHATROOM
        // Requires the application context to be an Application instance, or the cast throws.
        config.application = context.applicationContext as Application
        ZegoExpressEngine.createEngine(config, null)
    }

    /**
     * 解析实验性 API 回调中的房间通道消息，分发数字人播报状态。
     */
    private fun dispatchDigitalHumanSpeakStatus(content: String, oneByOneDigital: IOneByOneDigital) {
        // Any malformed JSON at either nesting level is swallowed by runCatching, so a bad message
        // is simply dropped.
        runCatching {
            val root = JSONObject(content)
            // Only room-channel messages go on; every other experimental callback content returns
            // here.
            if (root.optString(KEY_METHOD) != ROOM_CHANNEL_MESSAGE_METHOD) {
                return@runCatching
            }

            // msg_content carries the business payload as a JSON string, so it is parsed a second
            // time below.
            val params = root.optJSONObject(KEY_PARAMS) ?: return@runCatching
            val msgContent = params.optString(KEY_MSG_CONTENT)
            if (msgContent.isNullOrBlank()) {
                return@runCatching
            }

            val businessJson = JSONObject(msgContent)
            if (businessJson.optString(KEY_PRODUCT) != PRODUCT_DIGITAL_HUMAN) {
                return@runCatching
            }

            val dataJson = businessJson.optJSONObject(KEY_DATA) ?: return@runCatching
            // A missing Status key yields INVALID_SPEAK_STATUS. Example: Product "digitalhuman"
            // with Data {"Status":2,"DriveId":""} calls onDigitalHumanSpeakStatus(2, null),
            // because a blank DriveId is turned into null.
            val status = dataJson.optInt(KEY_STATUS, INVALID_SPEAK_STATUS)
            if (status == DIGITAL_HUMAN_SPEAK_START || status == DIGITAL_HUMAN_SPEAK_END) {
                oneByOneDigital.onDigitalHumanSpeakStatus(status, dataJson.optString(KEY_DRIVE_ID).takeIf { it.isNotBlank() })
            }
        }
    }

    /**
     * True only when all five build identifiers match, ignoring case; startDigital then switches
     * the auxiliary channel to the rear camera.
     */
    private fun isNextclassAiW400Device(): Boolean {
        return Build.MANUFACTURER.equals("nextclass.ai", ignoreCase = true) &&
            Build.BRAND.equals("NextclassAi", ignoreCase = true) &&
            Build.MODEL.equals("w400", ignoreCase = true) &&
            Build.DEVICE.equals("w400", ignoreCase = true) &&
            Build.PRODUCT.equals("w400", ignoreCase = true)
    }

    /**
     * Folds the engine's five levels into three. For example EXCELLENT and GOOD both become GOOD,
     * and a null level falls to UNKNOWN.
     */
    private fun mapZegoNetworkQuality(level: ZegoStreamQualityLevel?): DigitalNetworkQualityLevel {
        return when (level) {
            ZegoStreamQualityLevel.EXCELLENT, ZegoStreamQualityLevel.GOOD -> DigitalNetworkQualityLevel.GOOD
            ZegoStreamQualityLevel.MEDIUM -> DigitalNetworkQualityLevel.MEDIUM
            ZegoStreamQualityLevel.BAD, ZegoStreamQualityLevel.DIE -> DigitalNetworkQualityLevel.BAD
            else -> DigitalNetworkQualityLevel.UNKNOWN
        }
    }

    /**
     * Installed only when remote rendering is requested. Raw RGB frames of remote streams are
     * handed to the digital-human SDK, while engine rendering stays enabled.
     */
    private fun openExpressCustomRender(sessionId: Long) {
        val config = ZegoCustomVideoRenderConfig().apply {
            bufferType = ZegoVideoBufferType.RAW_DATA
            frameFormatSeries = ZegoVideoFrameFormatSeries.RGB
            enableEngineRender = true
        }
        ZegoExpressEngine.getEngine().enableCustomVideoRender(true, config)

        ZegoExpressEngine.getEngine().setCustomVideoRenderHandler(object : IZegoCustomVideoRenderHandler() {
            override fun onRemoteVideoFrameRawData(
                byteBuffer: Array<out ByteBuffer>,
                bufferLen: IntArray,
                param: ZegoVideoFrameParam,
                streamID: String
            ) {
                // Frames arriving after stop or a newer start are dropped before any copying.
                if (!isSessionActive(sessionId)) {
                    return
                }
                // Rebuilds the frame description in the digital SDK's own type; the format is
                // mapped through its numeric value, and all four stride slots are copied.
                val zegoVideoFrameParam = IZegoDigitalMobile.ZegoVideoFrameParam().apply {
                    format =
                        IZegoDigitalMobile.ZegoVideoFrameFormat.getZegoVideoFrameFormat(param.format.value())
                    height = param.height
                    width = param.width
                    rotation = param.rotation
                    for (i in 0 until 4) {
                        strides[i] = param.strides[i]
                    }
                }
                // The lock keeps the SDK from being stopped or replaced mid-frame by
                // startDigitalHumanChat or stopDigital.
                synchronized(IZegoDigitalMobile::class.java) {
                    digitalMobileSDK?.onRemoteVideoFrameRawData(
                        byteBuffer,
                        bufferLen,
                        zegoVideoFrameParam,
                        streamID
                    )
                }
            }
        })
    }

    /**
     * Installs the parser and the engine event handler for one session. The two locals below are
     * shared by the handler's callbacks and start fresh on each startDigital call.
     */
    private fun setEventHandler(
        digitalConfigBean: DigitalConfigBean,
        oneByOneDigital: IOneByOneDigital,
        sessionId: Long
    ) {
        // Set on the first LOGINED state, so room runtime errors are reported only after a
        // successful login.
        var hasLoggedInRoom = false
        // Last level sent to onNetworkQualityChanged. Starting from null makes the first
        // agent-stream report always pass.
        var lastReportedNetworkQuality: DigitalNetworkQualityLevel? = null

        // 聊天消息解析器，提供给外部组装连续的字幕
        audioChatMessageParser = AudioChatMessageParser().also {
            // Parser output is forwarded only while this session is active; the parser is fed from
            // onRecvExperimentalAPI below.
            it.listener = object : AudioChatMessageParser.MessageListener {
                override fun onInstruction(round: Long, orderJson: String) {
                    if (!isSessionActive(sessionId)) {
                        return
                    }
                    oneByOneDigital.llmOrders(round, orderJson)
                }

                override fun onMessagesUpdated(messagesList: ArrayList<AudioChatMessage>) {
                    if (!isSessionActive(sessionId)) {
                        return
                    }
                    oneByOneDigital.onMessageList(messagesList)
                }
            }
        }

        ZegoExpressEngine.getEngine().setEventHandler(object : IZegoEventHandler() {
            override fun onPlayerRecvAudioFirstFrame(streamID: String?) {
                super.onPlayerRecvAudioFirstFrame(streamID)
                if (!isSessionActive(sessionId)) {
                    return
                }
                // Only the first audio frame of the configured agent stream is reported; other
                // streams are ignored.
                if (streamID == digitalConfigBean.agentStreamId) {
                    oneByOneDigital.onPlayerRecvAudioFirstFrame()
                }
            }

            override fun onCapturedSoundLevelUpdate(soundLevel: Float) {
                if (!isSessionActive(sessionId)) {
                    return
                }
                oneByOneDigital.onCapturedSoundLevelUpdate(soundLevel)
            }

            override fun onIMRecvCustomCommand(
                roomID: String?,
                fromUser: ZegoUser?,
                command: String?
            ) {
                super.onIMRecvCustomCommand(roomID, fromUser, command)
                if (!isSessionActive(sessionId)) {
                    return
                }
                // A null or empty command is ignored; a command that fails to parse is dropped
                // silently by runCatching.
                if (command.isNullOrEmpty()) {
                    return
                }
                runCatching {
                    Gson().fromJson(command, CustomCommand::class.java)
                }.onSuccess { customCommand ->
                    when (customCommand.eventId) {
                        "SpeakEndEvent" -> {
                            // A SpeakEndEvent is decoded a second time from eventData, and only
                            // its type is reported. If that decode throws, nothing is reported.
                            runCatching {
                                Gson().fromJson(
                                    customCommand.eventData,
                                    SpeakEventData::class.java
                                ).type
                            }.onSuccess { type ->
                                oneByOneDigital.onSpeakingState(
                                    roomID,
                                    type
                                )
                            }
                        }

                        else -> {
                            // Every other event id is passed through with its raw eventData, left
                            // unparsed.
                            oneByOneDigital.onRecvCustomCommand(
                                roomID,
                                customCommand.eventId,
                                customCommand.eventData
                            )
                        }
                    }
                }
            }

            override fun onLocalDeviceExceptionOccurred(
                exception: ZegoDeviceExceptionType?,
                deviceType: ZegoDeviceType?,
                deviceID: String?
            ) {
                super.onLocalDeviceExceptionOccurred(exception, deviceType, deviceID)
                if (!isSessionActive(sessionId)) {
                    return
                }
                // Only a microphone SOUND_LEVEL_TOO_LOW exception reaches the listener; all other
                // device exceptions are ignored.
                when (deviceType) {
                    ZegoDeviceType.MICROPHONE -> {
                        if (exception == ZegoDeviceExceptionType.SOUND_LEVEL_TOO_LOW) {
                            oneByOneDigital.soundLevelTooLow()
                        }
                    }

                    ZegoDeviceType.CAMERA -> {

                    }

                    else -> {

                    }
                }
            }

            override fun onNetworkQuality(
                streamID: String,
                upstreamQuality: ZegoStreamQualityLevel?,
                downstreamQuality: ZegoStreamQualityLevel?
            ) {
                super.onNetworkQuality(streamID, upstreamQuality, downstreamQuality)
                if (!isSessionActive(sessionId)) {
                    return
                }
                // Quality is tracked only for the agent stream, and only its downstream level is
                // used.
                if (streamID != digitalConfigBean.agentStreamId) {
                    return
                }
                val qualityLevel = mapZegoNetworkQuality(downstreamQuality)
                // Reports only changes. Example: the sequence GOOD, EXCELLENT, MEDIUM gives two
                // calls, because EXCELLENT maps to the already reported GOOD.
                if (qualityLevel == lastReportedNetworkQuality) {
                    return
                }
                lastReportedNetworkQuality = qualityLevel
                oneByOneDigital.onNetworkQualityChanged(
                    qualityLevel,
                    DigitalNetworkQualityInfo(
                        platformType = DigitalPlatformType.ZEGO,
                        rawValue = downstreamQuality?.value(),
                        description = downstreamQuality?.name,
                        streamId = streamID
                    )
                )
            }

            // SEI data is forwarded to the digital SDK under the same lock as video frames, for
            // the same reason.
            override fun onPlayerSyncRecvSEI(streamID: String, data: ByteArray) {
                if (!isSessionActive(sessionId)) {
                    return
                }
                synchronized(IZegoDigitalMobile::class.java) {
                    digitalMobileSDK?.onPlayerSyncRecvSEI(streamID, data)
                }
            }

            override fun onPublisherCapturedVideoFirstFrame(channel: ZegoPublishChannel) {
                super.onPublisherCapturedVideoFirstFrame(channel)
                if (!isSessionActive(sessionId)) {
                    return
                }
                oneByOneDigital.onPublisherCapturedVideoFirstFrame()
            }

            // The same content feeds two consumers: the speak-status dispatcher, and the
            // chat-message parser when a protocol is configured.
            override fun onRecvExperimentalAPI(content: String) {
                super.onRecvExperimentalAPI(content)
                if (!isSessionActive(sessionId)) {
                    return
                }

                // This call returns early on its own for non-matching content, so the parser step
                // below always runs next.
                dispatchDigitalHumanSpeakStatus(content, oneByOneDigital)

                // 使用协议解析SEI数据为连续的聊天消息
                if (!digitalConfigBean.protocol.isNullOrEmpty()) {
                    audioChatMessageParser?.handleChannelMessage(
                        content,
                        digitalConfigBean.protocol ?: "",
                        digitalConfigBean.beginCharacters ?: "",
                        digitalConfigBean.endCharacters ?: "",
                        digitalConfigBean.filterChars
                    )
                }
            }

            override fun onRemoteSoundLevelUpdate(soundLevels: HashMap<String, Float>?) {
                if (!isSessionActive(sessionId)) {
                    return
                }
                // Reports 0 when the map is null or holds no entry for the agent stream.
                oneByOneDigital.onRemoteSoundLevelUpdate(
                    soundLevels?.get(digitalConfigBean.agentStreamId) ?: 0f
                )
            }

            override fun onRoomStateChanged(
                roomID: String,
                reason: ZegoRoomStateChangedReason?,
                errorCode: Int,
                extendedData: JSONObject?
            ) {
                super.onRoomStateChanged(roomID, reason, errorCode, extendedData)
                if (!isSessionActive(sessionId)) {
                    return
                }
                if (reason == null) {
                    return
                }
                when (reason) {
                    // Remembers the login so that later failures count as runtime errors rather
                    // than login failures; login failures arrive through the loginRoom callback
                    // instead.
                    ZegoRoomStateChangedReason.LOGINED -> {
                        hasLoggedInRoom = true
                    }
                    ZegoRoomStateChangedReason.RECONNECT_FAILED,
                    ZegoRoomStateChangedReason.KICK_OUT,
                    ZegoRoomStateChangedReason.LOGOUT_FAILED -> {
                        if (!hasLoggedInRoom) {
                            return
                        }
                        // A zero errorCode falls back to the reason's own numeric value, so the
                        // listener never receives 0 for these reasons.
                        val realErrorCode = errorCode.takeIf { it != 0 } ?: reason.value()
                        val detailText = buildString {
                            append("Zego room runtime error")
                            append(", reason=")
                            append(reason.name)
                            extendedData?.let {
                                append(", detail=")
                                append(it.toString())
                            }
                        }
                        oneByOneDigital.onRoomRuntimeError(realErrorCode, detailText)
                    }

                    else -> Unit
                }
            }
            // A null update type or any type other than ADD or DELETE is reported as UN_KNOWN.
            override fun onRoomUserUpdate(
                roomID: String?,
                updateType: ZegoUpdateType?,
                userList: ArrayList<ZegoUser>?
            ) {
                super.onRoomUserUpdate(roomID, updateType, userList)
                if (!isSessionActive(sessionId)) {
                    return
                }
                when (updateType) {
                    ZegoUpdateType.ADD -> {
                        oneByOneDigital.onRoomUserUpdate(roomID, RoomUpdateType.ADD)
                    }
                    ZegoUpdateType.DELETE -> {
                        oneByOneDigital.onRoomUserUpdate(roomID, RoomUpdateType.DELETE)
                    }
                    else -> {
                        oneByOneDigital.onRoomUserUpdate(roomID, RoomUpdateType.UN_KNOWN)
                    }
                }
            }
        })
    }

    /**
     * Replaces any existing digital SDK instance with a fresh one, starts it with the config
     * string, and attaches the view. The session is checked before the swap and again after start,
     * so a session stopped in between never attaches the view.
     */
    private fun startDigitalHumanChat(
        context: Context,
        digitalHumanConfig: String,
        digitalView: ZegoDigitalView,
        oneByOneDigital: IOneByOneDigital,
        sessionId: Long
    ) {
        if (!isSessionActive(sessionId)) {
            return
        }
        // Stopping the old instance and assigning the new one under the lock means the frame and
        // SEI forwarders see either the old or the new instance, never a half-swapped one.
        synchronized(IZegoDigitalMobile::class.java) {
            digitalMobileSDK?.stop()
            digitalMobileSDK = ZegoDigitalHuman.create(context)
        }
        // The start result arrives through the listener: onSurfaceFirstFrameDraw is what reports
        // success to the caller, while onDigitalMobileStartSuccess does nothing.
        digitalMobileSDK?.start(
            digitalHumanConfig,
            object : IZegoDigitalMobile.ZegoDigitalMobileListener {
                override fun onError(errorCode: Int, message: String) {
                    if (!isSessionActive(sessionId)) {
                        return
                    }
                    oneByOneDigital.digitalHumanFail(errorCode, message)
                }

                override fun onSurfaceFirstFrameDraw() {
                    if (!isSessionActive(sessionId)) {
                        return
                    }
                    oneByOneDigital.digitalHumanSuccess()
                }

                override fun onDigitalMobileStartSuccess() {

                }
            })
        if (!isSessionActive(sessionId)) {
            return
        }
        digitalMobileSDK?.attach(digitalView)
    }

    /**
     * Runs block only when the session is still current and an engine exists, checking the session
     * again after fetching the engine. Returns whether the block ran.
     */
    private fun withActiveEngine(
        sessionId: Long,
        block: (ZegoExpressEngine) -> Unit
    ): Boolean {
        if (!isSessionActive(sessionId)) {
            return false
        }
        val engine = ZegoExpressEngine.getEngine() ?: return false
        if (!isSessionActive(sessionId)) {
            return false
        }
        block(engine)
        return true
    }

    /**
     * Applies the same flag to both audio and video. When no agent stream is subscribed yet, only
     * the flags change, and the login callback applies them later.
     */
    override fun muteAgentAudio(mute: Boolean) {
        agentAudioMuted = mute
        agentVideoMuted = mute
        // 数字人音频即 agent 播放流的远端音视频接收：mute=true 时同时静音该流的音视频并将播放音量置零，
        // mute=false 时解除静音并恢复默认播放音量。
        val streamId = activeAgentStreamId ?: return
        // Engine exceptions are swallowed, so the stored flags may differ from the engine state if
        // a call fails.
        try {
            ZegoExpressEngine.getEngine()?.mutePlayStreamAudio(streamId, mute)
            ZegoExpressEngine.getEngine()?.mutePlayStreamVideo(streamId, mute)
            ZegoExpressEngine.getEngine()?.setPlayVolume(streamId, if (mute) 0 else DEFAULT_AGENT_PLAY_VOLUME)
        } catch (e: Exception) {
            // 忽略引擎调用异常
        }
    }

    /**
     * Updates only the video flag and the video mute of the agent stream; audio and play volume
     * are left unchanged.
     */
    override fun muteAgentVideo(mute: Boolean) {
        agentVideoMuted = mute
        // 与 muteAgentAudio 使用同一个 agent 播放流，这里只静音该流的视频。
        val streamId = activeAgentStreamId ?: return
        try {
            ZegoExpressEngine.getEngine()?.mutePlayStreamVideo(streamId, mute)
        } catch (e: Exception) {
            // 忽略引擎调用异常
        }
    }

    /**
     * Acts directly on the engine, when one exists; unlike the agent mutes, nothing is remembered
     * for a later session.
     */
    override fun muteMicrophone(mute: Boolean) {
        try {
          ZegoExpressEngine.getEngine()?.muteMicrophone(mute)
        } catch (e: Exception) {
          e.printStackTrace()
        }
    }

    /**
     * Configures the digital SDK's logging globally; it has no effect on the engine's log path,
     * which comes from DigitalConfigBean in startDigital.
     */
    override fun setDigitalLogPath(digitalLogPath: String) {
        val digitalLogConfig =  ZegoDigitalHumanLogConfig()
        digitalLogConfig.logDirectoryPath = digitalLogPath
        ZegoDigitalHuman.setLogConfig(digitalLogConfig)
    }

    /**
     * Begins a new session, which makes callbacks from any earlier session stale. The engine must
     * then be configured, created and wired to handlers before loginRoom, because the login
     * callback assumes the engine and the handler setup are in place.
     */
    override fun startDigital(context: Context,
                              digitalConfigBean: DigitalConfigBean,
                              oneByOneDigital: IOneByOneDigital) {
        // All callbacks registered below capture this id and stop acting once stopDigital or
        // another startDigital replaces it.
        val sessionId = beginSession()
        val renderConfig = digitalConfigBean.renderConfig

        // 初始化引擎
        val zegoEngineConfig = ZegoEngineConfig().apply {
            // The advanced options must be set before createEngine so the engine is created with
            // them.
            advancedConfig = HashMap<String, String>().apply {
                if (digitalConfigBean.disableZegoVolumeAdaptive) {
                    // Disable both volume ducking and the adaptive volume.
                    put("set_audio_volume_ducking_mode", "0")
                    put("enable_rnd_volume_adaptive", "false")
                } else {
                    put("enable_rnd_volume_adaptive", "true")
                }
                // SEI side info callback settings.
                put("sideinfo_callback_version", "3")
                put("sideinfo_bound_to_video_decoder", "true")
                put("jitter_level_compensation", "true")
            }
        }
        ZegoExpressEngine.setEngineConfig(zegoEngineConfig)
        // The engine calls that follow assume createEngine succeeded;
        // ZegoExpressEngine.getEngine() is used without null checks until the login callback.
        createEngine(context, digitalConfigBean.logPath, digitalConfigBean.appId)
        ZegoExpressEngine.getEngine().setAudioDeviceMode(ZegoAudioDeviceMode.GENERAL)
        ZegoExpressEngine.getEngine().enableAEC(true)
        ZegoExpressEngine.getEngine().enableAGC(true)
        ZegoExpressEngine.getEngine().enableANS(true)
        ZegoExpressEngine.getEngine().setAECMode(ZegoAECMode.AI_BALANCED)
        ZegoExpressEngine.getEngine().setANSMode(ZegoANSMode.MEDIUM)
        // Sound-level monitoring is what drives onCapturedSoundLevelUpdate and
        // onRemoteSoundLevelUpdate.
        ZegoExpressEngine.getEngine().startSoundLevelMonitor(500)
        // The custom render must be set up before login so agent-stream frames reach the digital
        // SDK from the first frame.
        if (renderConfig.attachRemoteRender) {
            openExpressCustomRender(sessionId)
        }
        setEventHandler(digitalConfigBean, oneByOneDigital, sessionId)

        ZegoExpressEngine.getEngine().setAppOrientationMode(ZegoOrientationMode.ALIGNMENT)

        // Video is captured but publishing of stream video is muted, so the stream started after
        // login sends no video.
        ZegoExpressEngine.getEngine().enableCamera(true)
        ZegoExpressEngine.getEngine().mutePublishStreamVideo(true)

        ZegoExpressEngine.getEngine().muteMicrophone(false)

        ZegoExpressEngine.getEngine().setVideoConfig(
            ZegoVideoConfig(),
            ZegoPublishChannel.AUX
        ) // 设置辅助通道的视频编码配置

        ZegoExpressEngine.getEngine().setVideoSource(
            ZegoVideoSourceType.NONE,  // 禁用主通道的视频源
            ZegoPublishChannel.MAIN
        ) // 设置主通道的视频源是None，不采集视频数据

        ZegoExpressEngine.getEngine().setVideoSource(
            ZegoVideoSourceType.CAMERA,
            ZegoPublishChannel.AUX
        ) // 辅助通道设置为摄像头采集

        // With the main channel's source set to NONE and its camera off, the camera feeds only the
        // auxiliary channel, which is what the preview uses.
        ZegoExpressEngine.getEngine().enableCamera(false, ZegoPublishChannel.MAIN)

        if (isNextclassAiW400Device()) {
            ZegoExpressEngine.getEngine().useFrontCamera(false, ZegoPublishChannel.AUX)
        }

        // User status notification turns on onRoomUserUpdate callbacks for this room.
        val roomConfig = ZegoRoomConfig().apply {
            isUserStatusNotify = true
            token = digitalConfigBean.token
        }
        // The user id is used both as id and as name.
        ZegoExpressEngine.getEngine()
            .loginRoom(
                digitalConfigBean.roomId,
                ZegoUser(digitalConfigBean.userId, digitalConfigBean.userId),
                roomConfig
            ) { errorCode, extendedData ->
                if (!isSessionActive(sessionId)) {
                    return@loginRoom
                }
                // The session is checked again after loginRoomSuccess and after subscribing, since
                // any listener call may stop or restart the session.
                if (errorCode == 0) {
                    // Preview needs both the flag and a view; a missing selfView quietly skips it.
                    if (renderConfig.attachLocalRender && renderConfig.selfView != null) {
                        val previewCanvas = ZegoCanvas(renderConfig.selfView!!)
                        previewCanvas.viewMode = ZegoViewMode.ASPECT_FILL
                        withActiveEngine(sessionId) { engine ->
                            engine.startPreview(previewCanvas, ZegoPublishChannel.AUX)  // 开启辅视角预览
                        }
                    }

                    if (renderConfig.publishLocal) {
                        withActiveEngine(sessionId) { engine ->
                            // 开始推流
                            engine.startPublishingStream(digitalConfigBean.userStreamId)
                        }
                    }
                    oneByOneDigital.loginRoomSuccess()
                    if (!isSessionActive(sessionId)) {
                        return@loginRoom
                    }

                    if (renderConfig.subscribeAgentStream) {
                        val agentStreamId = digitalConfigBean.agentStreamId
                        if (agentStreamId != null) {
                            // The stream id is stored before playback starts, so mute calls from
                            // this point on act on the engine directly.
                            activeAgentStreamId = agentStreamId
                            withActiveEngine(sessionId) { engine ->
                                // 设置拉流缓冲区间
                                engine.setPlayStreamBufferIntervalRange(
                                    agentStreamId,
                                    AGENT_PLAY_BUFFER_MIN_MS,
                                    AGENT_PLAY_BUFFER_MAX_MS
                                )
                                // The remembered mute flags are applied right after playback
                                // starts. The play volume is set only by muteAgentAudio.
                                engine.startPlayingStream(agentStreamId)
                                // 按当前静音状态设置 agent 流的音视频接收
                                engine.mutePlayStreamAudio(agentStreamId, agentAudioMuted)
                                engine.mutePlayStreamVideo(agentStreamId, agentVideoMuted)
                            }
                        }
                    }

                    if (!isSessionActive(sessionId)) {
                        return@loginRoom
                    }

                    // The remote render flag is needed here as well as at setup, since the digital
                    // SDK only receives frames when custom render was enabled.
                    if (renderConfig.attachRemoteRender && renderConfig.digitalContainerView != null) {
                        val digitalView = ZegoDigitalView(context)
                        digitalView.layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        // Any previous view is removed so only one digital view sits in the
                        // container.
                        renderConfig.digitalContainerView?.removeAllViews()
                        renderConfig.digitalContainerView?.addView(digitalView)
                        (digitalView[0] as? SurfaceView)?.setZOrderMediaOverlay(true)
                        // A missing config becomes an empty string and is passed to the SDK as it
                        // is.
                        val digitalHumanConfig = digitalConfigBean.digitalHumanConfig ?: ""
                        startDigitalHumanChat(context, digitalHumanConfig, digitalView, oneByOneDigital, sessionId)
                    }
                } else {
                    // Login failures reach the listener only for the current session.
                    if (isSessionActive(sessionId)) {
                        oneByOneDigital.loginRoomFail(errorCode, extendedData.toString())
                    }
                }
            }
    }

    /**
     * Invalidates the session before teardown, so callbacks that race with destruction return
     * early instead of calling the listener.
     */
    override fun stopDigital() {
        invalidateSession()
        ZegoExpressEngine.getEngine()?.let {
            it.stopPreview()
            it.logoutRoom()
            // Handlers are cleared before the engine is destroyed, so no callback of this object
            // runs on the destroyed engine.
            it.setEventHandler(null)
            it.setCustomVideoRenderHandler(null)
            ZegoExpressEngine.destroyEngine(null)
        }
        // The SDK is stopped and cleared under the same lock the frame and SEI forwarders take.
        synchronized(IZegoDigitalMobile::class.java) {
            if (digitalMobileSDK != null) {
                digitalMobileSDK?.stop()
                digitalMobileSDK = null
            }
        }
        audioChatMessageParser = null
        // Resetting the stream id and flags means the next startDigital begins unmuted and with no
        // agent stream until login subscribes one.
        activeAgentStreamId = null
        agentAudioMuted = false
        agentVideoMuted = false
    }

    /**
     * Moves to a fresh id that no callback holds, making every outstanding callback stale without
     * starting a new session.
     */
    private fun invalidateSession() {
        activeSessionId = sessionIdGenerator.incrementAndGet()
    }

    /**
     * A plain equality test against the volatile field. It is not atomic with the work that
     * follows, which is why several callers check it again after slow steps.
     */
    private fun isSessionActive(sessionId: Long): Boolean {
        return activeSessionId == sessionId
    }
}
