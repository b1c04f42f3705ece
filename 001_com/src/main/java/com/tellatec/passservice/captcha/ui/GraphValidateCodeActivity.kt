/*
 * Shows a web-page captcha in a WebView and returns its result to the launching screen. initView
 * reads the caller's extras, sets up the WebView, then loads the page only when connected, else it
 * goes straight to the error dialog. Load progress, finish, timeout and main-frame errors lead
 * either to revealing the WebView or to showErrorDialog, which reports the reason and offers
 * reload or close. The page ends the flow through the bridge command returnCaptchaResult.
 */
package com.tellatec.passservice.captcha.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import com.alibaba.fastjson.JSONObject
import com.tellatec.commonservice.HostConfig
import com.tellatec.log.LogReport
import com.tellatec.passservice.R
import com.tellatec.passservice.databinding.ActivityGraphValidateCodeBinding
import com.tellatec.uicomponent.dialog.NormalDialogExt
import com.tellatec.webservice.hybrid.CommonWebActivity
import com.tellatec.webservice.net.model.BridgeMessage
import com.tellatec.webservice.view.WebViewScroll
import com.uc.webview.export.WebResourceError
import com.uc.webview.export.WebResourceRequest
import com.uc.webview.export.WebView
import app.core.Logger
import app.core.NetworkUtils2

class GraphValidateCodeActivity : CommonWebActivity() {

    /**
     * Guards against stacking dialogs: set before the dialog is built and cleared only by its
     * dismiss listener, so failures while one is open are logged and not reported again.
     */
    private var errorDialogShowing = false

    /**
     * Passed to setResult on success; taken from the launching intent and 0 when that extra is
     * absent.
     */
    private var resultCode = 0
    private var phone = ""
    private var sendFrom = ""


    override fun getUrl(): String {
        return HostConfig.baseUrl + "/douyuxingchen/graphical-verify"
    }

    override fun getLayout(): Any {
        mRootView = ActivityGraphValidateCodeBinding.inflate(layoutInflater).root
        return mRootView as RelativeLayout
    }


    override fun initView() {
        // Read before any load starts, because errorReport sends phone and sendFrom and can run as
        // soon as loading fails.
        resultCode = intent.getIntExtra("resultCode", 0)
        phone = intent.getStringExtra("phone") ?: ""
        sendFrom = intent.getStringExtra("sendFrom") ?: ""
        mRootView?.setBackgroundColor(0)
        initWebView()
        // When offline the page is never requested; the dialog's retry button goes through reload,
        // which shows the loading dialog first.
        if (NetworkUtils2.isConnected()) {
            loadingDialog.show()
            loadUrl()
        } else {
            showErrorDialog("网络不可用")
        }
    }

    override fun initWebView() {
        webView = findViewById<WebViewScroll>(R.id.mWebView)
        webView?.setBackgroundColor(0)
        webviewSetting(webView)
    }

    override fun onDestroy() {
        if (loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
        super.onDestroy()
    }

    override fun onExecuteCommand(
        cmd: String,
        msg: BridgeMessage,
        extra: JSONObject?
    ) {
        super.onExecuteCommand(cmd, msg, extra)
        when (cmd) {
            "returnCaptchaResult" -> {
                // Only the exact string "0" is success; missing params or code take the else
                // branch and finish without setting a result.
                if (msg.params?.getString("code") == "0") {
                    val result = Bundle()
                    result.putString("ticket", msg.params?.getString("ticket"))
                    result.putString("randstr", msg.params?.getString("randstr"))
                    result.putString("appid", msg.params?.getString("appid"))
                    val intent = Intent()
                    intent.putExtra("returnCaptchaResult", result)
                    // The ticket, randstr and appid Bundle goes back under the extra key
                    // returnCaptchaResult with the caller-chosen code.
                    setResult(resultCode, intent)
                    finish()
                } else {
                    finish()
                }
            }
        }
    }

    override fun onLoadFinish(conformFailed: Boolean, url: String?) {
        // Checked before conformFailed, so an offline failure reports the network reason even when
        // the page also failed.
        if (!NetworkUtils2.isConnected()) {
            // Setting the flag stops onProgressChanged from later making the hidden WebView
            // visible.
            isShowContent = true
            webView?.visibility = View.INVISIBLE
            showErrorDialog("网络不可用")
            return
        }
        if (conformFailed) {
            isShowContent = true
            webView?.visibility = View.INVISIBLE
            showErrorDialog("网页无法打开/404")
        }
    }

    override fun onLoadTimeout(url: String?) {
        super.onLoadTimeout(url)
        showErrorDialog("加载超时")
    }

    override fun onProgressChanged(progress: Int, url: String?) {
        // Runs only while the flag is unset. Example: progress 91, flag false, connected, so the
        // timeout is cleared, the loading dialog closes and the WebView shows; offline, the flag
        // is still set but the WebView is left as is.
        if (progress > 90 && !isShowContent) {
            isShowContent = true
            if (NetworkUtils2.isConnected()) {
                mAgentWeb?.clearTimeout()
                if (loadingDialog.isShowing) {
                    loadingDialog.dismiss()
                }
                webView?.visibility = View.VISIBLE
            }
        }
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        try {
            // Only main-frame failures are reported, and this path reports without showing the
            // dialog.
            if (request?.isForMainFrame == true) {
                errorReport("资源加载错误，errorCode:${error?.errorCode}, description:${error?.description}")
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun reload() {
        // Shown again because onProgressChanged dismissed it on the previous load.
        loadingDialog.show()
        super.reload()
    }

    private fun errorReport(reason: String) {
        val jsonObject = JSONObject()
        jsonObject["sendFrom"] = sendFrom
        jsonObject["phone"] = phone
        jsonObject["reason"] = reason
        jsonObject["url"] = getUrl()
        val report = LogReport.instance
        report.report("error", "WebLoad", "CAPTCHA", jsonObject.toJSONString())
    }

    private fun showErrorDialog(reason: String) {
        // No dialog is shown on a finishing or destroyed activity.
        if (isFinishing || isDestroyed) return
        if (errorDialogShowing) {
            Logger.info("Captcha", "ErrorDialog 已经展示，无需重复展示! ")
            return
        }
        errorDialogShowing = true
        // Reported before the dialog is built, so the report is sent even if showing the dialog
        // throws.
        errorReport(reason)
        try {
            NormalDialogExt(this)
                .withLayout(R.layout.dialog_validate_code_web_error)
                .withClickListener(R.id.dialog_tv_button) { reload() }
                .withClickListener(R.id.dialog_tv_close) { finish() }
                .withCancelable(false)
                .withCanceledOnTouchOutside(false)
                .withDismissOnButton(true)
                .apply {
                    setOnDismissListener {
                        // Clearing the guard lets a failure after a reload open a fresh dialog.
                        errorDialogShowing = false
                    }
                }.show()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
}
