/*
 * Shows a full-screen WebView inside a swipe-refresh container, with a state layout that switches
 * between loading, content and error views as page-load callbacks arrive. initView builds the
 * WebView through initWebView, wraps it in the container and the state layout, registers for three
 * dispatcher event codes, and then loads getUrl(). The isShowContent flag is shared state: load
 * start, refresh and reload clear it, onProgressChanged switches the view only while it is false,
 * and error paths set it so later progress cannot replace the error view. Subclasses supply the
 * title and URL, and may hook afterWebView.
 */
package com.tellatec.webservice.hybrid

import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.core.NetworkUtils2 as NetworkUtils
import app.core.ToastUtils2 as ToastUtils
import com.tellatec.WebService.R
import com.tellatec.archservice.ui.BaseActivity
import com.tellatec.uicomponent.view.StateLayout
import com.tellatec.uicomponent.widget.swiperefresh.SwipeRefreshContainer
import component.event.EventDispatcher
import e5.WebAgent
import e5.ChromeClientImpl
import f5.WebViewCallback
import com.alibaba.android.arouter.launcher.ARouter
import app.event.EventMessage
import app.event.EventListener2
import r4.RefreshListener

abstract class BaseWebHorizontalActivity : BaseActivity(), WebViewCallback, EventListener2, RefreshListener {
    lateinit var mAgentWeb: WebAgent
    private lateinit var webView: WebView
    private var mWebNeedRefresh = false
    private lateinit var mSwipeRefreshContainer: SwipeRefreshContainer
    private var isShowContent = false
    private lateinit var mStateLayout: StateLayout
    private lateinit var tvTitle: TextView

    /**
     * The state layout's retry action shows a toast instead of reloading while offline, so the
     * error view stays in place.
     */
    var retry: (View) -> Unit = { _ ->
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtils.show(R.string.network_error_tips)
        } else {
            reload()
        }
    }

    var loginGuide: (View) -> Unit = { view ->
    }

    abstract fun getTitleText(): String
    abstract fun getUrl(): String

    open fun afterWebView() {}

    override fun getLayout(): Int {
        return R.layout.layout_web_horizontal
    }

    override fun initView() {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // Route extras must be injected before initData, because a subclass's getUrl() reads
        // injected fields.
        ARouter.getInstance().inject(this)
        mSwipeRefreshContainer = findViewById(R.id.refresh_container)
        tvTitle = findViewById(R.id.tv_title)
        findViewById<ImageView>(R.id.iv_left).setOnClickListener {
            onBackPressed()
        }
        // The WebView must exist before the container can take it as its target view.
        initWebView()
        mSwipeRefreshContainer.let {
            it.addTargetView(webView)
            // Both gestures are off, so onRefresh only runs if something enables refreshing later.
            it.setRefreshEnabled(false)
            it.setLoadMoreEnabled(false)
            it.setOnRefreshListener(this)
        }
        // These three codes must match the branches in onEvent and the unregister calls in
        // onDestroy.
        EventDispatcher.getInstance().register(5242881, this)
        EventDispatcher.getInstance().register(2097153, this)
        EventDispatcher.getInstance().register(2097154, this)

        // The state layout is built before initData, so load callbacks always find mStateLayout
        // initialised.
        mStateLayout = StateLayout(this).configure(
            retry = retry,
            loginGuide = loginGuide
        ).attachTo(
            mSwipeRefreshContainer
        )

        initData()
    }

    private fun initWebView() {
        webView = WebView(this)
        mAgentWeb = WebAgent(
            webView,
            WebClientImpl(),
            ChromeClientImpl()
        )
        mAgentWeb.setWebListener(this)
        mAgentWeb.webView.layoutParams =
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
        // The hook runs once mAgentWeb is set but before mStateLayout exists, so an override must
        // not touch the state layout.
        afterWebView()
    }

    fun initData() {
        mAgentWeb.loadUrl(getUrl())
    }

    override fun onRefresh() {
        isShowContent = false
    }

    override fun onLoadStart(url: String?) {
        isShowContent = false
        mStateLayout.showLoading()
    }

    override fun onLoadFinish(isFinish: Boolean, url: String?) {
        // While offline, the error view wins whatever the load result was.
        if (!NetworkUtils.isNetworkAvailable()) {
            isShowContent = true
            mStateLayout.showError()
            return
        }
        if (isFinish) {
            isShowContent = true
            mStateLayout.showError()
        } else {
            // The agent's own loading indicator is dismissed while the state layout is left as it
            // is.
            mAgentWeb.dismissLoading()
        }
    }

    override fun onPageFinished(url: String) {}

    /**
     * Setting the flag stops any late progress callback from replacing the error view.
     */
    override fun onTimeOut() {
        isShowContent = true
        mStateLayout.showError()
    }

    override fun onProgressChanged(progress: Int, currentUrl: String?) {
        // The switch happens only once per load and only above 90. A progress of 95 with the flag
        // false shows content, a later 100 is ignored, and 90 itself does not qualify.
        if (progress > 90 && !isShowContent) {
            isShowContent = true
            if (NetworkUtils.isNetworkAvailable()) {
                mStateLayout.showContent()
                mAgentWeb.dismissLoading()
            } else {
                mStateLayout.showError()
            }
        }
    }

    override fun onReceiveTitle(title: String) {
        // The header keeps its text when the reported title is contained in the current URL, so a
        // URL-like title does not replace it.
        if (!webView.url?.contains(title)!!) {
            tvTitle.text = title
        }
    }

    override fun onBackPressed() {
        // 先处理返回键事件,判断webview是否要后退
        if (webView.canGoBack()) {
            webView.goBack()
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        // The same three codes registered in initView are removed before the WebView is destroyed.
        EventDispatcher.getInstance().unregister(5242881, this)
        EventDispatcher.getInstance().unregister(2097153, this)
        EventDispatcher.getInstance().unregister(2097154, this)
        webView.destroy()
        super.onDestroy()
    }

    override fun onEvent(event: EventMessage?) {
        when(event?.code()) {
            5242881 -> {
                reload()
            }
            2097153 -> {
                reload()
            }
            2097154 -> {
                // The page closes when the event data differs from this page's URL, and any
                // exception is only printed.
                try {
                    if (getUrl() != event?.data) {
                        finish()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Clearing the flag and showing loading first lets onProgressChanged reveal content again for
     * the new load.
     */
    fun reload() {
        isShowContent = false
        mStateLayout.showLoading()
        mAgentWeb.loadUrl(getUrl())
    }
}
