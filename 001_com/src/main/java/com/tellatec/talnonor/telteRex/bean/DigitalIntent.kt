/*
 * Sealed set of display commands: Show carries a request, Hide carries nothing.
 */
package com.tellatec.talnonor.telteRex.bean

sealed interface DigitalIntent {
    data class Show(val request: DigitalShowRequest) : DigitalIntent

    object Hide : DigitalIntent
}
