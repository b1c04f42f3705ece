package com.tellatec.talnonor.telteRex.viewmodel

import com.tellatec.talnonor.telteRex.bean.ActiveDigitalSession

internal class TelteRexDigitalCoordinatorDigitalBroadcast(
    private val coordinator: TelteRexDigitalCoordinator,
    private val session: ActiveDigitalSession,
    private val broadcastId: Long
) : (EvalState) -> Unit {
    override fun invoke(state: EvalState) {
        // While evaluation should be skipped, Evaluating is reported as Finished; all other states
        // pass through unchanged.
        val scopedState = if (state is EvalState.Evaluating && coordinator.shouldSkipEvaluation()) {
            EvalState.Finished
        } else {
            state
        }
        coordinator.updatePlaybackState(session.sessionId, broadcastId, scopedState)
    }
}
