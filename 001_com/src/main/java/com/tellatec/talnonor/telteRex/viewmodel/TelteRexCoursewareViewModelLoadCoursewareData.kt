/*
 * Loads a courseware in one suspend pass. It first settles the learning round from the task's
 * latest state, then fetches the engine config and waits for the download manager to prepare local
 * resources. Next it publishes the local page URLs, starting at page 0, and finally asks the
 * digital cache manager to diff-load resources. A failed start report or a failed resource
 * preparation sets an error state and stops early.
 */
package com.tellatec.talnonor.telteRex.viewmodel

import app.core.AppHolder
import app.core.Logger
import app.telterex.log.TelteRexLog
import com.tellatec.talnonor.R
import com.tellatec.talnonor.telteRex.bean.CoursewareParamsBean
import com.tellatec.talnonor.telteRex.repo.TelteRexEngineRepo
import com.tellatec.talnonor.telteRex.util.CoursewareDownloadManager
import com.tellatec.talnonor.telteRex.util.TelteRexDigitalCacheManager

/**
 * suspend extension functions for TelteRexCoursewareViewModel
 */
internal suspend fun TelteRexCoursewareViewModel.loadCoursewareData(courseware: CoursewareParamsBean) {
    // 若课件非介绍页且存在有效任务ID，按最新成绩状态决定是否开启课时进度
    if (courseware.isIntroduction || courseware.task_id == 0) {
        // 介绍页或无任务ID时，不触发课时进度接口
    } else if (courseware.shouldContinueLastRound()) {
        // 继续上一轮学习，不触发开始上报
        val continuePageNo = courseware.currentLatestStudyPageNo()
        val continueRoundId = courseware.currentLatestRoundId()
        round = continueRoundId
        // A round id of 0 counts as no active round, so a latest round id of 0 leaves
        // hasActiveLearnRound false and the period report below is skipped.
        hasActiveLearnRound = round != 0L
        Logger.d("telteRex", "加载课件：继续上一轮学习，跳过开始上报 round=$round pageNo=$continuePageNo")
        reportApiLog(
            "info",
            "加载课件：继续上一轮学习，跳过开始上报 round=$round pageNo=$continuePageNo"
        )
    } else if (courseware.hasTaskLatestScores()) {
        // 上一轮已完成时，不自动开启新轮次，等待用户选择
        Logger.d("telteRex", "加载课件：上一轮已完成，等待用户选择后再开启新轮次")
        reportApiLog(
            "info",
            "加载课件：上一轮已完成，等待用户选择后再开启新轮次"
        )
    } else {
        val startReportSuccess =
            reportLearnProgressOnStart(courseware.lesson_id, courseware.task_id)
        // If the start report fails, loading stops here with an empty error message, before any
        // engine config or download work.
        if (!startReportSuccess) {
            updateLoadState(LoadState2.Error(""))
            return
        }
        hasActiveLearnRound = true
    }

    val engineInfo = TelteRexEngineRepo.getServerJsEngineConfig("5")
    // A missing engine config leaves the engine md5 and zip URL as empty strings, not null, before
    // prepare runs.
    courseware.businessMd5 = engineInfo?.md5 ?: ""
    courseware.businessZipUrl = engineInfo?.jscript_url ?: ""
    Logger.d(
        "telteRex", "加载课件：开始准备课件资源 courseMd5=${courseware.md5}, engineMd5=${courseware.businessMd5}, " +
                "courseZip=${courseware.zipUrl}, engineZip=${courseware.businessZipUrl}"
    )
    // 等待课件资源准备完成
    val resultPath = CoursewareDownloadManager.prepare(courseware, ProgressStateUpdater(this))
    Logger.d("telteRex", "加载课件：资源准备完成 resultPath=$resultPath")
    // Null and empty paths both count as failure, because the page URLs below are built from this
    // path.
    if (resultPath.isNullOrEmpty()) {
        Logger.d("telteRex", "加载课件失败：资源准备结果为空")
        TelteRexLog.log("error", "加载课件失败：资源准备结果为空")
        updateLoadState(LoadState2.Error("加载课件失败：资源准备结果为空"))
        return
    }

    val context = AppHolder.getInstance().app
    val successText = context.getString(R.string.super_read_loading)
    updateLoadState(LoadState2.Loading(progress = 95, tipText = successText))

    val finalUrls = CoursewareDownloadManager.buildLocalLinkUrls(courseware.linkUriList, resultPath)
    _webPageUrls.value = finalUrls
    _currentPageIndex.value = 0
    // The period report is sent only when URLs exist, the task applies and a round is active. An
    // empty list sets an error state but does not return, so the digital resource diff still runs.
    if (finalUrls.isNotEmpty()) {
        // 拿到课件且任务id存在并已开启轮次时，上报学习进度
        if (!courseware.isIntroduction && courseware.task_id != 0 && hasActiveLearnRound) {
            reportLearnProgressOnPeriod(courseware.lesson_id, courseware.task_id)
        }
    } else {
        Logger.d("telteRex", "加载的课件url 为空")
        updateLoadState(LoadState2.Error("url 为空"))
    }

    TelteRexDigitalCacheManager.instance.diffLoadDigitalResource(
        AppHolder.getInstance().app, courseware
    )
}
