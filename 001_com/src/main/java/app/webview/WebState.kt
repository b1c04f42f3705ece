/*
 * Shared mutable state for the web view: the list of URLs, the last page info pair and the current
 * URL.
 */
package app.webview

object WebState {
    val urls = arrayListOf<String>()
    var lastPageInfo: Pair<String, String>? = null
    var currentUrl: String = ""
}
