/*
 * Drives a StateLayout from WebView page events. onPageStarted shows loading and arms a 15-second
 * timeout that shows the error state. The error callbacks set hasError for main-frame failures and
 * for HTTP errors on non-image resources. onPageFinished cancels the timeout and shows either the
 * error or the content, copying the page title into the header when the load succeeded. Each new
 * page start resets hasError, and URLs starting with "javascript" skip all of this state handling.
 */
package com.tellatec.webservice.normal

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.graphics.Bitmap
import android.os.Handler
import android.text.TextUtils
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.tellatec.uicomponent.CommonHeaderView
import com.tellatec.uicomponent.view.StateLayout
import app.core.NetworkUtils2

class PageStateWebViewClient(
    private val stateLayout: StateLayout, private val headerView: CommonHeaderView?
) : WebViewClient() {

    /**
     * Delay in milliseconds before the what=1 timeout message shows the error state: 15000 ms, or
     * 15 seconds.
     */
    private var timeoutMillis: Long = 15000L

    private var hasError = false

    // 页面加载超时后显示错误状态
    @SuppressLint("HandlerLeak")
    private val timeoutHandler: Handler = object : Handler() {
        override fun handleMessage(msg: android.os.Message) {
            super.handleMessage(msg)
            // Only what=1 is acted on, which is the message onPageStarted posts.
            when (msg.what) {
                1 -> {
                    stateLayout.showError()
                }
            }
        }
    } 

    override fun onPageFinished(view: WebView?, url: String) {
        super.onPageFinished(view, url)
        if (url.startsWith("javascript")) {
            return
        }
        // Clearing the pending timeout stops a finished page from being switched to the error
        // state later.
        timeoutHandler.removeCallbacksAndMessages(null)
        // When offline, the error state is shown even if no error callback fired.
        if (!NetworkUtils2.isNetworkAvailable()) {
            stateLayout.showError()
            return
        }
        if (hasError) {
            stateLayout.showError()
        } else {
            stateLayout.showContent()
        }
        // 设置标题
        if (view != null && !TextUtils.isEmpty(view.title) && !hasError) {
            headerView?.centerTitleView?.let {
                it.text = view.title
            }
        }

    }

    override fun onPageStarted(view: WebView?, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        if (url.startsWith("javascript")) {
            return
        }
        // The flag is reset so that an error from the previous page does not mark this load as
        // failed.
        hasError = false
        // Old messages are removed before a new one is posted, so at most one timeout is pending
        // at a time.
        timeoutHandler.removeCallbacksAndMessages(null)
        val message: android.os.Message = android.os.Message.obtain()
        message.what = 1
        timeoutHandler.sendMessageDelayed(message, timeoutMillis)
        stateLayout.showLoading()
    }


    @TargetApi(23)
    override fun onReceivedError(view: WebView?, request: WebResourceRequest, error: WebResourceError?) {
        // Errors from subframes and subresources are ignored; only a failed main document marks
        // the page as broken.
        if (request.isForMainFrame) {
            hasError = true
        }
        super.onReceivedError(view, request, error)
    }

    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest, errorResponse: WebResourceResponse?) {
        if (!request.isForMainFrame && request.url.path!!.endsWith("/favicon.ico")) {
            super.onReceivedHttpError(view, request, errorResponse)
            return
        }

        // 图片加载失败不视为页面错误
        if (!request.url.path!!.endsWith(".jpg") && !request.url.path!!.endsWith(".png") && !request.url.path!!.endsWith(".gif")) {
            hasError = true
        }
        super.onReceivedHttpError(view, request, errorResponse)
    }

    /**
     * Every non-empty URL is loaded in this same WebView. Returning true tells the WebView not to
     * handle the navigation itself.
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
        if (!TextUtils.isEmpty(url)) {
            view.loadUrl(url!!)
        }
        return true
    }

    /**
     * This older overload has no request to check, so any reported error marks the page as failed.
     */
    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        hasError = true
        super.onReceivedError(view, errorCode, description, failingUrl)
    }
}
