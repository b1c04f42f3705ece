package com.tellatec.webservice.view

import android.content.Context
import android.webkit.WebView

/**
 * The older H5 fragment's web view (BaseDefaultWebFragment; missing in the tree): a system WebView,
 * as WebViewScroll is the U4 one; it takes only the context that its caller passes.
 */
class WebViewOnScrollChanged(context: Context) : WebView(context)
