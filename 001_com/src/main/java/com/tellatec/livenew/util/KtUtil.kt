package com.tellatec.livenew.util

import kotlinx.coroutines.delay

/**
 * 重试直到结果不为空，最多重试指定次数
 * @param times 重试次数
 * @param delayMillis 两次尝试之间的延迟时间（毫秒）
 * @param block 要执行的代码块
 */
suspend fun <T> retryUntilNonNull(
    times: Int,
    delayMillis: Long,
    block: suspend () -> T?
): T? {
    // If times is zero or less, block never runs and null is returned. No delay follows the last
    // attempt.
    repeat(times) { attempt ->
        val result = block()
        if (result != null) {
            return result
        }

        // 如果不是最后一次尝试，等待 delayMillis 再重试
        if (attempt < times - 1) {
            delay(delayMillis)
        }
    }
    return null
}

/**
 * 字符串转竖向排列
 * 例如：abc
 *  a
 *  b
 *  c
 */
fun String.toVerticalText(): String {
    // Empty and one-character strings come back unchanged; "ab" becomes "a\nb".
    if (this.length <= 1) return this
    return this.toCharArray().joinToString("\n")
}
