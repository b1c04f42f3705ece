/*
 * A WebView that installs its own view client and chrome client and passes the load listener and
 * bridge parser on to them, with the chrome client receiving the parser. Handlers registered by
 * key are stored in the parser. Results go back to the page through callJavascript, which escapes
 * the result and runs a javascript: call script.
 */
package com.sydetra.core.web

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.webkit.WebView
import webclient.DsWebChromeClient
import webclient.DsWebViewClient
import webclient.WebLoadListener
import webbridge.BridgeFlow
import webbridge.BridgeHandler
import webbridge.BridgeParser
import webbridge.DefaultBridgeParser

@SuppressLint("SetJavaScriptEnabled")
class DsWebView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr) {

    companion object

    /**
     * webview加载状态的监听
     */
    var webLoadListener: WebLoadListener? = null
        set(value) {
            field = value
            //将加载回调的监听设置到客户端中去
            dsWebViewClient.setLoadListener(value)
            webChromeClient.setLoadListener(value)
        }

    /**
     * 客户端
     */
    private var dsWebViewClient = DsWebViewClient()

    /**
     * 浏览器
     */
    private val webChromeClient = DsWebChromeClient()

    /**
     * js解析结果交互
     */
    var bridgeParser: BridgeParser? = DefaultBridgeParser()
        set(value) {
            field = value
            webChromeClient.setBridgeParser(value)
        }

    init {
        setWebViewClient(dsWebViewClient)
        // The default parser is assigned before init runs, and its setter is not called for that
        // first value, so it is handed to the chrome client here.
        webChromeClient.setBridgeParser(bridgeParser)
        setWebChromeClient(webChromeClient)
    }

    /**
     * 注册js调用H5的回调监听
     * bridge: 注册回调结构监听
     */
    fun registerHandler(bridgeKey:String , bridge:BridgeHandler){
        // If bridgeParser is null, the registration is dropped without any error.
        bridgeParser?.registerHandler(bridgeKey, bridge)
    }

    /**
     * H5调用客户端后的结果回调
     * callbackFunction： 回调的方法名
     * callbackId： 回调的ID
     * result：结果值
     */
    fun callJavascript(callbackFunction: String?, callbackId: String?, result: String?) {
        if (callbackFunction.isNullOrEmpty() ) return
        // escapeJs returns a nullable String, so the elvis keeps resultStr non-null. For example,
        // the result a'b becomes a\'b, and the script is javascript:cb('7','a\'b');
        val resultStr: String = result?.let { escapeJs(it) } ?: ""
        try {
            evaluateJavascript(buildScript(callbackFunction, callbackId, resultStr),null)
        } catch (e: Exception) {
            e.printStackTrace()
            // The fallback URL-encodes the already escaped string before loading it as a
            // javascript: URL.
            val urlData = Uri.encode(resultStr)
            loadUrl(buildScript(callbackFunction, callbackId, urlData))
        }
    }

    fun buildScript(callbackFunction: String?, callbackId: String?, res: String) =
        "javascript:$callbackFunction('$callbackId','$res');"

    fun escapeJs(res: String): String? {

        // Backslashes are doubled first so the backslashes added by the later replacements are not
        // doubled again.
        return if (TextUtils.isEmpty(res)) ""
        else res.replace("\\", "\\\\")
            .replace("\"", "\\\"")
            .replace("\'", "\\\'")
            .replace("\n", "\\n")
            .replace("\r", "\\r")
            .replace("\u2028", "\\u2028")
            .replace("\u2029", "\\u2029")
    }

    /**
     * 设置webview客户端
     */
    fun setDsWebViewClient(viewClient: DsWebViewClient) {
        // The field is updated so that a listener assigned later reaches this new client.
        dsWebViewClient = viewClient
        setWebViewClient(viewClient)
    }

    /**
     * 设置bridge拦截流程
     */
    fun setBridgeFlow(flow: BridgeFlow?) {
        (bridgeParser as? DefaultBridgeParser)?.setBridgeFlow(flow)
    }

}
