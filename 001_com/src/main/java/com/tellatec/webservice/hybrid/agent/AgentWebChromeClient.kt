/*
 * Turns JavaScript prompt() calls into a native bridge. Each prompt carries a JSON message naming
 * a handler, action, params and callback. The message is routed to a Bridge from a static
 * registry, and the string answer goes back to the page through the prompt result. Lookup tries
 * bridgeMap, then fallbackBridgeMap, then the ComFlow extra-bridge hook. The webFlow and comFlow
 * fields are assigned from outside.
 */
package com.tellatec.webservice.hybrid.agent

import android.webkit.JsPromptResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.tellatec.webservice.hybrid.bridge.Bridge
import com.tellatec.webservice.hybrid.bridge.CommonBridge
import com.tellatec.webservice.hybrid.bridge.DownloadBridge
import com.tellatec.webservice.hybrid.bridge.IBridgeAdapter
import com.tellatec.webservice.hybrid.bridge.OrderBridge
import com.tellatec.webservice.hybrid.bridge.RedDotBridge
import com.tellatec.webservice.hybrid.bridge.StudyBridge
import com.tellatec.webservice.hybrid.bridge.TrainingBridge
import com.tellatec.webservice.hybrid.bridge.UserInfoBridge
import com.tellatec.webservice.hybrid.panel.ComFlow
import com.tellatec.webservice.hybrid.panel.WebFlow

open class AgentWebChromeClient : WebChromeClient() {
    /**
     * Both registries are static, so every instance shares them; keys are the handler names pages
     * send.
     */
    companion object {
        @JvmStatic
        val bridgeMap = HashMap<String, Bridge>()

        @JvmStatic
        val fallbackBridgeMap = HashMap<String, Bridge>()

        /**
         * bridgeMap is filled once at class initialization; fallbackBridgeMap starts empty.
         */
        init {
            bridgeMap["Common"] = CommonBridge
            bridgeMap["UserInfo"] = IBridgeAdapter("UserInfo", UserInfoBridge())
            bridgeMap["Order"] = IBridgeAdapter("Order", OrderBridge())
            bridgeMap["Study"] = StudyBridge
            bridgeMap["RedDot"] = IBridgeAdapter("RedDot", RedDotBridge())
            bridgeMap["Ixnoria"] = TrainingBridge
            bridgeMap["KSDownload"] = IBridgeAdapter("KSDownload", DownloadBridge())
        }
    }

    var webFlow: WebFlow? = null
    /**
     * Passed into every bridge invocation and asked to handle calls no registered action matches.
     */
    var comFlow: ComFlow? = null

    open override fun onJsPrompt(
        view: WebView?, url: String, message: String, defaultValue: String?,
        result: JsPromptResult
    ): Boolean {
        try {
            // A message that is not valid JSON, or any exception below, lands in the outer catch
            // and is answered with confirm(null).
            val msg = JSON.parseObject(message)
            val handler = msg.getString("handler")
            val action = msg.getString("action")
            var params: JSONObject?
            try {
                params = msg.getJSONObject("params")
            } catch (e: Exception) {
                e.printStackTrace()
                params = null
            }
            val callbackId = msg.getString("callbackId")
            val callbackFunction = msg.getString("callbackFunction")
            // Only the exact string "sync" marks a synchronous call; missing or other values mean
            // asynchronous.
            val isSyncType = "sync" == msg.getString("msgType")

            // bridgeMap wins when both registries hold the handler. If the chosen bridge lacks the
            // action, comFlow gets it, and without comFlow the answer is null. A handler in
            // neither registry goes straight to comFlow.
            val bridge = bridgeMap[handler]
            val fallbackBridge = fallbackBridgeMap[handler]
            var response: String?

        if (bridge != null) {
            response = when {
                bridge.containsAction(action) -> {
                    bridge.invokeAction(
                        action,
                        isSyncType,
                        callbackId,
                        callbackFunction,
                        params,
                        comFlow
                    )
                }

                comFlow != null -> {
                    comFlow?.onExtraBridge(
                        handler, action, isSyncType, callbackId, callbackFunction,
                        params
                    )
                }

                else -> null
            }
        } else if (fallbackBridge != null) {
            response = when {
                fallbackBridge.containsAction(action) -> {
                    fallbackBridge.invokeAction(
                        action,
                        isSyncType,
                        callbackId,
                        callbackFunction,
                        params,
                        comFlow
                    )
                }

                comFlow != null -> {
                    comFlow?.onExtraBridge(
                        handler, action, isSyncType, callbackId,
                        callbackFunction, params
                    )
                }

                else -> null
            }
        } else {
            response = comFlow?.onExtraBridge(
                handler, action, isSyncType, callbackId, callbackFunction,
                params
            )
        }
        result.confirm(response)
        } catch (e: Exception) {
            e.printStackTrace()
            result.confirm(null)
        }
        // Returning true tells WebView the prompt was handled, so no native prompt dialog appears
        // and prompt() returns the confirmed value.
        return true;
    }


    override fun onProgressChanged(view: WebView, progress: Int) {
        super.onProgressChanged(view, progress)
        webFlow?.onProgressChanged(progress, view.url)
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
        // A title of "网页无法打开" (web page cannot be opened) or "404" is reported as a failed load
        // instead of a title; a null title becomes "示例应用" (sample app).
        if ("网页无法打开" == title || "404" == title) {
            webFlow?.onLoadFinish(true, "")
        } else {
            webFlow?.onReceiveTitle(title ?: "示例应用")
        }
    }
}
