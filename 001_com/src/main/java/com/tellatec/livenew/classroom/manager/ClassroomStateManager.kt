package com.tellatec.livenew.classroom.manager

/**
 * The live player's shared state in the classroom: definition, line and screen layout. The
 * player, its bottom controls and the classroom page read it here, and are told of each change.
 * A state set to the value it has already tells nobody.
 */
object ClassroomStateManager {
    private val listeners = LinkedHashSet<ClassroomEventListener>()
    private var definition = DefinitionState.AUTO
    private var line = LineState.AUTO
    private var screen = PlayerScreenState.MIX

    fun addListener(listener: ClassroomEventListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: ClassroomEventListener) {
        listeners.remove(listener)
    }

    fun definitionState(): DefinitionState = definition

    fun currentDefinitionState(): DefinitionState = definition

    fun lineState(): LineState = line

    fun playerScreenState(): PlayerScreenState = screen

    fun setDefinition(state: DefinitionState) {
        val last = definition
        if (last == state) return
        definition = state
        listeners.toList().forEach { it.onDefinitionEvent(last, state) }
    }

    fun setLine(state: LineState) {
        val last = line
        if (last == state) return
        line = state
        listeners.toList().forEach { it.onLineEvent(last, state) }
    }

    /** The full-screen button: switches between the mixed layout and full screen. */
    fun syncState() {
        val last = screen
        screen = if (last == PlayerScreenState.MIX) PlayerScreenState.FULL_SCREEN else PlayerScreenState.MIX
        listeners.toList().forEach { it.onScreenEvent(last, screen) }
    }

    /** Leaving the classroom: the next one starts from the defaults, with no listeners. */
    fun release() {
        listeners.clear()
        definition = DefinitionState.AUTO
        line = LineState.AUTO
        screen = PlayerScreenState.MIX
    }
}
