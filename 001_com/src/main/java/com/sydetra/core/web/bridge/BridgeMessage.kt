package com.sydetra.core.web.bridge

import androidx.annotation.Keep

/**
 * ------------------------------------------------------------
 * --- Description: 接收js调用参数对象
 * ------------------------------------------------------------
 */
@Keep
data class BridgeMessage(val handler: String?, val action: String?, val callbackFunction: String?, val callbackId: String?, val params: Map<String,Any>?)
