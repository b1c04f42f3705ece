/*
 * Serves as the base link for a chain of enter-classroom steps, each of which runs flow().
 */
package com.sydetra.aiclassroom.live.bean

abstract class EnterClassroomNode {
    /**
     * A null value marks the last step.
     */
    var next: EnterClassroomNode? = null

    abstract fun flow()

    /**
     * Replaces any earlier link rather than appending, so the chain must be built in order.
     */
    fun addNext(next: EnterClassroomNode) {
        this.next = next
    }
}
