/*
 * Runs a suspending block up to three times, waiting 0, 300 and then 1000 ms before each attempt.
 * It rethrows at once when an error is not retryable or the last attempt fails. shouldContinue is
 * checked before each attempt, and a false result ends the loop with a CancellationException.
 * Cancellations thrown by the block pass straight through without a retry.
 */
package com.tellatec.talnonor.telteRex.util

import com.tellatec.archservice.data.net.DException
import kotlinx.coroutines.delay
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

internal object TelteRexDigitalRetryHelper {
    /**
     * One entry per attempt; the first attempt runs immediately.
     */
    private val retryDelays = longArrayOf(0L, 300L, 1000L)
    private val retryCodes = setOf(
        101,
        102,
        103,
        999
    )

    suspend fun <T> retry(
        shouldContinue: () -> Boolean = { true },
        onRetry: ((Throwable, Int, Long) -> Unit)? = null,
        block: suspend () -> T
    ): T {
        var lastError: Throwable? = null

        retryDelays.forEachIndexed { index, delayMs ->
            checkActive(shouldContinue)
            if (delayMs > 0) {
                delay(delayMs)
            }

            try {
                return block()
            } catch (throwable: Throwable) {
                if (throwable is CancellationException) {
                    throw throwable
                }
                lastError = throwable

                val isLast = index >= retryDelays.lastIndex
                if (isLast || !isRetryable(throwable)) {
                    throw throwable
                }

                // Reports the failure with the number of the retry about to run, starting at 1,
                // and the delay that will precede it.
                onRetry?.invoke(throwable, index + 1, retryDelays[index + 1])
            }
        }

        throw lastError
            ?: IllegalStateException("digital retry failed without throwable")
    }

    fun isRetryable(throwable: Throwable): Boolean {
        // DException is matched first, so its code decides. The other listed network types are all
        // IOException subclasses, so any IOException counts as retryable.
        return when (throwable) {
            is DException -> throwable.code in retryCodes
            is SocketTimeoutException ->
                true

            is UnknownHostException,
            is ConnectException,
            is SocketException,
            is IOException ->
                true

            else -> false
        }
    }

    fun <T> requireValue(value: T?, message: String): T {
        // Code 999 is in retryCodes, so a missing value thrown here inside retry gets another
        // attempt.
        return value ?: throw DException(999, message)
    }

    fun checkActive(shouldContinue: () -> Boolean) {
        if (!shouldContinue()) {
            throw CancellationException("digital request cancelled because session is stale")
        }
    }
}
