/*
 * Wraps a DsWebView for hybrid pages. Construction installs the given clients and default
 * settings, extends the user agent, blocks cross access from file URLs, and registers named bridge
 * handlers. Callers then bind a JsBridge through bindBridge or attachBridgeFragment, open pages
 * with loadUrl, and push results into page JavaScript with callJsCallback or evaluateScript. The
 * volatile destroyed flag set by markDestroyed makes loadUrl, evaluateScript and callJsCallback
 * log, report and return without touching the view. Script delivery tries evaluateJavascript first
 * and falls back to loading a javascript: URL when that throws.
 */
package app.web.filechooser

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.webkit.CookieManager
import android.webkit.ValueCallback
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.core.AppInfo
import app.core.Logger
import app.core.SpHelper
import app.webview.RefererHeaders
import app.webview.WebLoadLogger
import com.sydetra.component.web.webview.DsWebChromeClient
import com.sydetra.component.web.webview.DsWebLoadListener
import com.sydetra.component.web.webview.DsWebView
import com.sydetra.component.web.webview.DsWebViewClient
import com.sydetra.component.web.webview.useDefaultSetting
import com.tellatec.commonservice.FeatureFlags
import com.tellatec.commonservice.HostConfig
import com.tellatec.webservice.fragment.BridgeFragment
import com.tellatec.webservice.hybrid.SecurityWebViewClient
import com.tellatec.webservice.hybrid.bridge.AiDiagnosisBridge
import com.tellatec.webservice.hybrid.bridge.CommonU4Bridge
import com.tellatec.webservice.hybrid.bridge.IxnoriaBridge
import com.tellatec.webservice.hybrid.bridge.DownloadBridge
import com.tellatec.webservice.hybrid.bridge.LiveRoomBridge
import com.tellatec.webservice.hybrid.bridge.NetworkBridge
import com.tellatec.webservice.hybrid.bridge.OrderBridge
import com.tellatec.webservice.hybrid.bridge.PassThroughBridge
import com.tellatec.webservice.hybrid.bridge.RedDotBridge
import com.tellatec.webservice.hybrid.bridge.RedDotClickBridge
import com.tellatec.webservice.hybrid.bridge.UserInfoBridge
import web.bridge.JsBridge

/**
 * 客户端-H5 双向通信封装。
 *
 * 职责：
 * - 初始化 WebView 配置
 * - 挂载 BridgeFragment，注册 BridgeHandler
 * - 提供 bindBridge / evaluateScript / callJsCallback 方法
 * - 销毁时调用 markDestroyed()，阻止后续调用
 */
