package com.sydetra.aiclassroom.live.manager

import com.sydetra.aiclassroom.live.enums.DefinitionState
import com.sydetra.aiclassroom.live.enums.LineState

/**
 * The live player's definition, line and screen layout, shared by the player, its bottom controls
 * and the RTC fragment. The observers (the player layouts) are told of each definition or line
 * that differs from the one held; the screen change is dispatched by the full-screen button.
 */
object LineDefinitionManager {
    private val observers = mutableListOf<StateChangeListener>()

    /** The room joins on the teacher's high stream. */
    private var definition = DefinitionState.HIGH
    private var line = LineState.AUTO
    val definitionState get() = definition
    val lineState get() = line
    var screenState = PlayerScreenState.MIX

    fun getObservers(): MutableList<StateChangeListener> = observers

    fun getDefaultDefinition(): DefinitionState = definitionState

    fun setDefinitionState(state: DefinitionState) {
        val last = definition
        definition = state
        if (last != state) observers.toList().forEach { it.onDefinitionChanged(last, state) }
    }

    fun setLineState(state: LineState) {
        val last = line
        line = state
        if (last != state) observers.toList().forEach { it.onLineChanged(last, state) }
    }

    /** The line read back from the user's settings. */
    fun applyLine(state: LineState) = setLineState(state)

    fun dispatchScreenStateChanged(last: PlayerScreenState, next: PlayerScreenState) {
        observers.toList().forEach { it.onScreenStateChanged(last, next) }
    }
}
