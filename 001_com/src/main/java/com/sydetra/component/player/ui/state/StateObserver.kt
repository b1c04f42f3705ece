/*
 * Receives each non-null state set on any manager it is attached to.
 */
package com.sydetra.component.player.ui.state

/**
 * StateChange时，通知一遍
 */
interface StateObserver {
    fun update(state: State)
}
