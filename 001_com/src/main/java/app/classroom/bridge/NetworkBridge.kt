/*
 * Handles two web bridge actions. "getNetworkRequest" is passed on to the flow's onExecuteAction,
 * and "isHostToIPEnable" replies with whether HTTP DNS is enabled. Any other action is only logged
 * as an error. handleAction always returns "", so replies reach the page only through flow
 * callbacks.
 */
package app.classroom.bridge

import com.sydetra.aiclassroom.manager.ClassroomDnsOption
import com.sydetra.component.web.bridge.BridgeMessage
import com.sydetra.component.web.bridge.IBridge
import com.sydetra.component.web.bridge.IBridgeFlow
import app.classroom.util.Logger

class NetworkBridge : IBridge {
    companion object {
        /**
         * The reply is the string "1" when ClassroomDnsOption.isOpenHttpDns is true and "0"
         * otherwise. With a null bridgeFlow only the log line is written.
         */
        fun replyHttpDnsStatus(message: BridgeMessage, bridgeFlow: IBridgeFlow?) {
            val isOpenHttpDns: Int = if (ClassroomDnsOption.isOpenHttpDns) {
                1
            } else {
                0
            }
            Logger.logInfo("Bridge-Network", "action:isHostToIPEnable. 是否开启了httpdns? " + "result:" + isOpenHttpDns)
            bridgeFlow?.onJsCallback(message, isOpenHttpDns.toString())
        }
    }

    override fun handleAction(msg: BridgeMessage, bridgeFlow: IBridgeFlow?): String {
        // A null action matches neither case and goes to the error branch.
        when (msg.action) {
            "getNetworkRequest" -> {
                Logger.logInfo("Bridge-Network", "action:getNetworkRequest. 开启网络请求")
                bridgeFlow?.onExecuteAction(msg)
            }
            "isHostToIPEnable" -> replyHttpDnsStatus(msg, bridgeFlow)
            else -> {
                Logger.logError(
                    "Bridge-Network",
                    "bridge:\"${msg.handler}\" 未找到匹配的action:\"${msg.action}\""
                )
            }
        }
        return ""
    }

}
