/*
 * Hands the DigitalStartResponse from a successful start to the delegate's onDigitalStartResult,
 * passing the same object reference rather than a copy.
 */
package com.sydetra.busi.digital.impl

import com.sydetra.busi.digital.bean.DigitalStartResponse
import app.digital2.OneByOneDigitalCallback
import kotlinx.coroutines.CoroutineScope

internal suspend inline fun CoroutineScope.notifyServerSuccess(
    delegate: OneByOneDigitalCallback,
    result: DigitalStartResponse
) {
    delegate.onDigitalStartResult(result)
}
