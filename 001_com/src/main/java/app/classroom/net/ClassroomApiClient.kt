/*
 * Configures the app's main Retrofit client by giving BaseRetrofitClient its base URL, DNS
 * resolver, interceptor chain, timeout and proxy switch. It also serves an H5 base URL. Both URLs
 * first use the backend.url system property. Without it, they pick a test or production host from
 * ClassroomBasicOption.environment, where DEV and TEST both count as test. Whether
 * ClassroomManager reports a debuggable build decides JSON logging and isOpenNoProxy.
 */
package app.classroom.net

import app.net.provider.CommonHeaderProvider
import app.net.provider.CommonParamsProvider
import app.net.provider.TokenInterceptor
import com.sydetra.aiclassroom.manager.ClassroomBasicOption
import com.sydetra.aiclassroom.manager.ClassroomManager
import com.sydetra.aiclassroom.net.NetEnvironment
import com.sydetra.component.net.BaseRetrofitClient
import com.sydetra.component.net.interceptor.CommonHeadersInterceptor
import com.sydetra.component.net.interceptor.CommonParamsInterceptor
import com.sydetra.component.net.interceptor.JsonLoggingInterceptor
import com.sydetra.component.net.interceptor.ShortTimeoutInterceptor
import okhttp3.Dns
import okhttp3.OkHttpClient

/**
 * 应用自己的 Retrofit 客户端。
 */
object ClassroomApiClient : BaseRetrofitClient() {

    /** The client itself, in the form the repositories reach it. */
    val instance: ClassroomApiClient
        get() = this

    /**
     * This is a getter, not a stored value, so the property and the environment are read again on
     * every access.
     */
    override val baseUrl: String
        // backend.url: the local backend stand-in, for runs and tests.
        get() = System.getProperty("backend.url") ?: run {
            val isTest = ClassroomBasicOption.environment == NetEnvironment.DEV ||
                    ClassroomBasicOption.environment == NetEnvironment.TEST
            if (isTest) "https://test-api.classroom.example" else "https://api.classroom.example"
        }

    @JvmStatic
    fun getH5BaseUrl(): String {
        // When backend.url is set, the same value is returned here, so the API and the H5 pages
        // share one host.
        System.getProperty("backend.url")?.let { return it }
        val isTest = ClassroomBasicOption.environment == NetEnvironment.DEV ||
                ClassroomBasicOption.environment == NetEnvironment.TEST
        return if (isTest) "https://test-sdk-h5.classroom.example" else "https://sdk-h5.classroom.example"
    }

    /**
     * Each read of this property builds a new HttpDnsResolver.
     */
    override val dns: Dns
        get() = HttpDnsResolver()

    /**
     * OkHttp runs application interceptors in the order they were added. Logging is added last, so
     * it sees the request after headers, params, short timeout and token have been applied.
     */
    override fun addInterceptors(builder: OkHttpClient.Builder) {
        builder.addInterceptor(CommonHeadersInterceptor(CommonHeaderProvider()))
        builder.addInterceptor(CommonParamsInterceptor(CommonParamsProvider()))
        builder.addInterceptor(ShortTimeoutInterceptor())
        builder.addInterceptor(TokenInterceptor())
        if (ClassroomManager.isDebuggable()) {
            builder.addInterceptor(JsonLoggingInterceptor())
        }
    }

    // 超时时间：统一管理
    override val timeout: Long = 15

    /**
     * True only when the build is not debuggable.
     */
    override val isOpenNoProxy: Boolean
        get() = !ClassroomManager.isDebuggable()
}
