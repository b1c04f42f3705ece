/*
 * Routed screen that reads its URL, title and refresh flag from route extras and registers itself
 * as the agent's JS callback. Bridge actions are answered here: closePage, route dispatch, and
 * relaying JS callbacks. On pause and resume, a page function stored by setFunc under
 * "eventDispatchFunction" receives "webviewDisappear" or "webviewAppear". If nothing is stored,
 * the default passed to getFunc is used. Every resume after the first reloads the page when
 * needRefresh is 1.
 */
package com.tellatec.webservice.hybrid

import android.webkit.ValueCallback
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSONObject
import com.tellatec.router.AppRouter
import f5.JsCallback
import java.util.HashMap

@Route(path = "/web/hybridHorizontal")
open class HybridHorizontalWebActivity :  BaseWebHorizontalActivity(), JsCallback {

    /**
     * Only the value 1 triggers a reload on resume.
     */
    @Autowired(name = "needRefresh")
    @JvmField
    var needRefresh = 0

    @Autowired(name = "url")
    @JvmField
    var webUrl: String? = null

    @Autowired(name = "title")
    @JvmField
    var title: String? = ""

    var firstComing = true
    /**
     * Maps keys to JS function names and is filled only by setFunc.
     */
    private val mFuncs = HashMap<String, String>()
    private fun getFunc(key: String, default: String): String {
        return mFuncs[key] ?: default
    }

    override fun getTitleText(): String {
        return title ?: ""
    }

    override fun getUrl(): String {
        return webUrl ?: ""
    }

    override fun afterWebView() {
        mAgentWeb.setJsCallback(this)
    }

    fun eventDispatch(
        eventDispatchFunc: String?,
        body: String?,
        valueCallback: ValueCallback<String>?
    ) {
        // For function "dispatch" and body "webviewAppear", this builds
        // javascript:dispatch('webviewAppear');
        val js = "javascript:$eventDispatchFunc" +
                "('$body');"

        if (mAgentWeb == null || mAgentWeb.webView == null)
            return

        try {
            // If evaluateJavascript throws, the same script is loaded as a URL instead.
            mAgentWeb.webView.evaluateJavascript(js, valueCallback)
        } catch (e: Exception) {
            mAgentWeb.loadUrl(js)
        }

    }

    override fun exeAction(action: String?, json: JSONObject?) {
        // Only "closePage" is handled, and every other action is ignored.
        when (action) {
            "closePage" -> {
                finish()
            }
        }
    }

    override fun exeRoute(path: String?, key: String?, value: String?) {
        // Only the path is forwarded, while key and value are unused.
        if(path != null) AppRouter.dispatchUrl(this, path)
    }


    override fun onExtraBridge(
        Method: String?,
        CallBack: String?,
        Login: Boolean,
        RedirectType: String?,
        RedirectUrl: String?,
        jsonObject: JSONObject?
    ): String {
        // Every call returns an empty string.
        return ""
    }

    override fun onJsCallback(functionName: String?, callBack: String?, parameters: String?) {
        try {
            mAgentWeb.callJsFunction(functionName, callBack, parameters, null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPause() {
        super.onPause()
        eventDispatch(
            getFunc("eventDispatchFunction", ""),
            "webviewDisappear",
            null)
    }

    override fun onResume() {
        super.onResume()
        eventDispatch(
            getFunc("eventDispatchFunction", ""),
            "webviewAppear",
            null
        )
        // The first resume follows the initial load in initView, so it is skipped and the flag is
        // cleared.
        if (firstComing) {
            firstComing = !firstComing
            return
        }
        if (needRefresh == 1) {
            reload()
        }
    }

    /**
     * A later call with the same key overwrites the stored name.
     */
    fun setFunc(funKey: String,funcName: String) {
        mFuncs[funKey]=funcName
    }
}
