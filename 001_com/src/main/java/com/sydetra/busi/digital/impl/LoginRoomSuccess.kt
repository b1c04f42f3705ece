/*
 * Reports a successful room login to the delegate callback, adding nothing.
 */
package com.sydetra.busi.digital.impl

import app.digital2.OneByOneDigitalCallback
import kotlinx.coroutines.CoroutineScope

fun CoroutineScope.loginRoomSuccess(delegate: OneByOneDigitalCallback){
    delegate.loginRoomSuccess()
}
