/*
 * Forwards the speak status code and drive id to the delegate, unchanged and in order.
 */
package com.sydetra.busi.digital.impl

import app.digital2.OneByOneDigitalCallback
import kotlinx.coroutines.CoroutineScope

fun CoroutineScope.onDigitalHumanSpeakStatus(delegate: OneByOneDigitalCallback,
                                             status: Int, driveId: String){
    delegate.onDigitalHumanSpeakStatus(status,driveId)
}
