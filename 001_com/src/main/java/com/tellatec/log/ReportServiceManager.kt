/*
 * Process-wide delegate that forwards every call to a swappable ReportService, starting with a
 * DefaultReportService until setService replaces it.
 */
package com.tellatec.log

import android.content.Context

class ReportServiceManager private constructor() : ReportService {

    private var service: ReportService = DefaultReportService()

    override fun report(topicId: String, logParams: Map<String, String>) {
        service.report(topicId, logParams)
    }

    override fun init(context: Context, reportConfig: ReportConfig) {
        service.init(context, reportConfig)
    }

    override fun close() {
        service.close()
    }

    /**
     * Only swaps the reference; init must follow for the new service to receive a config.
     */
    fun setService(reportService: ReportService) {
        service = reportService
    }

    companion object {
        val instance: ReportServiceManager by lazy {
            ReportServiceManager()
        }
    }
}
