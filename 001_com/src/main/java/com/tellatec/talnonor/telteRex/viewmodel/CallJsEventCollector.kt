/*
 * Passes each CallJSData into the view model's _callJSEvent with emit, suspending the caller until
 * emit returns.
 */
package com.tellatec.talnonor.telteRex.viewmodel

import com.tellatec.talnonor.telteRex.bean.CallJSData

internal class CallJsEventCollector(
    private val viewModel: TelteRexCoursewareViewModel
) : suspend (CallJSData) -> Unit {
    override suspend fun invoke(event: CallJSData) {
        viewModel._callJSEvent.emit(event)
    }
}
