/*
 * Turns page actions into app events. shareChannel and unlockNextTask are dispatched on the
 * EventDispatcher bus with fixed event codes, and exerciseUpload is handed back to the flow to
 * execute. Unknown actions are only logged, and no branch answers the page.
 */
package com.tellatec.webservice.hybrid.bridge

import com.sydetra.component.web.bridge.BridgeMessage
import com.sydetra.component.web.bridge.IBridge
import com.sydetra.component.web.bridge.IBridgeFlow
import component.event.EventDispatcher
import app.event.EventMessage
import app.core.Logger

class RedDotBridge : IBridge {
    companion object {
        const val TAG = "Bridge-RedDot"
    }

    override fun handleAction(msg: BridgeMessage, flow: IBridgeFlow?): String {
        when (msg.action ?: "") {
            "shareChannel" -> {
                // 分享渠道
                handleShareChannel(msg.params)
            }
            "unlockNextTask" -> {
                handleUnlockNextTask(msg, flow)
            }
            "exerciseUpload" -> {
                // When flow is null, exerciseUpload goes nowhere.
                flow?.onExecuteAction(msg)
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


    fun handleShareChannel(params: Map<String, Any?>?) {
        val shareType = params?.get("shareType")
        // Accepts shareType as a number or as numeric text. For example, 2.7 gives 2 (truncated),
        // " 3 " gives 3 after trimming, and "abc" or a missing value gives 0.
        val shareTypeInt = (shareType as? Number)?.toInt() ?: shareType?.toString()?.trim()?.toIntOrNull() ?: 0
        EventDispatcher.getInstance().dispatch(EventMessage(1048659, shareTypeInt))
    }

    /**
     * 解锁下一个任务
     */
    fun handleUnlockNextTask(msg: BridgeMessage, flow: IBridgeFlow?) {
        EventDispatcher.getInstance().dispatch(EventMessage(1048662, null))
    }
}
