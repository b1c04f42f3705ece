/*
 * Shows a web page inside a fragment by building a new WebView, wrapping it in AgentWebView and
 * routing its load callbacks to a status view, a header and a pull-to-refresh container. The URL
 * and title flag come from the fragment arguments. initViews builds the views, registers for two
 * dispatcher event codes and starts the first load. Progress, load and timeout callbacks switch
 * the status view between numbered states, with isRequestFail limiting the progress handling.
 * Events, status-view buttons and pull-to-refresh all end in reload, which clears the flag and
 * loads the same URL again.
 */
package com.tellatec.webservice.hybrid

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.core.os.bundleOf

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import com.tellatec.WebService.databinding.LayoutWebBinding
import com.tellatec.archservice.ui.BaseFragment
import com.tellatec.router.AppRouter
import com.tellatec.uicomponent.CommonHeaderView
import com.tellatec.uicomponent.CommonPaddingView
import com.tellatec.uicomponent.widget.swiperefresh.OnRefreshListener
import com.tellatec.uicomponent.widget.swiperefresh.SwipeRefreshContainer
import com.tellatec.webservice.hybrid.agent.AgentWebChromeClient
import com.tellatec.webservice.hybrid.agent.AgentWebView
import com.tellatec.webservice.hybrid.agent.AgentWebViewClient
import com.tellatec.webservice.hybrid.panel.ComFlow
import com.tellatec.webservice.hybrid.panel.WebFlow

import app.event.EventMessage
import component.event.EventDispatcher
import app.event.EventListener2 as EventHandler
import app.core.NetworkUtils2 as NetworkUtils

open class HybridWebFragment() : BaseFragment(), CommonPaddingView.PaddingViewListener, EventHandler, OnRefreshListener, WebFlow, ComFlow {

    // The page and the title flag live in the arguments, which the system gives back to the
    // no-argument constructor when it recreates the fragment.
    constructor(url: String, showTitle: Boolean) : this() {
        arguments = bundleOf("url" to url, "showTitle" to showTitle)
    }

    /**
     * A missing arguments bundle or key yields an empty string, so loadUrl and reload always pass
     * a non-null value.
     */
    private val url: String get() = arguments?.getString("url").orEmpty()

    /**
     * Defaults to false when no arguments were set, so initViews then hides the header.
     */
    private val showTitle: Boolean get() = arguments?.getBoolean("showTitle") ?: false

    val logTag = "HybridWebFragment"

    /**
     * binding
     */
    private lateinit var binding: LayoutWebBinding

    private lateinit var webView: WebView

    protected lateinit var mAgentWeb: AgentWebView

    /**
     * header
     */
    private lateinit var mHeaderView: CommonHeaderView

    /**
     * 下拉刷新
     */
    private lateinit var mSwipeRefreshContainer: SwipeRefreshContainer

    /**
     * 页面状态
     */
    private lateinit var mPaddingView: CommonPaddingView

    private var isRequestFail = false

    override fun onDestroyView() {
        super.onDestroyView()
        // Uses the same two event codes and handler as the calls in initViews; keep both lists matching.
        EventDispatcher.getInstance().unregister(5242884, this)
        EventDispatcher.getInstance().unregister(5242881, this)
    }

