/*
 * Sends a page-turn progress report. The success logs run only if the repo call returns, because
 * its exceptions propagate to the caller.
 */
package com.tellatec.talnonor.telteRex.viewmodel

import app.core.Logger
import com.tellatec.talnonor.telteRex.bean.CoursewareProgressReportRequest
import com.tellatec.talnonor.telteRex.repo.TelteRexRepo

internal suspend fun TelteRexCoursewareViewModel.reportCoursewareProgressOnPageTurn(params: CoursewareProgressReportRequest) {
    TelteRexRepo.reportCoursewareProgress(params)
    Logger.d("telteRex", "翻页进度上报成功 请求参数=${toRequestLog(params)}")
    reportApiLog("info", "翻页进度上报成功", params)
}
