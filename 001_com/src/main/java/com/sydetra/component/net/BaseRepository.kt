/*
 * Wraps suspend network calls that return a BaseResponse into Result values. safeApiCall runs the
 * call with optional retries and exponential backoff. executeResponse turns a response into
 * Success or Error by its code. getErrorMessage picks a user-facing message from the exception
 * class.
 */
package com.sydetra.component.net

import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

import javax.net.ssl.SSLException

import kotlinx.coroutines.delay

/**
 * 基础数据仓库
 */
open class BaseRepository {

    /**
     * Only code 200 counts as success. Any other code, such as 401, becomes an Error whose
     * IOException and msg carry the server message and whose errorCode keeps the code.
     */
    private fun <T> executeResponse(
        response: BaseResponse<T>
    ): Result<T> {
        return if (response.code == 200) {
            Result.Success(response.data).apply {
                msg = response.msg
            }
        } else {
            Result.Error(IOException(response.msg)).apply {
                errorCode = response.code
                msg = response.msg
            }
        }
    }

    /**
     * A null error, or any exception class not listed, yields the caller's default message.
     */
    private fun getErrorMessage(defaultErrorMessage: String, error: Exception?): String {
        return when (error) {
            is ConnectException -> "连接失败，请检查网络"
            is SocketTimeoutException -> "请求超时，请稍后重试"
            is UnknownHostException -> "无法连接服务器，请检查网络设置"
            is SSLException -> "安全连接失败"
            else -> defaultErrorMessage
        }
    }

    /**
     * The form the repositories call with a trailing lambda: one attempt, the default message.
     */
    suspend fun <T> safeApiCall(call: suspend () -> BaseResponse<T>): Result<T> =
        safeApiCall(call, defaultErrorMessage = "网络繁忙，请稍后重试")

    /**
     * 安全执行挂起函数的统一包装。
     * 捕获网络异常、解析响应，并转换为 [Result] 对象。
     *
     * @param call 挂起函数，返回 [BaseResponse]
     * @param defaultErrorMessage 默认错误信息
     * @param maxRetries 最大重试次数，小于 0 时不发起请求，0 表示不重试但捕获错误
     * @param initialDelayMs 初始重试延迟（毫秒），每次重试延迟翻倍
     * @param cancellationErrorMessage 取消时的错误信息，默认使用 defaultErrorMessage
     * @return [Result.Success] 或 [Result.Error]
     */
    suspend fun <T> safeApiCall(
        call: suspend () -> BaseResponse<T>,
        defaultErrorMessage: String = "网络繁忙，请稍后重试",
        maxRetries: Int = 0,
        initialDelayMs: Long = 1000L,
        cancellationErrorMessage: String? = null
    ): Result<T> {
        // A negative maxRetries returns an error without ever invoking call.
        if (maxRetries < 0) {
            return Result.Error(IOException(getErrorMessage(defaultErrorMessage, null)))
        }
        // There are maxRetries + 1 attempts in all, and the returns inside the inline repeat leave
        // safeApiCall itself. A response with a non-200 code returns at once and is not retried;
        // only thrown exceptions are.
        repeat(maxRetries + 1) { attempt ->
            try {
                return executeResponse(call.invoke())
            } catch (e: CancellationException) {
                return Result.Error(
                    IOException(
                        cancellationErrorMessage ?: defaultErrorMessage,
                        e
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
                if (attempt < maxRetries) {
                    // The delay doubles with each attempt: with maxRetries 2 and 1000 ms, failures
                    // wait 1000 then 2000 ms, and the third failure returns. A cancellation during
                    // this delay is thrown from inside the catch block and leaves the method.
                    delay(initialDelayMs * (1L shl attempt)) // 指数退避
                }
                if (attempt == maxRetries) {
                    val errorMsg = getErrorMessage(defaultErrorMessage, e)
                    return Result.Error(IOException(errorMsg, e))
                }
            }
        }
        return Result.Error(IOException())
    }

}
