/*
 * Configures a second Retrofit client for long-lived streaming requests. It shares the header,
 * params, logging and DNS setup of ClassroomApiClient, but adds no token or short-timeout
 * interceptor. Its OkHttp timeouts leave the whole call and the read phase unbounded, so a
 * response can keep arriving for as long as the server sends it.
 */
package app.classroom.net

import app.net.provider.CommonHeaderProvider
import app.net.provider.CommonParamsProvider
import com.sydetra.aiclassroom.manager.ClassroomBasicOption
import com.sydetra.aiclassroom.manager.ClassroomManager
import com.sydetra.aiclassroom.net.NetEnvironment
import com.sydetra.component.net.BaseRetrofitClient
import com.sydetra.component.net.interceptor.CommonHeadersInterceptor
import com.sydetra.component.net.interceptor.CommonParamsInterceptor
import com.sydetra.component.net.interceptor.JsonLoggingInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.Dns
import okhttp3.OkHttpClient

/**
 * 流式请求（长连接）的Api。
 */
object ClassroomStreamClient : BaseRetrofitClient() {

    /** The client itself, in the form the repositories reach it. */
    val instance: ClassroomStreamClient
        get() = this

    override val baseUrl: String
        get() = run {
            val isTest = ClassroomBasicOption.environment == NetEnvironment.DEV ||
                    ClassroomBasicOption.environment == NetEnvironment.TEST
            // Outside DEV and TEST, this defers to ClassroomApiClient.baseUrl, which also honours
            // backend.url. In DEV or TEST, the test host is used even when backend.url is set.
            if (isTest) "https://test-api.classroom.example" else ClassroomApiClient.baseUrl
        }

    override val dns: Dns
        get() = HttpDnsResolver()

    override val timeout: Long
        get() = 0

    override fun addInterceptors(builder: OkHttpClient.Builder) {
        // Zero disables OkHttp's whole-call limit. With the zero read timeout below, only
        // connecting (30 s) and writing (5 min) are bounded.
        builder.callTimeout(0,TimeUnit.SECONDS)
        builder.connectTimeout(30, TimeUnit.SECONDS) // 连接超时
        builder.readTimeout(0, TimeUnit.SECONDS) // 读取超时（数据块之间的等待时间）
        builder.writeTimeout(5, TimeUnit.MINUTES)
        builder.addInterceptor(CommonHeadersInterceptor(CommonHeaderProvider()))
        builder.addInterceptor(CommonParamsInterceptor(CommonParamsProvider()))
        if (ClassroomManager.isDebuggable()) {
            builder.addInterceptor(JsonLoggingInterceptor())
        }
    }

    override val isOpenNoProxy: Boolean
        get() = !ClassroomManager.isDebuggable()
}
