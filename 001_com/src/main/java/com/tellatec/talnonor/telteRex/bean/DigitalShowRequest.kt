/*
 * Immutable show request bundling a session id, two request beans, target views and type code.
 */
package com.tellatec.talnonor.telteRex.bean

import android.view.View

data class DigitalShowRequest(
    val sessionId: Long,
    val req: AddDigitalRequestBean,
    val bridgeReq: BridgeDigitalData,
    val views: List<View>,
    val digitalType: Int,
)
