// Stand-in for the Baijiayun live UI's callback registry (the vendor's live-room UI is absent): the listener the
// app gives for the room's custom web page.
package com.baijiayun.liveuibase.listeners

import com.tencent.smtt.sdk.WebView

class CallbackManager private constructor() {
    interface CustomPageListener {
        fun onOpenCustomPage(webview: WebView?, url: String)

        fun onCloseCustomPage(webview: WebView?, url: String)
    }

    var customPageListener: CustomPageListener? = null

    companion object {
        private val instance = CallbackManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
