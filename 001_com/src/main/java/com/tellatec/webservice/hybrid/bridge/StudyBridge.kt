/*
 * Exposes four handlers for web-page calls, which init stores by name in the base class's
 * methodMap. Each handler reads optional fields from the JSON, posts an EventMessage with its own
 * code on the shared EventDispatcher, and returns an empty string. Only exerciseUpload hands the
 * callback and ids to the event receiver. unlockNextTask replies to the page itself.
 */
package com.tellatec.webservice.hybrid.bridge

import com.alibaba.fastjson.JSONObject
import app.core.Logger as AppLogger
import component.event.EventDispatcher
import com.tellatec.webservice.hybrid.panel.ComFlow as JsCallback
import app.event.EventMessage

object StudyBridge : BaseBridge() {

    val answer = fun(
        flag: Boolean?,
        callbackId: String?,
        callbackFunction: String?,
        json: JSONObject?,
        callback: JsCallback?,
    ): String {
        // A missing json or score gives 1.0. A non-numeric value makes toFloat throw
        // NumberFormatException.
        val score = (json?.getString("score") ?: "1").toFloat()
        EventDispatcher.getInstance().dispatch(
            EventMessage(
                code = 1048579,
                data = score
            )
        )
        return ""
    }

    /**
     * 分享渠道
     */
    val shareChannel = fun(
        flag: Boolean?,
        callbackId: String?,
        callbackFunction: String?,
        json: JSONObject?,
        callback: JsCallback?,
    ): String {
        // A missing shareType gives 0. Text such as "1.5" makes toInt throw.
        val shareType = (json?.getString("shareType") ?: "0").toInt()
        EventDispatcher.getInstance().dispatch(
            EventMessage(
                code = 1048659,
                data = shareType
            )
        )
        return ""
    }

    val exerciseUpload = fun(
        flag: Boolean?,
        callbackId: String?,
        callbackFunction: String?,
        json: JSONObject?,
        callback: JsCallback?,
    ): String {

        // imgCount stays a string, with "1" as the default, and is never parsed.
        val imgCount = (json?.getString("imgCount") ?: "1")

        AppLogger.e("exerciseUpload设置imgCount:" + imgCount)

        val params = mutableMapOf<String, Any>()
        params["imgCount"] = imgCount
        // A null callback is stored as an empty string. Null ids become the text "null" through
        // toString.
        params["comFlow"] = callback ?: ""
        params["callbackId"] = callbackId.toString()
        params["callbackFunction"] = callbackFunction.toString()

        EventDispatcher.getInstance().dispatch(
            EventMessage(
                code = 1048663,
                data = params
            )
        )
        return ""
    }

    val unlockNextTask = fun(
        flag: Boolean?,
        callbackId: String?,
        callbackFunction: String?,
        json: JSONObject?,
        callback: JsCallback?,
    ): String {

        EventDispatcher.getInstance().dispatch(
            EventMessage(
                code = 1048662,
                data = null
            )
        )
        // The page gets an empty result right after the event is posted.
        callback?.onJsCallback(callbackId, callbackFunction, "")
        return ""
    }

    /**
     * This block must stay below the handler properties, which are initialised in declaration
     * order; placed above them, it would store nulls.
     */
    init {
        methodMap()["answer"] = answer
        methodMap()["shareChannel"] = shareChannel
        methodMap()["exerciseUpload"] = exerciseUpload
        methodMap()["unlockNextTask"] = unlockNextTask
    }
}
