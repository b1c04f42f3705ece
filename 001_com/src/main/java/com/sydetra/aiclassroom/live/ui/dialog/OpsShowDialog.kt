/*
 * Shows a web page, whose URL comes from the fragment arguments, inside a dialog pinned to the
 * right edge at full screen height with no dimming. newInstance stores the URL, onCreate reads it
 * into opsUrl, and onViewCreated sets up the web view, registers this dialog as its load listener
 * and bridge flow, wraps it in a LoadStateController and starts the load. The load callbacks then
 * switch the controller between loading, content and network-error views. onStart and onStop tell
 * the page it is shown or hidden, and dismissing the dialog destroys the web view.
 */
package com.sydetra.aiclassroom.live.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.NetworkUtils
import com.sydetra.aiclassroom.R
import com.sydetra.aiclassroom.live.ui.view.LoadState
import com.sydetra.aiclassroom.live.ui.view.LoadStateController
import com.sydetra.component.web.bridge.BridgeMessage
import com.sydetra.component.web.bridge.IBridgeFlow
import com.sydetra.component.web.webview.DsWebLoadListener
import com.sydetra.component.web.webview.safeDestroy
import com.sydetra.component.web.webview.useDefaultSetting
import com.sydetra.core.base.dialg.DsBaseDialog
import com.uc.webview.export.WebResourceError
import com.uc.webview.export.WebResourceRequest
import com.uc.webview.export.WebResourceResponse
import com.uc.webview.export.WebView
import app.databinding.WebViewBinding
import app.classroom.util.ToastHelper

class OpsShowDialog : DsBaseDialog<ViewBinding>(), DsWebLoadListener, IBridgeFlow {

    /**
     * Stays empty until onCreate reads the argument. If no URL argument was given, this empty
     * string is what gets loaded and retried.
     */
    private var opsUrl = ""

    /**
     * Set only in onViewCreated, so the load callbacks use safe calls and do nothing if they fire
     * before it exists.
     */
    private var loadStateHelper: LoadStateController? = null

    /**
     * Retry reloads the same opsUrl only when NetworkUtils.isConnected() holds; otherwise only a toast is
     * shown and the current state stays.
     */
    private val retryAction: (v: View) -> Unit = { v ->
        if (NetworkUtils.isConnected()) {
            (binding as WebViewBinding).webView.loadUrl(opsUrl)
        } else {
            ToastHelper.showToast(getString(R.string.ds_network_error_tips))
        }
    }

    /**
     * The binding field is typed as plain ViewBinding, and every cast to WebViewBinding below
     * relies on this inflation.
     */
    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return WebViewBinding.inflate(inflater, container, false)
    }

    override fun setGravity(): Int = Gravity.END

    override fun setWidth(): Int {
        return resources.getDimensionPixelSize(R.dimen.live_ops_dialog_width)
    }

    override fun setHeight(): Int = com.blankj.utilcode.util.ScreenUtils.getScreenHeight()

    override fun setDimAmount(): Float = 0f

    override fun windowAnimations(): Int = R.style.magic_dialog_animation

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // An absent key falls back to the empty string rather than null.
            opsUrl = it.getString(KEY_OPS_URL, "")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = view.context
        val webView = (binding as WebViewBinding).webView
        webView.useDefaultSetting()
        webView.webLoadListener = this
        webView.setBridgeFlow(this)
        // The listener, bridge and state controller are all attached before loadUrl, so the first
        // onLoadStart already finds the controller to show the loading view.
        loadStateHelper = LoadStateController(context).setOnRetryClick(retryAction).attach(webView)
        webView.loadUrl(opsUrl)
    }

    override fun onDismiss(dialog: DialogInterface) {
        (binding as WebViewBinding).webView.safeDestroy()
        super.onDismiss(dialog)
    }

    /**
     * web页面 加载页面开始，做Loading状态设置
     */
    override fun onLoadStart(url: String?) {
        loadStateHelper?.apply {
            showState(LoadState.LOADING)
            // tvLoading is looked up inside the controller's loading layout and filled with its
            // loadingText. The null-safe calls skip this if the layout has no such view.
            val textView = loadingLayout.findViewById<TextView>(R.id.tvLoading)
            textView?.text = loadingText
            textView?.visibility = View.VISIBLE
        }
    }

    /**
     * web页面 加载页面结束，做结果状态内容设置
     *
     */
    override fun onLoadFinish(result: Boolean, errorMsg: String?) {
        if (result.not() && NetworkUtils.isConnected()) {
            loadStateHelper?.showState(LoadState.CONTENT)
        } else {
            loadStateHelper?.showState(LoadState.NET_ERROR)
        }
    }

    /**
     * A timeout shows the same network-error view as a failed finish, whose retry button runs
     * retryAction.
     */
    override fun onLoadTimeout(srcUrl: String?) {
        loadStateHelper?.showState(LoadState.NET_ERROR)
    }

    override fun onProgressChanged(newProgress: Int, url: String?) {

    }

    override fun onReceiveTitle(title: String) {

    }

    /**
     * Resource and HTTP errors are ignored here, so the error view comes only from onLoadFinish
     * and onLoadTimeout.
     */
    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {

    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceResponse?
    ) {

    }

    /**
     * web页面 发现是Js拦截方法
     *
     */
    override fun onInterceptAction(bridgeMsg: BridgeMessage): Boolean {
        // Returning false leaves every bridge message unintercepted.
        return false
    }

    override fun onExecuteAction(bridgeMsg: BridgeMessage) {

    }

    /**
     * 把原生的操作结果回调给js
     *
     */
    override fun onJsCallback(bridgeMsg: BridgeMessage, data: String?) {
        // The result goes to the page through the message's callback function and id. Any
        // exception is printed and swallowed so a failed callback does not end the dialog.
        try {
            (binding as WebViewBinding).webView.evaluateJavascript(
                bridgeMsg.callbackFunction,
                bridgeMsg.callbackId,
                data
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 页面onStart的时候，必须调用 pageShow 方面
     *
     */
    override fun onStart() {
        super.onStart()
        val webView = (binding as WebViewBinding).webView ?: return
        try {
            // callJS builds the dispatch script. If evaluateJavascript throws, the same script is
            // loaded through loadUrl instead, and the outer catch covers a failure in callJS
            // itself.
            val requestJs = webView.callJS("eventDispatchFunction", "onPageShow")
            try {
                webView.evaluateJavascript(requestJs, null)
            } catch (ex: Exception) {
                webView.loadUrl(requestJs)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 页面onStop的时候，必须调用 pageHide 方面
     *
     */
    override fun onStop() {
        super.onStop()
        val webView = (binding as WebViewBinding).webView ?: return
        try {
            // Same dispatch as in onStart, with the hide event instead of the show event.
            val requestJs = webView.callJS("eventDispatchFunction", "onPageHide")
            try {
                webView.evaluateJavascript(requestJs, null)
            } catch (ex: Exception) {
                webView.loadUrl(requestJs)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        private const val KEY_OPS_URL = "ops_url"
        const val DEFAULT_VALUE = 0

        /** The panel for the operations slot's page. */
        fun newInstance(url: String) = OpsShowDialog().apply { arguments = bundleOf(KEY_OPS_URL to url) }
    }
}
