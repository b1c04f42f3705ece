/*
 * Builds and caches an OkHttpClient and a Retrofit on top of it, both lazily on first use.
 * Subclasses supply base URL, DNS, timeout, proxy switch and extra builder setup, which are read
 * only when the lazy values are first accessed, and createService builds API interfaces from the
 * shared Retrofit.
 */
package com.sydetra.core.net

import com.google.gson.e
import java.net.Proxy
import java.util.concurrent.TimeUnit
import okhttp3.Dns
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

abstract class BaseRetrofitClient {
     abstract val baseUrl: String
     abstract val dns: Dns
     abstract val timeoutSeconds: Long
    abstract val isProxyDisabled: Boolean
     abstract fun configureClient(builder: OkHttpClient.Builder)
    // 提供OkHttpClient实例
    @JvmField
    val httpClient: Lazy<OkHttpClient> = lazy {
        // configureClient runs last, so settings it makes replace the timeout, proxy and DNS set
        // here.
        OkHttpClient.Builder().apply {
            // 设置超时时间
            callTimeout(timeoutSeconds, TimeUnit.SECONDS)
            // 移除代理设置
            if (isProxyDisabled) {
                proxy(Proxy.NO_PROXY)
            }
            // 配置DNS
            dns(dns)
            // 调用子类定制化配置
            configureClient(this)
        }.build()
    }
    fun getHttpClient(): OkHttpClient = httpClient.value


    // 提供Retrofit实例
    @JvmField
    val retrofit: Lazy<Retrofit> = lazy {
        Retrofit.Builder()
            .client(getHttpClient())
            .addConverterFactory(GsonConverterFactory.create(e().c().b()))
            .baseUrl(baseUrl)
            .build()
    }

    fun getRetrofit(): Retrofit = retrofit.value

    // 通用服务创建方法
    fun <S> createService(serviceClass: Class<S>): S = getRetrofit().create(serviceClass)
}
