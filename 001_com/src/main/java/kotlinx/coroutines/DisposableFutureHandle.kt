/*
 * Disposes by cancelling the wrapped future without interrupting a thread already running it.
 */
package kotlinx.coroutines

import java.util.concurrent.Future

private class DisposableFutureHandle(
    private val future: Future<*>
) : DisposableHandle {
    override fun dispose() {
        future.cancel(false)
    }

    override fun toString(): String = "DisposableFutureHandle[$future]"
}
