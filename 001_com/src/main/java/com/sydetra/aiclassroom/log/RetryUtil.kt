package com.sydetra.aiclassroom.log

import kotlinx.coroutines.delay

/**
 * 执行给定的 suspend 函数块，如果发生异常则按指数退避策略进行重试。
 *
 * @param maxRetries 最大尝试次数
 * @param initialDelay 初始延迟时间（毫秒）
 * @param onRetry 重试回调函数，提供当前失败原因和第几次尝试，可为 null
 * @param block 待执行的操作，类型为 suspend () -> Unit
 */
suspend inline fun retryOnException(
    maxRetries: Int,
    initialDelay: Long,
    noinline onRetry: ((Throwable, Int) -> Unit)? = null,
    crossinline block: suspend () -> Unit
) {
    var lastException: Throwable? = null

    repeat(maxRetries) { attempt ->
        try {
            block()
            return
        } catch (e: Throwable) {
            lastException = e
            onRetry?.invoke(e, attempt + 1)
            if (attempt < maxRetries - 1) {
                val delayTime = initialDelay * (1L shl attempt) // 指数级退避 ：2^attempt * initialDelay
                delay(delayTime)
            }
        }
    }
    throw lastException ?: IllegalStateException("")
}
