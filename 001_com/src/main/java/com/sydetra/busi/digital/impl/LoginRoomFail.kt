/*
 * Passes a failed room login's error code and message unchanged to the delegate callback.
 */
package com.sydetra.busi.digital.impl

import app.digital2.OneByOneDigitalCallback
import kotlinx.coroutines.CoroutineScope

fun CoroutineScope.loginRoomFail(delegate: OneByOneDigitalCallback,
                                 errorCode: Int, errorMsg: String){
    delegate.loginRoomFail(errorCode,errorMsg)
}
