package com.tellatec.webservice.hybrid.bridge

import com.alibaba.fastjson.JSONObject
import com.sydetra.component.web.bridge.BridgeMessage
import com.sydetra.component.web.bridge.IBridge
import com.sydetra.component.web.bridge.IBridgeFlow
import com.tellatec.webservice.hybrid.panel.ComFlow

/**
 * A bridge of the newer stack (UserInfo, Order, RedDot, KSDownload are IBridges in the tree) in the
 * older prompt dispatcher's map: it takes each action of its handler; its answer to the page and the
 * actions it hands on go through the page's ComFlow. containsAction answers true for every action,
 * so the page's onExtraBridge is never asked for these handlers.
 */
class IBridgeAdapter(private val handler: String, private val bridge: IBridge) : Bridge() {
    override fun containsAction(action: String) = true

    override fun invokeAction(action: String, success: Boolean, callbackId: String?, data: String?,
                              param: JSONObject?, flow: ComFlow?): String? =
        bridge.handleAction(BridgeMessage(handler, action, data, callbackId, param), object : IBridgeFlow {
            override fun onInterceptAction(bridgeMsg: BridgeMessage) = false
            override fun onExecuteAction(bridgeMsg: BridgeMessage) {
                flow?.exeAction(bridgeMsg.action, bridgeMsg.params?.let { JSONObject(it) })
            }
            override fun onJsCallback(bridgeMsg: BridgeMessage, response: String?) {
                flow?.onJsCallback(bridgeMsg.callbackId, bridgeMsg.callbackFunction, response)
            }
        })
}
