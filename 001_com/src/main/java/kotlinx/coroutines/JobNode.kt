/*
 * Completion node that reports itself active with no list and removes itself from its job on
 * dispose; job must be set before dispose or toString.
 */
package kotlinx.coroutines

internal abstract class JobNode : CompletionHandlerBase(), DisposableHandle, Incomplete {
    // Incomplete IMPLEMENTATION

    override val isActive: Boolean get() = true
    override val list: NodeList?
        get() = null

    // DisposableHandle IMPLEMENTATION

    override fun dispose() {
        job.removeNode(this)
    }

    // INTERNAL

    lateinit var job: JobSupport

    override fun toString(): String =
        "$classSimpleName@$hexAddress[job@${job.hexAddress}]"
}
