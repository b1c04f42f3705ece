/*
 * A base activity shows a web page in an AgentWeb wrapper, loading the URL a subclass supplies and
 * handling the loading view, the header title, back navigation and page visibility. The order of
 * calls matters: getLayout inflates the binding, then initView sets up the header, builds
 * AgentWeb, registers for dispatcher events, starts loading and calls the subclass hook.
 * AgentWeb's load callbacks share the isShowContent flag, which lets the loading view be hidden at
 * most once per load. Pause and resume are passed to the page as JavaScript calls, and onDestroy
 * undoes the registrations and destroys the WebView.
 */
package com.tellatec.webservice.hybrid

import android.net.Uri
import android.view.View
import android.webkit.ValueCallback
import android.widget.LinearLayout
import com.tellatec.WebService.R
import com.tellatec.WebService.databinding.LayoutWebVideoBinding
import com.tellatec.archservice.ui.BaseActivity
import com.tellatec.uicomponent.CommonHeaderView
import component.event.EventDispatcher
import app.event.EventListener2
import app.event.EventMessage
import m.ServiceInjector
import r5.AgentWeb
import r5.AgentWebChromeClient
import app.core.NetworkUtils2 as NetworkUtils
import app.core.ToastUtils2 as ToastUtils
import s5.WebPageListener
import c5.WebChromeListener

abstract class BaseWebVideoActivity:BaseActivity(),WebPageListener,EventListener2, WebChromeListener {
    lateinit var binding: LayoutWebVideoBinding
    lateinit var mHeaderView: CommonHeaderView
    abstract fun getUrl(): String
    abstract fun getTitleText(): String
    abstract fun initDateC()
    var agentWebChromeClient: AgentWebChromeClient? = null
    private var isShowContent = false //是否显示内容
    lateinit var mAgentWeb: AgentWeb
    private var mIsPageCovered = false //是否是页面被被遮盖
    private var mWebNeedRefresh = false
    var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Reads binding, so it needs getLayout to have run first; setting webListener routes
     * AgentWeb's load callbacks to this class before the afterWebView hook runs.
     */
    private fun initWebView() {
        agentWebChromeClient = AgentWebChromeClient()
        mAgentWeb = AgentWeb(binding.mWebView, AgentWebClient(), agentWebChromeClient)
        mAgentWeb.webListener = this
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        mAgentWeb.webView.layoutParams = layoutParams
        afterWebView()
    }

    /**
     * Reloads only when the network is connected; otherwise it only shows the network error toast.
     */
    var retry: (View) -> Unit = {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.show(R.string.network_error_tips)
        } else {
            reload()
        }
    }
    var loginGuide: (View) -> Unit = {

    }

    open fun afterWebView() {}

    /**
     * Every other member reads binding, so this inflation has to happen before initView.
     */
    override fun getLayout(): Any {
        binding = LayoutWebVideoBinding.inflate(layoutInflater)
        return binding.root
    }

    fun initData() {
        mAgentWeb.loadUrl(getUrl())
    }

    /**
     * initData needs the mAgentWeb that initWebView creates, so these steps must stay in this
     * order; initDateC runs after the first load has started.
     */
    override fun initView() {
        ServiceInjector.instance().inject(this)
        mHeaderView = binding.chvHeader
        mHeaderView.ivBack.setOnClickListener {
            onBackPressed()
        }
        initWebView()
        // Events that reload or close this page, see onEvent
        EventDispatcher.getInstance().register(5242881,this)
        EventDispatcher.getInstance().register(2097153,this)
        EventDispatcher.getInstance().register(2097154,this)
        initData()
        initDateC()
    }

    /**
     * Back steps through the WebView's history first and leaves the activity only when there is
     * none.
     */
    override fun onBackPressed() {
        if (binding.mWebView.canGoBack()) {
            binding.mWebView.goBack()
        } else
            super.onBackPressed()
    }

    /**
     * Unregisters the same three codes that initView registered, so the dispatcher stops calling
     * onEvent on a destroyed activity.
     */
    override fun onDestroy() {
        EventDispatcher.getInstance().unregister(5242881,this)
        EventDispatcher.getInstance().unregister(2097153,this)
        EventDispatcher.getInstance().unregister(2097154,this)
        binding.mWebView.destroy()
        super.onDestroy()
    }


    override fun onLoadStart(url: String?) {}

    /**
     * When offline or on error, the flag is set without hiding the loading view, so
     * onProgressChanged will not hide it later either.
     */
    override fun onLoadFinish(isError: Boolean, url: String?) {
        if (!NetworkUtils.isConnected()) {
            isShowContent = true
        } else {
            if (isError) {
                isShowContent = true
            } else {
                mAgentWeb.hideLoading()
            }
        }
    }


    override fun onProgressChanged(progress: Int, url: String?) {
        // At the first progress above 90, for example 91, the flag is set and the loading view
        // hidden; later values such as 95 and 100 skip this. Only reload and onRefresh clear the
        // flag.
        if (progress > 90) {
            if (!isShowContent) {
                isShowContent = true
                if (NetworkUtils.isConnected()) {
                    mAgentWeb.hideLoading()
                }
            }
        }
    }

    override fun onPageFinished(url: String) {

    }

    override fun onRefresh() {
        isShowContent = false
    }

    override fun onReceiveTitle(title: String) {
        //若title和url显示一样，则不显示,url不允许改变title
        val url = binding.mWebView.url!!
        if (!url.contains(title))
            mHeaderView.tvTitle.text = title
    }

    override fun onTimeOut() {
        isShowContent = true
    }

    override fun onPause() {
        super.onPause()
        if (mAgentWeb != null && mAgentWeb.webView != null) {
            try {
                // If evaluateJavascript throws, the catch runs the same call as a javascript: URL
                // instead.
                mAgentWeb.webView.evaluateJavascript(
                    "javascript:eventDispatchFunction('onPageHide');",
                    null
                )
            } catch (e: Exception) {
                mAgentWeb.loadUrl("javascript:eventDispatchFunction('onPageHide');")
            }
        }
        // Records the pause so that onResume sends onPageShow only after an onPageHide.
        mIsPageCovered = true
    }

    override fun onResume() {
        super.onResume()
        // The flag is not cleared here, so every resume after the first pause sends onPageShow.
        if (mIsPageCovered) {

            if (mAgentWeb != null && mAgentWeb.webView != null) {
                try {
                    mAgentWeb.webView.evaluateJavascript(
                        "javascript:eventDispatchFunction('onPageShow');",
                        null
                    )
                } catch (e: Exception) {
                    mAgentWeb.loadUrl("javascript:eventDispatchFunction('onPageShow');")
                }
            }
        }
    }

    fun reload() {
        // Clearing the flag lets the loading view be hidden again for this new load.
        isShowContent = false
        mAgentWeb.loadUrl(getUrl())
    }

    override fun onEvent(a_: EventMessage?) {
        when (a_?.code) {
            5242881 -> reload()
            2097153 -> reload()
            2097154 -> {
                try {
                    // The activity finishes unless the event data equals this page's URL; null
                    // data is not equal to the URL, so it also finishes.
                    if (getUrl() != a_?.data)
                        finish()
                }catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
