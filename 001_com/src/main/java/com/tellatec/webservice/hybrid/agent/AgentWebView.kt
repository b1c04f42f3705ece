/*
 * Configures a WebView for hybrid pages and sends calls back into them. The constructor installs
 * the given clients, applies display, debugging, JavaScript, file-access, storage and cache
 * settings, then tags the user agent. loadUrl syncs cookies before any non-script URL and, in
 * debug builds, may re-base it. callJs invokes a named page function with a callback id and an
 * escaped value.
 */
package com.tellatec.webservice.hybrid.agent

import android.content.Context
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.ValueCallback
import android.webkit.WebSettings
import android.webkit.WebView
import com.tellatec.commonservice.AppOptions
import com.tellatec.webservice.hybrid.panel.ComFlow
import com.tellatec.webservice.hybrid.panel.WebFlow
import app.core.AppInfo as AppUtils
import com.tellatec.uicomponent.utils.DeviceUtil as DeviceUtils
import app.core.SpHelper as SPUtils

class AgentWebView(val webView: WebView, val webViewClient: AgentWebViewClient, val webChromeClient: AgentWebChromeClient?) {
    private val cookies = ArrayList<String>()
    /**
     * URLs with this prefix are run as script: loadUrl skips re-basing and cookies for them, and
     * buildJsCall prepends it.
     */
    private val jsPrefix = "javascript:"

