/*
 * Turns TRTC engine callbacks and captured audio frames into calls on the shared IOneByOneDigital
 * interface, and acts only on events from the avatar, AI robot and local user IDs. hasEnteredRoom
 * decides where errors go: before a successful onEnterRoom they go to onEnterRoomFailed, and after
 * it they go through emitRoomRuntimeError. That path reports at most once until
 * onConnectionRecovery clears the pending flag. Every non-null custom command payload is echoed
 * raw; cmdID 1 payloads are also parsed as JSON and dispatched by "type" to speaking-state or
 * subtitle handling. Mic levels from raw frames and volume reports feed one shared low-level
 * counter.
 */
package com.sydetra.component.digital.tencent

import android.os.Bundle
import com.sydetra.component.digital.bean.DigitalNetworkQualityInfo
import com.sydetra.component.digital.enums.DigitalNetworkQualityLevel
import com.sydetra.component.digital.enums.DigitalPlatformType
import com.sydetra.component.digital.enums.RoomUpdateType
import com.sydetra.component.digital.interfaces.IOneByOneDigital
import com.sydetra.component.digital.util.calculateVolumeLevel
import com.tencent.trtc.TRTCCloudDef
import com.tencent.trtc.TRTCCloudListener
import org.json.JSONException
import org.json.JSONObject

/**
 * 腾讯 TRTC 事件分发器。
 *
 * 它接住 TRTCCloudListener 和音频帧回调，做平台事件到统一数字人回调的转换；
 * 它不负责进房、开播和销毁，也不直接操作引擎资源。
 */
