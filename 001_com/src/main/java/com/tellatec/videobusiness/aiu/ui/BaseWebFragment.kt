/*
 * Turns a subclass's URL into a full-screen web page whose loading, content and network-error
 * states are shown by a StateLayout. getLayout inflates the binding, which initViews then needs.
 * initViews builds the WebView and mAgentWeb, adds the view to the container, registers three
 * event codes, attaches the state layout and starts the load. The load callbacks move the state
 * layout between states, and isShowContent makes the progress-based switch happen once per load.
 * onDestroy unregisters the same codes and destroys the WebView.
 */
package com.tellatec.videobusiness.aiu.ui

import android.content.Context
import android.graphics.Color
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import app.core.NetworkUtils2 as NetworkUtils
import app.core.ToastUtils2 as ToastUtils
import com.tellatec.WebService.R
import com.tellatec.WebService.databinding.LayoutWebFragmentIxnoriaBinding
import com.tellatec.archservice.ui.BaseFragment
import com.tellatec.uicomponent.view.StateLayout
import com.tellatec.webservice.hybrid.DefaultWebSettings
import com.tellatec.webservice.view.WebViewOnScrollChanged
import component.event.EventDispatcher
import e5.DefaultWebClient
import e5.EventBus
import f5.WebLoadListener
import app.router.Router
import app.event.EventMessage
import app.event.EventListener2
import r4.WebViewListener

abstract class BaseWebFragment() : BaseFragment(), WebLoadListener, EventListener2, WebViewListener {
    private lateinit var mStateLayout: StateLayout
    private lateinit var binding: LayoutWebFragmentIxnoriaBinding
    var mAgentWeb: EventBus? = null
    /**
     * Latch for the current load: reload and onRefresh clear it, while progress, finish and
     * timeout set it so later progress updates leave the state alone.
     */
    private var isShowContent = false

    lateinit var webView: WebView
    private var mWebNeedRefresh = false

    abstract fun getUrl(): String
    abstract fun getTitleText(): String

    open fun afterWebView() {
        // Do nothing
    }

    /**
     * initViews reads this value once and passes it to configure, so a subclass must replace it
     * before initViews runs.
     */
    var retry: (View) -> Unit = {
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtils.show(R.string.network_error_tips)
        } else {
            reload()
        }
    }

    var loginGuide: (View) -> Unit = {

    }

    private fun initWebView() {
        // The cast throws when the fragment has no activity, so this only works while the fragment
        // is attached.
        webView = WebViewOnScrollChanged(activity as Context)
        mAgentWeb = EventBus(webView, DefaultWebSettings(), DefaultWebClient()).also {
            it.j(this)
        }
        mAgentWeb?.d()?.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        // The hook runs once webView and mAgentWeb exist, but before the view joins the container
        // and before mStateLayout is assigned.
        afterWebView()
    }

    override fun getLayout(): Any? {
        binding = LayoutWebFragmentIxnoriaBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViews(view: View) {
        //初始化一些组件和控件
        Router.getInstance().inject(this)
        binding.container.setFitsSystemWindows(false)

        initWebView()
        //设置WebView的背景色为透明
        binding.container.setBackgroundColor(Color.TRANSPARENT)
        webView.setBackgroundColor(Color.TRANSPARENT)
        //把WebView添加到容器中
        binding.container.addView(webView)
        // Each registration here is matched by an unregister in onDestroy, so the fragment stops
        // receiving events after it is destroyed.
        EventDispatcher.getInstance()
            .register(5242881, this)
        EventDispatcher.getInstance()
            .register(2097153, this)
        EventDispatcher.getInstance()
            .register(2097154, this)
        // mStateLayout is assigned before initData, so reload and the load callbacks that follow
        // find it initialized.
        mStateLayout = StateLayout(activity as Context)
            .configure(retry = retry, loginGuide = loginGuide)
            .attachTo(webView)
        //加载数据
        initData()
    }

    fun reload() {
        isShowContent = false
        mStateLayout.showLoading()
        mAgentWeb?.e(getUrl())
    }

    /**
     * Unlike reload, this neither clears isShowContent nor shows loading; onLoadStart shows the
     * loading state instead.
     */
    fun initData() {
         mAgentWeb?.e(getUrl())
    }

    override fun onDestroy() {
        EventDispatcher.getInstance().unregister(5242881, this)
        EventDispatcher.getInstance().unregister(2097153, this)
        EventDispatcher.getInstance().unregister(2097154, this)
        webView.destroy()
        super.onDestroy()
    }

    override fun onRefresh() {
        isShowContent = false
    }

    override fun onLoadStart(url: String?) {
        mStateLayout.showLoading()
    }

    override fun onProgressChanged(progress: Int, url: String?) {
        // The test is strict, so 90 does not trigger it. A first update of 91 sets the latch and
        // shows content, while later updates of 95 or 100 are ignored until the latch is cleared.
        if (progress > 90 && !isShowContent) {
            isShowContent = true
            if (NetworkUtils.isNetworkAvailable()) {
                mStateLayout.showContent()
                mAgentWeb?.g()
            } else {
                mStateLayout.showNetError()
            }
        }
    }

    override fun onLoadFinish(success: Boolean, url: String?) {
        // The network check comes before the success flag, so an offline finish always ends in the
        // error state.
        if (!NetworkUtils.isNetworkAvailable()) {
            isShowContent = true
            mStateLayout.showNetError()
        } else {
            if (success) {
                isShowContent = true
                mStateLayout.showNetError()
            } else {
                mAgentWeb?.g()
            }
        }
    }

    override fun onTimeOut() {
        //超时 不管是否有网络 直接设置状态
        isShowContent = true
        mStateLayout.showNetError()
    }

    override fun onReceiveTitle(title: String) {
        //网页的标题是否需要展示
    }

    override fun onPageFinished(url: String) {

    }

    override fun onEvent(event: EventMessage?) {
        when (event?.code) {
            // Both codes cause a full reload with the loading state shown.
            5242881, 2097153 -> {
                reload()
            }
            2097154 -> {
                try {
                    // 仅比较当前地址，结果未被使用
                    getUrl() == event?.data
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

}
