/*
 * Handles a failed result submission by logging the mode and exception message at info level with
 * the given params. For any mode other than GRANT_ONLY, it also posts UiState(3, null) to
 * _rewardResult.
 */
package com.tellatec.talnonor.telteRex.viewmodel

import com.tellatec.talnonor.telteRex.bean.ReportResultMode
import com.tellatec.uicomponent.model.UiState

private class SubmitFailureLogger(
    private val mode: ReportResultMode,
    private val viewModel: TelteRexCoursewareViewModel,
    private val params: Map<String, Any?>
) : suspend (Exception) -> Unit {
    override suspend fun invoke(e: Exception) {
        "提交结果失败：mode=$mode 原因=${e.message}".let { msg ->
            viewModel.reportApiLog("info", msg, params)
        }
        if (mode != ReportResultMode.GRANT_ONLY) {
            viewModel._rewardResult.postValue(UiState(3, null))
        }
    }
}