internal class TencentTRTCObserver(
    private val oneByOneDigital: IOneByOneDigital,
    private val subtitleParser: TencentSubtitleMsgParser,
    private val roomId: String,
    private val avatarUserId: String,
    private val aiRobotId: String,
    private val localUserId: String,
    private val onNeedStartAvatarRemoteView: () -> Unit,
    private val onRobotAudioAvailabilityChanged: (Boolean) -> Unit,
    private val onEnterRoomFailed: (Int, String) -> Unit
) : TRTCCloudListener(), TRTCCloudListener.TRTCAudioFrameListener {

    companion object {
        private const val TAG = "TencentTRTCObserver"
        /**
         * Compared against the "type" field of cmdID 1 JSON payloads to pick the subtitle handler.
         */
        private const val MSG_TYPE_SUBTITLE = "10000"
        private const val MSG_TYPE_AI_STATE = "10001"
        /**
         * A level at or below this value counts as a low reading; this many consecutive low
         * readings trigger soundLevelTooLow once.
         */
        private const val MIC_TOO_LOW_THRESHOLD = 10f
        private const val MIC_TOO_LOW_CONTINUOUS_COUNT = 3
    }

    /**
     * Current run of consecutive low readings. Both onCapturedAudioFrame and onUserVoiceVolume add
     * to it, so the two sources interleave into one run.
     */
    private var lowMicFrameCount = 0
    /**
     * Starts as null, so the first mapped level is always reported, even UNKNOWN.
     */
    private var lastNetworkQualityLevel: DigitalNetworkQualityLevel? = null
    private var hasEnteredRoom = false
    /**
     * Set when a runtime error is reported and cleared on recovery, so repeated failures produce a
     * single report.
     */
    private var runtimeErrorPending = false

    override fun onCapturedAudioFrame(frame: TRTCCloudDef.TRTCAudioFrame?) {
        // A null frame or null data ends the call without updating any level.
        val data = frame?.data ?: return
        if (data.isEmpty()) return
        val level = calculateVolumeLevel(data).toFloat()
        oneByOneDigital.onCapturedSoundLevelUpdate(level)
        updateMicTooLowState(level)
    }

    override fun onLocalProcessedAudioFrame(frame: TRTCCloudDef.TRTCAudioFrame?) = Unit

    override fun onConnectionLost() {
        super.onConnectionLost()
        // The error is dropped if the room was never entered or an earlier runtime error is still
        // pending.
        emitRoomRuntimeError(
            errCode = -50010,
            errMsg = TencentErrorCode.message(
                -50010,
                "TRTC onConnectionLost"
            )
        )
    }

    override fun onConnectionRecovery() {
        super.onConnectionRecovery()
        // Clearing the flag lets the next lost connection or post-entry error be reported again.
        runtimeErrorPending = false
    }

    override fun onEnterRoom(result: Long) {
        // Only a positive result counts as success; zero or a negative result goes to
        // onEnterRoomFailed.
        if (result > 0L) {
            hasEnteredRoom = true
            oneByOneDigital.loginRoomSuccess()
        } else {
            onEnterRoomFailed(
                -50003,
                TencentErrorCode.message(
                    -50003,
                    "onEnterRoom result=$result"
                )
            )
        }
    }

    override fun onError(errCode: Int, errMsg: String?, extraInfo: Bundle?) {
        // The mapped fallback message is used only when errMsg is null; an empty string passes
        // through unchanged.
        val message = errMsg ?: TencentErrorCode.message(errCode, "TRTC onError")
        if (hasEnteredRoom) {
            emitRoomRuntimeError(errCode, message)
        } else {
            onEnterRoomFailed(errCode, message)
        }
    }

    override fun onFirstVideoFrame(userId: String?, streamType: Int, width: Int, height: Int) {
        // onUserVideoAvailable can also call onNeedStartAvatarRemoteView, so that callback may run
        // more than once for the avatar.
        if (userId == avatarUserId) {
            oneByOneDigital.digitalHumanSuccess()
            onNeedStartAvatarRemoteView()
        }
    }

    /**
     * 腾讯质量回调会同时返回最多两个远端流：
     * - 虚拟人视频流（AI+数字人）
     * - 音频数字人流（AI+音频数字人）
     *
     * 这里仅选择当前以为的Target用户最差质量并回调出去，避免被另一路流质量掩盖。
     */
    override fun onNetworkQuality(
        localQuality: TRTCCloudDef.TRTCQuality?,
        remoteQuality: ArrayList<TRTCCloudDef.TRTCQuality>?
    ) {
        super.onNetworkQuality(localQuality, remoteQuality)

        // If no target stream is in the list, nothing is reported and the last level stays as it
        // was.
        val selectedRemoteQuality = selectRemoteQuality(remoteQuality) ?: return

        // Tencent QUALITY_DOWN/QUALITY_UP: 1=exc, 2=good, 3=poor, 4=bad, 5=vbad, 6=down
        val level = mapTencentNetworkQuality(selectedRemoteQuality.quality)

        // Only changes are reported. For example, the sequence GOOD, GOOD, BAD produces two calls:
        // the first GOOD and then BAD.
        if (level == lastNetworkQualityLevel) return
        lastNetworkQualityLevel = level

        oneByOneDigital.onNetworkQualityChanged(
            level,
            DigitalNetworkQualityInfo(
                platformType = DigitalPlatformType.TENCENT,
                rawValue = selectedRemoteQuality.quality,
                description = buildTencentQualityDescription(level, selectedRemoteQuality.userId),
                streamId = selectedRemoteQuality.userId
            )
        )
    }

    override fun onRecvCustomCmdMsg(userId: String?, cmdID: Int, seq: Int, message: ByteArray?) {
        val payload = message ?: return
        val payloadText = String(payload, Charsets.UTF_8)
        // Each payload is forwarded with the eventId "cmd_" plus the id, for example "cmd_1".
        oneByOneDigital.onRecvCustomCommand(
            roomID = roomId,
            eventId = "cmd_$cmdID",
            eventData = payloadText
        )
        // Only cmdID 1 is parsed further, so such messages produce a second onRecvCustomCommand
        // call keyed by their "type".
        if (cmdID != 1) return

        // runCatching swallows both JSON errors and any exception thrown by the forwarded
        // callbacks.
        runCatching {
            val json = JSONObject(payloadText)
            val type = json.optString("type")
            oneByOneDigital.onRecvCustomCommand(
                roomID = roomId,
                eventId = type,
                eventData = json.toString()
            )
            when (type) {
                MSG_TYPE_AI_STATE -> handleAIStateData(json)
                MSG_TYPE_SUBTITLE -> handleSpeechText(json)
            }
        }.onFailure {
            // 解析失败时忽略该消息
        }
    }

    override fun onRemoteUserEnterRoom(userId: String?) {
        // Blank IDs are ignored; the user ID itself is not passed on, only the ADD event.
        if (userId.isNullOrBlank()) return
        oneByOneDigital.onRoomUserUpdate(roomId, RoomUpdateType.ADD)
    }

    override fun onRemoteUserAudioFrame(frame: TRTCCloudDef.TRTCAudioFrame?, userId: String?) = Unit

    override fun onSendFirstLocalVideoFrame(streamType: Int) {
        super.onSendFirstLocalVideoFrame(streamType)
        oneByOneDigital.onPublisherCapturedVideoFirstFrame()
    }

    override fun onUserAudioAvailable(userId: String?, available: Boolean) {
        // Audio availability changes from other users are ignored.
        if (userId == aiRobotId) {
            // AI 音频流变为可用时，视为收到远端音频首帧。
            if (available) {
                oneByOneDigital.onPlayerRecvAudioFirstFrame()
            }
            onRobotAudioAvailabilityChanged(available)
        }
    }

    override fun onUserExit(userId: String?, reason: Int) {
        if (userId.isNullOrBlank()) return
        oneByOneDigital.onRoomUserUpdate(roomId, RoomUpdateType.DELETE)
    }

    override fun onUserVideoAvailable(userId: String?, available: Boolean) {
        if (userId == avatarUserId && available) {
            onNeedStartAvatarRemoteView()
        }
    }

    override fun onUserVoiceVolume(
        userVolumes: ArrayList<TRTCCloudDef.TRTCVolumeInfo>?,
        totalVolume: Int
    ) {
        val volumes = userVolumes ?: return
        for (volume in volumes) {
            // The local user's reported volume takes the same path as raw captured frames.
            if (volume.userId == localUserId) {
                oneByOneDigital.onCapturedSoundLevelUpdate(volume.volume.toFloat())
                updateMicTooLowState(volume.volume.toFloat())
            }
            // The robot and the avatar are both reported as remote levels, so one callback can
            // report two remote values.
            if (volume.userId == aiRobotId || volume.userId == avatarUserId) {
                oneByOneDigital.onRemoteSoundLevelUpdate(volume.volume)
            }
        }
    }

    override fun onMixedPlayAudioFrame(frame: TRTCCloudDef.TRTCAudioFrame?) = Unit
    override fun onMixedAllAudioFrame(frame: TRTCCloudDef.TRTCAudioFrame?) = Unit
    override fun onVoiceEarMonitorAudioFrame(frame: TRTCCloudDef.TRTCAudioFrame?) = Unit

    private fun emitRoomRuntimeError(errCode: Int, errMsg: String) {
        if (!hasEnteredRoom || runtimeErrorPending) return
        runtimeErrorPending = true
        oneByOneDigital.onRoomRuntimeError(errCode, errMsg)
    }

    private fun handleAIStateData(data: JSONObject) {
        try {
            val sender = data.optString("sender")
            // optString yields "" for a missing sender, so such messages are dropped unless
            // aiRobotId is also empty.
            if (sender != aiRobotId) return
            val payload = data.optJSONObject("payload") ?: return
            // A missing state reads as -1; it and any state other than 1 or 2 are ignored.
            when (payload.optInt("state", -1)) {
                1 -> {
                    oneByOneDigital.onSpeakingState(roomId, 1)
                }
                2 -> {
                    oneByOneDigital.onSpeakingState(roomId, 2)
                }
            }
        } catch (e: JSONException) {
            // 解析失败时忽略该消息
        }
    }

    private fun handleSpeechText(data: JSONObject) {
        try {
            val sender = data.optString("sender")
            if (sender != aiRobotId) return

            val payload = data.optJSONObject("payload") ?: return
            val text = payload.optString("text")
            val roundId = payload.optString("roundid")
            val end = payload.optBoolean("end")
            // A missing or non-numeric roundid becomes 0, so all such subtitles share round 0.
            val numericRoundId = roundId.toLongOrNull() ?: 0L

            // Every chunk goes to the parser, and the list it returns is passed on as a mutable
            // copy.
            val messages = subtitleParser.onSubtitle(
                sender = sender,
                roundId = numericRoundId,
                text = text,
                end = end
            )
            oneByOneDigital.onMessageList(messages.toMutableList())

            // Only on the end chunk is a JSON object with round, text and sender sent to
            // llmOrders; its text is that chunk's text alone.
            if (end) {
                val finalMessage = JSONObject().apply {
                    put("round", numericRoundId)
                    put("text", text)
                    put("sender", sender)
                }
                oneByOneDigital.llmOrders(numericRoundId, finalMessage.toString())
            }
        } catch (e: JSONException) {
            // 解析失败时忽略该消息
        }
    }

    private fun updateMicTooLowState(level: Float) {
        // Example: levels 5, 8, 10 fire on the third reading and reset the count; levels 5, 20, 5
        // never fire because 20 resets it.
        if (level <= MIC_TOO_LOW_THRESHOLD) {
            lowMicFrameCount++
            if (lowMicFrameCount >= MIC_TOO_LOW_CONTINUOUS_COUNT) {
                oneByOneDigital.soundLevelTooLow()
                lowMicFrameCount = 0
            }
            return
        }
        lowMicFrameCount = 0
    }

    // 腾讯 QUALITY value: 1=excellent, 2=good, 3=poor, 4=bad, 5=vbad, 6=down
    private fun mapTencentNetworkQuality(rawQuality: Int): DigitalNetworkQualityLevel = when (rawQuality) {
        // Raw values 1–2 map to GOOD, 3 to MEDIUM, and 4–6 to BAD; any other value maps to
        // UNKNOWN.
        1, 2 -> DigitalNetworkQualityLevel.GOOD
        3 -> DigitalNetworkQualityLevel.MEDIUM
        4, 5, 6 -> DigitalNetworkQualityLevel.BAD
        else -> DigitalNetworkQualityLevel.UNKNOWN
    }

    private fun selectRemoteQuality(
        remoteQuality: List<TRTCCloudDef.TRTCQuality>?
    ): TRTCCloudDef.TRTCQuality? {
        // Blank IDs are left out of the set; if both are blank, no quality is selected and nothing
        // is reported.
        val targetUserIds = buildSet {
            if (aiRobotId.isNotBlank()) add(aiRobotId)
            if (avatarUserId.isNotBlank()) add(avatarUserId)
        }
        if (targetUserIds.isEmpty()) return null

        // The worst stream wins. For example, robot raw 2 gives GOOD (priority 1) and avatar raw 4
        // gives BAD (priority 3), so the avatar is chosen. On a tie, maxByOrNull keeps the first
        // stream in the list.
        return remoteQuality
            ?.filter { quality -> targetUserIds.contains(quality.userId) }
            ?.maxByOrNull { quality -> getPriority(mapTencentNetworkQuality(quality.quality)) }
    }

    /**
     * A higher number means worse quality, which lets maxByOrNull pick the worst stream.
     */
    private fun getPriority(level: DigitalNetworkQualityLevel): Int = when (level) {
        DigitalNetworkQualityLevel.BAD -> 3
        DigitalNetworkQualityLevel.MEDIUM -> 2
        DigitalNetworkQualityLevel.GOOD -> 1
        DigitalNetworkQualityLevel.UNKNOWN -> 0
    }

    private fun buildTencentQualityDescription(
        level: DigitalNetworkQualityLevel,
        userId: String?
    ): String {
        // A null userId leaves out the suffix, which gives "TRTC quality=GOOD".
        return "TRTC quality=$level${if (userId == null) "" else ", userId=$userId"}"
    }
}