    override fun getLayout(): Any {
        // initViews reads binding, so it relies on this inflation having already run.
        binding = LayoutWebBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViews(view: View) {
        ARouter.getInstance().inject(this)
        mSwipeRefreshContainer = binding.refreshContainer
        mPaddingView = binding.commonPaddingView

        mPaddingView.setPaddingViewListener(this)

        mHeaderView = binding.chvHeader
        if(showTitle.not()){
            mHeaderView.visibility = View.GONE
        }
        // This must run before addTargetView below, because initWebView is what assigns webView
        // and mAgentWeb.
        initWebView()

        mSwipeRefreshContainer.addTargetView(webView)
        // Refresh and load-more start disabled, but the listener is still attached, so onRefresh
        // reloads if refresh is turned on.
        mSwipeRefreshContainer.enableRefresh(false)
        mSwipeRefreshContainer.enableLoadMore(false)
        mSwipeRefreshContainer.setOnRefreshListener(this)

        EventDispatcher.getInstance().register(5242884, this)
        EventDispatcher.getInstance().register(5242881, this)

        loadUrl()
    }

    private fun loadUrl(){
        mAgentWeb.loadUrl(url.orEmpty())
    }

    /**
     * 添加flow
     */
    open fun attachFlow() {
        // Called from initWebView right after mAgentWeb is built; subclasses can override it to
        // attach a different ComFlow.
        mAgentWeb.setComFlow(this)
    }

    override fun onEvent(event: EventMessage?) {
        // A null event gives a null code, which matches no branch, so nothing happens.
        when(event?.code) {
            5242884, 5242881 -> {
                reload()
            }
        }
    }

    private fun initWebView() {
        // requireContext throws when the fragment is not attached, so this only works while the
        // view is being set up.
        webView = WebView(requireContext())
        webView.overScrollMode = View.OVER_SCROLL_NEVER

        val securityWebViewClient = AgentWebViewClient()
        val agentWebChromeClient = AgentWebChromeClient()
        mAgentWeb = AgentWebView(webView, securityWebViewClient, agentWebChromeClient)
        mAgentWeb.setWebFlow(this)

        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        mAgentWeb.webView.layoutParams = layoutParams

        attachFlow()
    }

    override fun onExtraBridge(
        url: String?,
        requestId: String?,
        isAsync: Boolean,
        actionName: String?,
        method: String?,
        args: JSONObject?
    ): String? {
        // Every bridge call gets the same empty-string reply, whatever the action, method or args.
        return ""
    }

    /**
     * Acts at most once per load: isRequestFail is set on the first branch and cleared when a load
     * starts or by reload.
     */
    override fun onProgressChanged(newProgress: Int, url: String?) {
        // Example: progress 95 while connected sets state 3, sets the flag and releases mAgentWeb,
        // so a later 100 is skipped. While offline, only state 1 is set and the flag stays false,
        // so each later callback above 90 sets state 1 again.
        if (newProgress > 90) {
            if (!isRequestFail) {
                if (NetworkUtils.isConnected()) {
                    mPaddingView.setViewState(3)
                    isRequestFail = true
                    mAgentWeb.release()
                } else {
                    mPaddingView.setViewState(1)
                }
            }
        }
    }

    override fun exeRoute(url: String?, showTitle: String?, openAction: String?) {
        // If the fragment has no activity, the route is dropped. showTitle and openAction are
        // ignored.
        activity?.let {
            AppRouter.dispatchUrl(it, url)
        }
    }

    override fun onTimeOut() {
        mPaddingView.setViewState(1)
    }

    override fun onJsCallback(originalUrl: String?, oldUrl: String?, url: String?) {
        // Any exception from callJs is printed and swallowed, so it never reaches the caller of
        // this callback.
        try {
            mAgentWeb.callJs(originalUrl, oldUrl, url, null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onLoadStart(title: String?) {
        isRequestFail = false
        mPaddingView.setViewState(2)
    }

    /**
     * State 1 is shown when NetworkUtils.isConnected() is false or an error was received; otherwise
     * mAgentWeb.release() runs.
     */
    override fun onLoadFinish(isReceivedError: Boolean, failingUrl: String?) {
        if (!NetworkUtils.isConnected()) {
            mPaddingView.setViewState(1)
        } else {
            if (isReceivedError) {
                mPaddingView.setViewState(1)
            } else {
                mAgentWeb.release()
            }
        }
    }

    // ComFlow's exeAction, which the fragment lacks: an action the page hands it (Common.exeAction) has nothing to run here.
    override fun exeAction(name: String?, json: JSONObject?) {}

    override fun onDisableNetViewClicked(view: View?) {
        // Both status-view buttons retry the same way, with a full reload of the same URL.
        reload()
    }

    override fun onNewStyleBtnClicked(view: View?) {
        reload()
    }

    override fun onReceiveTitle(title: String) {
        // The title is written even when showTitle caused the header to be hidden.
        mHeaderView.tvTitle.text = title
    }

    override fun onRefresh() {
        reload()
    }

    fun reload() {
        // Clearing the flag lets the progress check in onProgressChanged fire again for the new load.
        isRequestFail = false
        mAgentWeb.loadUrl(url.orEmpty())
    }
}
