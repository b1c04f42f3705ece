package com.sydetra.component.net.interceptor

import com.sydetra.component.net.interceptor.interfaces.IParamsProvider
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer
import org.json.JSONObject
import org.json.JSONTokener

/**
 * 通用参数拦截器：自动向请求中添加公共参数（支持 GET、表单、JSON 类型 POST 请求）
 *
 * <p>该拦截器会根据请求方法类型：
 * - GET 请求：将参数追加为查询参数（Query String）
 * - POST application/json：对 JSON 主体添加新字段
 * - POST 表单（FormBody）：对表单字段追加参数
 *
 * @param paramsProvider 一个参数提供者接口实例，用于获取需要追加的公共参数
 */
class CommonParamsInterceptor(private val paramsProvider: IParamsProvider) : Interceptor {

    /**
     * 为 JSON 类型的请求体追加参数字段。
     * - 如果原始内容是 JSON 对象（以 { 开头），则写入字段（同名字段被新值覆盖）
     * - 否则按 JSON 值（数组或基本值）解析，并封装为含参数和 "data" 值的新对象
     *
     * @param body         原始 RequestBody（可能是 JSON 内容）
     * @param params       待追加的参数 Map
     * @param contentType  原始请求体的媒体类型
     * @return             新构造的 RequestBody（JSON 字符串 + 原始 MediaType）
     */
    private fun addParamsToJsonBody(body: RequestBody?, params: Map<String, Any?>, contentType: MediaType?): RequestBody {
        // The body is copied into a buffer so its text can be rewritten. A null, empty or blank body
        // is treated as an empty object, so the result holds only the common params.
        val buffer = Buffer()
        body?.writeTo(buffer)
        var jsonStr = buffer.readUtf8()
        if (jsonStr.isBlank()) jsonStr = "{}"

        val newJson = when {
            // Only a leading "{" selects this branch; anything else is parsed as one JSON value. For
            // example, [1,2] with {a=1} becomes {"a":1,"data":[1,2]}, and "x" becomes {"a":1,"data":"x"}.
            jsonStr.trim().startsWith("{") -> {
                // 原始是 JSON 对象
                val json = JSONObject(jsonStr)
                for ((key, value) in params) {
                    json.put(key, value)
                }
                json.toString()
            }
            else -> {
                // 原始是 JSON 数组或基本值：将参数与原始值封装为新对象
                val wrapper = JSONObject()
                for ((key, value) in params) {
                    wrapper.put(key, value)
                }
                // This is written after the params, so a common param named "data" is replaced by
                // the value.
                wrapper.put("data", JSONTokener(jsonStr).nextValue())
                wrapper.toString()
            }
        }

        return newJson.toRequestBody(contentType)
    }


    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val newRequestBuilder = originalRequest.newBuilder()
        val commonParams = paramsProvider.getParams()

        // The method is uppercased so a lowercase "get" or "post" still matches.
        val method = originalRequest.method.uppercase()
        val originalBody = originalRequest.body
        val contentType = originalBody?.contentType()

        val request = when {
            // GET 请求：添加到 URL 查询参数
            method == "GET" -> {
                val urlBuilder = originalRequest.url.newBuilder()
                // addQueryParameter appends, so a name already in the URL appears twice rather
                // than being replaced.
                commonParams.forEach { (key, value) -> urlBuilder.addQueryParameter(key, value.toString()) }
                newRequestBuilder.url(urlBuilder.build()).build()
            }

            // POST + JSON 请求体
            method == "POST" && contentType?.subtype?.contains("json", true) == true -> {
                // The subtype match is case-insensitive and partial, so types such as
                // "vnd.api+json" also take this path.
                val newBody = addParamsToJsonBody(originalBody, commonParams, contentType)
                return chain.proceed(newRequestBuilder.method(method, newBody).build())
            }

            // POST + 表单提交
            method == "POST" && originalBody is FormBody -> {
                val newFormBody = FormBody.Builder().apply {
                    // Original fields are copied first and the common params follow; duplicate
                    // names are kept, not overwritten.
                    for (i in 0 until originalBody.size) {
                        add(originalBody.name(i), originalBody.value(i))
                    }
                    commonParams.forEach { (key, value) -> add(key, value.toString()) }
                }.build()
                newRequestBuilder.method(method, newFormBody).build()
            }

            else -> newRequestBuilder.build()
        }

        // Other methods, and POST bodies that are neither JSON nor FormBody, reach here unchanged.
        return chain.proceed(request)
    }
}
