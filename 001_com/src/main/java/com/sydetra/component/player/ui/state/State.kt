/*
 * Message with an integer type code and an optional payload, compared by value.
 */
package com.sydetra.component.player.ui.state

data class State(
    val type: Int,
    val data: Any? = null,
)
