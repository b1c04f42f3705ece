/*
 * Forwards every message, whatever its action, unchanged to the flow and always returns an empty
 * string.
 */
package com.tellatec.webservice.hybrid.bridge

import com.sydetra.component.web.bridge.BridgeMessage
import com.sydetra.component.web.bridge.IBridge
import com.sydetra.component.web.bridge.IBridgeFlow

class PassThroughBridge : IBridge {
    companion object {}

    override fun handleAction(msg: BridgeMessage, flow: IBridgeFlow?): String {
        // 透传js发来的指令给ui层处理
        flow?.onExecuteAction(msg)
        return ""
    }
}
