/*
 * Closes the current page after a successful exchange by forwarding a closePage command under the
 * Order handler to the flow; any other outcome leaves the page open.
 */
package com.tellatec.webservice.hybrid.bridge

import com.sydetra.component.web.bridge.BridgeMessage
import com.sydetra.component.web.bridge.IBridge
import com.sydetra.component.web.bridge.IBridgeFlow
import app.core.Logger

class OrderBridge : IBridge {
    companion object {
        const val TAG = "Bridge-Order"
    }

    override fun handleAction(msg: BridgeMessage, flow: IBridgeFlow?): String {
        when (msg.action ?: "") {
            "exchange" -> {
                handleExchange(msg, flow)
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
     * 兑换成功后关闭页面
     */
    fun handleExchange(msg: BridgeMessage, flow: IBridgeFlow?) {
        val params = msg.params
        // A missing or non-string result defaults to "fail", so only the exact string "success"
        // triggers the close; "Success" would not.
        val result = params?.get("result") as? String ?: "fail"
        if ("success" == result) {
            val newMsg = BridgeMessage(
                "Order",
                "closePage",
                msg.callbackFunction,
                msg.callbackId,
                msg.params
            )
            // The original callbacks and params travel with the close command.
            flow?.onExecuteAction(newMsg)
        }
    }
}
