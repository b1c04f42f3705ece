/*
 * Passes a level, a message and optional params straight to the view model's reportDigitalApiLog.
 */
package com.tellatec.talnonor.telteRex.viewmodel

internal class DigitalApiLogReporter(
    private val viewModel: TelteRexCoursewareViewModel
) : (String, String, Any?) -> Unit {
    override fun invoke(level: String, msg: String, params: Any?) {
        viewModel.reportDigitalApiLog(level, msg, params)
    }
}
