/*
 * Receives page lifecycle events from a WebView client: start, finish, title, progress and
 * timeout.
 */
package com.tellatec.webservice.hybrid.panel

interface WebFlow {
    fun onLoadStart(url: String?)

    fun onLoadFinish(success: Boolean, data: String?)

    fun onReceiveTitle(title: String)

    fun onProgressChanged(progress: Int, url: String?)

    fun onTimeOut()
}
