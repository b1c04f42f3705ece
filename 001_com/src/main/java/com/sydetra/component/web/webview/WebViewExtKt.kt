/*
 * Extension functions that set up, extend and tear down a DsWebView. defaultWebViewSetting applies
 * view flags, removes three named JavaScript interfaces and sets WebSettings in one pass, and
 * useDefaultSetting only delegates to it. appendUA edits the user agent in place, so repeated
 * calls need its substring check to stay idempotent. safeDestroy runs a fixed sequence: stop
 * loading, blank the page, swap in fresh clients, clear history and cache, detach from the parent,
 * then destroy.
 */
package com.sydetra.component.web.webview

import android.os.Build
import android.view.View
import android.view.ViewGroup
import com.uc.webview.export.WebChromeClient
import android.webkit.WebSettings
import com.uc.webview.export.WebViewClient

/**
 * DsWebView 扩展方法
 */

/**
 * 追加User-Agent
 * @param append 要追加的UA字符串，已包含的不重复追加
 */
fun DsWebView.appendUA(append: String) {
    // An empty suffix returns early, so no trailing space is ever appended.
    if (append.isEmpty()) return
    
    val settings = this.settings
    val userAgent = settings.userAgentString
    // Substring match: with UA "Mozilla/5.0" and append "App/1" the result is "Mozilla/5.0 App/1",
    // and a second call stops here because the suffix is now present.
    if (userAgent != null && userAgent.contains(append)) return
    try {
        settings.userAgentString = "$userAgent $append"
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * 默认WebView设置
 * 配置WebView的基本设置，包括JavaScript、DOM存储、缓存等
 */
fun DsWebView.defaultWebViewSetting() {
    // 设置滚动条样式
    this.isVerticalScrollBarEnabled = false
    this.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
    
    // 设置图层类型（部分设备需使用软件渲染）
    this.setLayerType(View.LAYER_TYPE_NONE, null)
    
    // 小米平板特殊处理
    val model = android.os.Build.MODEL
    // Both names must match the whole model string, ignoring case, so a model such as "MI PAD 2"
    // keeps the layer type set above.
    if (model.equals("Xiaomi_MI PAD", ignoreCase = true) || 
        model.equals("MI PAD", ignoreCase = true)) {
        // This replaces the LAYER_TYPE_NONE set a few lines earlier, for the matched models only.
        this.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }
    
    // 获取焦点
    this.requestFocus()
    this.requestFocusFromTouch()
    
    // 移除搜索框桥接（安全考虑）
    this.removeJavascriptInterface("searchBoxJavaBridge_")
    this.removeJavascriptInterface("accessibility")
    this.removeJavascriptInterface("accessibilityTraversal")
    
    // 配置WebSettings
    this.settings.apply {
        // 启用JavaScript
        javaScriptEnabled = true
        
        // DOM存储
        domStorageEnabled = true
        
        // 数据库存储
        databaseEnabled = true
        
        // 缓存配置：不使用缓存
        cacheMode = 2
        
        // 视口配置
        useWideViewPort = true
        loadWithOverviewMode = true
        
        // 布局配置
        layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
        
        // 文本设置
        textZoom = 100
        
        // 媒体自动播放（如需禁用，设置为true）
        mediaPlaybackRequiresUserGesture = false
        
        // 缩放控制
        setSupportZoom(false)
        builtInZoomControls = false
        displayZoomControls = false
        
        // 文件访问权限
        allowFileAccess = true
        allowContentAccess = true
        // File URLs can load files but may not read other file URLs or any other origin.
        setAllowFileAccessFromFileURLs(false)
        setAllowUniversalAccessFromFileURLs(false)
        
        // 混合内容模式
        setMixedContentMode(2)
        
        // 禁用保存密码
        savePassword = false
    }
}

/**
 * 安全销毁WebView
 * 防止WebView销毁时的内存泄漏
 */
@Suppress("DEPRECATION")
fun DsWebView.safeDestroy() {
    // 清理超时处理器
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // The client's timeout cleanup runs only on API 26 and above.
        this.getDsWebViewClient().removeTimeoutHandler()
    }
    
    // 停止加载
    this.stopLoading()
    
    // 清空内容
    this.loadUrl("about:blank")
    
    // 移除所有回调
    this.webViewClient = WebViewClient()
    // Fresh clients replace earlier callbacks, so events still arriving from the blank load reach
    // no app code.
    this.webChromeClient = WebChromeClient()
    
    // 清除历史
    this.clearHistory()
    
    // 清除缓存
    this.clearCache(true)
    
    // 从父容器移除
    this.removeAllViews()
    (this.parent as? ViewGroup)?.removeView(this)
    
    // 销毁
    this.destroy()
}

/**
 * 使用默认设置
 * 等同于调用defaultWebViewSetting()
 */
fun DsWebView.useDefaultSetting() {
    // Adds nothing beyond defaultWebViewSetting.
    defaultWebViewSetting()
}
