/*
 * Forwards a room runtime error code and message, unchanged, to the callback's onRoomRuntimeError.
 */
package com.sydetra.busi.digital.impl

import app.digital2.OneByOneDigitalCallback
import kotlinx.coroutines.CoroutineScope

internal suspend inline fun CoroutineScope.notifyRoomRuntimeError(
    delegate: OneByOneDigitalCallback,
    code: Int,
    message: String
) {
    delegate.onRoomRuntimeError(code, message)
}
