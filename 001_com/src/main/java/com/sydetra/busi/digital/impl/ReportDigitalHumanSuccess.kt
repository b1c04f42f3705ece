/*
 * Signals digital-human success to the given callback, carrying no extra data.
 */
package com.sydetra.busi.digital.impl

import app.digital2.OneByOneDigitalCallback

internal fun reportDigitalHumanSuccess(delegate: OneByOneDigitalCallback) {
    delegate.digitalHumanSuccess()
}
