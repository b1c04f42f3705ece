/*
 * Relays a captured sound level to the delegate as given, directly on the calling thread.
 */
package com.sydetra.busi.digital.impl

import app.digital2.OneByOneDigitalCallback
import kotlinx.coroutines.CoroutineScope

fun CoroutineScope.onCapturedSoundLevelUpdate(delegate: OneByOneDigitalCallback,
                                              soundLevel: Float){
    delegate.onCapturedSoundLevelUpdate(soundLevel)
}
