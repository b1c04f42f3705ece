/*
 * Hosts a DsWebView in a fragment, builds it in onViewCreated and destroys it in onDestroy.
 * newInstance puts the url and title in the arguments, and onCreate reads the url back for getUrl.
 * initWebView makes this fragment both the load listener and the bridge flow, so page events and
 * JS bridge messages come back through the overridable callbacks below, most of which do nothing
 * by default. flWebLoadStateContainer shows cover views over the page, and addStateCoverView keeps
 * at most one there. Every web view call does nothing while mWebView is null, which is the case
 * until onViewCreated has run with a context.
 */
package com.sydetra.component.web

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.widget.FrameLayout
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import com.sydetra.component.web.bridge.BridgeMessage
import com.sydetra.component.web.bridge.IBridge
import com.sydetra.component.web.bridge.IBridgeFlow
import com.sydetra.component.web.webview.DsWebLoadListener
import com.sydetra.component.web.webview.DsWebView
import com.sydetra.component.web.webview.appendUA
import com.sydetra.component.web.webview.safeDestroy
import com.sydetra.component.web.webview.useDefaultSetting
import com.uc.webview.export.WebChromeClient
import com.uc.webview.export.WebView
import com.uc.webview.export.extension.U4Engine

/**
 * web fragement 基类
 *
 */
@Keep
open class DsWebFragment : Fragment(), DsWebLoadListener, IBridgeFlow {

    companion object {

        private const val PARAMS_URL = "url"
        private const val PARAMS_TITLE = "title"

        /**
         * 获取 web fragement
         */
        fun newInstance(url: String, title: String? = null): DsWebFragment {
            // This always creates the base class, so a subclass needs its own factory to be built
            // from arguments.
            val fragment = DsWebFragment()
            val bundle = Bundle()
            bundle.putString(PARAMS_URL, url)
            bundle.putString(PARAMS_TITLE, title)
            fragment.arguments = bundle
            return fragment
        }

    }

    /**
     * Both containers are set in onViewCreated, and any use before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var flWebContainer: FrameLayout

    lateinit var flWebLoadStateContainer: FrameLayout

    open val mTag: String
        get() = "WebLoad"

    // webview
    var mWebView: DsWebView? = null

    //url
    private var url: String? = ""

    /**
     * 获取 url
     */
    open fun getUrl(): String {
        // Subclasses may override this, and both loadUrl() and the default page depend on it.
        return url ?: ""
    }

    /**
     * 获取 userAgent
     */
    open fun getUserAgentString(): String {
        // This is read once, when initWebView builds the view, and appended to the user agent. A
        // later change only takes effect on a web view built after it.
        return ""
    }

    /**
     * 获取网页内容截图
     */
    fun getCapture(): Bitmap? {
        return mWebView?.let {
            // The bitmap has the view's current size and holds only what lies inside those bounds.
            // An unmeasured view of 0×0 makes createBitmap throw.
            val bitmap = Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            it.draw(canvas)
            return bitmap
        }
    }

    open fun removeStateCoverView() {
        flWebLoadStateContainer.apply {
            removeAllViews()
        }
    }

    open fun addStateCoverView(view: View?) {
        // A null view leaves the current cover in place, and a non-null view replaces whatever is
        // shown.
        view?.let {
            removeStateCoverView()
            flWebLoadStateContainer.addView(view)
        }
    }

    /**
     * 加载 web 网页
     */
    open fun loadUrl() {
        mWebView?.loadUrl(getUrl())
    }

    /**
     * 加载 web 网页
     */
    open fun loadUrl(url: String) {
        mWebView?.loadUrl(url)
    }

    /**
     * web 页面 stopLoading
     */
    open fun webViewStopLoading() {
        mWebView?.stopLoading()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getString with a default gives "" when the key is missing or null, so the url is
            // never null after this.
            url = it.getString(PARAMS_URL, "")
        }
    }

    override fun onDestroy() {
        // The web view outlives onDestroyView and is only torn down here or when initWebView
        // replaces it.
        mWebView?.apply {
            safeDestroy()
        }
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.ds_component_web_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        flWebContainer = view.findViewById(R.id.flWebContainer)
        flWebLoadStateContainer = view.findViewById(R.id.flWebLoadStateContainer)
        initWebView()
    }

    private fun checkWebViewCore() {
        mWebView?.run {
            // return@run null makes the block null, so the elvis logs that the engine is not
            // ready. A null mWebView takes the same path. Each when branch yields Unit, which is
            // non-null, so the elvis does not fire after it.
            if (!U4Engine.isInited()) {
                return@run null
            }

            // 2: 系统内核, 3: U4 内核
            when (getCurrentViewCoreType()) {
                2 -> {
                    mTag
                    reportLog("使用系统WebView内核")
                }
                3 -> {
                    mTag
                    reportLog("使用U4内核")
                }
                else -> {
                    mTag
                    reportLog("使用其他内核")
                }
            }
        } ?: reportLog("U4引擎未初始化！")
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        // With no context, no view is built and mWebView stays as it was.
        context?.let {
            val webView = DsWebView(it)
            webView.useDefaultSetting()
            webView.appendUA(getUserAgentString())
            // These route DsWebView's load events and bridge messages to this fragment's
            // overrides.
            webView.webLoadListener = this
            webView.setBridgeFlow(this)
            // A WebView left from an earlier view of this fragment is destroyed before it is replaced.
            this.mWebView?.safeDestroy()
            this.mWebView = webView
            // This has to come after mWebView is assigned, because checkWebViewCore reads it.
            checkWebViewCore()

            val webViewLayoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
            )

            flWebContainer.apply {
                // The old view is cleared first so that the container holds only the new web view,
                // filling it.
                removeAllViews()
                addView(mWebView, webViewLayoutParams)
            }
        }
    }

    /**
     * This is empty by default. Subclasses override it to receive the kernel-type messages from
     * checkWebViewCore.
     */
    open fun reportLog(msg: String) {

    }

    override fun onReceiveTitle(title: String) {

    }

    override fun onProgressChanged(progress: Int, url: String?) {

    }

    override fun onLoadStart(url: String?) {
    }

    override fun onLoadFinish(error: Boolean, url: String?) {
    }

    /**
     * 资源加载超时
     */
    override fun onLoadTimeout(url: String?) {

    }

    open suspend fun onPageStartedInjectJs(): Result<String> {
        return Result.success("")
    }

    override fun onShowFileChooser(
        view: WebView?, filePathCallback: ValueCallback<Array<Uri>>?,
        params: WebChromeClient.FileChooserParams?
    ): Boolean {
        // Returning false means no chooser is shown and filePathCallback is not used.
        return false
    }

    override fun onInterceptAction(bridgeMsg: BridgeMessage): Boolean {
        // False lets BridgeParserImpl pass the message to the IBridge registered under its
        // handler. True sends it to onExecuteAction instead.
        return false
    }

    override fun onExecuteAction(bridgeMsg: BridgeMessage) {

    }

    override fun onJsCallback(
        bridgeMsg: BridgeMessage,
        response: String?
    ) {
        // The message's callback function name and id are passed through with the response, and
        // either may be null.
        mWebView?.evaluateJavascript(
            bridgeMsg.callbackFunction,
            bridgeMsg.callbackId,
            response
        )
    }

    fun addBridge(key: String, bridge: IBridge) {
        // Calls made before onViewCreated are dropped, since mWebView is still null.
        mWebView?.addBridgeHandler(key, bridge)
    }

    fun evaluateJavascript(javascript: String, callback: ValueCallback<String>?) {
        mWebView?.evaluateJavascript(javascript, callback)
    }

}
