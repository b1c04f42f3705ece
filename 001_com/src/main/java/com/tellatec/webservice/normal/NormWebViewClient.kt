/*
 * Drives a StateLayout from WebView page events. A page start shows the loading view and schedules
 * message 1, which shows the error view if the page has not finished within timeoutMillis. A page
 * finish cancels that message. It shows content only when the network is connected and no error
 * was recorded since the start; otherwise it shows the error view. hasError is reset on each start
 * and set by the error callbacks, so the results depend on the order start, errors, finish.
 */
package com.tellatec.webservice.normal

import android.annotation.TargetApi
import android.graphics.Bitmap
import android.os.Build
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.tellatec.uicomponent.CommonHeaderView
import com.tellatec.uicomponent.view.StateLayout
import app.core.NetworkUtils2 as NetworkUtils

class NormWebViewClient(private val stateLayout: StateLayout, private val headerView: CommonHeaderView?) : WebViewClient() {
    /**
     * Set by the error callbacks between onPageStarted and onPageFinished, then read in
     * onPageFinished to pick the error view over content and to skip the title update.
     */
    private var hasError: Boolean = false

    var timeoutMillis: Long = 15 * 1000

    /**
     * Built with the current thread's looper, like Handler(), so it must be created on a thread
     * that has one. The only message it handles is what == 1, the load timeout.
     */
    val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 1) {
                stateLayout.showError()
            }
        }
    }

    override fun onPageFinished(view: WebView?, url: String) {
        super.onPageFinished(view, url)
        if (url.startsWith("javascript")) {
            return
        }
        // Clears the pending timeout so that a page finishing late but successfully is not later
        // replaced by the error view.
        handler.removeCallbacksAndMessages(null)
        if (!NetworkUtils.isConnected()) {
            stateLayout.showError()
        } else {
            if (hasError) {
                stateLayout.showError()
            } else {
                stateLayout.showContent()
            }
            // The header title changes only when the load succeeded and the page title is not
            // empty. With no network, the title is left as it was.
            if (view != null && !TextUtils.isEmpty(view.title)) {
                if (!hasError) {
                    headerView?.titleView?.apply {
                        text = view.title
                    }
                }
            }
        }
    }

    override fun onPageStarted(view: WebView?, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        // url为 javascript 开头不回调
        if (url.startsWith("javascript")) {
            return
        }
        // Reset before each real load, so an error from the previous page does not mark this one
        // as failed.
        hasError = false
        handler.removeCallbacksAndMessages(null)
        // The value what = 1 matches the check in handleMessage. Example: with the default 15000
        // ms, a page still loading after 15 s switches to the error view.
        val message = Message.obtain()
        message.what = 1
        handler.sendMessageDelayed(message, timeoutMillis)
        stateLayout.showLoading()
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun onReceivedError(view: WebView?, request: WebResourceRequest, error: WebResourceError?) {
        // 只记录主框架的错误
        if (request.isForMainFrame) {
            hasError = true
        }
        super.onReceivedError(view, request, error)
    }

    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest, response: WebResourceResponse?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 对于其它的一些图片比如.ico等格式的错误进行过滤
            val mainFrame = request.isForMainFrame
            // Failed favicon requests outside the main frame and failed .jpg/.png/.gif requests
            // return early and leave hasError untouched. Any other HTTP error, from the main frame
            // or a subframe, marks the page as failed.
            if (!mainFrame)
                if (request.url.path!!.endsWith("/favicon.ico")) {
                    // 这里表示只显示MainFrame的错误
                    super.onReceivedHttpError(view, request, response)
                    return
                }
            if (request.url.path!!.endsWith(".jpg") || request.url.path!!.endsWith(".png") || request.url.path!!.endsWith(".gif")) {
                super.onReceivedHttpError(view, request, response)
                return
            }
            hasError = true
        } else {
            // Below Lollipop the request is not inspected, so every HTTP error counts as a
            // failure.
            hasError = true
        }
        super.onReceivedHttpError(view, request, response)
    }

    // 使页面都在webview中打开
    override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
        if (!TextUtils.isEmpty(url)) {
            // Returning true tells the WebView not to handle the URL itself. It is loaded here
            // instead, so links stay in this view. An empty URL is still consumed, and nothing
            // loads.
            view.loadUrl(url!!)
        }
        return true
    }

    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        // 在6.0以前回调这个，6.0以后回调上面的
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            hasError = true
        }
        super.onReceivedError(view, errorCode, description, failingUrl)
    }
}
