/*
 * Passes the enterLiveRoom action on to the flow but ignores repeat requests that arrive within
 * two seconds of the last accepted one; any other action is dropped without logging.
 */
package com.tellatec.webservice.hybrid.bridge

import com.sydetra.component.web.bridge.BridgeMessage
import com.sydetra.component.web.bridge.IBridge
import com.sydetra.component.web.bridge.IBridgeFlow
import app.core.Logger

class LiveRoomBridge : IBridge {
    companion object {
        const val TAG = "Bridge-Live"
    }

    /**
     * Time in milliseconds of the last accepted entry; starting at zero lets the first call
     * through.
     */
    var lastClickTime: Long = 0
    override fun handleAction(msg: BridgeMessage, flow: IBridgeFlow?): String {
        if ((msg.action ?: "") == "enterLiveRoom") {
            enterLiveRoom(msg, flow)
        }
        return ""
    }

    fun enterLiveRoom(msg: BridgeMessage, flow: IBridgeFlow?) {
        val current = System.currentTimeMillis()
        if (current - lastClickTime < 2000) {
            // 2 秒内重复点击不进入直播页
            Logger.d(
                TAG,
                "enterLiveRoom, 快速点击，本次不执行进入直播页"
            )
            return
        } else {
            lastClickTime = System.currentTimeMillis()
            flow?.onExecuteAction(msg);
        }
    }
}
