/*
 * Builds one Retrofit instance per subclass object and creates API services from it. The first
 * getService call forces the lazy Retrofit, which in turn forces the lazy OkHttp client. Only then
 * are timeout, baseUrl, isOpenNoProxy, dns and addInterceptors read, so overrides must be usable
 * by that point.
 */
package com.sydetra.component.net

import java.net.Proxy
import java.util.concurrent.TimeUnit
import okhttp3.Dns
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 *
 * 库的构建者需要实现的基类。
 *
 */
abstract class BaseRetrofitClient {

    /** 超时时长，单位：秒 */
    abstract val timeout: Long

    /** BaseUrl */
    abstract val baseUrl: String

    /** 是否不使用网络代理，默认true */
    open val isOpenNoProxy: Boolean
        get() = true

    /** 自定义 Dns，方便外部配置Dns（包括httpDns、IPv6 addressing等）,默认Dns.SYSTEM */
    open val dns: Dns
        get() = Dns.SYSTEM

    private val client: OkHttpClient by lazy {
        val builder = OkHttpClient.Builder()
        // callTimeout limits the whole call, including reading the response body. For example, a
        // timeout of 30 allows 30 seconds per call.
        builder.callTimeout(timeout, TimeUnit.SECONDS)

        // 禁用代理
        if (isOpenNoProxy) {
            builder.proxy(Proxy.NO_PROXY)
        }

        // 自定义Dns方便外部配置Dns（httpDns、IPv6 addressing等）
        builder.dns(dns)

        // 让外部添加自己的Interceptor实现
        addInterceptors(builder)
        builder.build()
    }

    private val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .client(client)
            .addConverterFactory(
                GsonConverterFactory.create(
                    com.google.gson.GsonBuilder()
                        .serializeNulls()
                        .create()
                )
            )
            .baseUrl(baseUrl)
            .build()
    }


    /**
     * Hook run once while the lazy client is built, before build(). Subclasses add interceptors to
     * the given builder, and the default adds none.
     */
    open fun addInterceptors(builder: OkHttpClient.Builder) {}


    /** 创建 ApiService*/
    fun <S> getService(serviceClass: Class<S>): S =
        retrofit.create(serviceClass)


}
