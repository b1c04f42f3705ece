/*
 * Forwards a custom command's room ID, event ID and event data strings to the delegate in that
 * order, unparsed.
 */
package com.sydetra.busi.digital.impl

import app.digital2.OneByOneDigitalCallback
import kotlinx.coroutines.CoroutineScope

fun CoroutineScope.onRecvCustomCommand(delegate: OneByOneDigitalCallback,
                                       roomID: String,
                                       eventId: String,
                                       eventData:String){
    delegate.onRecvCustomCommand(roomID,eventId,eventData)
}
