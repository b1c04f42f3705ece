/*
 * Hosts a web page in a bridge-enabled web fragment that reads its address from the fragment
 * arguments and sends a custom user agent. Page load start, finish and timeout events, plus
 * main-frame HTTP and resource errors, are reported through logReport. When needInjectJs is set,
 * each page start launches a coroutine that asks onPageStartedInjectJs for script and evaluates it
 * only if the script is non-empty. Page scripts calling the network handler with action
 * getNetworkRequest are intercepted and passed to httpRequestProxy. That method forwards the
 * request through WebNetViewModel and returns the result to the script via onJsCallback.
 * Subclasses can extend initView, onPageStartedInjectJs and logReport.
 */
package com.sydetra.aiclassroom.web.u4

import android.os.Bundle
import android.view.View
import androidx.annotation.Keep
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.classroom.bridge.ClsLogBridge
import app.classroom.bridge.NetworkBridge
import app.classroom.util.Logger
import com.blankj.utilcode.util.AppUtils
import com.sydetra.aiclassroom.manager.ClassroomBasicOption
import com.sydetra.aiclassroom.web.WebLogs
import com.sydetra.aiclassroom.web.vm.WebNetViewModel
import com.sydetra.component.web.DsWebFragment
import com.sydetra.component.web.bridge.BridgeMessage
import com.uc.webview.export.WebResourceError
import com.uc.webview.export.WebResourceRequest
import com.uc.webview.export.WebResourceResponse
import com.uc.webview.export.WebView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Keep
open class BaseWebFragment : DsWebFragment() {

    /**
     * Created on first use by httpRequestProxy and scoped to this fragment through
     * ViewModelProvider(this).
     */
    private val mViewModel by lazy { ViewModelProvider(this).get(WebNetViewModel::class.java) }

    private var title: String? = ""
    private var url: String? = ""

    /**
     * While false, loadAndInjectJs returns at once and onPageStartedInjectJs is never asked for
     * script.
     */
    var needInjectJs = false // 是否需要注入JS，默认不需要

    override fun getUrl(): String {
        return url ?: ""
    }

    override fun getUserAgentString(): String {
        // The result is appId, app version, "h5-aiclassroom/1.1.7" joined by slashes, then a space
        // and "hybrid/1.0.0". With version 2.0 it reads "<appId>/2.0/h5-aiclassroom/1.1.7
        // hybrid/1.0.0".
        val sb = StringBuilder(ClassroomBasicOption.appId).append("/")
                .append(AppUtils.getAppVersionName()).append("/")
                .append("h5-aiclassroom/1.1.7").append(" ")
                .append("hybrid/1.0.0")
        return sb.toString()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing url key yields an empty string, while a missing title stays null. With no
        // arguments at all, getUrl falls back to an empty string.
        arguments?.apply {
            url = getString(PARAMS_URL, "")
            title = getString(PARAMS_TITLE)
        }
    }

