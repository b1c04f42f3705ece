package com.tellatec.livenew.classroom.manager

/**
 * Told by [ClassroomStateManager] when the live player's definition, line or screen layout
 * changes, with the state before and after.
 */
interface ClassroomEventListener {
    fun onDefinitionEvent(lastState: DefinitionState, nextState: DefinitionState)

    fun onLineEvent(lastState: LineState, nextState: LineState)

    fun onScreenEvent(lastState: PlayerScreenState, nextState: PlayerScreenState)
}
