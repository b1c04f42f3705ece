/*
 * Routes calls from the Ixnoria web pages to native behaviour in three ways. Some actions are
 * rewrapped as a new BridgeMessage with handler "Ixnoria" and an internal command name, then
 * handed to the flow. Some are answered at once through onJsCallback with a value read from
 * CommonConfig2. Two open app screens through AppRouter. Rewrapped messages keep the original
 * callbackFunction, callbackId and params, so whatever handles the command can still reply to the
 * same JS callback. Every flow call is skipped when flow is null.
 */
package com.tellatec.webservice.hybrid.bridge

import android.text.TextUtils
import com.sydetra.component.web.bridge.BridgeMessage
import com.sydetra.component.web.bridge.IBridge
import com.sydetra.component.web.bridge.IBridgeFlow
import com.tellatec.commonservice.CommonConfig2
import com.tellatec.router.AppRouter
import app.core.AppHolder
import app.core.Logger

class IxnoriaBridge : IBridge {
    companion object {
        const val TAG = "Bridge-Ixnoria"
    }

    override fun handleAction(msg: BridgeMessage, flow: IBridgeFlow?): String {
        // A null action becomes an empty string, matches nothing and is only logged.
        when (msg.action ?: "") {
            "setPaperId" -> {
                // 设置 paperId
                setPaperId(msg.params)
            }
            "removeErrorBook" -> {
                // 移除错题本
                forwardRemoveErrorBook(msg, flow)
            }
            "showPop" -> {
                // showPop is passed on as it came, keeping its original handler and action, unlike
                // the rewrapped actions.
                flow?.onExecuteAction(msg)
            }
            "viewAnalysis" -> {
                forwardViewAnalysis(msg, flow)
            }
            "getIxnoriaDefaultArchive" -> {
                // 获取默认档案
                getIxnoriaDefaultArchive(msg, flow)
            }
            "gotoTrainingHome" -> {
                // 跳转训练馆
                gotoTrainingHome()
            }
            "setIsResultsPage" -> {
                // 设置是否为结果页
                forwardSetIsResultsPage(msg, flow)
            }
            "gotoErrorBook" -> {
                //跳转错题本
                gotoErrorBook()
            }
            "getAnswerSetting" -> {
                // 获取配置
                getAnswerSetting(msg, flow)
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
     * 跳转错题本
     */
    fun gotoErrorBook() {
        // Differs from gotoTrainingHome only in the ixnoriaIndex query value, 2 here against 1
        // there.
        AppRouter.dispatchUrl(AppHolder.getInstance().app, "dyxc://com.dbj.app/view/in/root/main?index=2&ixnoriaIndex=2")
    }

    /**
     * 跳转训练馆
     */
    fun gotoTrainingHome() {
        AppRouter.dispatchUrl(
            AppHolder.getInstance().app, "dyxc://com.dbj.app/view/in/root/main?index=2&ixnoriaIndex=1"
        )
    }

    fun forwardSetIsResultsPage(msg: BridgeMessage, flow: IBridgeFlow?) {
        // Only the handler and action are replaced; the callbacks and params are reused from the
        // incoming message.
        val newMsg = BridgeMessage(
            "Ixnoria",
            "cmd_ixnoria_is_results_page",
            msg.callbackFunction,
            msg.callbackId,
            msg.params
        )
        flow?.onExecuteAction(newMsg)
    }

    fun getIxnoriaDefaultArchive(msg: BridgeMessage, flow: IBridgeFlow?) {
        // The page gets the device id string back straight away instead of the action being
        // forwarded.
        flow?.onJsCallback(msg, CommonConfig2.deviceId)
    }

    fun getAnswerSetting(msg: BridgeMessage, flow: IBridgeFlow?) {
        // cacheVersion is turned into text because the reply passed to onJsCallback is a string.
        flow?.onJsCallback(msg, CommonConfig2.cacheVersion.toString())
    }

    fun forwardViewAnalysis(msg: BridgeMessage, flow: IBridgeFlow?) {
        val newMsg = BridgeMessage(
            "Ixnoria",
            "cmd_view_Analysis",
            msg.callbackFunction,
            msg.callbackId,
            msg.params
        )
        flow?.onExecuteAction(newMsg)
    }

    fun setPaperId(params: Map<String, Any?>?) {
        val paperId = params?.get("id") as? String
        // A missing, non-string or empty id does nothing; a non-numeric id such as "abc" throws
        // NumberFormatException, which is caught and printed.
        if (!TextUtils.isEmpty(paperId)) {
            try {
                CommonConfig2.logLevel = paperId!!.toInt()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun forwardRemoveErrorBook(msg: BridgeMessage, flow: IBridgeFlow?) {
        val newMsg = BridgeMessage(
            "Ixnoria",
            "cmd_remove_error_book",
            msg.callbackFunction,
            msg.callbackId,
            msg.params
        )
        flow?.onExecuteAction(newMsg)
    }
}
