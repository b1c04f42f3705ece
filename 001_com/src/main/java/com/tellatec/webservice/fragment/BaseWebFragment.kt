/*
 * Hosts a web page inside a fragment: the URL, title and refresh flag come from the arguments, a
 * scrollable WebView is wrapped in a HybridWebView, and a StateLayout switches between loading,
 * content and error as the load callbacks arrive. The isShowContent flag makes sure content is
 * shown only once per load. Two dispatcher event codes, the retry path, and a resume with
 * needRefresh equal to 1 all funnel into reload(). Scripts reach the page only through
 * callJavascript. initWebView must run before the StateLayout attaches to webView, and the page
 * loads in initViewAfter.
 */
package com.tellatec.webservice.fragment

import android.view.View
import android.webkit.ValueCallback
import android.widget.FrameLayout
import app.core.Logger
import app.core.NetworkUtils2
import app.event.EventListener2
import app.event.EventMessage
import app.refresh.RefreshCallback
import app.router.Router
import app.scroll.OnScrollChangedListener
import app.web.filechooser.HybridWebView
import app.webview.WebLoadLogger
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.sydetra.component.web.webview.DsWebLoadListener
import com.sydetra.component.web.webview.safeDestroy
import com.tellatec.WebService.databinding.LayoutWebFragmentBinding
import com.tellatec.archservice.ui.BaseVMFragment
import com.tellatec.uicomponent.view.StateLayout
import com.tellatec.webservice.net.WebNetViewModel
import com.tellatec.webservice.net.model.BridgeMessage
import com.tellatec.webservice.view.WebViewScroll
import component.event.EventDispatcher
import web.bridge.JsBridge

