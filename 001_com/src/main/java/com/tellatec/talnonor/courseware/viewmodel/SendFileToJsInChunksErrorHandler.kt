/*
 * Reports the given exception as a warn-level log with its toString text; it does not rethrow it.
 */
package com.tellatec.talnonor.courseware.viewmodel

import app.logging.ReportLogger

/**
 * @Title: SendFileToJsInChunksErrorHandler
 * @Description: 文件分块异常处理
 */
suspend fun HomeworkCourseViewModel.sendFileToJsInChunksErrorHandler(e: Exception) {
    ReportLogger.report(
        "warn",
        "loadSRTData error: $e"
    )
}
