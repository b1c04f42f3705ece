/*
 * Turns the callbacks of one digital-human SDK session into calls on the shared
 * TelteRexDigitalCoordinator for one DigitalShowRequest. Most callbacks follow the same order:
 * call super, mark the stage ACTIVE or release/cancel the pending start, then stop if
 * request.sessionId is no longer the coordinator's current session. After that check they log,
 * update the view state, and send a numeric "digitalStatus" to the JS side. On failure they record
 * the error and usually finish the session. The BROADCASTER type differs: start failures on a
 * session that is not active fall back to local broadcast, and speech-channel, network and
 * speak-status events are handled only for that type.
 */
package com.tellatec.talnonor.telteRex.viewmodel

import app.core.Logger
import app.digital2.OneByOneDigitalCallback
import com.sydetra.busi.digital.bean.DigitalSpeechChannelInfo
import com.sydetra.busi.digital.bean.DigitalSpeechChannelState
import com.sydetra.busi.digital.bean.DigitalStartResponse
import com.sydetra.component.digital.DigitalHumanManager
import com.sydetra.component.digital.bean.AudioChatMessage
import com.sydetra.component.digital.bean.DigitalNetworkQualityInfo
import com.sydetra.component.digital.enums.DigitalNetworkQualityLevel
import com.sydetra.component.digital.enums.RoomUpdateType
import com.tellatec.talnonor.telteRex.bean.CallJSData
import com.tellatec.talnonor.telteRex.bean.DigitalSessionStage
import com.tellatec.talnonor.telteRex.bean.DigitalShowRequest
import com.tellatec.talnonor.telteRex.bean.DigitalType
import com.tellatec.talnonor.telteRex.bean.DigitalViewData

/**
 * One instance is bound to a single request and digitalType, so every check compares against
 * request.sessionId. errorHandler returns true to claim an error. roomIdProvider is called each
 * time a room id is needed, so it yields the id as it stands at callback time.
 */