    open fun initView() {
        // These names must match the handler strings checked in onExecuteAction and
        // onInterceptAction. Subclasses overriding initView should call super to keep both
        // bridges.
        addBridge("DsAIClassroom_Common", ClsLogBridge())
        addBridge("DsAIClassroom_Network", NetworkBridge())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onLoadStart(url: String?) {
        super.onLoadStart(url)
        logReport("info", "开始加载网页", url.orEmpty())
        // This runs on every load start, so each navigation requests and injects the script again.
        loadAndInjectJs()
    }

    override fun onLoadFinish(isFailed: Boolean, url: String?) {
        super.onLoadFinish(isFailed, url)
        logReport("info", "网页加载结束. isFailed=$isFailed", url.orEmpty())
    }

    override fun onLoadTimeout(url: String?) {
        super.onLoadTimeout(url)
        logReport("warn", "加载超时", url.orEmpty())
    }

    /**
     * 注入JS
     *
     */
    override suspend fun onPageStartedInjectJs(): Result<String> {
        // The empty default is skipped by loadAndInjectJs. An override may return script to
        // inject, or a failure that gets logged.
        return Result.success("")
    }

    /**
     * 网页开始加载时，在这里注入JS
     *
     */
    private fun loadAndInjectJs() {
        if (!needInjectJs) {
            return
        }
        // Uses the main dispatcher because evaluateJavascript acts on the web view, and
        // lifecycleScope cancels the job with the fragment.
        lifecycleScope.launch(Dispatchers.Main) {
            val jsResult = onPageStartedInjectJs()
            jsResult.onSuccess {
                if (it.isNotEmpty()) {
                    evaluateJavascript(it, null)
                }
            }.onFailure {
                // No url is passed here, so the report carries an empty url.
                logReport("error", "本地读取JavaScript失败！原因：" + it)
            }
        }
    }

    override fun onExecuteAction(bridgeMsg: BridgeMessage) {
        // Only the network handler's getNetworkRequest action does anything, and all other handler
        // and action pairs are ignored.
        when (bridgeMsg.handler) {
            "DsAIClassroom_Network" -> { // 网络
                if ("getNetworkRequest" == bridgeMsg.action) {
                    httpRequestProxy(bridgeMsg)
                }
            }
        }
    }

    override fun onInterceptAction(bridgeMsg: BridgeMessage): Boolean {
        // Returns true for exactly the pair onExecuteAction acts on. A null handler becomes an
        // empty string and so returns false.
        return when (bridgeMsg.handler.orEmpty()) {
            "DsAIClassroom_Network" -> { // 网络
                "getNetworkRequest" == bridgeMsg.action
            }
            else -> false
        }
    }

    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
        super.onReceivedHttpError(view, request, errorResponse)
        // Only main-frame failures are logged, and errors from subresources are dropped.
        if (errorResponse != null && request != null) {
            val isForMainFrame = request.isForMainFrame
            if (isForMainFrame) {
                val statusCode = errorResponse.statusCode
                // For example, status 502 falls through to else and is logged with its own code.
                val msg = when (statusCode) {
                    404 -> {
                        "onReceivedHttpError, 结果：页面不存在（404）"
                    }
                    403 -> {
                        "onReceivedHttpError, 结果：访问被拒绝（403）"
                    }
                    500 -> {
                        "onReceivedHttpError, 结果：服务器内部错误（500）"
                    }
                    else -> {
                        "onReceivedHttpError, 结果：HTTP错误（${errorResponse.statusCode}）"
                    }
                }
                logReport("warn", msg, request.url?.toString() ?: "")
            }
        }
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        if (error != null && request != null) {
            val isForMainFrame = request.isForMainFrame
            if (isForMainFrame) {
                val msg = "资源加载错误，errorCode:${error.errorCode}, desc:${error.description}"
                logReport("warn", msg, request.url?.toString() ?: "")
            }
        }
    }

    /**
     * 记录日志
     */
    open fun logReport(level: String, msg: String, url: String? = null) {
        // A null url becomes an empty string before it reaches the reporter.
        WebLogs.Reporter.logWithUrl(level, msg, url.orEmpty())
    }

    override fun reportLog(msg: String) {
        // Messages from the base class are logged at info level with no url.
        WebLogs.Reporter.log("info", msg)
    }

    /**
     * HTTP请求代理
     */
    private fun httpRequestProxy(bridgeMsg: BridgeMessage) {
        // Logs the whole params map at warn level, including headers and body.
        Logger.logWarn(mTag, "networkRequest, params= ${bridgeMsg.params}")
        bridgeMsg.params?.let {
            val url = it["url"] as? String
            val method = it["method"] as? String
            // An absent value, or one that is not a map, becomes null instead of throwing.
            val data = it["data"] as? Map<String, String>
            val headers = it["headers"] as? Map<String, String>
            // If either url or method is null or empty, the script gets this error text and no
            // request is made.
            if (url.isNullOrEmpty() or method.isNullOrEmpty()) {
                onJsCallback(bridgeMsg, "url or method is null")
                return
            }
            // Matching is case-sensitive, so "GET" or "Post" reach else and get an empty reply.
            // For get, the data map is ignored.
            when (method) {
                "get" -> {
                    url?.apply {
                        mViewModel.getGet(this, headers) {
                            onJsCallback(bridgeMsg, it)
                        }
                    }
                }
                "post" -> {
                    url?.apply {
                        // The data map becomes the POST body, and the view model's result is
                        // returned to the calling script.
                        mViewModel.sendPostRequest(this, headers, data) {
                            onJsCallback(bridgeMsg, it)
                        }
                    }
                }
                else -> onJsCallback(bridgeMsg, "")
            }
        }
    }

    companion object {
        /**
         * Bundle keys that onCreate reads, so callers must put the address and title under these
         * names.
         */
        private const val PARAMS_URL: String = "url"
        private const val PARAMS_TITLE: String = "title"
    }
}
