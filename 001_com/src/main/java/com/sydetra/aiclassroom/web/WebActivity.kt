/*
 * A full-screen activity that shows one web page, taken from the launching intent, with a progress
 * bar, a title, a load-state overlay and a JavaScript bridge. initData reads the url and the
 * orientation. initView sets up the web view, registers the two bridge handlers, and makes this
 * activity the load listener and bridge flow. onCreate then starts the load. Load callbacks drive
 * the progress bar and switch the overlay between content and error, and main-frame errors are
 * reported through WebLogs. Bridge messages pass through onInterceptAction, then onExecuteAction
 * closes the page or proxies an HTTP request through WebNetViewModel, and the reply returns to the
 * page via onJsCallback.
 */
package com.sydetra.aiclassroom.web

import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import app.databinding.ActivityWebBinding
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.sydetra.aiclassroom.R
import com.sydetra.aiclassroom.live.ui.view.LoadState
import com.sydetra.aiclassroom.live.ui.view.LoadStateController
import com.sydetra.aiclassroom.web.vm.WebNetViewModel
import com.sydetra.component.web.bridge.BridgeMessage
import com.sydetra.component.web.bridge.IBridgeFlow
import com.sydetra.component.web.webview.DsWebLoadListener
import com.sydetra.component.web.webview.safeDestroy
import com.sydetra.component.web.webview.useDefaultSetting
import com.sydetra.core.base.activity.ViewBindingActivity as DsBaseActivity
import com.uc.webview.export.WebResourceError
import com.uc.webview.export.WebResourceRequest
import com.uc.webview.export.WebResourceResponse
import com.uc.webview.export.WebView
import app.classroom.bridge.ClsLogBridge
import app.classroom.bridge.NetworkBridge
import app.classroom.util.ToastHelper

open class WebActivity : DsBaseActivity<ActivityWebBinding>(), DsWebLoadListener, IBridgeFlow {

    /**
     * Created on the first proxied request and scoped to this activity through ViewModelProvider,
     * so it outlives configuration changes.
     */
    private val viewModel: WebNetViewModel by lazy {
        ViewModelProvider(this).get(WebNetViewModel::class.java)
    }

    /**
     * Stays null until initView runs; every use goes through ?. so load callbacks that arrive
     * earlier leave the overlay alone.
     */
    private var loadStateController: LoadStateController? = null
    /**
     * The launch url is also the page that retry reloads and the reference host that bridge
     * requests are checked against.
     */
    private var url: String = ""

