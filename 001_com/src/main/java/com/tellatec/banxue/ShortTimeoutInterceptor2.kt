/*
 * An OkHttp interceptor that lets a caller give a single request 15-second connect, read and write
 * timeouts by setting the short-timeout header to true. It removes that marker header before
 * sending the request on, so the header never reaches the server.
 */
package com.tellatec.banxue

import okhttp3.Interceptor
import okhttp3.Response
import java.util.concurrent.TimeUnit

class ShortTimeoutInterceptor2 : Interceptor {

    companion object {
        const val SHORT_TIMEOUT_HEADER = "short-timeout"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // toBoolean matches "true" ignoring case, so any other value, or no header, keeps the
        // client's normal timeouts.
        val shortTimeout = request.header(SHORT_TIMEOUT_HEADER)?.toBoolean()
        return if (shortTimeout == true) {
            val modifiedRequest = request.newBuilder()
                .removeHeader(SHORT_TIMEOUT_HEADER)
                .build()
            chain.withConnectTimeout(15000, TimeUnit.MILLISECONDS)
                .withReadTimeout(15000, TimeUnit.MILLISECONDS)
                .withWriteTimeout(15000, TimeUnit.MILLISECONDS)
                .proceed(modifiedRequest)
        } else {
            chain.proceed(request)
        }
    }
}
