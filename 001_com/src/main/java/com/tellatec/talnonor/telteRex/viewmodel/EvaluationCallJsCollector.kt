/*
 * Suspending forwarder that emits each CallJSData into the same _callJSEvent that
 * CallJsEventCollector also writes to.
 */
package com.tellatec.talnonor.telteRex.viewmodel

import com.tellatec.talnonor.telteRex.bean.CallJSData

internal class EvaluationCallJsCollector(
    private val viewModel: TelteRexCoursewareViewModel
) : suspend (CallJSData) -> Unit {
    override suspend fun invoke(event: CallJSData) {
        viewModel._callJSEvent.emit(event)
    }
}
