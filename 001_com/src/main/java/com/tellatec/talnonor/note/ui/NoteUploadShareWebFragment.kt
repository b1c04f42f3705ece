/*
 * Hosts the note share page in a WebView that draws the whole document, so a capture includes all
 * of it.
 */
package com.tellatec.talnonor.note.ui

import com.tellatec.webservice.fragment.BaseWebFragment
import com.uc.webview.export.WebView
import web.bridge.JsBridge

class NoteUploadShareWebFragment : BaseWebFragment() {
    override fun initViewBefore() {
        super.initViewBefore()
        // 绘制整个页面，便于截取完整网页
        WebView.enableSlowWholeDocumentDraw()
    }

    fun getPrivateWebView(): WebView {
        return webView
    }

    /**
     * Fires the page's screenshotCompleted JS event.
     */
    fun screenshotComple() {
        JsBridge.JsBridgeDefaults.callJsEventDispatchWithDefaults(this, "screenshotCompleted")
    }
}
