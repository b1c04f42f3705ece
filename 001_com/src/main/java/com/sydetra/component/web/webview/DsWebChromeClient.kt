/*
 * Passes the page's chrome events on to an optional load listener and hands each JavaScript prompt
 * message to an optional bridge parser. Both are set from outside through the two setters. While
 * either is null, its events fall back to the base client or are dropped.
 */
package com.sydetra.component.web.webview

import android.net.Uri
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.ValueCallback
import com.sydetra.component.web.bridge.IBridgeParser
import com.uc.webview.export.JsPromptResult
import com.uc.webview.export.WebChromeClient
import com.uc.webview.export.WebView

open class DsWebChromeClient : WebChromeClient() {

    /**
     * 加载网页的监听，需要外部注册。否则拿不到成功、失败等事件
     */
    private var mListener: DsWebLoadListener? = null

    /**
     * Bridge的解析器，需要在外部注入
     */
    private var mBridgeParser: IBridgeParser? = null

    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        // The listener sees each console message first. If it returns true the message counts as
        // handled and the base client is skipped.
        if (mListener?.onConsoleMessage(consoleMessage) == true) {
            return true
        }

        if (consoleMessage != null) {
            val message = consoleMessage.message()
            val messageLevel = consoleMessage.messageLevel()
            val lineNumber = consoleMessage.lineNumber()
            val sourceId = consoleMessage.sourceId()
            val s = StringBuilder()
            s.append(messageLevel).append(", ").append(message).append(", Line:").append(lineNumber).append(", Source:").append(sourceId)

            // 纯js报错
            if (ConsoleMessage.MessageLevel.ERROR == consoleMessage.messageLevel() && message.contains("eventDispatchFunction")) {

            }
        }

        return super.onConsoleMessage(consoleMessage)
    }

    override fun onJsPrompt(view: WebView?, url: String?, message: String?, defaultValue: String?, result: JsPromptResult?): Boolean {
        if (message != null) {
            // The prompt text is the bridge payload. With no parser set, it is discarded.
            mBridgeParser?.accept(message)
        }

        // Confirming with an empty string makes the page's prompt() return "" at once. Returning
        // true marks the prompt as handled, so the WebView shows no dialog.
        result?.confirm("")

        return true
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)

        if (view != null) {
            // The URL is read from the view, so progress reaches the listener only when a view is
            // given.
            mListener?.onProgressChanged(newProgress, view.url)
        }
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
        // The listener takes a non-null title, so a missing title arrives as "".
        mListener?.onReceiveTitle(title ?: "")
    }

    override fun onHideCustomView() {
        mListener?.onHideCustomView()
    }

    override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
        mListener?.onShowCustomView(view, callback)
    }

    override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: FileChooserParams?): Boolean {
        // Without a listener this returns false, meaning no chooser was shown.
        return mListener?.onShowFileChooser(webView, filePathCallback, fileChooserParams) ?: false
    }

    /**
     * 设置网页加载监听
     */
    fun setWebLoadListener(listener: DsWebLoadListener?) {
        mListener = listener
    }

    /**
     * Bridge解析器，用于解析jsPrompt
     */
    fun setBridgeParser(bridgeParser: IBridgeParser?) {
        mBridgeParser = bridgeParser
    }

}
