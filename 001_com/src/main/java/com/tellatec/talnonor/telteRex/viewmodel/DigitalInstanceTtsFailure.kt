/*
 * Handles a failed instance TTS start by optionally dropping the session, pushing status 3 to the
 * JS side, recording the session error, logging, and reporting an error event with the request
 * bean.
 */
package com.tellatec.talnonor.telteRex.viewmodel

import com.tellatec.talnonor.telteRex.bean.CallJSData
import com.tellatec.talnonor.telteRex.bean.DigitalTTSRequestBean
import app.core.Logger
import kotlin.collections.listOf
import kotlin.collections.mapOf

/**
 * instance TTS 启动失败处理链。
 */
internal suspend fun TelteRexDigitalCoordinator.onDigitalInstanceTtsFailed(
    e: Exception,
    ttsType: Int,
    coordinator: TelteRexDigitalCoordinator,
    sessionId: Long,
    bean: DigitalTTSRequestBean
) {
    // Only type 2 drops the session; other types keep it but still get every later step.
    if (ttsType == 2) {
        coordinator.dropSession(sessionId)
    }
    val status = mapOf("status" to 3)
    coordinator.jsBridge.sender().invoke(
        CallJSData("digitalStatus", listOf(status))
    )
    // A null exception message is recorded as empty text.
    coordinator.recordSessionError(sessionId, "digital tts failed: ${e.message ?: ""}")
    Logger.d("telteRex", "instance的tts开始失败 type=$ttsType ${e.message}")
    coordinator.reportDigitalEvent(
        event = "error",
        message = "instance的tts开始失败 type=$ttsType ${e.message}",
        bean = bean
    )
}