    init {
        webView.webViewClient = webViewClient
        webView.webChromeClient = webChromeClient
        webView.isVerticalScrollBarEnabled = false
        webView.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
        webView.setLayerType(View.LAYER_TYPE_NONE, null)
        // Model names are compared ignoring case; only these two models switch from no layer to
        // software rendering.
        if (DeviceUtils.getModel().equals("Xiaomi_MI PAD", true) || DeviceUtils.getModel()
                .equals("MI PAD", true)
        ) {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }

        webView.requestFocus()
        webView.requestFocusFromTouch()
        // Page contents become remotely debuggable only in debug builds on API 19 and up.
        if (Build.VERSION.SDK_INT >= 19) {
            if (AppOptions.Debug.isDebug)
                WebView.setWebContentsDebuggingEnabled(true)
        }

        webView.removeJavascriptInterface("searchBoxJavaBridge_")
        webView.removeJavascriptInterface("accessibility")
        webView.removeJavascriptInterface("accessibilityTraversal")
        webView.settings.apply {
            try {
                javaScriptEnabled = true
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // 是否支持Mixed-Content模式。
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }
            //是否允许WebView使用File协议
            allowFileAccess = true
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                //是否允许通过file url加载的Javascript读取其他的本地文件
                allowFileAccessFromFileURLs = false
                //是否允许通过file url加载的Javascript访问其他的源，包括其他的文件和http，https等其他的源
                allowUniversalAccessFromFileURLs = false
            }

            mediaPlaybackRequiresUserGesture = false
            savePassword = false
            builtInZoomControls = false
            allowContentAccess = true
            domStorageEnabled = true
            databaseEnabled = true
            loadWithOverviewMode = true
            setSupportZoom(false)
            useWideViewPort = true
            textZoom = 100
            // Every load goes to the network instead of the HTTP cache.
            cacheMode = WebSettings.LOAD_NO_CACHE
        }
        applyUserAgent()
    }

    /**
     * Null or empty lists are ignored. Each cookie is set for the given URL, then stored:
     * CookieSyncManager.sync before Lollipop, CookieManager.flush from Lollipop on.
     */
    fun syncCookies(context: Context, url: String?, cookies: List<String?>?) {
        if (cookies != null && cookies.size > 0) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                CookieSyncManager.createInstance(context)
            }
            val cookieManager = CookieManager.getInstance()
            cookieManager.setAcceptCookie(true)
            for (cookie in cookies) {
                cookieManager.setCookie(url, cookie)
            }
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                CookieSyncManager.getInstance().sync()
            } else {
                CookieManager.getInstance().flush()
            }
        }
    }

    /**
     * Example: package com.a.b with version 2.3 turns user agent X into "X com.a.b/2.3
     * hybrid/1.0.0". Nothing changes when the package name is empty or already appears in the user
     * agent, so repeated calls never append twice.
     */
    private fun applyUserAgent() {
        webView?.run {
            val packageName = this.context?.packageName
            if (packageName.isNullOrEmpty()) {
                return
            }
            val webSetting = webView.settings
            val sb = StringBuilder()
            var prvUa = webSetting.userAgentString
            sb.append(prvUa)
            val versionName: String = AppUtils.getVersionName().orEmpty()
            try {
                if (prvUa != null && prvUa.contains(packageName)) {
                    return
                }
                sb.append(" ")
                sb.append(packageName)
                sb.append("/")
                sb.append(versionName)
                sb.append(" hybrid/").append("1.0.0")
                prvUa = sb.toString()
                webSetting.userAgentString = prvUa
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Does nothing without a callback function name. Example: id "3", function onResult and value
     * {"a":1} run javascript:onResult('3','{\"a\":1}'); a null id or value appears as the text
     * null.
     */
    @JvmOverloads
    fun callJs(
        callbackId: String?, callbackfun: String?,
        jsonValue: String?, callback: ValueCallback<String?>? = null
    ) {
        if (TextUtils.isEmpty(callbackfun)) {
            return
        }
        val data = jsonValue?.let { escapeJs(it) }
        try {
            val call = buildJsCall(callbackId, callbackfun, data)
            if (Build.VERSION.SDK_INT > 20) {
                webView.evaluateJavascript(call, callback)
            } else {
                webView.loadUrl(call)
            }
        } catch (throwable: Throwable) {
            // If running the call throws, it is retried through loadUrl with the escaped value
            // also URI-encoded.
            val call = buildJsCall(callbackId, callbackfun, Uri.encode(data))
            webView.loadUrl(call)
        }
    }

    /**
     * Both arguments sit inside single quotes, which is why escapeJs escapes quotes and line
     * breaks.
     */
    private fun buildJsCall(callbackId: String?, func: String?, value: String?): String {
        return "$jsPrefix$func('$callbackId','$value');"
    }


    /**
     * Empty URLs are ignored; script URLs load unchanged, and others get cookies synced first.
     */
    fun loadUrl(url: String) {
        var prvUrl = url
        if (TextUtils.isEmpty(url)) {
            return
        }
        if (!url.startsWith(jsPrefix)) {

            //拦截更改线下环境的逻辑
            if (AppOptions.Debug.isDebug) {
                val host0 = SPUtils.getInstance("custom_fe_url_offline_host")
                    .getString("custom_fe_url_offline_host", "")
                if ("" != host0 && prvUrl.length > 8) {
                    var end = prvUrl.indexOf("/", 8)
                    if (end > 0) {
                        val start = AppOptions.EnvironmentConfig.getBaseUrl()
                        val path = prvUrl.substring(end + 1, prvUrl.length)
                        prvUrl = "$start$path"
                    }
                }
            }
            syncCookies(webView.context, prvUrl, cookies)
        }
        webView.loadUrl(prvUrl)
    }

    private fun escapeJs(jsonValue: String): String {
        if (TextUtils.isEmpty(jsonValue)) {
            return ""
        }
        // Backslashes are doubled first, so those added by later replacements are not doubled
        // again; example: a"b becomes a\"b.
        return jsonValue.replace("\\", "\\\\")//改变\为\\
            .replace("\"", "\\\"")//改变"为\"
            .replace("\'", "\\\'")//改变'为\'
            .replace("\n", "\\n")//改变换行符为\n
            .replace("\r", "\\r")// 改变光标到行首为\r
            .replace("\u2028", "\\u2028")// 改变行分隔符为\u2028
            .replace("\u2029", "\\u2029")// 改变段落分隔符为\u2029
    }

    /**
     * Both clients get the same WebFlow; with no chrome client only the view client receives it.
     */
    fun setWebFlow(webFlow: WebFlow?) {
        this.webChromeClient?.webFlow = webFlow
        this.webViewClient.webFlow = webFlow

    }

    fun setComFlow(comFlow: ComFlow?) {
        // Only the chrome client holds ComFlow, passing it to bridges on every prompt call.
        this.webChromeClient?.comFlow = comFlow
    }

    fun release() {
        // Only the view client's timeout is cancelled; the WebView itself is left as is.
        this.webViewClient.cancelTimeout()
    }
}
