/*
 * Pushes CallJSData into _callJSEvent with the non-suspending tryEmit and ignores whether the
 * event was accepted.
 */
package com.tellatec.talnonor.telteRex.viewmodel

import com.tellatec.talnonor.telteRex.bean.CallJSData

internal class CallJsEventEmitter(
    private val viewModel: TelteRexCoursewareViewModel
) : (CallJSData) -> Unit {
    override fun invoke(event: CallJSData) {
        viewModel._callJSEvent.tryEmit(event)
    }
}
