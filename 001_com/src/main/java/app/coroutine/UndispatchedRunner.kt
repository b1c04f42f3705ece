/*
 * Runs suspend blocks at once on the caller's thread, without dispatch. runWithProbe wraps the
 * completion with the debug probe and invokes the block directly as a plain function that takes a
 * continuation. It resumes the completion itself when the block returns a value or throws; if the
 * block suspends, the block resumes it later. The InContext variants also install the completion's
 * thread-context elements around the call. The ScopeCoroutine helpers complete the coroutine
 * through makeCompletingOnce and then return a value or COROUTINE_SUSPENDED, or throw.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState

/**
 * 在 completion 的上下文中不经调度立即启动协程
 */
fun <T> (suspend () -> T).startUndispatchedInContext(completion: Continuation<T>) {
    runWithProbe(completion) { actualCompletion ->
        val context = completion.context
        // The previous values returned here are restored in finally even if invoke throws, so the
        // caller thread's context is not left changed.
        val oldValue = updateThreadContext(context, null)
        try {
            (this as Function1<Continuation<T>, Any?>).invoke(actualCompletion)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    }
}

fun <R, T> (suspend R.() -> T).startUndispatchedInContextWithReceiver(
    receiver: R,
    completion: Continuation<T>
) {
    runWithProbe(completion) { actualCompletion ->
        val context = completion.context
        val oldValue = updateThreadContext(context, null)
        try {
            (this as Function2<R, Continuation<T>, Any?>).invoke(receiver, actualCompletion)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    }
}

// 基础版本
fun <T> (suspend () -> T).startUndispatched(completion: Continuation<T>) =
    runWithProbe(completion) { actualCompletion ->
        (this as Function1<Continuation<T>, Any?>).invoke(actualCompletion)
    }

fun <R, T> (suspend R.() -> T).startUndispatchedWithReceiver(receiver: R, completion: Continuation<T>) =
    runWithProbe(completion) { actualCompletion ->
        (this as Function2<R, Continuation<T>, Any?>).invoke(receiver, actualCompletion)
    }

// 执行 block，并把其结果或异常交给经过调试探针包装的 completion
private inline fun <T> runWithProbe(completion: Continuation<T>, block: (Continuation<T>) -> Any?) {
    // The probe may return a wrapper, so every later resume goes through actualCompletion.
    val actualCompletion = probeCoroutineCreated(completion)
    val value = try {
        block(actualCompletion)
    } catch (e: Throwable) {
        actualCompletion.resumeWith(Result.failure(e))
        // Returning here ensures a failure is not followed by a success resume of the same
        // completion.
        return
    }
    // COROUTINE_SUSPENDED means the block will resume actualCompletion later itself; resuming here
    // as well would resume it twice.
    if (value !== COROUTINE_SUSPENDED) {
        actualCompletion.resumeWith(Result.success(value as T))
    }
}

internal fun <T, R> ScopeCoroutine<T>.runUndispatched(
    receiver: R,
    block: suspend R.() -> T
): Any? = try {
    // A synchronous throw becomes CompletedExceptionally, so it takes the same completion path as
    // a normal result.
    block.startCoroutineUninterceptedOrReturn(receiver, this)
} catch (e: Throwable) {
    CompletedExceptionally(e)
}.let { result ->
    when {
        result === COROUTINE_SUSPENDED -> COROUTINE_SUSPENDED
        else -> {
            // COMPLETING_WAITING_CHILDREN means children are still running, so the caller must
            // suspend until this coroutine finishes.
            when (val state = makeCompletingOnce(result)) {
                COMPLETING_WAITING_CHILDREN -> COROUTINE_SUSPENDED
                is CompletedExceptionally -> throw state.cause
                else -> state.unboxState()
            }
        }
    }
}

/**
 * 执行 block 并尝试完成协程；
 * 若完成时的异常是本协程自身的超时取消，则不抛出该超时异常，
 * 而是抛出 block 自身的异常，或返回 block 的结果。
 */
internal fun <T, R> ScopeCoroutine<T>.runUndispatchedWithTimeout(
    receiver: R,
    block: suspend R.() -> T
): Any? = try {
    block.startCoroutineUninterceptedOrReturn(receiver, this)
} catch (e: Throwable) {
    CompletedExceptionally(e)
}.let { result ->
    when {
        result === COROUTINE_SUSPENDED -> COROUTINE_SUSPENDED
        else -> when (val state = makeCompletingOnce(result)) {
            COMPLETING_WAITING_CHILDREN -> COROUTINE_SUSPENDED
            is CompletedExceptionally -> {
                val cause = state.cause
                // Only a timeout raised by this very coroutine is swallowed. For example, if the
                // block threw an IOException, that IOException is thrown; if the block returned 5,
                // then 5 is returned despite the timeout.
                if (cause !is TimeoutCancellationException || cause.coroutine !== this)
                    throw cause
                if (result is CompletedExceptionally) throw result.cause
                result
            }
            else -> state.unboxState()
        }
    }
}
