/*
 * Passes the level, message and optional params to reportApiLog, unlike DigitalApiLogReporter,
 * which calls reportDigitalApiLog.
 */
package com.tellatec.talnonor.telteRex.viewmodel

internal class EvaluationLogReporter(
    private val viewModel: TelteRexCoursewareViewModel
) : (String, String, Any?) -> Unit {
    override fun invoke(level: String, msg: String, params: Any?) {
        viewModel.reportApiLog(level, msg, params)
    }
}
