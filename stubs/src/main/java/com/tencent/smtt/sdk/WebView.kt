// Stand-in for the Tencent X5 browser core's WebView (the X5 SDK is absent): the platform WebView.
package com.tencent.smtt.sdk

import android.content.Context

open class WebView(context: Context) : android.webkit.WebView(context)
