package com.tellatec.helper

import kotlinx.coroutines.delay

/**
 * 协程重试工具：当 [block] 抛出异常时自动重试
 *
 * @param block 需要执行并可能抛出异常的方法
 * @param times 最大尝试次数
 * @param delayMillis 每次重试之间的基础延迟时间（ms），按指数退避递增
 * @param onRetry 可选回调，用于打印日志或记录
 */
suspend fun retryOnException(
    block: suspend () -> Unit,
    times: Int = 3,
    delayMillis: Long = 1000L,
    onRetry: ((Throwable, Int) -> Unit)? = null
) {
    // Keeps the last failure so it can be rethrown once every attempt has failed.
    var lastError: Throwable? = null

    // If times is 0 or less, block never runs and an IllegalStateException is thrown.
    repeat(times) { attempt ->
        try {
            block()
            return
        } catch (e: Throwable) {
            lastError = e
            // The attempt number is 1-based and is reported after every failure, including the
            // last one.
            onRetry?.invoke(e, attempt + 1)
            if (attempt < times - 1) {
                // With delayMillis 1000 and times 3, the waits are 1000 ms and then 2000 ms. There
                // is no wait after the last attempt.
                delay(delayMillis * (1L shl attempt)) // 指数退避
            }
        }
    }

    throw lastError ?: IllegalStateException("重试失败")
}



/**
 * 协程重试工具：当 [block] 返回 null 时重试
 *
 * @param times 最大尝试次数
 * @param delayMillis 每次尝试之间的延迟（毫秒）
 * @param block 需要重复执行并可能返回 null 的方法
 * @return 返回非空结果，否则返回 null
 */
suspend fun <T> retryOnNull(
    times: Int,
    delayMillis: Long,
    block: suspend () -> T?
): T? {
    // The delay is fixed with no backoff. If times is 0 or less, block is never called and null is
    // returned.
    repeat(times) { attempt ->
        val result = block()
        if (result != null) return result
        if (attempt < times - 1) {
            delay(delayMillis)
        }
    }
    return null
}
