/*
 * Contract for a log backend: init with credentials, report records, close.
 */
package com.tellatec.log

import android.content.Context

interface ReportService {
    fun report(topicId: String, logParams: Map<String, String>)

    fun init(context: Context, reportConfig: ReportConfig)

    fun close()
}
