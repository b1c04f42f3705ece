/*
 * Runs an answering screen inside a web view and handles the page's bridge commands for viewing an
 * analysis, marking the results page and removing a question from the error book. onExecuteCommand
 * lets the base class handle each command first, then sends it to a helper here. The viewAnalysis
 * and removeErrorBook helpers answer the page through onJsCallback, using the message's
 * callbackFunction and callbackId. The page sets isResultsPage, which decides what the back button
 * does. Confirming the analysis dialog also saves the remember choice on a background coroutine.
 */
package com.tellatec.diacrisisbusiness.setting.webview

import android.text.TextUtils
import analytics.AnalyticsEvents
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSONObject
import com.tellatec.archservice.data.net.DException
import com.tellatec.commonservice.CommonConfig2
import com.tellatec.diacrisisbusiness.setting.TrainingArchivesInfoManager
import com.tellatec.diacrisisbusiness.setting.data.repo.IxnoriaRangeSettingRepo
import com.tellatec.diacrisisbusiness.setting.ui.IxnoriaDialogUtils
import com.tellatec.webservice.hybrid.CommonWebActivity
import com.tellatec.webservice.net.model.BridgeMessage
import app.core.Logger
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@Route(path = "/ixnoria/answerQuestion")
class AnswerActivity : CommonWebActivity() {
    /**
     * Set only by the cmd_ixnoria_is_results_page command; when true, back closes the screen
     * without asking.
     */
    private var isResultsPage = false

    private fun viewAnalysis(msg: BridgeMessage) {
        // When maxCacheSize is 1 the page gets "1" at once and no dialog is shown. Otherwise the
        // page gets "" only after confirming, and nothing if the user cancels.
        if (CommonConfig2.maxCacheSize == 1) {
            onJsCallback(msg.callbackFunction, msg.callbackId, "1")
            return
        }
        IxnoriaDialogUtils.showConfirmDialogWithRemember(this,
            null,
            "查看解析后，本题将自动加入错题本，您确定要查看答案解析？",
            "查看",
            "我再想想",
            {  //取消
            },
            { isRemember ->
                //确定
                updataArchivesSetting(isRemember)
                // The setting update is launched without waiting, so this callback usually reaches
                // the page before the server replies.
                onJsCallback(msg.callbackFunction, msg.callbackId, "")
            })
    }

    override fun onBackPressed() {
        // Back is tried in order: the results page closes directly, then web history is popped,
        // and only then is the exit dialog shown.
        if (isResultsPage) {
            finish()
        } else if (mAgentWeb?.webView?.canGoBack() == true) {
            mAgentWeb?.webView?.goBack()
        } else {
            IxnoriaDialogUtils.showConfirmDialog(this,
                null,
                "你确定要退出本次训练吗？",
                "退出",
                "继续训练",
                {
                    //确定
                    AnalyticsEvents.logEvent(AnalyticsEvents.trainingExitDialogExitClick)
                    IxnoriaDialogUtils.paperQuit()
                    finish()
                },
                {
                    //取消
                })
        }
    }

    override fun onExecuteCommand(cmd: String, msg: BridgeMessage, paramsAll: JSONObject?) {
        // The base handler runs first, so its own commands still work; commands not listed below
        // are ignored here.
        super.onExecuteCommand(cmd, msg, paramsAll)
        when (cmd) {
            "cmd_view_Analysis" -> {
                viewAnalysis(msg)
            }
            "cmd_ixnoria_is_results_page" -> {
                val str = msg.params?.getString("isResultsPage")
                // A missing or empty value leaves the flag unchanged; any other value than "1",
                // such as "0", sets it to false.
                if (!TextUtils.isEmpty(str)) {
                    isResultsPage = str =="1"

                }
            }
            "cmd_remove_error_book"->{
                this.removeErrorBook(msg)
            }
        }
    }

    /**
     * Only confirming answers the page, with ""; cancelling sends no callback at all.
     */
    private fun removeErrorBook(msg: BridgeMessage) {
        IxnoriaDialogUtils
            .showConfirmDialog(this,
                null,
                "你确定将此题移出错题本吗？",
                "确定",
                "取消",
                {
                    //确定
                    onJsCallback(msg.callbackFunction, msg.callbackId, "")
                },
                {
                    //取消
                })
    }

    private fun updataArchivesSetting(isOpen: String) {
        // GlobalScope is not tied to this activity, so the request keeps running after finish().
        GlobalScope.launch {
            try {
                val archivesId = TrainingArchivesInfoManager.getDefaultArchivesId().toString()
                val response = IxnoriaRangeSettingRepo.updataArchivesSetting(
                    archivesId, "no_remind", isOpen)

                // The local default changes only when success is 1; isOpen must be numeric for
                // toInt, and a parse error goes to the catch below.
                if (response != null && response.success == 1) {
                    //更新 默认状态
                    TrainingArchivesInfoManager.setDefaultIsRemember(isOpen.toInt())
                }
            } catch (e: Exception) {
                // Only DException messages are logged; other exceptions end the coroutine
                // silently.
                if (e is DException) {
                    Logger.log(e.msg)
                }
            }
        }
    }

    override fun getTitleText(): String {
        return "答题页"
    }
}
