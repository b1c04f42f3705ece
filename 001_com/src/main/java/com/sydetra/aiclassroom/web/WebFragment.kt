/*
 * Hosts a web page in a DsWebView and lets that page send HTTP requests through the app. onCreate
 * reads the page address from the "url" argument. initView builds the web view and registers this
 * fragment as its load listener and bridge flow. onViewCreated loads the address if a web view
 * exists by then. Network bridge messages are claimed in onInterceptAction, run in onExecuteAction
 * through WebNetViewModel, and answered through onJsCallback. Main-frame errors and timeouts go to
 * WebErrorReporter, and onStart and onStop tell the page it was shown or hidden.
 */
package com.sydetra.aiclassroom.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import bindings.WebFragmentBinding
import com.sydetra.aiclassroom.web.vm.WebNetViewModel
import com.sydetra.core.base.fragment.DsBaseFragment
import com.sydetra.component.web.webview.DsWebView
import com.sydetra.component.web.bridge.BridgeMessage
import kotlinx.coroutines.launch
import listener.WebLoadListener
import bridge.BridgeFlow
import app.core.Logger as AppLogger

open class WebFragment : DsBaseFragment<WebFragmentBinding>() , WebLoadListener, BridgeFlow {

    /**
     * Created only in initView when a context is available, so every use goes through a null-safe
     * call.
     */
    private var webView: DsWebView? = null

    /**
     * Scoped to this fragment, so all proxied requests share one ViewModel.
     */
    private val mViewModel by lazy {
        ViewModelProvider(this)[WebNetViewModel::class.java]
    }

    private var url: String? = ""

    /**
     * A missing or empty url or method is answered with an error string. Method matching is
     * case-sensitive: "get" sends only headers, "post" also sends data, and "GET" falls to the
     * else branch and gets an empty result.
     */
    private fun httpRequestProxy(bridgeMsg: BridgeMessage) {
        AppLogger.info("WebFragment", "networkRequest, params= ${bridgeMsg.params}")
        // Without params, nothing is sent back to the page.
        val params = bridgeMsg.params ?: return
        val apiUrl = params["url"] as? String
        val method = params["method"] as? String
        // Values that are not maps become null instead of throwing.
        val data = params["data"] as? Map<String, Any>?
        val headers = params["headers"] as? Map<String, Any>?
        if (apiUrl.isNullOrEmpty() || method.isNullOrEmpty()) {
            onJsCallback(bridgeMsg, "url or method is null")
            return
        }
        when (method) {
            "get" -> {
                mViewModel.get(apiUrl, headers) {
                    onJsCallback(bridgeMsg, it)
                }
            }

            "post" -> {
                mViewModel.post(apiUrl, headers, data) {
                    onJsCallback(bridgeMsg, it)
                }
            }

            else -> {
                onJsCallback(bridgeMsg, "")
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!url.isNullOrEmpty()) {
            webView?.loadUrl(url ?: "")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val b = arguments
        if (b != null) {
            url = b.getString("url", "")
            val title = b.getString("title")
        }
    }
    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?): WebFragmentBinding {
        return WebFragmentBinding.inflate(inflater , container ,false)
    }
    override fun initView() {
        super.initView()
        context?.let {
            webView = DsWebView(it)
            WebViewManager.setup(webView!!)
            webView?.setWebLoadListener(this)
            webView?.setBridgeFlow(this)
            // Clearing first keeps a repeated initView from stacking web views in the container.
            binding.flWebContainer.removeAllViews()
            val params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            binding.flWebContainer.addView(webView, params)
        }
    }

    override fun onDestroy() {
        // The web view is released before the base class tears the fragment down.
        webView?.let { WebViewManager.release(it) }
        super.onDestroy()
    }


    override fun onLoadStart(url: String?) {
        AppLogger.debug("WebFragment", "")
    }

    override fun onLoadFinish(isSuccess: Boolean, url: String?) {

    }

    override fun onProgressChanged(progress: Int, url: String?) {

    }

    override fun onReceiveTitle(title: String) {

    }

    override fun onTimeOut() {
        // A timeout is reported with an empty message against the fragment's own url.
        WebErrorReporter.report("", url ?: "")
    }

    override fun onReceivedError(
        webView: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        var log :Any?= null
        // Only main-frame failures are reported. Errors for subresources leave log null and are
        // skipped.
        if (request?.isForMainFrame == true){
            log = error
        }
        log?.let {
            WebErrorReporter.report(
                "${error?.errorCode}, description:${error?.description}", request?.url?.toString() ?: "")
        }

    }

    override fun onReceivedHttpError(
        webView: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        var log :Any?= null
        if (request?.isForMainFrame == true){
            log = errorResponse
        }
        log?.let {
            var msg = ""
            // 404 gets a fixed description. Unlisted codes use the code itself as the message, so
            // 502 becomes "502".
            when (errorResponse?.statusCode) {
                403 -> {
                    msg = ""
                }

                404 -> {
                    msg = "onReceivedHttpError, 结果：页面不存在（404）"
                }

                500 -> {
                    msg = ""
                }

                else -> {
                    msg = errorResponse?.statusCode.toString() + ""
                }
            }
            WebErrorReporter.report(msg, request?.url?.toString() ?: "")
        }
    }

    override fun onInterceptAction(bridgeMsg: BridgeMessage): Boolean {
        // A null handler becomes an empty string and is declined. Only handler
        // DsAIClassroom_Network with action getNetworkRequest returns true.
        val handler = bridgeMsg.handler ?: ""
        when (handler) {
            "DsAIClassroom_Network" -> {
                return "getNetworkRequest" == bridgeMsg.action
            }
        }
        return false
    }

    override fun onExecuteAction(bridgeMsg: BridgeMessage) {
        val handler = bridgeMsg.handler
        // Repeats the interception check, so any other message is ignored here.
        if ("DsAIClassroom_Network" == handler) {
            if ("getNetworkRequest" == bridgeMsg.action) {
                httpRequestProxy(bridgeMsg)
            }
        }
    }

    override fun onJsCallback(bridgeMsg: BridgeMessage, result: String?) {
        // The result goes back with the message's callback function name and callback id.
        webView?.callJavascript(bridgeMsg.callbackFunction, bridgeMsg.callbackId, result)
    }

    /**
     * 待注入的JS代码，当前为空
     */
    private suspend fun loadJs(): Result<String> {
        return Result.success("")
    }

    private fun loadAndInjectJs() {
        // Runs in lifecycleScope, so the work is cancelled with the fragment. Load failures are
        // only logged.
        lifecycleScope.launch {
            val result = loadJs()
            result.onSuccess { js ->
                if (js.isEmpty()) return@launch
                webView?.evaluateJavascript(js, null)
            }.onFailure {
                AppLogger.error("WebFragment", "$it")
            }
        }
    }

    override fun onStart() {
        super.onStart()
        webView?.apply {
            // 通知web 调用onPageShow
            try {
                // If evaluateJavascript throws, the same event is sent by loading it as a
                // javascript: URL.
                evaluateJavascript("javascript:eventDispatchFunction('onPageShow');", null)
            } catch (e : Exception){
                loadUrl("javascript:eventDispatchFunction('onPageShow');")
            }
        }
    }

    override fun onStop() {
        super.onStop()
        webView?.apply {
            // 通知web 调用onPageHide
            try {
                // Mirrors onStart: onPageHide is dispatched each time the fragment stops.
                evaluateJavascript("javascript:eventDispatchFunction('onPageHide');", null)
            } catch (e : Exception){
                loadUrl("javascript:eventDispatchFunction('onPageHide');")
            }
        }
    }
}
