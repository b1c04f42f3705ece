/*
 * Relays a network quality change to the delegate, passing the level enum and its detail object
 * unchanged; no mapping, filtering or coroutine launch happens here.
 */
package com.sydetra.busi.digital.impl

import app.digital2.OneByOneDigitalCallback
import com.sydetra.component.digital.bean.DigitalNetworkQualityInfo
import com.sydetra.component.digital.enums.DigitalNetworkQualityLevel
import kotlinx.coroutines.CoroutineScope

fun CoroutineScope.onNetworkQualityChanged(delegate: OneByOneDigitalCallback,
                                           level: DigitalNetworkQualityLevel,
                                           detail: DigitalNetworkQualityInfo){
    delegate.onNetworkQualityChanged(level,detail)
}
