/*
 * Base fragment that hosts a web view inside a state layout and loads the URL given by the
 * subclass. It switches the layout between loading, content and network-error views in response to
 * page-load callbacks. initViews builds the web view and its agent, adds the view to the
 * container, registers for three event codes and then starts the load; onDestroy unregisters the
 * same codes. isShowContent records whether the current load has already left the loading state,
 * so progress updates change the view at most once per load. Subclasses supply the URL and title
 * and may hook into afterWebView.
 */
package com.tellatec.webservice.fragment

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import app.core.NetworkUtils2 as NetworkUtils
import app.core.ToastUtils2 as ToastUtils
import com.tellatec.WebService.R
import com.tellatec.WebService.databinding.LayoutWebFragmentIxnoriaBinding
import com.tellatec.archservice.ui.BaseFragment
import com.tellatec.uicomponent.view.StateLayout
import com.tellatec.webservice.hybrid.agent.AgentWebViewClient as HybridWebClient
import com.tellatec.webservice.view.WebViewOnScrollChanged
import component.event.EventDispatcher
import com.tellatec.webservice.hybrid.agent.AgentWebChromeClient
import com.tellatec.webservice.hybrid.agent.AgentWebView
import com.tellatec.webservice.hybrid.panel.WebFlow as WebLoadListener
import app.router.Router
import app.event.EventMessage
import app.event.EventListener2
import com.tellatec.uicomponent.widget.swiperefresh.OnRefreshListener as WebPageCallback

/**
 * 默认的webview展示fragment
 * 具体业务处理让子类去实现
 */
abstract class BaseDefaultWebFragment : BaseFragment(), WebLoadListener,
    EventListener2,
    WebPageCallback {
    /**
     * Set once a load has shown content or an error, and cleared whenever a new load begins.
     */
    private var isShowContent = false
    private lateinit var mStateLayout: StateLayout
    private var mWebNeedRefresh = false
    /**
     * Assigned in getLayout, which must run before initViews reads binding.container.
     */
    private lateinit var binding: LayoutWebFragmentIxnoriaBinding

    //获取需要加载的url
    abstract fun getUrl(): String
    //获取标题
    abstract fun getTitleText(): String

    /**
     * Both this and mAgentWeb are assigned in initWebView, and reading either one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var webView: WebView
    lateinit var mAgentWeb: AgentWebView

    /**
     * 重试
     */
    var retry: (view: View) -> Unit = {
        if (NetworkUtils.isConnected()) {
            // Retry reloads only when the network is connected; otherwise it shows a toast and
            // keeps the current state view.
            reload()
        } else {
            ToastUtils.show(R.string.network_error_tips)
        }
    }

    /**
     * 登录
     */
    var loginGuide: (view: View) -> Unit = {
    }

    override fun getLayout(): Any {
        binding = LayoutWebFragmentIxnoriaBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViews(view: View) {
        Router.getInstance().inject(this)
        binding.container.setFitsSystemWindows(false)
        initWebView()
        // initWebView must run first, because it assigns webView.
        binding.container.addView(webView)
        EventDispatcher.getInstance().register(5242881, this)
        EventDispatcher.getInstance().register(2097153, this)
        EventDispatcher.getInstance().register(2097154, this)
        // The state layout is created only after the web view exists, and it receives the retry
        // and loginGuide lambdas.
        mStateLayout = StateLayout(activity as Context).configure(retry = retry, loginGuide = loginGuide).attachTo(webView)
        // The load starts last, because the load callbacks call mStateLayout and would fail if it
        // were not yet initialized.
        initData()
    }

    /**
     * 初始化webview
     */
    private fun initWebView() {
        webView = WebViewOnScrollChanged(activity as Context)
        mAgentWeb = AgentWebView(webView, HybridWebClient(), AgentWebChromeClient())
        // Registers this fragment as the WebFlow listener so that the load callbacks below reach
        // it.
        mAgentWeb.setWebFlow(this)
        mAgentWeb.webView.layoutParams =
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
        // This hook runs after the web view and agent are set up, but before the view is added to
        // the container.
        afterWebView()
    }

    open fun afterWebView() {

    }

    fun initData() {
        mAgentWeb.loadUrl(getUrl())
    }

    /**
     * 根据事件id（code）判断为某个事件
     * data : 事件携带的数据
     */
    override fun onEvent(event: EventMessage?) {
        // Codes 5242881 and 2097153 both trigger a full reload, and any code not listed falls into
        // the empty branch.
        when (event?.code) {
            5242881 -> reload()
            2097153 -> reload()
            2097154 -> try {
                if (getUrl() == event?.data) {
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            else -> {
            }
        }
    }

    /**
     * 页面加载开始时，调用
     */
    override fun onLoadStart(url: String?) {
        // Clearing the flag lets the next progress update above 90 switch the view again.
        isShowContent = false
        mStateLayout.showLoading()
    }

    /**
     * 加载进度变化时，调用
     * @param progress
     * @param url
     */
    override fun onProgressChanged(progress: Int, url: String?) {
        // For example, if the first update after a load starts reports 95, it sets the flag and
        // shows content when connected; a later update of 100 is then ignored because the flag is
        // already true.
        if (progress > 90 && !isShowContent) {
            isShowContent = true
            if (NetworkUtils.isConnected()) {
                mStateLayout.showContent()
                mAgentWeb.release()
            } else {
                // The flag stays set here, so later progress updates leave the error view in
                // place.
                mStateLayout.showNetError()
            }
        }
    }

    /**
     * 页面加载完成时，调用
     * @param success
     * @param url
     */
    override fun onLoadFinish(success: Boolean, url: String?) {
        // A lost connection takes priority over the success value and shows the error view.
        if (!NetworkUtils.isConnected()) {
            isShowContent = true
            mStateLayout.showNetError()
        } else if (success) {
            isShowContent = true
            mStateLayout.showNetError()
        } else {
            mAgentWeb.release()
        }
    }

    /**
     * 页面加载超时时，调用
     */
    override fun onTimeOut() {
        // Setting the flag on timeout stops a late progress update from replacing the error view
        // with content.
        isShowContent = true
        mStateLayout.showNetError()
    }

    /**
     * 刷新
     */
    override fun onRefresh() {
        // Only the flag is cleared here; no load is started.
        isShowContent = false
    }

    /**
     * 重新加载
     */
    fun reload() {
        // Resets state the same way as onLoadStart and then calls getUrl again, so a subclass can
        // return a different URL on each reload.
        isShowContent = false
        mStateLayout.showLoading()
        mAgentWeb.loadUrl(getUrl())
    }

    override fun onDestroy() {
        // Unregisters the same three codes registered in initViews, before the web view is
        // destroyed.
        EventDispatcher.getInstance().unregister(5242881, this)
        EventDispatcher.getInstance().unregister(2097153, this)
        EventDispatcher.getInstance().unregister(2097154, this)
        webView.destroy()
        super.onDestroy()
    }

    override fun onReceiveTitle(title: String) {
    }

    fun onPageFinished(url: String) {
    }
}
