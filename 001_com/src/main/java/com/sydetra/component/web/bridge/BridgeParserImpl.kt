/*
 * Parses a JSON string from the page into a BridgeMessage and dispatches it. The flow given to
 * setBridgeFlow may intercept the message and run it itself. Otherwise it goes to the IBridge
 * registered under the message's handler key. Registering an existing key replaces the older
 * handler.
 */
package com.sydetra.component.web.bridge

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.ToNumberPolicy

class BridgeParserImpl : IBridgeParser {

    companion object {

        private const val TAG = "BridgeParserImpl"

    }

    private var mBridgeFlow: IBridgeFlow? = null

    private val mBridgeMap = mutableMapOf<String, IBridge>()

    /**
     * Numbers in params parse as Long when integral and as Double otherwise. For example, 3
     * becomes 3L and 3.5 stays 3.5, whereas Gson's default turns every number into a Double.
     */
    private val mGson: Gson = GsonBuilder()
        .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
        .create()

    override fun accept(msg: String) {
        // Malformed JSON or empty input yields null, and the message is dropped.
        val bridgeMsg = parseBridgeMessage(msg) ?: return
        val msg = BridgeMessage(
            bridgeMsg.handler,
            bridgeMsg.action,
            bridgeMsg.callbackFunction,
            bridgeMsg.callbackId,
            bridgeMsg.params
        )

        // 被拦截时交由 flow 自行执行
        if (mBridgeFlow?.onInterceptAction(msg) == true) {
            mBridgeFlow?.onExecuteAction(msg)
            return
        }

        // 未找到匹配的 bridge
        val bridge = bridgeMsg.handler
        // A message whose handler is not registered is ignored without any callback.
        if (bridge.isNullOrEmpty() || !mBridgeMap.containsKey(bridge)) {
            return
        }

        // 未找到匹配的 action
        val action = bridgeMsg.action
        if (action.isNullOrEmpty()) {
            return
        }

        val bridgeMp = mBridgeMap[bridge]
        // The handler's return value is not used here. The flow is passed on, and its onJsCallback
        // is how DsWebFragment answers the page.
        bridgeMp?.handleAction(msg, mBridgeFlow)
    }

    override fun parseBridgeMessage(msg: String): BridgeMessage? {
        val bridgeMsg = try {
            mGson.fromJson(msg, BridgeMessage::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        return bridgeMsg
    }

    override fun addBridgeHandler(key: String, bridge: IBridge) {
        mBridgeMap[key] = bridge
    }

    override fun removeBridgeHandler(key: String) {
        mBridgeMap.remove(key)
    }

    fun setBridgeFlow(bridgeFlow: IBridgeFlow?) {
        this.mBridgeFlow = bridgeFlow
    }
}
