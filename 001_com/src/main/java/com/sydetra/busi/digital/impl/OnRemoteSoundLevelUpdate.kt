/*
 * Relays a remote sound level to the delegate as given, directly on the calling thread.
 */
package com.sydetra.busi.digital.impl

import app.digital2.OneByOneDigitalCallback
import kotlinx.coroutines.CoroutineScope

fun CoroutineScope.onRemoteSoundLevelUpdate(delegate: OneByOneDigitalCallback,
                                                     soundLevel: Float){
    delegate.onRemoteSoundLevelUpdate(soundLevel)
}
