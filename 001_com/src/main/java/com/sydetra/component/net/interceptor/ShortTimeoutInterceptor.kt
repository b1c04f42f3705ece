/*
 * Lets a caller mark a single request with the "short-timeout" header to get a 5-second connect
 * timeout. The header is stripped before the request goes on, and any other request proceeds
 * unchanged.
 */
package com.sydetra.component.net.interceptor

import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 支持通过 Header 为单个请求启用短连接超时（5 秒）。
 *
 * 使用方式：
 * 在请求中添加自定义 Header：
 * Request.Builder().addHeader("short-timeout", "true")
 *
 * 若检测到该 Header，将为该次请求设置较短的连接超时时间（5秒），
 * 其他请求不受影响。
 */
class ShortTimeoutInterceptor : Interceptor {

    companion object {
        private const val HEADER_SHORT_TIMEOUT = "short-timeout"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        // String.toBoolean accepts only "true" in any letter case, so "1" or "yes" keep the
        // default timeout.
        val shortTimeoutHeader = originalRequest.header(HEADER_SHORT_TIMEOUT)

        // 如果设置了 short-timeout Header，使用较短的连接超时
        val responseChain = if (shortTimeoutHeader?.toBoolean() == true) {
            // 构建去掉该 Header 的新请求
            val newRequest = originalRequest.newBuilder()
                .removeHeader(HEADER_SHORT_TIMEOUT)
                .build()

            return chain.withConnectTimeout(5, TimeUnit.SECONDS)
                .proceed(newRequest)
        } else {
            chain.proceed(originalRequest)
        }
        return responseChain
    }
}
