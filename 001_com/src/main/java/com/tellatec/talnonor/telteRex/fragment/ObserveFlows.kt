/*
 * Forwards view-model output and back presses to the web page while the given scope is active.
 * Each JS event is sent with only its first argument, back presses are reported as
 * backInterception, and broadcast states map to codes 1 to 4: idle, recording, evaluating,
 * finished.
 */
package com.tellatec.talnonor.telteRex.fragment

import androidx.activity.addCallback
import com.tellatec.talnonor.telteRex.viewmodel.EvalState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

internal fun TelteRexCoursewareFragment.observeFlows(scope: CoroutineScope) {
    scope.launch {
        viewModel.callJSEvent.collect { data ->
            evaluateHostBridgeEvent(data.jsName, data.args.firstOrNull())
        }
    }
    scope.launch {
        // This is bound to the view lifecycle, and while it is registered it replaces default back
        // handling.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            evaluateHostBridgeEvent("backInterception")
        }
    }
    scope.launch {
        viewModel.digitalBroadcastEvent.collect { state ->
            when (state) {
                is EvalState.Idle -> evaluateHostBridgeEvent("digitalHumanBroadcastState", mapOf("state" to 1))
                is EvalState.Recording -> evaluateHostBridgeEvent("digitalHumanBroadcastState", mapOf("state" to 2))
                is EvalState.Evaluating -> evaluateHostBridgeEvent("digitalHumanBroadcastState", mapOf("state" to 3))
                is EvalState.Finished -> evaluateHostBridgeEvent("digitalHumanBroadcastState", mapOf("state" to 4))
            }
        }
    }
}
