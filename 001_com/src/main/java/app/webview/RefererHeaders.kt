/*
 * Builds the request headers for a URL: a Referer made of scheme and host when the host ends with
 * the site's domain, otherwise an empty map.
 */
package app.webview

import android.net.Uri

class RefererHeaders {
    companion object {
        @JvmStatic
        fun getRefererHeaders(url: String): MutableMap<String, String> {
            // An empty URL returns an empty map without parsing.
            if (url.isEmpty()) return mutableMapOf()
            val headers = mutableMapOf<String, String>()
            try {
                val uri = Uri.parse(url)
                val host = uri.host.orEmpty()
                // 仅对本站域名添加 Referer
                if (host.endsWith("appsite.example")) {
                    val scheme = uri.scheme ?: "https"
                    headers["Referer"] = "$scheme://$host"
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return headers
        }
    }
}
