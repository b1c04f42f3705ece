/*
 * Builds the shared setup for Retrofit clients from a DigitalBasicConfig. addInterceptors lets a
 * subclass tune the OkHttp builder through configureClient, then adds header and parameter
 * interceptors fed by the config's provider lambdas, plus JSON logging in debug builds. The base
 * URL follows the config's environment unless the backend.url system property is set.
 */
package app.digital.net

import com.sydetra.busi.digital.bean.DigitalBasicConfig
import com.sydetra.busi.digital.enums.DigitalEnvironment
import com.sydetra.component.net.BaseRetrofitClient
import com.sydetra.component.net.interceptor.CommonHeadersInterceptor
import com.sydetra.component.net.interceptor.CommonParamsInterceptor
import com.sydetra.component.net.interceptor.JsonLoggingInterceptor
import com.sydetra.component.net.interceptor.interfaces.IHeaderProvider
import com.sydetra.component.net.interceptor.interfaces.IParamsProvider
import okhttp3.OkHttpClient

/**
 * 网络客户端基类，封装公共拦截器与环境信息
 */
abstract class BaseNetClient(
    protected val config: DigitalBasicConfig
) : BaseRetrofitClient() {

    override fun addInterceptors(builder: OkHttpClient.Builder) {
        // Subclass settings reach the builder before any interceptor is added; OkHttp runs
        // application interceptors in the order added, so headers come first, then params, then
        // logging.
        configureClient(builder)

        builder.addInterceptor(
                CommonHeadersInterceptor(HeaderProviderAdapter(config.headerProvider))
        )

        builder.addInterceptor(
                CommonParamsInterceptor(ParamsProviderAdapter(config.paramsProvider))
        )

        if (config.isDebug) {
            builder.addInterceptor(JsonLoggingInterceptor())
        }
    }

    /**
     * Does nothing by default, so subclasses that skip it keep the builder's own timeouts.
     */
    protected open fun configureClient(builder: OkHttpClient.Builder) = Unit

    /**
     * A getter, so the property and environment are read again on each access rather than cached.
     */
    override val baseUrl: String get() = resolveBaseUrl(config.environment)

    /**
     * DEV and TEST share one host; every other environment falls to the other host. The setting
     * backend.url, where set, takes the place of both.
     */
    protected fun resolveBaseUrl(environment: DigitalEnvironment): String =
            // backend.url: the local backend stand-in, for runs and tests.
            System.getProperty("backend.url") ?: when (environment) {
                DigitalEnvironment.DEV, DigitalEnvironment.TEST ->
                    "https://test-api.service.example"
                else ->
                    "https://api.service.example"
            }

    /**
     * Calls the config lambda on every getHeaders call, so header values are taken fresh each time
     * rather than stored.
     */
    private class HeaderProviderAdapter(
        private val provider: () -> Map<String, String>
    ) : IHeaderProvider {
        override fun getHeaders(): Map<String, String> = provider()
    }

    private class ParamsProviderAdapter(
        private val provider: () -> Map<String, Any>
    ) : IParamsProvider {
        override fun getParams(): Map<String, Any> = provider()
    }
}
