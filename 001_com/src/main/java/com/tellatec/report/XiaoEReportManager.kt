/*
 * Starts each live report in GlobalScope and returns at once; exceptions are only logged, so
 * callers get no result or failure signal.
 */
package com.tellatec.report

import app.core.Logger
import com.tellatec.report.data.repo.ReportRepo
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 小E埋点上报
 */
object XiaoEReportManager {

    fun liveReport(params: Map<String, String>) {
        GlobalScope.launch {
            try {
                ReportRepo.liveReport(params)
            } catch (e: Exception) {
                Logger.e("liveReport---ERROR --- $e")
            }
        }
    }

}
