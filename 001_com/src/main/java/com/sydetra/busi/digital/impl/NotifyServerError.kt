/*
 * Reports a server error code and message to the callback through onDigitalError, without
 * translating either value.
 */
package com.sydetra.busi.digital.impl

import app.digital2.OneByOneDigitalCallback
import kotlinx.coroutines.CoroutineScope

internal suspend inline fun CoroutineScope.notifyServerError(
    delegate: OneByOneDigitalCallback,
    code: Int,
    msg: String
) {
    delegate.onDigitalError(code, msg)
}
