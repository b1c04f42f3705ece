package com.sydetra.component.web.bridge

import androidx.annotation.Keep

/**
 * bridge消息
 */
@Keep
data class BridgeMessage(
    val handler: String?,
    val action: String?,
    val callbackFunction: String?,
    val callbackId: String?,
    val params: Map<String, Any>?
)
