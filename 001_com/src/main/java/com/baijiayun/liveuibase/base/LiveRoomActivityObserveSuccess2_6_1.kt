/*
 * Dialog callback that forwards show and close events, with their WebView, to CallbackManager's
 * customPageListener when one is set; closing also sets actionCloseWebpage to an empty string.
 */
package com.baijiayun.liveuibase.base

import com.baijiayun.livebase.widgets.dialog.custom_webpage.CustomWebPageDialogFragment
import com.baijiayun.liveuibase.listeners.CallbackManager
import com.tencent.smtt.sdk.WebView

class LiveRoomActivityObserveSuccess2_6_1(
    private val url: String,
    private val activity: LiveRoomActivity
) : CustomWebPageDialogFragment.Callback {
    override fun onClose(webview: WebView?) {
        CallbackManager.getInstance().customPageListener?.onCloseCustomPage(webview, url)
        activity.routerViewModel.actionCloseWebpage.value = ""
    }

    /**
     * Reports the URL passed in here rather than the one stored at construction.
     */
    override fun onShow(webview: WebView?, url: String) {
        CallbackManager.getInstance().customPageListener?.onOpenCustomPage(webview, url)
    }
}
