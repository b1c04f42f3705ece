@file:JvmName("KtUtilKt")

package com.tellatec.rtc.util

import kotlinx.coroutines.delay

/**
 * 重试函数，如果获取结果为空，则重试获取结果
 *
 * @param times 重试次数
 * @param delayMillis 延迟重试时间
 * @param block 执行任务
 */
suspend fun <T> retryOnNull(
    times: Int,
    delayMillis: Long,
    block: suspend () -> T?
): T? {
    // With times 3, block runs up to three times with two delays; times ≤ 0 never calls it.
    repeat(times) {
        // 执行任务
        val result = block()
        if (result != null) {
            return result
        }
        // 如果是最后一次，没有可重试的次数，则不需要走延迟
        if (it < times - 1) {
            delay(delayMillis)
        }
    }
    return null
}
