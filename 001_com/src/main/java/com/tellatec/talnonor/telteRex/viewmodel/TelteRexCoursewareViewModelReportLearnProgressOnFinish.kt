/*
 * Reports the guided-reading finish event for a lesson and courseware id.
 */
package com.tellatec.talnonor.telteRex.viewmodel

import app.core.Logger
import com.tellatec.talnonor.telteRex.repo.TelteRexRepo

/**
 * suspend extension functions for TelteRexCoursewareViewModel
 */
internal suspend fun TelteRexCoursewareViewModel.reportLearnProgressOnFinish(lessonId: Int, aiCoursewareId: Int) {
    val params = mapOf(
        "lesson_id" to lessonId,
        "ai_courseware_id" to aiCoursewareId
    )
    // An Exception here is logged and reported with the same params but not rethrown, so the
    // caller cannot tell success from failure.
    try {
        TelteRexRepo.guideEventReport(params)
    } catch (exception: Exception) {
        Logger.d("telteRex", "导读完成事件上报失败 lessonId=$lessonId aiCoursewareId=$aiCoursewareId 原因=${exception.message}")
        reportApiLog("error", "导读完成事件上报失败 lessonId=$lessonId aiCoursewareId=$aiCoursewareId 原因=${exception.message}", params)
    }
}
