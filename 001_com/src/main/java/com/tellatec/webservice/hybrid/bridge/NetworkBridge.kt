/*
 * Handles two network actions for the web page. getNetworkRequest is logged and passed unchanged
 * to the flow. isHostToIPEnable is answered directly with whether HttpDnsUtils would intercept
 * HTTP.
 */
package com.tellatec.webservice.hybrid.bridge

import com.sydetra.component.web.bridge.BridgeMessage
import com.sydetra.component.web.bridge.IBridge
import com.sydetra.component.web.bridge.IBridgeFlow
import com.facebook.stetho.common.LogUtil
import com.tellatec.commonservice.HttpDnsUtils
import app.core.Logger

class NetworkBridge : IBridge {
    companion object {
        const val TAG = "Bridge-Network"
    }

    override fun handleAction(msg: BridgeMessage, flow: IBridgeFlow?): String {
        // Unlike the sibling bridges, the action is matched without an empty-string default; a
        // null action still reaches the else branch.
        when (msg.action) {
            "getNetworkRequest" -> {
                forwardNetworkRequest(msg, flow)
            }
            "isHostToIPEnable" -> {
                queryHttpDnsEnabled(msg, flow)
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
     * 转发网络请求指令
     */
    fun forwardNetworkRequest(
        msg: BridgeMessage,
        flow: IBridgeFlow?
    ) {
        LogUtil.d(TAG, "action:getNetworkRequest. 开启网络请求")
        flow?.onExecuteAction(msg)
    }

    fun queryHttpDnsEnabled(
        msg: BridgeMessage,
        flow: IBridgeFlow?
    ) {
        // 查询是否开启了 httpdns
        val result = if (HttpDnsUtils.shouldInterceptHttp()) 1 else 0
        // The page receives the text "1" or "0" rather than a boolean, for example "1" when
        // interception is on.
        LogUtil.d(TAG, "action:isHostToIPEnable. 是否开启了httpdns? result:$result")
        flow?.onJsCallback(msg, result.toString())
    }
}
