package liveboot

/**
 * One step of the classroom's entry chain (also imported as report.): each node does its work in
 * [execute] and hands on to the node set after it, if any.
 */
abstract class FlowNode {
    private var next: FlowNode? = null

    fun setNextNode(node: FlowNode?) {
        next = node
    }

    fun nextNode(): FlowNode? = next

    abstract fun execute()
}
