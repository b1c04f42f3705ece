package com.sydetra.component.web.webview

import android.net.Uri
import android.net.http.SslError
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.ValueCallback
import com.uc.webview.export.SslErrorHandler
import com.uc.webview.export.WebChromeClient
import com.uc.webview.export.WebResourceError
import com.uc.webview.export.WebResourceRequest
import com.uc.webview.export.WebResourceResponse
import com.uc.webview.export.WebView

/**
 * Receives callbacks from both DsWebViewClient and DsWebChromeClient. Methods with a body are
 * optional to override; the rest must be implemented.
 */
interface DsWebLoadListener {

    /**
     * 监听开始加载URL
     * @param url 主页面URL。如果是子页面加载，此回调不会被调用
     */
    fun onLoadStart(url: String?)

    /**
     * 监听开始加载成功或失败
     * @param isFailed true：失败。false：成功。失败的原因可能是资源加载失败等
     * @param url 主页面URL。如果是子页面加载，此回调不会被调用
     */
    fun onLoadFinish(isFailed: Boolean, url: String?)

    /**
     * 监听加载超时
     * @param url 主页面URL。如果是子页面加载，此回调不会被调用
     */
    fun onLoadTimeout(url: String?)

    /**
     * 加载进度变化
     * @param progress 进度，int型。最大100
     * @param url 当前页面URL
     */
    fun onProgressChanged(progress: Int, url: String?)

    /**
     * Called for every failing resource, not only the main frame. It runs before the client
     * decides whether to end the load as failed.
     */
    fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
        // to do nothing.
    }

    /**
     * Called for every failing resource, not only the main frame. It runs before the client
     * decides whether to end the load as failed.
     */
    fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        // to do nothing.
    }

    /**
     * 是否拦截当前URL的跳转
     * @param view
     * @param request
     * @return true：拦截。不会继续跳转。false：不拦截
     */
    fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean = false

    /**
     * 收到标题。
     * @param title 收到的标题，可能是空字符串
     */
    fun onReceiveTitle(title: String)

    /**
     * 加载自定义View
     * @param view 自定义的view
     * @param callback 关闭自定义view的回调
     */
    fun onShowCustomView(view: View?, callback: WebChromeClient.CustomViewCallback?){
        // To do nothing
    }

    /**
     * 移除自定义View
     */
    fun onHideCustomView() {
        // TO DO nothing
    }

    /**
     * 控制台新的日志消息输出
     * @param consoleMessage 消息体
     * @return
     */
    fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean = false


    /**
     * SSL错误时默认取消请求。
     */
    fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        // The default cancels, so the page is not loaded over a failing certificate. An override
        // takes over the choice between proceed and cancel.
        if (handler != null) {
            handler.cancel()
        }
    }

    /**
     * 要求显示文件选择器。
     * @param webView
     * @param filePathCallback 文件路径回调
     * @param fileChooserParams 加载参数
     * @return 是否完成处理显示。true：处理了显示文件。false：并没有处理。
     */
    fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: WebChromeClient.FileChooserParams?): Boolean = false

}
