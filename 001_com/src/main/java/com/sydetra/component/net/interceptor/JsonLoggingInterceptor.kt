/*
 * Writes two boxed log entries under the "http" tag for each call: one for the outgoing request
 * before it is passed on, and one for the response after chain.proceed returns. The request entry
 * shows at most one body view, checked in this order: GET query, form, multipart, then raw body.
 * JSON-like text goes through formatJsonIfPossible, and addPrettyJson adds the "║" prefix to each
 * line. The shared SimpleDateFormat is locked on each use because it is not thread-safe and one
 * interceptor instance can serve concurrent calls.
 */
package com.sydetra.component.net.interceptor

import android.util.Log
import java.nio.charset.Charset
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.Response
import okio.Buffer
import org.json.JSONArray
import org.json.JSONObject

/**
 * 自定义 OkHttp 日志拦截器，将请求与响应格式化为日志文本。
 *
 * 包含以下内容：
 * - 请求/响应的方法、URL、状态码、耗时
 * - 请求头、Query、Form、Multipart Body、JSON Body
 * - 响应的 JSON 格式化内容（仅 content-type 为 application/json 时）
 *
 * ⚠️ 注意：
 * - 使用该拦截器会 **读取响应体**（`response.peekBody()`），不会影响后续业务使用
 * - 只记录 JSON 响应内容，非 JSON 类型会提示 skipped
 */
class JsonLoggingInterceptor : Interceptor {

    // 时间格式化器（用于显示日志中的时间戳）
    private val dateFormat = SimpleDateFormat("HH:mm:ss.SSS", Locale.getDefault())

    /**
     * 将给定文本逐行写入 StringBuilder。
     *
     * @param title 输出的标题（如 "Body", "Query Params"）
     * @param jsonStr 待输出的文本（通常为已格式化的 JSON）
     * @param builder 用于拼接日志的 StringBuilder
     */
    private fun addPrettyJson(title: String, jsonStr: String, builder: StringBuilder) {
        builder.append("║ $title:\n")
        // lines() splits on every line break, so a three-line indented JSON becomes three prefixed
        // rows, and an empty string still yields one row.
        jsonStr.lines().forEach { builder.append("║   $it\n") }
    }

    /**
     * 如果字符串是 JSON（对象或数组），则尝试美化；否则原样返回。
     *
     * @param raw 原始字符串
     * @return 格式化后的字符串（如适用）或原始字符串
     */
    private fun formatJsonIfPossible(raw: String): String {
        // Only the first non-blank character picks the parser, so text such as "{bad" throws
        // inside JSONObject, is caught, and is logged unchanged.
        return try {
            when {
                // toString(4) indents each nesting level by four spaces.
                raw.trim().startsWith("{") -> JSONObject(raw).toString(4)
                raw.trim().startsWith("[") -> JSONArray(raw).toString(4)
                else -> raw
            }
        } catch (e: Exception) {
            raw // 非法 JSON 返回原文
        }
    }