class HybridWebView(
    private val mWebView: DsWebView,
    private val mChromeClient: DsWebChromeClient = FileChooserWebChromeClient(),
    private val mWebViewClient: DsWebViewClient = SecurityWebViewClient(),
) {

    /**
     * Passed to syncCookies on every load that is not a javascript: URL; while the list is empty,
     * syncCookies returns before touching CookieManager.
     */
    private val mCookies: ArrayList<String> = ArrayList()

    /** 标记 WebView 是否已销毁 */
    @Volatile
    private var mDestroyed = false

    init {
        mWebView.apply {
            setDsWebViewClient(mWebViewClient)
            setDsWebChromeClient(mChromeClient)
            this.useDefaultSetting()
        }
        // Runs after the default settings are applied, so the suffix is appended to whatever user
        // agent those settings left.
        appendUserAgent()
        mWebView.settings.allowFileAccessFromFileURLs = false
        mWebView.settings.allowUniversalAccessFromFileURLs = false

        // 注册各 BridgeHandler
        mWebView.addBridgeHandler("Common", CommonU4Bridge())
        mWebView.addBridgeHandler("LiveRoom", LiveRoomBridge())
        mWebView.addBridgeHandler("Network", NetworkBridge())
        mWebView.addBridgeHandler("UserInfo", UserInfoBridge())
        mWebView.addBridgeHandler("AIDiagnosis", AiDiagnosisBridge())
        mWebView.addBridgeHandler("KSDownload", DownloadBridge())
        mWebView.addBridgeHandler("Order", OrderBridge())
        mWebView.addBridgeHandler("Study", RedDotBridge())
        mWebView.addBridgeHandler("RedDot", RedDotClickBridge())
        mWebView.addBridgeHandler("Ixnoria", IxnoriaBridge())
        mWebView.addBridgeHandler("Media", PassThroughBridge())
    }

    /**
     * 挂载 BridgeFragment 并注册 JsProxy。
     *
     * @param fragmentManager FragmentManager
     * @param iJsProxy web-bridge JsBridge 实现
     */
    fun attachBridgeFragment(
        fragmentManager: FragmentManager,
        iJsProxy: JsBridge
    ) {
        // Reuses a fragment already added under this tag, so repeated binds do not inject a second
        // one; the safe cast yields null if the tag belongs to another fragment type, and a new
        // BridgeFragment is then injected.
        var bridgeFragment = fragmentManager.findFragmentByTag("BridgeFragment.bridge_fragment_tag") as? BridgeFragment
        if (bridgeFragment == null) {
            bridgeFragment = BridgeFragment()
            BridgeFragment.inject(fragmentManager, bridgeFragment)
        }
        // The proxy goes onto whichever fragment was found or created, and the view's bridge flow
        // is pointed at that same fragment.
        bridgeFragment.registerJsProxy(iJsProxy)
        mWebView.setBridgeFlow(bridgeFragment)
    }

    /**
     * 执行 JS 脚本。
     *
     * @param script JavaScript 脚本
     * @param resultCallback 执行结果回调
     */
    @Suppress("unused")
    fun evaluateScript(script: String, resultCallback: ValueCallback<String>?) {
        if (!isAlive()) {
            logAndReport("WebView 已销毁，忽略 script: $script", "")
            return
        }
        try {
            mWebView.evaluateJavascript(script, resultCallback)
        } catch (e: Exception) {
            // The fallback treats the script as a URL: unless it starts with "javascript:",
            // loadUrl applies the debug host rewrite and cookie sync to it.
            loadUrl(script)
        }
    }

    /**
     * 调用 JS 回调函数。
     *
     * @param callbackId 回调 ID
     * @param callbackFunction 回调函数名
     * @param response 响应数据（会自动转义为 JS 字符串）
     * @param resultCallback 执行结果回调
     */
    fun callJsCallback(
        callbackId: String?,
        callbackFunction: String?,
        response: String?,
        resultCallback: ValueCallback<String>?
    ) {
        if (!isAlive()) {
            logAndReport("WebView 已销毁，忽略 evaluateJavascript", "")
            return
        }
        // A null or empty function name returns silently, without logging or reporting.
        if (TextUtils.isEmpty(callbackFunction)) {
            return
        }
        // Escaping happens before building the call because the response sits inside single quotes
        // in the generated script.
        val escapeResponse = if (response != null) escapeJs(response) else null
        try {
            val logScript = buildJsCall(callbackId, callbackFunction, escapeResponse)
            if (FeatureFlags.instance.isDebug()) {
                Logger.d("AgentWeb", "evaluateJavascript: $logScript")
            }
            mWebView.evaluateJavascript(logScript, resultCallback)
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            // On the fallback path the escaped response is also percent-encoded, because it
            // becomes part of a javascript: URL rather than a script string.
            val loadJsScript = buildJsCall(callbackId, callbackFunction, Uri.encode(escapeResponse))
            mWebView.loadUrl(loadJsScript)
        }
    }

    /** 构建 JS 调用脚本 */
    fun buildJsCall(
        id: String?,
        function: String?,
        response: String?
    ): String {
        // For id "7", function "cb" and response "ok" this yields "javascript:cb('7','ok');"; a
        // null id or response is rendered by the string template as null inside the quotes, and
        // neither id nor function is escaped.
        return "javascript:$function('$id','$response');"
    }

    /** 转义为可放入 JS 字符串字面量的内容 */
    fun escapeJs(response: String): String {
        if (TextUtils.isEmpty(response)) {
            return ""
        }
        // Backslashes are doubled first so the backslashes added by later replacements are not
        // doubled again; for example it's becomes it\'s. U+2028 and U+2029 are escaped because
        // older JavaScript engines treat them as line terminators inside string literals.
        return response
            .replace("\\", "\\\\")
            .replace("\"", "\\\"")
            .replace("'", "\\'")
            .replace("\n", "\\n")
            .replace("\r", "\\r")
            .replace("\u2028", "\\u2028")
            .replace("\u2029", "\\u2029")
    }

    /** 标记 WebView 已销毁（在 onDestroy 中调用），阻止后续消息被发出 */
    fun markDestroyed() {
        // Only sets the flag; the WebView itself is not destroyed here. Volatile makes the change
        // visible to callers on other threads.
        mDestroyed = true
    }

    /** 获取 WebView 实例 */
    val webView: DsWebView get() = mWebView

    /** WebView 是否仍存活 */
    fun isAlive(): Boolean = !mDestroyed

    /** 加载 URL，自动处理 offline 调试前缀、Cookie 同步、Referer Header */
    fun loadUrl(url: String) {
        if (!isAlive()) {
            logAndReport("WebView 已销毁，无法继续加载", url)
            return
        }
        if (TextUtils.isEmpty(url)) {
            return
        }
        var targetUrl = url
        // javascript: URLs skip both the debug host rewrite and cookie sync.
        if (!url.startsWith("javascript:")) {
            val isDebug = FeatureFlags.instance.isDebug()
            if (isDebug) {
                val offlineUrlHost = SpHelper.getInstance("custom_fe_url_offline_host")
                    .getString("custom_fe_url_offline_host", "")
                if ("" != offlineUrlHost && url.length > 8) {
                    val urlIndex = url.indexOf("/", 8)
                    if (urlIndex > 0) {
                        targetUrl = HostConfig.instance.getWebBaseUrl() + "/" + url.substring(urlIndex + 1, url.length)
                    }
                }
            }
            // Cookies are set against the rewritten URL, so they match the host that is actually
            // loaded.
            syncCookies(mWebView.context, targetUrl, mCookies)
        }

        try {
            mWebView.loadUrl(targetUrl, RefererHeaders.getRefererHeaders(targetUrl))
        } catch (e: Exception) {
            // An exception here is logged and reported as a load on a destroyed view instead of
            // being rethrown.
            logAndReport("loadUrl 调用时 WebView 已销毁，e=$e", url)
        }
    }

    fun appendUserAgent() {
        val packageName = mWebView.context.packageName
        if (packageName.isNullOrEmpty()) return

        val settings = mWebView.settings
        val currentUA = settings.userAgentString
        // Returns early when the user agent already contains the package name, so repeated calls
        // do not stack suffixes; otherwise the result reads "<current UA> <package>/<versionName>
        // hybrid/1.0.0".
        if (currentUA != null && currentUA.contains(packageName)) return

        try {
            val finalUA = "$currentUA $packageName/${AppInfo.versionName()} hybrid/1.0.0"
            settings.userAgentString = finalUA
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun syncCookies(context: Context, url: String, cookies: List<String>?) {
        if (cookies == null || cookies.isEmpty()) return
        val instance = CookieManager.getInstance()
        instance.setAcceptCookie(true)
        for (cookie in cookies) {
            instance.setCookie(url, cookie)
        }
        // flush writes the cookies just set to persistent storage.
        CookieManager.getInstance().flush()
    }

    /** 统一日志和上报 */
    fun logAndReport(msg: String, url: String) {
        Logger.d("AgentWeb", msg)
        WebLoadLogger.reportWebLoad("info", msg, url)
    }

    fun bindBridge(activity: FragmentActivity, iJsProxy: JsBridge) {
        val fragmentManager = activity.supportFragmentManager
        attachBridgeFragment(fragmentManager, iJsProxy)
    }

    fun setLoadListener(listener: DsWebLoadListener) {
        // Replaces any listener set earlier, because the view holds a single webLoadListener.
        mWebView.webLoadListener = listener
    }

    /** 清除 webViewClient 中的超时定时器 */
    fun clearTimeout() {
        // Delegates to the client passed at construction, which by default is a
        // SecurityWebViewClient.
        mWebViewClient.removeTimeoutHandler()
    }

}