    override fun initBinding(): ActivityWebBinding {
        // Inflated with no parent and bound directly, so ds_activity_web must contain every view
        // that ActivityWebBinding expects.
        val root = layoutInflater.inflate(R.layout.ds_activity_web, null, false)
        return ActivityWebBinding.bind(root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Loads whatever url holds at this point; it is filled in by initData and is an empty
        // string if the intent had no "url" extra.
        binding.wvWebpageWebview.loadUrl(url)
    }

    override fun initData() {
        super.initData()
        url = intent.getStringExtra("url") ?: ""
        // Landscape is the default when the extra is missing.
        val isLandscapeScreen = intent.getBooleanExtra("isLandscapeScreen", true)
        requestedOrientation = if (isLandscapeScreen) {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    override fun isFullscreenMode(): Boolean {
        return true
    }

    override fun initView() {
        super.initView()

        binding.ivWebpageBackBtn.setOnClickListener { onBackPressed() }
        binding.wvWebpageWebview.useDefaultSetting()
        binding.wvWebpageWebview.addBridgeHandler(BRIDGE_HANDLER_COMMON, ClsLogBridge())
        binding.wvWebpageWebview.addBridgeHandler(BRIDGE_HANDLER_NETWORK, NetworkBridge())
        binding.wvWebpageWebview.webLoadListener = this
        binding.wvWebpageWebview.setBridgeFlow(this)
        // The overlay is attached around the web view, and its retry button runs onRetryClick.
        loadStateController = LoadStateController(this).wrap(onRetryClick).attach(binding.wvWebpageWebview)
    }

    override fun onLoadFinish(isError: Boolean, url: String?) {
        binding.pbWebpageProgressbar.visibility = android.view.View.GONE

        // Connectivity is checked first, so when offline the error state shows even if the page
        // reported success.
        if (!NetworkUtils.isConnected()) {
            LogUtils.i(TAG, "加载失败，原因：网络未连接！url=$url")
            loadStateController?.showError()
        } else if (isError) {
            LogUtils.i(TAG, "加载失败，url=$url")
            loadStateController?.showError()
        } else {
            loadStateController?.showContent()
        }
    }

    override fun onLoadStart(url: String?) {
        binding.pbWebpageProgressbar.visibility = android.view.View.VISIBLE
    }

    override fun onLoadTimeout(url: String?) {
        binding.pbWebpageProgressbar.visibility = android.view.View.GONE
        // A timeout shows the NET_ERROR state instead of the generic error that onLoadFinish uses.
        loadStateController?.showState(LoadState.NET_ERROR)
    }

    override fun onProgressChanged(newProgress: Int, url: String?) {
        binding.pbWebpageProgressbar.progress = newProgress
    }

    override fun onReceiveTitle(title: String) {
        binding.tvWebpageTitle.text = title
    }

    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
        request?.let {
            // Only main-frame failures are logged, so a failed image or script inside the page is
            // ignored.
            if (request.isForMainFrame) {
                errorResponse?.let {
                    // For example, 404 gives the page-not-found text, while 502 falls to the else
                    // branch with 502 embedded in the message.
                    val message = when (errorResponse.statusCode) {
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
                    WebLogs.Reporter.logWithUrl("warn", message, request.url?.toString() ?: "")
                    LogUtils.i(TAG, message)
                }
            }
        }
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        request?.let {
            if (request.isForMainFrame) {
                error?.let {
                    val message = "资源加载错误，"+"errorCode:${error.errorCode}, description:${error.description}"
                    WebLogs.Reporter.logWithUrl("warn", message, request.url?.toString() ?: "")
                    LogUtils.i(TAG, message)
                }
            }
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // A null request turns into the text "null", which matches neither scheme and falls
        // through to the default handling.
        val url = request?.url.toString()
        // Alipay schemes are handed over to the Alipay app
        return if (url.startsWith("alipays://") || url.startsWith("alipay://")) {
            try {
                val context = view?.context
                if (context != null) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                }
            } catch (e: Exception) {
                view?.context?.let {
                    Toast.makeText(it, "请先安装支付宝", Toast.LENGTH_SHORT).show()
                }
            }
            // Returns true for these schemes whether or not an app was started, so the web view
            // never tries to load them itself.
            true
        } else {
            super.shouldOverrideUrlLoading(view, request)
        }
    }

    override fun onExecuteAction(bridgeMsg: BridgeMessage) {
        // Handles exactly the two handler/action pairs for which onInterceptAction returns true;
        // any other message is ignored here.
        if (BRIDGE_HANDLER_NETWORK == bridgeMsg.handler && BRIDGE_ACTION_REQUEST == bridgeMsg.action) {
            handleNetworkRequest(bridgeMsg)
            return
        }
        if (BRIDGE_HANDLER_COMMON == bridgeMsg.handler && BRIDGE_ACTION_CLOSE_PAGE == bridgeMsg.action) {
            finish()
            return
        }
    }

    override fun onInterceptAction(bridgeMsg: BridgeMessage): Boolean {
        // A null handler becomes "" and so reaches the else branch, which does not intercept.
        return when (bridgeMsg.handler ?: "") {
            BRIDGE_HANDLER_NETWORK -> {
                BRIDGE_ACTION_REQUEST == bridgeMsg.action
            }
            BRIDGE_HANDLER_COMMON -> {
                BRIDGE_ACTION_CLOSE_PAGE == bridgeMsg.action
            }
            else -> {
                false
            }
        }
    }

    override fun onJsCallback(bridgeMsg: BridgeMessage, result: String?) {
        // Passing the callback function and id lets the page match this reply to its original
        // request.
        binding.wvWebpageWebview.evaluateJavascript(
            bridgeMsg.callbackFunction,
            bridgeMsg.callbackId,
            result
        )
    }

    private fun handleNetworkRequest(bridgeMsg: BridgeMessage) {
        LogUtils.v(TAG, "networkRequest, params= ${bridgeMsg.params}")
        // If params is null, no callback is sent at all.
        bridgeMsg.params?.let { params ->
            val url = params["url"] as? String
            val method = params["method"] as? String
            val data = params["data"] as? Map<String, Any>
            val headers = params["headers"] as? Map<String, Any>

            // The page gets an error text when url or method is missing or empty.
            if (url.isNullOrEmpty() || method.isNullOrEmpty()) {
                onJsCallback(bridgeMsg, "url or method is null")
                return
            }
            // Only a page on the host this screen was opened with may send requests through the app.
            if (Uri.parse(binding.wvWebpageWebview.url ?: "").host != Uri.parse(this@WebActivity.url).host) {
                onJsCallback(bridgeMsg, "")
                return
            }

            // The comparison is case-sensitive, so "GET" or "POST" falls through to the empty
            // reply.
            if (method == "get") {
                // Only the headers are forwarded; any data in the message is not sent with a get.
                viewModel.getGet(url, headers) {
                    onJsCallback(bridgeMsg, it)
                }
            } else if (method == "post") {
                viewModel.sendPostRequest(url, headers, data) {
                    onJsCallback(bridgeMsg, it)
                }
            } else {
                onJsCallback(bridgeMsg, "")
            }
        }
    }

    override fun onBackPressed() {
        // Walks back through the web history first and leaves the activity only when no history is
        // left.
        if (binding.wvWebpageWebview.canGoBack()) {
            binding.wvWebpageWebview.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // The web view is torn down before super.onDestroy.
        binding.wvWebpageWebview.safeDestroy()
        super.onDestroy()
    }

    /**
     * As a property initializer, this is already set when initView hands it to the overlay. It
     * reloads the launch url, not the page currently shown.
     */
    private val onRetryClick: (android.view.View) -> Unit = {
        if (NetworkUtils.isConnected()) {
            binding.wvWebpageWebview.loadUrl(url)
        } else {
            LogUtils.i(TAG, "没有网络，无法重新加载！")
            ToastHelper.showToast(getString(R.string.ds_network_error_tips), 0, 3)
        }
    }

    /**
     * The handler and action names must match the strings the page sends in its bridge messages.
     */
    companion object {
        private const val TAG = "WebActivity"
        private const val BRIDGE_HANDLER_COMMON = "DsAIClassroom_Common"
        private const val BRIDGE_HANDLER_NETWORK = "DsAIClassroom_Network"
        private const val BRIDGE_ACTION_REQUEST = "getNetworkRequest"
        private const val BRIDGE_ACTION_CLOSE_PAGE = "closePage"
    }
}
