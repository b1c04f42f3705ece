/*
 * Declares the two-way channel between native code and page script: native handling of page
 * commands, replies to page callbacks, running raw script and dispatching named events.
 */
package web.bridge

import android.webkit.ValueCallback
import com.alibaba.fastjson.JSONObject
import com.tellatec.webservice.net.model.BridgeMessage

/**
 * 与前端交互桥梁 bridge
 */
interface JsBridge {
    /**
     * 内部处理Js命令
     */
    fun onExecuteCommand(cmd: String, msg: BridgeMessage, extra: JSONObject?)

    /**
     * js回调
     */
    fun onJsCallback(callbackFunction: String?, callbackId: String?, response: String?)

    /**
     * 执行javascript命令
     */
    fun callJavascript(script: String, callback: ValueCallback<String>?=null)

    /**
     * 派发javascript事件
     */
    fun callJsEventDispatch(event: String, param: String? = null)

    /**
     * Dispatches an event with param left at its null default.
     */
    companion object JsBridgeDefaults {
        fun callJsEventDispatchWithDefaults(bridge: JsBridge, event: String) = bridge.callJsEventDispatch(event)
    }
}
