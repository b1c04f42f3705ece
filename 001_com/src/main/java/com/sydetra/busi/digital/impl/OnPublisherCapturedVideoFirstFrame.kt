/*
 * Signals the delegate that the publisher captured a first video frame.
 */
package com.sydetra.busi.digital.impl

import app.digital2.OneByOneDigitalCallback
import kotlinx.coroutines.CoroutineScope

fun CoroutineScope.onPublisherCapturedVideoFirstFrame(
    delegate: OneByOneDigitalCallback){
    delegate.onPublisherCapturedVideoFirstFrame()
}
