/*
 * Passes a digital-human failure code and message unchanged to the given callback.
 */
package com.sydetra.busi.digital.impl

import app.digital2.OneByOneDigitalCallback

internal fun reportDigitalHumanFail(delegate: OneByOneDigitalCallback, errorCode: Int, errorMsg: String) {
    delegate.digitalHumanFail(errorCode, errorMsg)
}
