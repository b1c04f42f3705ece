/*
 * Starts coroutines through their dispatcher with cancellable resumption. Any exception thrown
 * while creating, intercepting or resuming is first delivered to the completion as a failure and
 * then rethrown to the caller.
 */
@file:OptIn(InternalCoroutinesApi::class)

package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith

/**
 * 以失败结果恢复 completion，然后重新抛出该异常
 */
fun Continuation<*>.resumeWithFailure(e: Throwable) {
    resumeWith(Result.failure(e))
    // Rethrowing after the resume means runSafely both reports the error to the completion and
    // propagates it to whoever called the starter.
    throw e
}

/**
 * Resumes an already created continuation with Unit through its interceptor; fatalCompletion
 * receives the error only if this start itself throws.
 */
fun Continuation<Unit>.startCancellable(fatalCompletion: Continuation<*>) {
    runSafely(fatalCompletion) {
        intercepted().resumeCancellableWith(Result.success(Unit))
    }
}

fun <T> (suspend () -> T).createCancellable(completion: Continuation<T>) {
    runSafely(completion) {
        createCoroutineUnintercepted(completion).intercepted().resumeCancellableWith(Result.success(Unit))
    }
}

fun <R, T> (suspend R.() -> T).createCancellableWithReceiver(
    receiver: R,
    completion: Continuation<T>,
    onCancellation: ((cause: Throwable) -> Unit)? = null
) {
    // onCancellation is passed unchanged to resumeCancellableWith.
    runSafely(completion) {
        createCoroutineUnintercepted(receiver, completion)
            .intercepted()
            .resumeCancellableWith(Result.success(Unit), onCancellation)
    }
}

private inline fun runSafely(completion: Continuation<*>, block: () -> Unit) {
    try {
        block()
    } catch (e: Throwable) {
        completion.resumeWithFailure(e)
    }
}
