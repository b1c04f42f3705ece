/*
 * Provides one lazily created instance that passes init, upload and close straight to a
 * DefaultReportService. Every caller of instance therefore shares a single client and coroutine
 * scope.
 */
package com.tellatec.report.service

import android.content.Context

class ReportServiceManager private constructor(): ReportService {

    companion object {
        val instance by lazy {
            ReportServiceManager()
        }
    }

    private var delegate: ReportService = DefaultReportService()

    override fun init(context: Context, reportConfig: ReportConfig) {
        delegate.init(context, reportConfig)
    }

    override fun upload(topicId: String, logParams: Map<String, String>) {
        delegate.upload(topicId, logParams)
    }

    override fun close() {
        delegate.close()
    }


}