abstract class BaseWebFragment : BaseVMFragment<WebNetViewModel>(), DsWebLoadListener, JsBridge,
    EventListener2, RefreshCallback {

    @JvmField
    var url: String? = ""
    @JvmField
    var title: String? = ""
    /**
     * A value of 1 reloads the page on every resume after the first one; any other value never
     * triggers a resume reload.
     */
    @JvmField
    var needRefresh = 0
    /**
     * Assigned in initViews; the load and progress callbacks use it and rely on initViews having
     * run first.
     */
    private lateinit var mStateLayout: StateLayout
    private var isShowContent = false//只显示一次内容页面
    private var mAgentWeb: HybridWebView? = null
    /**
     * Skips the reload on the first onResume, because initViewAfter has already loaded the URL.
     */
    var firstComing = true
    /**
     * Applied only inside initWebView, so setWebViewOnScrollChanged takes effect only if it is
     * called before initViews.
     */
    private var listenerScrollChanged: OnScrollChangedListener? = null
    lateinit var binding: LayoutWebFragmentBinding
    lateinit var webView: WebViewScroll

    companion object {
        private const val TAG = "BaseWebFragment"
    }

    override fun getLayout(): Any {
        binding = LayoutWebFragmentBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun getVMClass(): Class<WebNetViewModel> {
        return WebNetViewModel::class.java
    }

    override fun initViewBefore() {
        super.initViewBefore()
        url = arguments?.getString("url")
        title = arguments?.getString("title")
        // getInt already gives 0 for a missing key; the elvis covers null arguments.
        needRefresh = arguments?.getInt("needRefresh") ?: 0
    }

    open fun shouldCallJsOnResume(): Boolean{
        return true
    }


    override fun initViews(view: View) {
        //注册路由
        Router.getInstance().inject(this)
        binding.rlWebRoot.fitsSystemWindows = false
        initWebView()
        binding.flWebContainer.addView(webView)

        // These are the same two codes handled in onEvent and unregistered in onDestroy.
        EventDispatcher.getInstance().register(5242881, this)
        EventDispatcher.getInstance().register(2097153, this)

        // activity!! throws if the fragment is not attached at this point.
        mStateLayout = StateLayout(activity!!)
            .configure(retry = retry, loginGuide = loginGuide)
            .attachTo(webView)
    }

    override fun initViewAfter() {
        super.initViewAfter()
        mAgentWeb?.loadUrl(getUrl())
    }

    private fun initWebView() {
        webView = WebViewScroll(activity!!)
        listenerScrollChanged?.let {
            webView.setScrollChanged(it)
        }
        mAgentWeb = HybridWebView(webView).apply {
            setLoadListener(this@BaseWebFragment)
            //绑定Bridge
            attachBridgeFragment(childFragmentManager, this@BaseWebFragment)
        }
        //设置webView全屏
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        mAgentWeb?.webView?.layoutParams = params
    }

    //添加浮层，如加载动画
    fun addView(view: View?) {
        // A null view is ignored; any earlier overlay is removed first, so the container holds at
        // most the latest one.
        if (view != null) {
            removeLoadingView()
            binding.flWebContainerLoading.addView(view)
        }
    }

    fun webViewStopLoading() {
        webView.stopLoading()
    }

    override fun onReceiveTitle(title: String) {

    }

    override fun onLoadStart(url: String?) {
        WebLoadLogger.reportWebLoad("info", "开始加载网页", url ?: "")
        isShowContent = false
        mStateLayout.showLoading()

    }

    override fun onLoadFinish(isFailed: Boolean, url: String?) {
        if (isFailed) {
            isShowContent = true
            mStateLayout.showError()
            val msg =
                if (NetworkUtils2.isNetworkAvailable()) "网页加载失败" else "网页加载失败，网络不可用"
            WebLoadLogger.reportWebLoad("warn", msg, url ?: "")
        } else {
            WebLoadLogger.reportWebLoad("info", "网页加载完成", url ?: "")
        }
    }

    override fun reloading() {
        reload()
    }

    override fun onLoadTimeout(url: String?) {
        isShowContent = true
        mStateLayout.showError()
        // Reports getUrl() rather than the callback's url argument.
        WebLoadLogger.reportWebLoad("warn", "网页加载超时", getUrl())
    }

    override fun onProgressChanged(progress: Int, url: String?) {
        // Example: at progress 95 with the network up, content shows and the timeout is cleared; a
        // later 100 is ignored because the flag is already true. Offline, the error view shows
        // instead.
        if (progress > 90 && !isShowContent) {
            isShowContent = true
            if (NetworkUtils2.isNetworkAvailable()) {
                mStateLayout.showContent()
                mAgentWeb?.clearTimeout()
            } else {
                mStateLayout.showError()
            }
        }
    }

    override fun onRefresh() {
        // Clearing the flag lets the next progress past 90 reveal the content again.
        isShowContent = false
    }

    override fun getTargetView(): View? {
        return null
    }

    open fun getUrl(): String {
        return url ?: ""
    }

    override fun callJavascript(script: String, callback: ValueCallback<String>?) {
        // Once the fragment is removed, the script is only logged and dropped.
        if (!isAdded || isDetached) {
            WebLoadLogger.reportWebLoad("info", "WebFragment 已销毁，无法执行script:$script", this.url ?: "")
            return
        }

        Logger.info(TAG, "${this@BaseWebFragment.javaClass.simpleName}, callJavascript, script=$script")
        mAgentWeb?.evaluateScript(script, callback)
    }

    /**
     * @param event     事件名
     * @param paramJson 数据
     */
    override fun callJsEventDispatch(event: String, paramJson: String?) {
        if (event.isEmpty()) {
            Logger.warn(TAG, "${this@BaseWebFragment.javaClass.simpleName}, callJsEventDispatch, event为空，不合法！")
            return
        }

        // Example: with event a and paramJson {"x":1}, fastjson quotes and escapes the string, so
        // the page receives eventDispatchFunction('a',"{\"x\":1}") with a string argument, not an
        // object.
        if (paramJson.isNullOrEmpty()) {
            callJavascript("javascript:eventDispatchFunction('$event');", null)
        } else {
            callJavascript("javascript:eventDispatchFunction('$event',${JSON.toJSONString(paramJson)});", null)
        }
    }

    fun reload() {
        isShowContent = false
        //显示loading
        mStateLayout.showLoading()
        mAgentWeb?.loadUrl(getUrl())
    }

    override fun onEvent(event: EventMessage?) {
        val type = event?.code
        when (type) {
            5242881, 2097153 -> {
                // Any other code, or a null event, is ignored.
                reload()
            }
        }
    }

    override fun onDestroy() {
        EventDispatcher.getInstance().unregister(5242881, this)
        EventDispatcher.getInstance().unregister(2097153, this)

        // The WebView is destroyed before the wrapper is marked and released, and the event
        // listeners are removed before that.
        webView.safeDestroy()
        mAgentWeb?.markDestroyed()
        mAgentWeb = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        if(shouldCallJsOnResume()){
            // Runs on every resume, including the first, before the firstComing check.
            callJsEventDispatch("onRefreshData")
        }
        if (firstComing) {
            firstComing = false
            return
        }
        if (needRefresh == 1) {
            reload()
        }
    }

    fun removeLoadingView() {
        binding.flWebContainerLoading.removeAllViews()
    }

    fun setRootViewTopPadding(paddingTop: Int) {
        binding.rlWebRoot.setPadding(0, paddingTop, 0, 0)
    }

    fun setWebViewOnScrollChanged(listenerScrollChanged: OnScrollChangedListener) {
        this.listenerScrollChanged = listenerScrollChanged
    }

    fun loadUrl(){
        mAgentWeb?.loadUrl(getUrl())
    }

    override fun onJsCallback(callbackFunction: String?, callbackId: String?, response: String?) {
        try {
            // Any exception from the callback is printed and swallowed, so a bridge failure does
            // not propagate.
            mAgentWeb?.callJsCallback(callbackId, callbackFunction, response, null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Bridge commands are ignored here unless a subclass overrides this method.
     */
    override fun onExecuteCommand(cmd: String, msg: BridgeMessage, extra: JSONObject?) {}

}
