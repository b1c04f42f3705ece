/*
 * Marks a red dot as clicked when the page reports a clickEvent, using the params' id as the key
 * into the red dot service; other actions are only logged.
 */
package com.tellatec.webservice.hybrid.bridge

import android.text.TextUtils
import com.sydetra.component.web.bridge.BridgeMessage
import com.sydetra.component.web.bridge.IBridge
import com.sydetra.component.web.bridge.IBridgeFlow
import com.tellatec.manager.AppServiceManager
import app.core.Logger

/**
 * 红点点击回调
 */
class RedDotClickBridge : IBridge {
    companion object {
        const val TAG = "Bridge-RedDot"
    }

    override fun handleAction(msg: BridgeMessage, flow: IBridgeFlow?): String {
        when (msg.action ?: "") {
            "clickEvent" -> {
                handleClickEvent(msg.params)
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


    fun handleClickEvent(params: Map<String, Any?>?) {
        val key = params?.get("id") as? String
        // A missing, non-string or empty id is ignored, so the service is only called with a
        // non-empty key, passed along with the flag true.
        if (!TextUtils.isEmpty(key)) {
            AppServiceManager.redDotService.setRedDotClicked(key.toString(), true)
        }
    }
}
