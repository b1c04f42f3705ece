/*
 * Hosts a web page in a wrapped web view and connects its load events and JavaScript bridge back
 * to this activity. Subclasses supply the layout, the URL, reload behaviour and bridge command
 * handling. They must call webviewSetting with their view before loadUrl or any script call has an
 * effect, because mAgentWeb stays null until then. Native-to-page events go through
 * callJsEventDispatch into callJavascript, which does nothing once the activity is finishing or
 * destroyed. Load and HTTP errors are reported through logReport only for the main frame.
 */
package com.tellatec.webservice.hybrid

import android.content.res.Configuration
import android.view.View
import android.webkit.ValueCallback
import app.web.filechooser.FileChooserWebChromeClient
import app.web.filechooser.HybridWebView
import web.bridge.JsBridge
import com.alibaba.fastjson.JSONObject
import com.sydetra.component.web.webview.DsWebLoadListener
import com.tellatec.archservice.ui.BaseVMActivity
import com.tellatec.webservice.net.WebNetViewModel
import com.tellatec.webservice.net.model.BridgeMessage
import com.tellatec.webservice.view.WebViewScroll
import com.uc.webview.export.WebResourceError
import com.uc.webview.export.WebResourceRequest
import com.uc.webview.export.WebResourceResponse
import com.uc.webview.export.WebView
import app.core.Logger
import app.webview.WebLoadLogger

abstract class BaseWebActivity : BaseVMActivity<WebNetViewModel>(), DsWebLoadListener, JsBridge {

    companion object {
        const val TAG = "BaseWebActivity"
    }

    /**
     * Null until webviewSetting succeeds and again after onDestroy; every use goes through a safe
     * call, so calls outside that window do nothing.
     */
    var mAgentWeb: HybridWebView? = null

    /**
     * Kept so that onBackPressed can close a custom (full-screen) view while in landscape.
     */
    var agentWebChromeClient: FileChooserWebChromeClient ?=null


    override fun getVMClass(): Class<WebNetViewModel> {
        return WebNetViewModel::class.java
    }

    abstract override fun getLayout(): Any

    /**
     * UC webView
     */
    var webView: WebViewScroll? = null

    override fun getTargetView(): View? {
        return null
    }

    /**
     * When true, Back in landscape hides the custom view instead of navigating back or closing.
     */
    open fun orientationChangeEnable() = true

    /**
     * A null URL is passed on as an empty string.
     */
    open fun loadUrl() {
        mAgentWeb?.loadUrl(getUrl() ?: "")
    }


    abstract fun getUrl(): String?


    abstract override fun initView()

    abstract fun reload()


    /**
     * A null view only logs an error and leaves mAgentWeb unchanged; the webView field is not
     * assigned here, although onBackPressed and onDestroy read it.
     */
    fun webviewSetting(webView: WebViewScroll?) {
        if (webView == null) {
            Logger.error(TAG, "webview setting failed! webView=null" )
            return
        }
        agentWebChromeClient = FileChooserWebChromeClient()
        val chromeClient = agentWebChromeClient!!
        val agentWeb = HybridWebView(webView, chromeClient)
        agentWeb.setLoadListener(this)
        agentWeb.bindBridge(this, this)
        mAgentWeb = agentWeb
    }

    /**
     * The checks run in order: leave the landscape custom view first, then step back in web
     * history, and only then let the activity handle Back.
     */
    override fun onBackPressed() {
        if (orientationChangeEnable()){
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                agentWebChromeClient?.onHideCustomView()
                return
            }
        }
        if (webView?.canGoBack() == true) {
            webView?.goBack()
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        // The view is destroyed first, then the wrapper is marked destroyed and dropped, so later
        // bridge calls find it null.
        webView?.destroy()
        mAgentWeb?.markDestroyed()
        mAgentWeb = null
        super.onDestroy()
    }

    override fun onJsCallback(callbackFunction: String?, callbackId: String?, response: String?) {
        try {
            // The wrapper takes the callback id before the function name, the reverse of this
            // method's parameter order; any exception is printed and swallowed.
            mAgentWeb?.callJsCallback(callbackId, callbackFunction, response, null )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun reloading() {
        super.reloading()
        // Runs the base reloading step first, then the subclass reload.
        reload()
    }

    override fun callJsEventDispatch(event: String, param: String?) {
        if (event.isEmpty()) {
            Logger.warn(
                TAG,
                "${javaClass.simpleName}, callJsEventDispatch, event为空，不合法！"
            )
            return
        }
        val jsStr: String
        if (param.isNullOrEmpty()) {
            jsStr = "javascript:eventDispatchFunction('$event');"
        } else {
            // Backslashes are doubled before quotes are escaped, so the backslash added before a
            // quote is not doubled again; for example, a'b\c becomes 'a\'b\\c'.
            jsStr = "javascript:eventDispatchFunction('$event','${param.replace("\\", "\\\\").replace("'", "\\'")}');"
        }
        callJavascript(jsStr, null )
    }

    override fun callJavascript(script: String, callback: ValueCallback<String>?) {
        // A finishing activity returns silently, while a destroyed one also logs the dropped
        // script.
        if (isFinishing) {
            return
        }
        if (isDestroyed) {
            logReport( "info","WebActivity已销毁，无法执行script:$script", getUrl())
            return
        }
        Logger.info(TAG, "${javaClass.simpleName}, callJavascript, script=$script" )
        mAgentWeb?.evaluateScript(script, callback)
    }

    abstract override fun onExecuteCommand(
        action: String,
        bridgeMessage: BridgeMessage,
        callbackJson: JSONObject?
    )

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        // Subresource responses are ignored; only a main-frame error response is reported.
        val result = if (request?.isForMainFrame == true) {
            errorResponse
        } else {
            null
        }

        if (result != null) {
            val statusCode = result.statusCode
            // 403, 404 and 500 get their own messages; any other status, such as 502, uses the
            // generic message with the code.
            val errorMessage = when (statusCode) {
                403 -> "onReceivedHttpError, 结果：访问被拒绝（403）"
                404 -> "onReceivedHttpError, 结果：页面不存在（404）"
                500 -> "onReceivedHttpError, 结果：服务器内部错误（500）"
                else -> "onReceivedHttpError, 结果：HTTP错误（${statusCode}）"
            }
            logReport("warn", errorMessage, request?.url?.toString() ?: "")
        }
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        // As with HTTP errors, only main-frame failures are logged, after the base handling runs.
        val result = if (request?.isForMainFrame == true) {
            error
        } else {
            null
        }
        result?.let {
            val errorMessage = "资源加载错误，errorCode:${it.errorCode}, description:${it.description}"
            logReport("warn", errorMessage, request?.url?.toString() ?: "")
        }
    }

    /**
     * A null url is reported as an empty string.
     */
    open fun logReport(level: String, msg: String, url: String? =null) {
        WebLoadLogger.reportWebLoad(level, msg, url?:"")
    }
}
