/*
 * Implements an OkHttp interceptor that asks TokenManager for a token before a call if the token
 * has expired, and again when a JSON response reports code 101401. A request marked with the
 * header No-Token-Interceptor set to true skips all of this and is sent with the marker removed.
 * For JSON responses the body is read fully into a string to inspect the code. A new body is then
 * built from that string, because an OkHttp body can be read only once.
 */
package app.net.provider

import com.sydetra.aiclassroom.manager.ClassroomBasicOption
import com.sydetra.aiclassroom.viewmodel.TokenManager
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject

/**
 * Token拦截器(实现Token的自动获取和刷新)
 * 响应code 101401：Token无效或失效，需重新获取
 */
class TokenInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        // 检查当前请求，是否需要跳过TOKEN
        val headerNoToken = originalRequest.header("No-Token-Interceptor")
        // toBoolean is true only for "true", ignoring case. Any other value falls through to
        // normal handling, and the marker header stays on the request.
        if (headerNoToken != null && headerNoToken.toBoolean()) {
            // 如果 Header 存在且值为 true，删除该请求头
            val newRequest = originalRequest.newBuilder()
                .removeHeader("No-Token-Interceptor") // 删除标志 Header
                .build()

            // 继续执行请求
            return chain.proceed(newRequest)
        }

        // 检查Token是否过期
        if (TokenManager.isTokenExpired()) {
            // The request below is sent unchanged; this interceptor never adds a token header
            // itself.
            TokenManager.requestToken(ClassroomBasicOption.appId)
        }

        // 执行请求
        val response = chain.proceed(originalRequest)

        // A response with no body is passed back untouched.
        val responseBody = response.body ?: return response
        val mediaType = responseBody.contentType()
        // A missing content type becomes "", so the response is treated as non-JSON.
        val mediaTypeStr = mediaType?.toString()?.lowercase() ?: ""

        // 非JSON响应处理
        if (!mediaTypeStr.contains("application/json")) {
            // 非 JSON 响应无需处理是否需要重新授权
            return response
        }

        // 读取JSON内容
        val rawResponse = responseBody.string()
        // 监听Response的'code'字段，Token失效/过期时自动重新获取
        try {
            // Malformed JSON or a non-object body throws here. The catch below swallows that, and
            // the body is still rebuilt.
            val responseJson = JSONObject(rawResponse)
            val code = responseJson.optInt("code")
            // optInt yields 0 when code is absent. On 101401 a new token is requested, but this
            // same failed response is still returned and the request is not retried.
            if (code == 101401) {
                // 如果Token 过期，刷新 Token
                TokenManager.requestToken(ClassroomBasicOption.appId)
            }
        } catch (e: Throwable) {
            // 解析失败时忽略
        }

        // 响应体已被读取，需重新构建
        return response.newBuilder()
            .body(rawResponse.toResponseBody(responseBody.contentType()))
            .build()
    }
}
