/*
 * Sends the same learning-progress request over and over as a heartbeat until the calling
 * coroutine is cancelled.
 */
package com.tellatec.talnonor.telteRex.viewmodel

import com.tellatec.talnonor.telteRex.bean.LearnReportRequestBean
import com.tellatec.talnonor.telteRex.repo.TelteRexRepo
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.coroutines.coroutineContext

class ReportLearnProgressOnPeriodAction(
    private val params: LearnReportRequestBean,
    private val viewModel: TelteRexCoursewareViewModel,
) {
    suspend operator fun invoke() {
        while (coroutineContext.isActive) {
            TelteRexRepo.reportLearnProgress(params)
            // heartbeatInterval is read as seconds, so an interval of 5 waits 5000 ms between
            // uploads; the first upload goes out with no wait.
            delay(viewModel.heartbeatInterval * 1000L)
        }
    }
}
