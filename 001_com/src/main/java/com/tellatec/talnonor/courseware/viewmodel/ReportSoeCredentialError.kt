/*
 * Reports a failure to get the SOE credential as a warning that carries the exception message.
 */
package com.tellatec.talnonor.courseware.viewmodel

import app.logging.ReportLogger

/**
 * 获取SOE凭证失败
 */
suspend fun HomeworkCourseViewModel.reportSoeCredentialError(e: Exception) {
    val soeCredentialErrorMsg =
        "获取SOE凭证error: ${e.message}"
    ReportLogger.report("warn", soeCredentialErrorMsg)
}
