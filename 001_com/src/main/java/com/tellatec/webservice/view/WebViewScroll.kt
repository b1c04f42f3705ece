/*
 * A DsWebView that forwards each scroll change to an optional OnScrollChangedListener, which is
 * set through the public field or setScrollChanged.
 */
package com.tellatec.webservice.view

import android.content.Context
import android.util.AttributeSet
import app.scroll.OnScrollChangedListener
import com.sydetra.component.web.webview.DsWebView

class WebViewScroll @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : DsWebView(context, attrs, defStyleAttr) {

    @JvmField
    var scrollListener: OnScrollChangedListener? = null

    override fun coreOnScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        // Base handling runs before the listener is notified, and a null listener skips
        // notification.
        super.coreOnScrollChanged(l, t, oldl, oldt)
        scrollListener?.onScrollChanged(l, t, oldl, oldt)
    }

    fun setScrollChanged(sc: OnScrollChangedListener) {
        scrollListener = sc
    }
}
