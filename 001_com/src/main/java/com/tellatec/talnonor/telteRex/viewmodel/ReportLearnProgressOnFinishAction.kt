/*
 * Reports learning progress when a lesson task ends, logging locally and through the view model
 * before and after the upload. A taskId of 0 skips the upload and signals success at once.
 * Otherwise the upload runs through retryOnException, and the view model's finish-success signal
 * fires only inside the retried block, after reportLearnProgress returns without throwing.
 */
package com.tellatec.talnonor.telteRex.viewmodel

import app.core.Logger
import app.telterex.log.TelteRexLog
import com.tellatec.helper.retryOnException
import com.tellatec.talnonor.telteRex.bean.LearnReportRequestBean
import com.tellatec.talnonor.telteRex.repo.TelteRexRepo

class ReportLearnProgressOnFinishAction(
    private val lessonId: Int,
    private val taskId: Int,
    private val viewModel: TelteRexCoursewareViewModel,
    private val params: LearnReportRequestBean
) {

    suspend operator fun invoke() {
        Logger.d("telteRex", "关卡结束，开始上报 lessonId：$lessonId  taskId：$taskId")
        viewModel.reportApiLog("info", "关卡结束，开始上报 lessonId：$lessonId  taskId：$taskId", params)
        if (taskId == 0) {
            Logger.d("telteRex", "关卡结束，无需上报 直接成功")
            TelteRexLog.log("info", "关卡结束，无需上报 直接成功")
            viewModel.emitTaskFinishSuccess()
            return
        }

        // Up to 3 attempts with a 1000 ms delay; each failed attempt is logged
        retryOnException(
            {
                TelteRexRepo.reportLearnProgress(params)

                Logger.d("telteRex", "关卡结束，上报成功")
                viewModel.reportApiLog("info", "关卡结束，上报成功", params)
                // Placed after the upload call, so an attempt that throws skips both success logs
                // and this emit; the warn callback below logs that attempt instead.
                viewModel.emitTaskFinishSuccess()
            },
            3,
            1000L,
        ) { e, index ->
            viewModel.reportApiLog("warn", "关卡结束，上报记录第 $index 次重试失败，原因：$e", params)
            Logger.d("telteRex", "关卡结束，上报记录第 $index 次重试失败，原因：$e")
        }
    }
}
