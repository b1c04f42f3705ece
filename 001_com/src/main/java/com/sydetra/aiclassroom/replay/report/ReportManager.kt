/*
 * Sends replay watch progress to the server in the background. Callers pass one JSON object
 * string. It is wrapped as a one-element array, joined by fixed platform and version fields, and
 * posted through the repository from a global coroutine that no screen lifecycle cancels.
 */
package com.sydetra.aiclassroom.replay.report

import android.text.TextUtils
import com.sydetra.aiclassroom.replay.repo.ReplayVideoRepository
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.classroom.util.Logger

/**
 * 上报管理器
 */
object ReportManager {
    private val repository by lazy { ReplayVideoRepository() }

    /**
     * 上报进度
     */
    fun reportLiveProgress(
        jsonString: String
    ) {
        // The payload builder returns an empty string when required fields are missing, so nothing
        // is sent in that case.
        if (TextUtils.isEmpty(jsonString)) {
            Logger.logInfo("ReportManager", "上报参数为空！")
            return
        }
        GlobalScope.launch {
            try {
                val params = linkedMapOf<String, String>()
                // 进度上传数据
                params["reportData"] = "[${jsonString}]"
                val reportPlatform = "2"

                if (reportPlatform == "2") {
                    params["playbackPlatform"] = reportPlatform
                }
                if (!TextUtils.isEmpty("2")) {
                    params["reportVersion"] = "2"
                }

                Logger.logInfo(
                    "ReportManager",
                    "---播放器监听回调--上报接口-----${jsonString}"
                )
                repository.reportLiveProgress(params)
            } catch (e: Exception) {

                // A failure is only logged, and the report is not retried.
                Logger.logInfo(
                    "ReportManager",
                    "-----上报接口报错-----${e.message}"
                )
            }
        }
    }


}
