/*
 * Pushes CallJSData into _callJSEvent with tryEmit and returns its Boolean, so callers can see
 * whether the emission succeeded.
 */
package com.tellatec.talnonor.telteRex.viewmodel

import com.tellatec.talnonor.telteRex.bean.CallJSData

internal class EvaluationCallJsEmitter(
    private val viewModel: TelteRexCoursewareViewModel
) : (CallJSData) -> Boolean {
    override fun invoke(event: CallJSData): Boolean {
        return viewModel._callJSEvent.tryEmit(event)
    }
}
