package com.tellatec.banxue

import okhttp3.Interceptor
import okhttp3.Response

class RefererInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val host = original.url.host

        return if (isRefererHost(host)) {
            val request = original.newBuilder()
                .header("Referer", "https://$host")
                .build()
            chain.proceed(request)
        } else {
            chain.proceed(original)
        }
    }

    fun isRefererHost(host: String): Boolean {
        // Matching is by suffix, so subdomains of this host also qualify.
        return host.endsWith("media-host.example")
    }
}
