/*
 * Holds the mutable state of one digital session: its request beans, attached views, stage,
 * optional response and human id, and flags for UI and playback.
 */
package com.tellatec.talnonor.telteRex.bean

import android.view.View
import kotlinx.coroutines.CompletableDeferred

/**
 * copy() passes the current callbackReady along, so a copy shares the same deferred instead of
 * getting a new one.
 */
data class ActiveDigitalSession(
        val sessionId: Long,
        var req: AddDigitalRequestBean,
        var bridgeReq: BridgeDigitalData,
        var views: List<View>,
        val digitalType: Int,
        var stage: DigitalSessionStage,
        var digitalResponse: DigitalResponseBean? = null,
        var digitalHumanId: String? = null,
        var uiShown: Boolean = false,
        var reloadPromptShown: Boolean = false,
        var localBroadcastPlaying: Boolean = false,
        val callbackReady: CompletableDeferred<Unit> = CompletableDeferred(),
)
