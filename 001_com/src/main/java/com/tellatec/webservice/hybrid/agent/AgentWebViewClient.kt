/*
 * Reports WebView page starts to an optional WebFlow listener and arms a timeout for each load.
 * Every page start that is not a javascript URL reposts one delayed runnable, which calls the
 * listener's onTimeOut unless cancelTimeout runs first. Page-finish and error callbacks fall
 * through to the default WebViewClient handling.
 */
package com.tellatec.webservice.hybrid.agent

import android.annotation.TargetApi
import android.graphics.Bitmap
import android.os.Build
import android.os.Handler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.tellatec.webservice.hybrid.panel.WebFlow

open class AgentWebViewClient : WebViewClient() {
    var webFlow: WebFlow? = null

    /**
     * Handler() with no Looper argument binds to the current thread's looper, so this client must
     * be created on a thread that has one, usually the main thread.
     */
    var handler: Handler = Handler()
    /**
     * A single shared runnable lets removeCallbacks cancel exactly the pending timeout. If webFlow
     * is null when it fires, nothing happens.
     */
    val timeoutRunnable = Runnable { webFlow?.onTimeOut() }
    /**
     * Delay before onTimeOut fires: 15 * 1000 = 15000 ms by default. A new value takes effect at
     * the next page start.
     */
    var timeoutMillis: Long = 15 * 1000

    // 取消超时回调
    fun cancelTimeout() {
        handler.removeCallbacks(timeoutRunnable)
    }

    override fun onPageFinished(view: WebView?, url: String) {
        super.onPageFinished(view, url)
    }

    override fun onPageStarted(view: WebView?, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        // url为 javascript 开头不回调
        if (url.startsWith("javascript")) {
            return
        }
        // Removing the runnable before posting keeps at most one timeout pending, so a redirect or
        // a second load restarts the 15 s window instead of stacking timers.
        handler.removeCallbacks(timeoutRunnable)
        handler.postDelayed(timeoutRunnable, timeoutMillis)
        webFlow?.onLoadStart(url)
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest,
        error: WebResourceError
    ) {
        super.onReceivedError(view, request, error)
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest,
        errorResponse: WebResourceResponse
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 对于其它的一些图片比如.ico等格式的错误进行过滤
            val mainFrame = request.isForMainFrame
            if (!mainFrame) {
                if (request.url.path!!.endsWith("/favicon.ico")) {
                    // 这里表示只显示MainFrame的错误
                    super.onReceivedHttpError(view, request, errorResponse)
                    return
                }
            }
            val path = request.url.path
            if (path!!.endsWith(".jpg") || path.endsWith(".png") || path.endsWith(".gif")) {
                super.onReceivedHttpError(view, request, errorResponse)
                return
            }
        }
        super.onReceivedHttpError(view, request, errorResponse)
    }

    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String,
        failingUrl: String
    ) {
        super.onReceivedError(view, errorCode, description, failingUrl)
    }
}
