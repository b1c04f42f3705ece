/*
 * Signals the delegate through soundLevelTooLow, which takes no arguments, so the callback learns
 * only of the event.
 */
package com.sydetra.busi.digital.impl

import app.digital2.OneByOneDigitalCallback
import kotlinx.coroutines.CoroutineScope

internal suspend inline fun CoroutineScope.notifySoundLevelTooLow(
    delegate: OneByOneDigitalCallback
) {
    delegate.soundLevelTooLow()
}
