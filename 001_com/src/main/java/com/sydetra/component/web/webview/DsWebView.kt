/*
 * Extends the UC WebView with a default view client and chrome client, wires a load listener and a
 * bridge parser into them, and sends results back to the page as JavaScript. The listener setter
 * forwards to both clients. The parser goes only to the chrome client, which feeds it prompt
 * messages. Bridge handlers are registered on whichever parser is current. Result text passes one
 * escaping step before it is placed inside single-quoted JavaScript arguments.
 */
package com.sydetra.component.web.webview

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import com.sydetra.component.web.bridge.BridgeParserImpl
import com.sydetra.component.web.bridge.IBridge
import com.sydetra.component.web.bridge.IBridgeFlow
import com.sydetra.component.web.bridge.IBridgeParser
import com.uc.webview.export.WebView

open class DsWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : WebView(context, attrs, defStyleAttr) {

    companion object {
        private const val JAVASCRIPT: String = "javascript:"
    }

    /**
     * 监听事件。包括页面开始加载、加载成功、加载失败等事件
     * 设置时转交给WebViewClient和WebChromeClient
     */
    var webLoadListener: DsWebLoadListener? = null
        set(value) {
            field = value
            // Only the clients installed at the time of this assignment receive the listener.
            defaultWebViewClient.setWebLoadListener(value)
            defaultWebChromeClient.setWebLoadListener(value)
        }

    /**
     * 默认的WebViewClient
     */
    private var defaultWebViewClient = DsWebViewClient()

    /**
     * 默认的WebChromeClient
     */
    private var defaultWebChromeClient = DsWebChromeClient()

    /**
     * 缺省的bridge解析器。
     * 设置时只交给WebChromeClient
     */
    var bridgeParser: IBridgeParser? = BridgeParserImpl()
        set(value) {
            field = value
            // Only the chrome client gets the parser, because bridge calls arrive as prompts
            // there.
            defaultWebChromeClient.setBridgeParser(value)
        }


    init {
        setWebViewClient(defaultWebViewClient)
        // A property initializer does not run its custom setter, so the default parser must be
        // passed to the chrome client here explicitly.
        defaultWebChromeClient.setBridgeParser(bridgeParser)
        setWebChromeClient(defaultWebChromeClient)
    }

    /**
     * Escapes text for a JavaScript string literal. Backslashes come first so the backslashes
     * added for quotes and line breaks are not doubled. Then come quotes, CR, LF and the U+2028
     * and U+2029 separators that JavaScript treats as line ends. Example: a'b becomes a\'b.
     */
    private fun parse(response: String): String {
        return if (TextUtils.isEmpty(response)) {
            ""
        } else response.replace("\\", "\\\\").replace("\"", "\\\"").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r").replace("\u2028", "\\u2028").replace("\u2029", "\\u2029")
    }

    /**
     * 调用js回调
     */
    public fun callJS(functionName: String, vararg args: Any?): String {
        // Numbers and booleans go in as literals, null as null, and anything else as an escaped
        // single-quoted string. Example: callJS("f", 1, null, "x'y") gives
        // javascript:f(1,null,'x\'y'). The string is only built, not run.
        val argsStr = args.joinToString(",") { arg ->
            when (arg) {
                null -> "null"
                is Number, is Boolean -> arg.toString()
                else -> "'${parse(arg.toString())}'"
            }
        }

        return "javascript:$functionName($argsStr)"
    }

    /**
     * 执行JS回调函数，把结果传给网页。
     * 执行失败时，改用loadUrl加载编码后的结果。
     *
     * @param callbackFunction js回调函数的名称, 在JS网页中定义实现这个函数
     * @param callbackId 唯一标识
     * @param response 结果
     */
    fun evaluateJavascript(callbackFunction: String?, callbackId: String?, response: String?) {
        // Without a function name there is nothing to call, so the response is dropped.
        if (callbackFunction.isNullOrEmpty()) {
            return
        }

        val resultStr = if (response == null) {
            ""
        } else {
            parse(response)
        }

        try {
            // Example: function onResult, id 7 and response ok give
            // javascript:onResult('7','ok');. The callback id is inserted unescaped, and a null id
            // appears as the text null.
            evaluateJavascript(getJsFun(callbackFunction, callbackId, resultStr), null)
        } catch (e: Exception) {
            e.printStackTrace()
            // The fallback percent-encodes the already escaped text so it can travel inside the
            // URL given to loadUrl.
            val encode = Uri.encode(resultStr)
            loadUrl(getJsFun(callbackFunction, callbackId, encode))
        }
    }

    fun setDsWebChromeClient(webChromeClient: DsWebChromeClient) {
        this.defaultWebChromeClient = webChromeClient
        setWebChromeClient(this.defaultWebChromeClient)
        // The new client gets the current bridge parser so prompt messages keep reaching it.
        this.defaultWebChromeClient.setBridgeParser(bridgeParser)
    }

    fun setDsWebViewClient(client: DsWebViewClient) {
        this.defaultWebViewClient = client
        setWebViewClient(this.defaultWebViewClient)
    }

    private fun getJsFun(callbackFunction: String?, callbackId: String?, response: String?): String {
        return "$JAVASCRIPT$callbackFunction('$callbackId','$response');"
    }

    /**
     * 注册一个Bridge。
     * @param key bridge的唯一标识
     */
    fun addBridgeHandler(key: String, handler: IBridge) {
        // Does nothing while the parser is null.
        bridgeParser?.addBridgeHandler(key, handler)
    }

    /**
     * 移除一个已注册的Bridge
     */
    fun removeBridgeHandler(key: String) {
        bridgeParser?.removeBridgeHandler(key)
    }

    /**
     * 设置Bridge流程。用户进行点击操作
     * @param bridgeFlow 需要进行的流程
     */
    fun setBridgeFlow(bridgeFlow: IBridgeFlow?) {
        (bridgeParser as? BridgeParserImpl)?.setBridgeFlow(bridgeFlow)
    }

    fun getDsWebViewClient(): DsWebViewClient = defaultWebViewClient
}