    /**
     * 拦截并记录每一次请求和响应。
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val startNs = System.nanoTime()
        // This is captured once, when the request starts, and is reused in the response header, so
        // both entries show the request start time.
        val time = synchronized(dateFormat) { dateFormat.format(Date()) }

        val builder = StringBuilder()
        builder.append("\n\u2554\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\n")
        builder.append("║----------------------------------> REQUEST  [${time}]\n")
        builder.append("║ ${request.method} ${request.url}\n")

        // 记录请求头
        if (request.headers.size > 0) {
            builder.append("║ Headers:\n")
            // names() lists each name once and header(name) returns the last value, so a header
            // sent twice appears as one line with its last value.
            request.headers.names().forEach { name ->
                builder.append("║   $name: ${request.header(name)}\n")
            }
        }

        // 记录 GET Query 参数（URL query string）
        if (request.method.equals("GET", ignoreCase = true)) {
            // This branch is checked first, so a GET request never reaches the body branches
            // below, whatever body it carries.
            val url = request.url
            if (url.querySize > 0) {
                val queryObj = JSONObject().apply {
                    for (i in 0 until url.querySize) {
                        // put replaces an earlier key, so ?a=1&a=2 is logged only as "a": "2".
                        put(url.queryParameterName(i), url.queryParameterValue(i))
                    }
                }.toString(4)
                addPrettyJson("Query Params", queryObj, builder)
            }
        }

        // 记录表单参数
        else if (request.body is FormBody) {
            val formBody = request.body as FormBody
            val formObj = JSONObject().apply {
                for (i in 0 until formBody.size) {
                    put(formBody.name(i), formBody.value(i))
                }
            }.toString(4)
            addPrettyJson("Form Params", formObj, builder)
        }

        // 记录 Multipart 表单（各分部的头信息）
        else if (request.body is MultipartBody) {
            val multipartBody = request.body as MultipartBody
            val partsArray = JSONArray()

            for (part in multipartBody.parts) {
                val obj = JSONObject()
                // A part without headers still adds an empty object, so the array length matches
                // the part count; part bodies are never logged.
                part.headers?.let { headers ->
                    for ((k, v) in headers) {
                        obj.put(k, v)
                    }
                }
                partsArray.put(obj)
            }

            val multipartInfo = partsArray.toString(4)
            addPrettyJson("Multipart Parts", multipartInfo, builder)
        }

        // 记录 JSON Body（或其他 raw body）
        else if (request.body != null) {
            val buffer = Buffer()
            val body = request.body!!
            // The whole body is copied into memory only for logging; the request passed to
            // chain.proceed is the same object.
            body.writeTo(buffer)
            // A charset named in the content type is used; without one, UTF-8 is used.
            val charset = body.contentType()?.charset(Charset.forName("UTF-8")) ?: Charset.forName("UTF-8")
            val bodyStr = buffer.readString(charset)
            if (bodyStr.isNotEmpty()) {
                addPrettyJson("Body", formatJsonIfPossible(bodyStr), builder)
            }
        }

        Log.d(TAG, builder.toString())

        // An exception from the rest of the chain passes out of this call after the request entry
        // is logged, and no response entry is written.
        val response = chain.proceed(request)

        val endNs = System.nanoTime()
        // This covers all later interceptors and the network; toMillis truncates, so 1,999,999 ns
        // logs as 1ms.
        val durationMs = TimeUnit.NANOSECONDS.toMillis(endNs - startNs)

        val responseBuilder = StringBuilder()
        responseBuilder.append("║<---------------------------------- RESPONSE [${time}]\n")
        responseBuilder.append("║ ${response.code} ${response.message}  (${durationMs}ms)\n")
        responseBuilder.append("║ URL: ${response.request.url}\n")

        // 记录响应头
        if (response.headers.size > 0) {
            responseBuilder.append("║ Headers:\n")
            response.headers.names().forEach { name ->
                responseBuilder.append("║   $name: ${response.header(name)}\n")
            }
        }

        // 记录响应体（仅支持 JSON）
        val contentType = response.body?.contentType()?.toString()?.lowercase(Locale.getDefault()) ?: ""
        // This is a substring match on the lowercased type, so "application/json; charset=utf-8"
        // is logged, while "text/plain" gets the skipped line.
        if (contentType.contains("application/json")) {
            // The peek copies at most 1,048,576 bytes, so a longer JSON body is cut off, fails to
            // parse in formatJsonIfPossible, and is logged as truncated raw text.
            val peekBody = response.peekBody(1024 * 1024) // 最大读1M
            val bodyStr = peekBody.string()
            if (bodyStr.isNotEmpty()) {
                addPrettyJson("Body", formatJsonIfPossible(bodyStr), responseBuilder)
            }
        } else {
            responseBuilder.append("║ Body: (non-JSON response, skipped logging)\n")
        }

        responseBuilder.append("\u255a\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\n")

        Log.d(TAG, responseBuilder.toString())

        return response
    }

    companion object {
        private const val TAG = "http" // 日志 TAG
    }
}
