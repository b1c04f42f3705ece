/*
 * Screen reached through the ARouter path "/web/norm" that shows one URL in a WebView built in
 * code. initView injects the route arguments, then initData creates the WebView, attaches a
 * StateLayout to the refresh container, installs PageStateWebViewClient to switch between loading,
 * content and error states, and loads url. Back presses walk the WebView history first. onDestroy
 * empties, detaches and destroys the WebView.
 */
package com.tellatec.webservice.normal

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.tellatec.WebService.R
import com.tellatec.WebService.databinding.LayoutWebBinding
import com.tellatec.archservice.ui.BaseActivity
import com.tellatec.uicomponent.view.StateLayout
import app.core.NetworkUtils2
import app.core.ToastUtils2
import kotlin.jvm.JvmField

@Route(path = "/web/norm")
class NormalWebActivity : BaseActivity() {

    private lateinit var binding: LayoutWebBinding
    private lateinit var webView: WebView

    /**
     * Filled by the ARouter inject call in initView. That call happens before initData reads url,
     * and if url stays null no page is loaded.
     */
    @JvmField
    @Autowired(name = "url")
    var url: String? = null

    @JvmField
    @Autowired(name = "title")
    var title: String? = null

    private lateinit var mStateLayout: StateLayout

    /**
     * Passed to the StateLayout as its retry action. When offline it only shows a toast; when
     * online it reloads url from the start.
     */
    var retry: (View) -> Unit = {
        if (!NetworkUtils2.isNetworkAvailable()) {
            ToastUtils2.show(R.string.network_error_tips)
        } else {
            url?.let {
                webView.loadUrl(it)
            }
        }
    }

    var loginGuide: (View) -> Unit = {

    }

    private fun initData() {
        initWebView()
        //content包裹webview
        binding.refreshContainer.addTargetView(webView)
        // Refresh and load-more are turned off, so the container only wraps the WebView and the
        // state views.
        binding.refreshContainer.setRefreshEnabled(false)
        binding.refreshContainer.setLoadMoreEnabled(false)
        binding.refreshContainer.setOnRefreshListener(null)
        url?.let {
            webView.loadUrl(it)
        }
    }

    /**
     * 页面设置
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebSetting() {
        val settings: WebSettings = webView.settings
        // If enabling JavaScript throws, the error is printed and the remaining settings are still
        // applied.
        try {
            settings.javaScriptEnabled = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Compatibility mode lets an https page load some http subresources, such as images,
        // instead of blocking all of them.
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        settings.allowContentAccess = true
        // 启用webstorage 这样，html文件中，有关本地存储的，才会起作用。
        settings.domStorageEnabled = true
        // 启动数据库存储功能，也是为了让html文件中，关于h5的本地储存才起作用。
        settings.databaseEnabled = true
        // 设置此属性，页面可以缩小到适合webview大小
        settings.loadWithOverviewMode = true
        // 此属性让页面使用宽视口，得到最佳的适应
        settings.useWideViewPort = true

        // WebView提供了一个缓存机制，会把你访问过的网页保存起来，可以通过setCacheMode来设置WebView的缓存模式。
        // LOAD_CACHE_ONLY   不使用网络，只读取本地缓存数据
        // LOAD_DEFAULT      根据cache-control决定是否从网络上取数据。
        // LOAD_NO_CACHE     不使用缓存，只从网络获取数据.
        // LOAD_CACHE_ELSE_NETWORK   只要本地有，无论是否过期，或者no-cache，都使用缓存中的数据。
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
    }

    /**
     * 初始化WebView
     */
    private fun initWebView() {
        val layoutParams =
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        webView = WebView(this)
        webView.layoutParams = layoutParams
        // The StateLayout has to exist before initWebClient runs, because the client keeps this
        // instance and switches its states.
        mStateLayout = StateLayout(this)
            .configure(retry = retry, loginGuide = loginGuide)
            .attachTo(binding.refreshContainer)
        initWebClient()
        initWebSetting()
    }

    override fun getLayout(): Any {
        // binding is assigned here and initData reads it, so this must run before initView.
        binding = LayoutWebBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        // Injection sets url and title before initData uses url.
        ARouter.getInstance().inject(this)
        initData()
        initClickEvent()
    }

    override fun onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // Loading an empty page stops the current content. The WebView is then removed from its
        // parent and destroyed before the activity's own teardown.
        webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
        webView.clearHistory()
        val parent: ViewGroup? = webView.parent as? ViewGroup
        parent?.removeView(webView)
        webView.destroy()
        super.onDestroy()
    }

    private fun initClickEvent() {
        binding.chvHeader.apply {
            // A tap anywhere on the header goes through the same back handling, so it steps back
            // in WebView history before closing the screen.
            setOnClickListener {
                onBackPressed()
            }
        }
    }

    private fun initWebClient() {
        webView.webViewClient = PageStateWebViewClient(mStateLayout, binding.chvHeader)
    }

}
