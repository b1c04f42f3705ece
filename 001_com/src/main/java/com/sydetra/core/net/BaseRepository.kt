/*
 * Runs a suspend API call with optional retries and maps the outcome to an ApiResult. Only thrown
 * exceptions are retried, with doubling delays; any returned response goes to wrapResponse, and
 * the final exception becomes a Failure with a message from resolveErrorMessage.
 */
package com.sydetra.core.net

import kotlinx.coroutines.delay
import kotlin.coroutines.cancellation.CancellationException
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException

open class BaseRepository {
    suspend fun <T> safeApiCall(
        call: suspend () -> BaseResponse<T>,
        defaultErrorMessage: String = "网络繁忙，请稍后重试",
        maxRetries: Int = 0,
        initialDelayMs: Long = 1000

    ): ApiResult<T> {

        // A negative retry count fails at once without calling the API, using the default message.
        if (maxRetries < 0) {
            val errorMessage = resolveErrorMessage(defaultErrorMessage, null)
            return ApiResult.Failure(IOException(errorMessage, null))
        }

        // 执行带重试的请求
        var attempt = 0
        while (true) {
            try {
                // 执行实际网络请求
                val response = call()
                return wrapResponse(response)
            } catch (e: Exception) {
                // Cancellation is rethrown so the coroutine stops instead of retrying or returning
                // Failure.
                if (e is CancellationException) throw e
                e.printStackTrace()
                if (attempt < maxRetries) {
                    // Example with maxRetries 2 and 1000 ms: waits 1000, then 2000, and the third
                    // failure returns without waiting, so the call runs three times.
                    val delayTime = initialDelayMs * (1L shl attempt) // 指数退避
                    delay(delayTime)
                }

                if (attempt == maxRetries) {
                    val errorMessage = resolveErrorMessage(defaultErrorMessage, e)
                    return ApiResult.Failure(
                        IOException(
                            errorMessage,
                            e
                        )
                    )
                }

                attempt++
            }
        }
    }

    // 状态码处理逻辑
    fun <T> wrapResponse(response: BaseResponse<T>): ApiResult<T> {
        // Non-200 responses are not retried; the Failure carries the server code and msg.
        return if (response.code == 200) {
            ApiResult.Success(response.data).apply {
                setMsg(response.msg)
            }
        } else {
            ApiResult.Failure(IOException(response.msg)).apply {
                setCode(response.code)
                setMsg(response.msg)
            }
        }
    }

    fun resolveErrorMessage(defaultMessage: String, error: Exception?): String {
        return when (error) {
            is ConnectException -> "连接失败，请检查网络"
            is SocketTimeoutException -> "请求超时，请稍后重试"
            is UnknownHostException -> "无法连接服务器，请检查网络设置"
            is SSLException -> "安全连接失败"
            else -> defaultMessage
        }
    }
}
