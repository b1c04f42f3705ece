/*
 * Events for the UI; ShowReloadDialog carries a session id and reason.
 */
package com.tellatec.talnonor.telteRex.viewmodel

sealed interface TelteRexEvent {
    data class ShowReloadDialog(
        val sessionId: Long,
        val reason: String
    ) : TelteRexEvent
}