internal class DigitalActionCallback(
    private val onStartResponse: ((DigitalStartResponse) -> Unit)?,
    private val coordinator: TelteRexDigitalCoordinator,
    private val request: DigitalShowRequest,
    private val digitalType: Int,
    private val errorHandler: ((Int, String) -> Boolean)?,
    private val onFirstFrame: (() -> Unit)?,
    private val roomIdProvider: () -> String?
) : OneByOneDigitalCallback {
    /**
     * onStartResponse runs before the session check, so the caller sees every start result, even
     * one for a stale session. The session is released first so a superseded request still frees
     * its start slot.
     */
    override fun onDigitalStartResult(result: DigitalStartResponse) {
        super.onDigitalStartResult(result)
        onStartResponse?.invoke(result)
        coordinator.releaseDigitalSession(request.sessionId)
        if (!coordinator.isCurrentSession(request.sessionId)) return

        Logger.d("telteRex", "创建数字人instance成功")
        coordinator.addLog("info", "创建数字人instance成功")
        coordinator.storeStartResult(result)
        // currentSession() may be null or belong to a newer request; takeIf plus ?. then leaves it
        // untouched. digitalHumanId becomes null when ds_digital_human_id is missing.
        val session = coordinator.currentSession().takeIf { it?.sessionId == request.sessionId }
        session?.digitalHumanId = result.digital_human_info?.ds_digital_human_id?.toString()
        // Without digital_human_info the result is still stored, but no name or avatar is shown.
        val digitalInfo = result.digital_human_info ?: return
        // Broadcaster sessions show no avatar card here; their uiShown is set in loginRoomSuccess
        // instead.
        if (digitalType == DigitalType.BROADCASTER.type) {
            return
        }
        // The avatar image stays visible until digitalHumanSuccess hides it once rendering works.
        coordinator.updateViewState(
            DigitalViewData(
                digitalName = digitalInfo.name,
                digitalAvatarUrl = digitalInfo.pic,
                type = digitalType,
                digitalAvatarVisible = true
            )
        )
        coordinator.currentSession().takeIf { it?.sessionId == request.sessionId }?.uiShown = true
    }

    override fun onDigitalError(code: Int, msg: String) {
        super.onDigitalError(code, msg)
        Logger.d("telteRex", "创建数字人instance失败 error" + msg)
        coordinator.addLog("warn", "创建数字人instance失败 error" + msg)
        // The caller's handler may take over the error; then only the session is released
        if (errorHandler?.invoke(code, msg) == true) {
            coordinator.releaseDigitalSession(request.sessionId)
            return
        }
        // Release happens before the current-session check, so a stale session's start is freed in
        // both branches.
        coordinator.releaseDigitalSession(request.sessionId)
        if (!coordinator.isCurrentSession(request.sessionId)) return

        val session = coordinator.currentSession()
        // A broadcaster whose session is not active switches to local broadcast and reports
        // nothing to JS. Every other case sends status 2, records the failure and then finishes
        // the session.
        if (digitalType == DigitalType.BROADCASTER.type && !coordinator.isSessionActive(session)) {
            coordinator.fallbackToLocalBroadcast(request.sessionId)
            return
        }
        coordinator.jsBridge.sender()(
            CallJSData(
                "digitalStatus", listOf(
                    mapOf<String, Any?>(
                        "status" to 2
                    )
                )
            )
        )
        // recordFailure must run before finishSession so the failure is attached to a session that
        // still exists in the coordinator.
        coordinator.recordFailure(request.sessionId, "digital sdk server error: $code $msg")
        coordinator.finishSession(request.sessionId)
    }

    override fun onRoomRuntimeError(errorCode: Int, errorMsg: String?) {
        super.onRoomRuntimeError(errorCode, errorMsg)
        // The stage is set to ACTIVE before the current-session check, as in the other runtime
        // callbacks, so stale sessions are still updated.
        coordinator.updateSessionStage(request.sessionId, DigitalSessionStage.ACTIVE)
        if (!coordinator.isCurrentSession(request.sessionId)) return

        val session = coordinator.currentSession() ?: return
        // A runtime error is ignored while local broadcast is playing or the session is inactive.
        // Otherwise the digital session is stopped and the failure recorded, but finishSession is
        // not called. A null errorMsg is logged as an empty string.
        if (session.localBroadcastPlaying || !coordinator.isSessionActive(session)) {
            return
        }
        Logger.d("telteRex", "数字人房间运行中断 code=$errorCode message=$errorMsg")
        coordinator.addLog("error", "数字人房间运行中断 code=$errorCode message=$errorMsg")
        coordinator.stopDigitalSession(request.sessionId)
        coordinator.recordFailure(request.sessionId, "room runtime error: $errorCode ${errorMsg.orEmpty()}")
    }

    override fun loginRoomSuccess() {
        super.loginRoomSuccess()
        coordinator.updateSessionStage(request.sessionId, DigitalSessionStage.ACTIVE)
        if (!coordinator.isCurrentSession(request.sessionId)) return

        Logger.d("telteRex", "数字人rtc 进入房间成功")
        coordinator.addLog("info", "数字人rtc 进入房间成功")
        // Broadcaster: local playback stops and awaitingSpeech is raised, which opens the gate in
        // onDigitalHumanSpeakStatus. QA and SHADOWING enable turns and start with the mic muted
        // until onSpeakingState opens it. ONE_BY_ONE gets neither step. All types then send status
        // 4.
        if (digitalType == DigitalType.BROADCASTER.type) {
            coordinator.setLocalPlayback(playing = false, awaitingSpeech = true)
            coordinator.currentSession().takeIf { it?.sessionId == request.sessionId }?.uiShown = true
        } else if (digitalType == DigitalType.QA.type || digitalType == DigitalType.SHADOWING.type) {
            coordinator.setTurnEnabled(enabled = true)
            DigitalHumanManager.instance.muteMicrophone(true)
        }
        coordinator.jsBridge.sender()(
            CallJSData(
                "digitalStatus", listOf(
                    mapOf<String, Any?>(
                        "status" to 4
                    )
                )
            )
        )
    }

    override fun loginRoomFail(errorCode: Int, errorMsg: String) {
        super.loginRoomFail(errorCode, errorMsg)
        Logger.d("telteRex", "数字人rtc 进入房间失败 error = $errorCode $errorMsg")
        coordinator.addLog("info", "数字人rtc 进入房间失败 error = $errorCode $errorMsg")
        // Unlike onDigitalError, this cancels the pending start rather than releasing the session.
        coordinator.cancelPendingStart(request.sessionId)
        if (!coordinator.isCurrentSession(request.sessionId)) return

        val session = coordinator.currentSession()
        if (digitalType == DigitalType.BROADCASTER.type && !coordinator.isSessionActive(session)) {
            coordinator.fallbackToLocalBroadcast(request.sessionId)
            return
        }
        coordinator.jsBridge.sender()(
            CallJSData(
                "digitalStatus", listOf(
                    mapOf<String, Any?>(
                        "status" to 5
                    )
                )
            )
        )
        // Clears only the loading flag; the rest of the current view state is kept through copy().
        coordinator.updateViewState(
            coordinator.viewStateFlow.value.copy(
                digitalLoading = false
            )
        )
        Logger.d("telteRex", "数字人rtc 进入房间失败 :errorCode: $errorCode  errorMsg:  $errorMsg")
        coordinator.addLog("error", "数字人rtc 进入房间失败 :errorCode: $errorCode  errorMsg:  $errorMsg")
        // Only the broadcaster stops its digital session explicitly before the session is recorded
        // as failed and finished.
        if (digitalType == DigitalType.BROADCASTER.type) {
            coordinator.stopDigitalSession(request.sessionId)
        }
        coordinator.recordFailure(request.sessionId, "digital login room failed: $errorCode $errorMsg")
        coordinator.finishSession(request.sessionId)
    }

    override fun onPlayerRecvAudioFirstFrame() {
        super.onPlayerRecvAudioFirstFrame()
        coordinator.updateSessionStage(request.sessionId, DigitalSessionStage.ACTIVE)
        if (!coordinator.isCurrentSession(request.sessionId)) return

        Logger.d("telteRex", "数字人音频首帧成功")
        coordinator.addLog("info", "数字人音频首帧成功")
        // onFirstFrame runs only for the current session, once the stage is already marked ACTIVE.
        onFirstFrame?.invoke()
    }

    override fun onPublisherCapturedVideoFirstFrame() {
        super.onPublisherCapturedVideoFirstFrame()
        coordinator.updateSessionStage(request.sessionId, DigitalSessionStage.ACTIVE)
        if (!coordinator.isCurrentSession(request.sessionId)) return

        Logger.d("telteRex", "回调视频首帧，相机预览成功")
        coordinator.addLog("info", "回调视频首帧，相机预览成功")
        // Sets localCameraState so the view knows the local camera preview is producing frames.
        coordinator.updateViewState(coordinator.viewStateFlow.value.copy(localCameraState = true))
    }

    override fun onSpeechChannelStateChanged(
        speechChannelState: DigitalSpeechChannelState,
        channelChangedDetail: DigitalSpeechChannelInfo
    ) {
        super.onSpeechChannelStateChanged(speechChannelState, channelChangedDetail)
        if (!coordinator.isCurrentSession(request.sessionId)) return
        // Only broadcaster sessions that are active and not playing locally react to
        // speech-channel changes.
        if (digitalType != DigitalType.BROADCASTER.type) return
        val session = coordinator.currentSession() ?: return
        if (session.localBroadcastPlaying || !coordinator.isSessionActive(session)) return

        // CONNECTED is only logged. Any other state counts as failure: the digital session and the
        // speech channel are stopped and the failure recorded, without finishSession.
        if (speechChannelState == DigitalSpeechChannelState.CONNECTED) {
            Logger.d("telteRex", "播报语音通道已连接 detail=$channelChangedDetail")
            coordinator.addLog("info", "播报语音通道已连接 detail=$channelChangedDetail")
            return
        }

        Logger.d("telteRex", "播报语音通道失败 detail=$channelChangedDetail")
        coordinator.addLog("error", "播报语音通道失败 detail=$channelChangedDetail")
        coordinator.stopDigitalSession(request.sessionId)
        coordinator.stopSpeechChannel()
        coordinator.recordFailure(request.sessionId, "speech channel failed: ${channelChangedDetail.message.orEmpty()}")
    }

    override fun onRemoteSoundLevelUpdate(soundLevel: Float) {
        super.onRemoteSoundLevelUpdate(soundLevel)
        coordinator.updateSessionStage(request.sessionId, DigitalSessionStage.ACTIVE)
        if (!coordinator.isCurrentSession(request.sessionId)) return

        // Sound levels reach the view only for ONE_BY_ONE, but every type still marks the stage
        // ACTIVE.
        if (digitalType == DigitalType.ONE_BY_ONE.type) {
            coordinator.updateViewState(coordinator.viewStateFlow.value.copy(digitalSoundLevel = soundLevel))
        }
    }

    override fun onCapturedSoundLevelUpdate(soundLevel: Float) {
        super.onCapturedSoundLevelUpdate(soundLevel)
        coordinator.updateSessionStage(request.sessionId, DigitalSessionStage.ACTIVE)
        if (!coordinator.isCurrentSession(request.sessionId)) return

        if (digitalType == DigitalType.ONE_BY_ONE.type) {
            coordinator.updateViewState(coordinator.viewStateFlow.value.copy(localSoundLevel = soundLevel))
        }
    }

    override fun soundLevelTooLow() {
        // Adds nothing beyond the default behaviour.
        super.soundLevelTooLow()
    }

    override fun digitalHumanSuccess() {
        super.digitalHumanSuccess()
        coordinator.updateSessionStage(request.sessionId, DigitalSessionStage.ACTIVE)
        if (!coordinator.isCurrentSession(request.sessionId)) return

        // The check avoids emitting an unchanged view state when the avatar is already hidden.
        if (coordinator.viewStateFlow.value.digitalAvatarVisible) {
            coordinator.updateViewState(coordinator.viewStateFlow.value.copy(digitalAvatarVisible = false))
        }
        Logger.d("telteRex", "数字人渲染成功")
        coordinator.addLog("info", "数字人渲染成功")
    }

    override fun digitalHumanFail(errorCode: Int, errorMsg: String?) {
        super.digitalHumanFail(errorCode, errorMsg)
        // Cancels the pending start like loginRoomFail. The flow after it is the same, except that
        // JS is sent status 6.
        coordinator.cancelPendingStart(request.sessionId)
        if (!coordinator.isCurrentSession(request.sessionId)) return

        val session = coordinator.currentSession()
        if (digitalType == DigitalType.BROADCASTER.type && !coordinator.isSessionActive(session)) {
            coordinator.fallbackToLocalBroadcast(request.sessionId)
            return
        }
        coordinator.jsBridge.sender()(
            CallJSData(
                "digitalStatus",
                listOf(mapOf<String, Any?>("status" to 6))
            )
        )
        coordinator.updateViewState(
            coordinator.viewStateFlow.value.copy(
                digitalLoading = false
            )
        )
        Logger.d("telteRex", "数字人渲染失败: $errorCode  $errorMsg")
        coordinator.addLog("warn", "数字人渲染失败: $errorCode  $errorMsg")
        if (digitalType == DigitalType.BROADCASTER.type) {
            coordinator.stopDigitalSession(request.sessionId)
        }
        coordinator.recordFailure(request.sessionId, "digital render failed: $errorCode ${errorMsg.orEmpty()}")
        coordinator.finishSession(request.sessionId)
    }

    override fun onRecvCustomCommand(uid: String?, cmdId: String, cmdData: String) {
        // Custom commands get only the default behaviour.
        super.onRecvCustomCommand(uid, cmdId, cmdData)
    }

    override fun onDigitalHumanSpeakStatus(type: Int, driveID: String?) {
        super.onDigitalHumanSpeakStatus(type, driveID)
        if (!coordinator.isCurrentSession(request.sessionId)) return
        if (digitalType != DigitalType.BROADCASTER.type) return
        // Speak-status events count only while a broadcast job is running or the coordinator is
        // awaiting digital speech, so stray events outside a broadcast are dropped.
        val awaitingDigitalSpeech = coordinator.broadcastJob?.isActive == true || coordinator.isAwaitingDigitalSpeech()
        if (!awaitingDigitalSpeech) return
        // Type 2 marks the digital human speaking and emits Idle. Type 4 clears speaking and emits
        // Recording. Any other type is ignored.
        when (type) {
            2 -> {
                coordinator.setDigitalSpeaking(speaking = true)
                coordinator.playbackStateEvents.tryEmit(EvalState.Idle)
            }

            4 -> {
                coordinator.setDigitalSpeaking(speaking = false)
                coordinator.playbackStateEvents.tryEmit(EvalState.Recording)
            }
        }
    }

    override fun onNetworkQualityChanged(
        speechChannelQualityLevel: DigitalNetworkQualityLevel,
        networkQualityInfo: DigitalNetworkQualityInfo
    ) {
        super.onNetworkQualityChanged(speechChannelQualityLevel, networkQualityInfo)
        if (!coordinator.isCurrentSession(request.sessionId)) return
        if (digitalType != DigitalType.BROADCASTER.type) return
        // Reports that arrive while local broadcast plays or the session is inactive are only
        // logged as ignored.
        val session = coordinator.currentSession() ?: return
        if (session.localBroadcastPlaying || !coordinator.isSessionActive(session)) {
            coordinator.logNetworkEvent("network quality ignored")
            return
        }

        val degraded = coordinator.isQualityDegraded(
            level = speechChannelQualityLevel,
            info = networkQualityInfo
        )
        // The coordinator decides what counts as degraded and what the scheduled fallback does.
        // Every non-degraded report logs a recovery line, even if no degradation came before it.
        if (degraded) {
            coordinator.scheduleNetworkFallback(
                sessionId = request.sessionId,
                level = speechChannelQualityLevel,
                info = networkQualityInfo
            )
            return
        }
        coordinator.logNetworkEvent("network quality recovered level=$speechChannelQualityLevel")
    }

    override fun onRoomUserUpdate(
        updateUserRoomId: String?,
        roomUserUpdateType: RoomUpdateType
    ) {
        super.onRoomUserUpdate(updateUserRoomId, roomUserUpdateType)
        // The update is handled on the IO dispatcher with the provider itself, so the room id is
        // read when the work runs, not when the callback fires.
        coordinator.launchIO {
            coordinator.handleRoomUserUpdate(request, roomIdProvider, roomUserUpdateType, updateUserRoomId)
        }
    }

    override fun onSpeakingState(roomId: String?, type: Int) {
        super.onSpeakingState(roomId, type)
        coordinator.updateSessionStage(request.sessionId, DigitalSessionStage.ACTIVE)
        if (!coordinator.isCurrentSession(request.sessionId)) return

        // Events for another room are dropped. A null roomId matches only when the provider also
        // returns null.
        if (roomId != roomIdProvider()) return
        // The turn-taking below applies only to QA and SHADOWING while a turn is active.
        if (!(digitalType == DigitalType.QA.type || digitalType == DigitalType.SHADOWING.type)) return
        if (!coordinator.isTurnActive()) return

        if (type == 1) {
            // If digitalResponse or its max_loop is null, the limit is 0. In that case any type-1
            // event in QA sends status 7. Example with max_loop 2: the user finishes and loopCount
            // goes from 0 to 1. The digital finishes, 1 < 2, and the mic opens. The user finishes
            // and loopCount becomes 2. The digital finishes, 2 >= 2, so status 7 is sent and the
            // method returns with the mic still muted.
            if (digitalType == DigitalType.QA.type && coordinator.loopCount >= (coordinator.digitalResponse?.max_loop ?: 0)) {
                coordinator.jsBridge.sender()(
                    CallJSData(
                        "digitalStatus", listOf(
                            mapOf<String, Any?>(
                                "status" to 7
                            )
                        )
                    )
                )
                return
            }
            Logger.d("telteRex", "说话状态: 数字人说完了")
            coordinator.addLog("info", "说话状态: 数字人说完了")
        } else {
            // loopCount counts finished user utterances, and it rises for SHADOWING too, although
            // only QA compares it with max_loop.
            coordinator.setLoopCount(coordinator.loopCount + 1)
            Logger.d("telteRex", "说话状态: 用户说完了")
            coordinator.addLog("info", "说话状态: 用户说完了")
        }
        // Type 1 ends the digital human's turn, so the pupil's turn begins (localMicState true);
        // any other type ends the pupil's turn (false).
        coordinator.updateViewState(
            coordinator.viewStateFlow.value.copy(
                localMicState = type == 1
            )
        )
        // The mic is muted whenever localMicState is false, so it is open only on the pupil's turn.
        DigitalHumanManager.instance.muteMicrophone(!coordinator.viewStateFlow.value.localMicState)
    }

    override fun onMessageList(listMsg: MutableList<AudioChatMessage>) {
        // The message list gets only the default behaviour.
        super.onMessageList(listMsg)
    }

    override fun llmOrders(round: Long, order: String) {
        super.llmOrders(round, order)
        // The round number is not used. Only the order text is forwarded, on the IO dispatcher,
        // together with the request and type.
        coordinator.launchIO {
            coordinator.sendLlmOrders(request, digitalType, order)
        }
    }
}
