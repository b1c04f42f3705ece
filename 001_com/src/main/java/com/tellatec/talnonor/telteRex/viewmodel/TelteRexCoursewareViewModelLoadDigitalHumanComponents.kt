/*
 * Fetches a courseware's digital-human components and stores them on the view model by page
 * number. It writes only if the current course detail still has the requested id, so a late reply
 * for another courseware is dropped.
 */
package com.tellatec.talnonor.telteRex.viewmodel

import app.core.Logger
import com.tellatec.talnonor.telteRex.repo.TelteRexRepo

internal suspend fun TelteRexCoursewareViewModel.fetchDigitalComponents(aiCoursewareId: Int) {
    runCatching {
        TelteRexRepo.getDigitalHumanComponents(aiCoursewareId)
    }.onSuccess { componentList ->
        // 仅当当前课件仍为请求的课件时写入
        if (currentCourseDetail?.ai_courseware_id == aiCoursewareId) {
            // A null reply becomes an empty map, and for duplicate page numbers associate keeps
            // the last list.
            digitalComponentsByPageNo = componentList.orEmpty().associate { it.page_no to it.components }
            Logger.d("telteRex", "课件数字人组件拉取成功 aiCoursewareId=$aiCoursewareId pageCount=${digitalComponentsByPageNo.size}")
        }
    }.onFailure { throwable ->
        if (currentCourseDetail?.ai_courseware_id == aiCoursewareId) {
            digitalComponentsByPageNo = emptyMap()
        }
        Logger.d("telteRex", "课件数字人组件拉取失败 原因=${throwable.message}")
        reportDigitalApiLog("warn", "课件数字人组件拉取失败 原因=${throwable.message}")
    }
}
