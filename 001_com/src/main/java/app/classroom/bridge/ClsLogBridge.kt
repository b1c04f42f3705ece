/*
 * Answers web-page bridge calls for device info and for log reports. "getDeviceInfo" turns the
 * buildHeaders result into JSON, sends it through the flow's JS callback and also returns it.
 * "sendCLSLog" checks the message params and forwards them to LogReport with no reply. Any other
 * action is logged as an error. Every path except device info returns an empty string.
 */
package app.classroom.bridge

import com.sydetra.aiclassroom.log.LogReport
import com.sydetra.component.web.bridge.BridgeMessage
import com.sydetra.component.web.bridge.IBridge
import com.sydetra.component.web.bridge.IBridgeFlow
import app.classroom.util.Logger
import app.classroom.util.buildHeaders
import com.google.gson.Gson

class ClsLogBridge : IBridge {
    private val gson = Gson()

    override fun handleAction(msg: BridgeMessage, bridgeFlow: IBridgeFlow?): String {
        // A null action becomes "", which matches no case and ends in the error branch.
        when (msg.action ?: "") {
            "getDeviceInfo" -> {
                val result = gson.toJson(buildHeaders())
                bridgeFlow?.onJsCallback(msg, result)
                return result
            }
            "sendCLSLog" -> {
                msg.params?.let {
                    // The `as?` cast turns a value that is not a String into null, so such a value
                    // fails the check below as if it were missing.
                    val theme = it["theme"] as? String
                    val node = it["node"] as? String
                    val detail = it["detail"] as? String
                    val level = it["level"] as? String
                    // A report is sent only if theme, detail and level are non-empty and level is
                    // one of the five listed names. Anything else is dropped with no log and no
                    // callback, and node may be absent.
                    if (!theme.isNullOrEmpty() && !detail.isNullOrEmpty() &&
                        !level.isNullOrEmpty() && (level == "info" || level == "debug" || level == "error" || level == "warn" || level == "fatal")
                    ) {
                        // If node is missing, toString() on the null value passes the text "null"
                        // as the node.
                        LogReport.getInstance().report(level, theme, node.toString(), detail)
                    }
                }
            }
            else -> {
                Logger.logError(
                    "Bridge-ClsLog",
                    "bridge:\"${msg.handler}\" 未找到匹配的action:\"${msg.action}\""
                )
            }
        }
        return ""
    }
}
