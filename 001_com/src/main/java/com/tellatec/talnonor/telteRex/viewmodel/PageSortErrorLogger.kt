/*
 * Handles a failed page-order fetch by writing the exception message and aiCoursewareId to the
 * debug log and to the view model's error-level API log.
 */
package com.tellatec.talnonor.telteRex.viewmodel

import app.core.Logger

private class PageSortErrorLogger(
    private val aiCoursewareId: Int,
    private val viewModel: TelteRexCoursewareViewModel
) : suspend (Exception) -> Unit {
    override suspend fun invoke(e: Exception) {
        Logger.d("telteRex", "课件页码排序拉取失败 aiCoursewareId=$aiCoursewareId 原因=${e.message}")
        viewModel.reportApiLog("error", "课件页码排序拉取失败 aiCoursewareId=$aiCoursewareId 原因=${e.message}", mapOf("ai_courseware_id" to aiCoursewareId))
    }
}
