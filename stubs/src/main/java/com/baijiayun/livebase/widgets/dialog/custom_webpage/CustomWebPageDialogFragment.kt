// Stand-in for the Baijiayun live SDK's custom web-page dialog (the vendor's widget is absent): a dialog over a
// WebView that loads the url of its arguments, or one given later, and tells its callback when it shows the
// page and when it closes.
package com.baijiayun.livebase.widgets.dialog.custom_webpage

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.tencent.smtt.sdk.WebView

open class CustomWebPageDialogFragment : DialogFragment() {
    interface Callback {
        fun onClose(webview: WebView?)

        fun onShow(webview: WebView?, url: String)
    }

    private var callback: Callback? = null
    private var webView: WebView? = null

    fun setListener(listener: Callback) {
        callback = listener
    }

    fun loadUrl(url: String) {
        webView?.loadUrl(url)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val page = WebView(requireContext())
        webView = page
        val url = arguments?.getString("url").orEmpty()
        loadUrl(url)
        callback?.onShow(page, url)
        return page
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        callback?.onClose(webView)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        webView?.destroy()
        webView = null
    }
}
