package com.sydetra.component.net.interceptor

import com.sydetra.component.net.interceptor.interfaces.IHeaderProvider
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 通用 Header 拦截器：每个请求发出前向其写入 [headerProvider] 当时给出的 Header。
 * A header the request already has is replaced; a header whose value is null is left out.
 */
class CommonHeadersInterceptor(private val headerProvider: IHeaderProvider) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        headerProvider.getHeaders().forEach { (name, value) ->
            if (value != null) builder.header(name, value)
        }
        return chain.proceed(builder.build())
    }
}
