/*
 * Turns web-page recording and recognition calls into app-wide events. handleAction picks one of
 * four action names. The matching dispatch method packs the caller's callbackFunction and
 * callbackId into a string map and posts it through the EventDispatcher singleton under that
 * action's event code. Nothing is answered through the bridge: handleAction always returns an
 * empty string, so any reply has to reach the page through the callback fields carried in the
 * event.
 */
package com.tellatec.webservice.hybrid.bridge

import com.sydetra.component.web.bridge.BridgeMessage
import com.sydetra.component.web.bridge.IBridge
import com.sydetra.component.web.bridge.IBridgeFlow
import component.event.EventDispatcher
import app.core.Logger
import app.event.EventMessage

/**
 * AI 诊断
 */
class AiDiagnosisBridge : IBridge {
    companion object {
        const val TAG = "Bridge-AIDiagnosis"
    }

    override fun handleAction(msg: BridgeMessage, flow: IBridgeFlow?): String {
        // A null action is treated as an empty string, which matches no case and falls through to
        // the logging branch.
        when (msg.action ?: "") {
            //开始录音
            "startRecord" -> {
                dispatchStartRecord(msg.callbackFunction, msg.callbackId)
            }

            //获取AI诊断token
            "getAIDiagnosisToken" -> {
                dispatchAiDiagnosisToken(msg.callbackFunction, msg.callbackId, flow)
            }

            //开始识别
            "startRecognize" -> {
                dispatchStartRecognize(msg.callbackFunction, msg.callbackId)
            }

            //取消录音与识别
            "cancelRecordAndRecognize" -> {
                dispatchCancelRecordAndRecognize(msg.callbackFunction, msg.callbackId)
            }

            else -> {
                Logger.log(
                    TAG,
                    "bridge:\"${msg.handler}\" 未找到匹配的action:\"${msg.action}\""
                )
            }
        }
        return ""
    }

    /**
     * 开始录音
     */
    fun dispatchStartRecord(callbackFunction: String?, callbackId: String?) {
        // Null callback values become empty strings, so the map stays String to String and every
        // event carries both keys.
        val params = mutableMapOf<String, String>().apply {
            put("callbackFunction", callbackFunction ?: "")
            put("callbackId", callbackId ?: "")
        }
        // Each of the four actions posts under its own event code, so a listener tells them apart
        // by the code rather than by the map contents, which have the same shape for all four.
        EventDispatcher.getInstance().dispatch(EventMessage(1048676, params))
    }

    /**
     * 获取AI诊断token
     */
    fun dispatchAiDiagnosisToken(callbackFunction: String?, callbackId: String?, flow: IBridgeFlow?) {
        val params = mutableMapOf<String, String>().apply {
            put("callbackId", callbackId ?: "")
            put("callbackFunction", callbackFunction ?: "")
        }
        EventDispatcher.getInstance().dispatch(EventMessage(1048679, params))
    }

    /**
     * 开始识别
     */
    fun dispatchStartRecognize(callbackFunction: String?, callbackId: String?) {
        val params = mutableMapOf<String, String>().apply {
            put("callbackFunction", callbackFunction ?: "")
            put("callbackId", callbackId ?: "")
        }
        EventDispatcher.getInstance().dispatch(EventMessage(1048677, params))
    }

    /**
     * 取消录音与识别
     */
    fun dispatchCancelRecordAndRecognize(callbackFunction: String?, callbackId: String?) {
        val params = mutableMapOf<String, String>().apply {
            put("callbackFunction", callbackFunction ?: "")
            put("callbackId", callbackId ?: "")
        }
        EventDispatcher.getInstance().dispatch(EventMessage(1048678, params))
    }
}
