package com.tellatec.passservice.login.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.JsPromptResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.tellatec.commonservice.HostConfig

/**
 * The web captcha of CSPDialog: load() opens the graphic-verify page, which hands its result
 * (the ticket fields, as text) back through a JS prompt to the OnCSPClickListener.
 */
@SuppressLint("SetJavaScriptEnabled")
class CSPWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WebView(context, attrs) {

    interface OnCSPClickListener {
        fun onCSPClick(data: String?)
    }

    private var listener: OnCSPClickListener? = null

    init {
        settings.javaScriptEnabled = true
        webChromeClient = object : WebChromeClient() {
            override fun onJsPrompt(
                view: WebView?, url: String?, message: String?, defaultValue: String?, result: JsPromptResult?
            ): Boolean {
                listener?.onCSPClick(message)
                result?.confirm("")
                return true
            }
        }
    }

    fun setOnCSPClick(listener: OnCSPClickListener?) {
        this.listener = listener
    }

    fun load() {
        loadUrl(HostConfig.baseUrl + "/douyuxingchen/graphical-verify")
    }
}
