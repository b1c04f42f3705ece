/*
 * Forwards a room ID and an integer speaking-state type to onSpeakingState, without checking the
 * type's range.
 */
package com.sydetra.busi.digital.impl

import app.digital2.OneByOneDigitalCallback
import kotlinx.coroutines.CoroutineScope

internal suspend inline fun CoroutineScope.notifySpeakingState(
    delegate: OneByOneDigitalCallback,
    roomID: String,
    type: Int
) {
    delegate.onSpeakingState(roomID, type)
}
