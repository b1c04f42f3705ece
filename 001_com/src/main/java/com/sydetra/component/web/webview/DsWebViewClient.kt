/*
 * Tracks the load of the main page and reports its start, success, failure or timeout to an
 * optional listener. onPageStarted records the main URL, raises the loading flag and posts a
 * timeout on a main-looper handler. onPageFinished reports success only for that URL, while still
 * loading, at progress 100 and with no main-frame error. Main-frame resource or HTTP errors go
 * through handleError, which stops the load and reports failure. The shared flags and the single
 * timeout runnable tie these callbacks together, so a new onPageStarted resets them for the next
 * load.
 */
package com.sydetra.component.web.webview

import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Handler
import android.os.Looper
import com.uc.webview.export.SslErrorHandler
import com.uc.webview.export.WebResourceError
import com.uc.webview.export.WebResourceRequest
import com.uc.webview.export.WebResourceResponse
import com.uc.webview.export.WebView
import com.uc.webview.export.WebViewClient

/**
 * 说明：UCWebView的WebViewClient
 *
 *
 * 加载超时默认为DsWebViewClient.DEFAULT_TIMEOUT(30秒)。
 * 可调用setTimeout(long timeout)方法覆盖。
 *
 *
 * 加载监听事件，可以调用setWebLoadListener()设置
 * 1、加载开始，请监听onLoadStart。加载成功、加载失败，请监听onLoadFinish。加载超时请监听onLoadTimeout.
 * 2、主页面的onReceivedError、onReceivedHttpError回调会结束加载并回调加载失败
 *
 */
open class DsWebViewClient : WebViewClient() {

    companion object {
        /**
         * 日志前缀
         */
        private const val TAG = "WebLoad"

        /**
         * 默认的加载超时事件。30秒
         */
        private const val DEFAULT_TIMEOUT: Long = 30 * 1000
    }
    /**
     * 加载网页监听
     */
    private var mListener: DsWebLoadListener? = null

    /**
     * 主URL。WebView.progress==100时，若主URL等于该Url，表示主URL加载完毕
     */
    private var mMainUrl: String? = null

    /**
     * 是否在加载页面中。true：正在加载页面。false：没有加载。默认为false
     */
    private var isPageLoading = false

    /**
     * 主页面在onReceivedError或onReceivedHttpError中出错时，此字段会被赋值为true，
     * 之后onPageFinished不会再执行onLoadFinish方法。
     * 若主URL重新加载，则字段会被赋值为false
     */
    private var hasMainFrameError = false


    /**
     * Bound to the main looper, so the timeout runnable runs on the main thread.
     */
    private val mHandler: Handler = Handler(Looper.getMainLooper())


    /**
     * 超时时长
     */
    private var mLoadTimeout = DEFAULT_TIMEOUT

    /**
     * 超时回调
     */
    private val mTimeoutRunnable: Runnable = Runnable run@ {
        StringBuilder().run {
            append("加载超时。url=")
            append(mMainUrl)
        }
        removeTimeoutHandler()
        // Reports the main URL recorded by the most recent onPageStarted.
        mListener?.let { it.onLoadTimeout(mMainUrl) }
    }

    /**
     * 设置加载超时时长
     */
    fun setTimeout(timeout: Long) {
        // In milliseconds. It is read when onPageStarted posts the timeout, so it applies from the
        // next page start onward.
        mLoadTimeout = timeout
    }

    /**
     * 处理资源加载器返回的错误
     */
    private fun handleError(view: WebView?, request: WebResourceRequest?) {
        // Errors that arrive after the load already ended are ignored.
        if (!isPageLoading){
            // 当前不是在加载页面中
            return
        }

        // Failures of sub-resources such as images or scripts never fail the page.
        if (request == null || !request.isForMainFrame){
            // request为空或者不是主页面，方法return
            return
        }

        // Only an error for the exact URL recorded at page start counts. An error for a different
        // main-frame URL is ignored.
        if (request.url == null || mMainUrl != request.url.toString()){
            // request中的url为空或者不是主URL，return
            return
        }

        hasMainFrameError = true
        // 移除超时回调
        removeTimeoutHandler()
        // 停止网页加载
        view?.stopLoading()
        // 回调加载失败
        mListener?.onLoadFinish(true, request.url.toString())

        // Clearing the flag makes later errors or a late onPageFinished for the same page take no
        // action.
        isPageLoading = false
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        StringBuilder().run {
            append("onPageFinished, url=")
            append(url)
        }
        super.onPageFinished(view, url)

        if (hasMainFrameError) {
            // 主界面加载错误
            return
        }

        // All four conditions must hold. A null view counts as progress 0, so it never reports
        // success. If progress is below 100 here, nothing is reported and the timeout stays
        // pending.
        if (url != null && url == mMainUrl && isPageLoading && (view?.progress ?: 0) == 100) {
            isPageLoading = false
            // 页面加载完成，停止加载超时
            removeTimeoutHandler()
            mListener?.onLoadFinish(false, url.orEmpty())
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        StringBuilder().run {
            append("onPageStarted, url=")
            append(url)
        }

        super.onPageStarted(view, url, favicon)
        // js调用的时候执行这个回调。对过滤js不处理
        if (url == null || url.startsWith("javascript")) {
            return
        }

        isPageLoading = true
        hasMainFrameError = false

        // 开始加载主URL
        mMainUrl = url

        // 移除加载超时回调
        removeTimeoutHandler()
        // 发送加载超时回调
        mHandler.postDelayed(mTimeoutRunnable, mLoadTimeout)

        // 回调加载开始
        mListener?.onLoadStart(url.orEmpty())
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)

        if (error != null && request != null && request.isForMainFrame) {
            val msg = "资源加载错误，errorCode:" + error.errorCode + ", description:" + error.description
            StringBuilder().run {
                append(msg)
                append(", url:")
                append(request.url)
            }
        }

        // The listener hears every error, main frame or not, before handleError decides whether it
        // fails the page.
        mListener?.onReceivedError(view, request, error)
        handleError(view, request)
    }

    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
        super.onReceivedHttpError(view, request, errorResponse)

        if (errorResponse != null && request != null && request.isForMainFrame) {
            val func = when (errorResponse.statusCode) {
                403 -> "onReceivedHttpError, 结果：访问被拒绝（403）"
                404 -> "onReceivedHttpError, 结果：页面不存在（404）"
                500 -> "onReceivedHttpError, 结果：服务器内部错误（500）"
                else -> "onReceivedHttpError, 结果：HTTP错误（" + errorResponse.statusCode + "）"
            }

            StringBuilder().run {
                append(func)
                append(", url:")
                append(request.url)
            }
        }

        mListener?.onReceivedHttpError(view, request, errorResponse)
        // HTTP errors follow the same main-frame failure path as resource errors.
        handleError(view, request)
    }


    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        if (error != null) {
            val func = when (error.primaryError) {
                SslError.SSL_NOTYETVALID -> "证书尚未生效。"
                SslError.SSL_EXPIRED -> "证书已过期。"
                SslError.SSL_IDMISMATCH -> "域名不匹配。"
                SslError.SSL_UNTRUSTED -> "证书不受信任。"
                SslError.SSL_DATE_INVALID -> "证书日期无效"
                SslError.SSL_INVALID -> "发生一般错误"
                SslError.SSL_MAX_ERROR -> "不同SSL错误的数量。"
                else -> "其他错误。code = ${error.primaryError}"
            }
            StringBuilder().run {
                append("onReceivedSslError：")
                append(func)
            }
        }
        val listener = mListener
        // A listener takes over the decision, and its default also cancels. Without a listener the
        // request is cancelled here.
        if (listener != null) listener.onReceivedSslError(view, handler, error) else handler?.cancel()
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        mListener?.let {
            val override = it.shouldOverrideUrlLoading(view, request)
            // Returning true stops the navigation. Otherwise the base client decides.
            if (override) {
                // to do nothing url will stop.
                return true
            }
        }

        return super.shouldOverrideUrlLoading(view, request)
    }

    /**
     * 移除Timeout
     */
    fun removeTimeoutHandler() {
        // Also safe to call when no timeout is pending, which handleError, onPageFinished and
        // onPageStarted rely on.
        mHandler.removeCallbacks(mTimeoutRunnable)
    }

    /**
     * 设置加载页面监听
     */
    fun setWebLoadListener(listener: DsWebLoadListener?) {
        mListener = listener
    }
}
