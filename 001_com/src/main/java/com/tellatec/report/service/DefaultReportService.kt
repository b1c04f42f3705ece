/*
 * Sends string maps to a CLS topic. init builds the client from the configured endpoint and
 * credentials. upload adds every map entry to one object and sends it as a single-element list on
 * a background coroutine. close shuts the client and cancels the scope. Uploads before init send
 * nothing because the client is still null.
 */
package com.tellatec.report.service

import android.content.Context
import com.tencentcloudapi.cls.android.producer.common.a_2
import com.tencentcloudapi.cls.android.producer.common.b_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.z0_2
import cls.ClsClient
import cls.ClsConfig

/**
 * 默认的上报服务的实现
 */
class DefaultReportService : ReportService {

    private val scope = CoroutineScope(z0_2.b())
    private var client: ClsClient? = null

    override fun init(context: Context, reportConfig: ReportConfig) {
        val config = ClsConfig(
            context = context,
            endpoint = reportConfig.endpoint,
            secretId = reportConfig.secretId,
            secretKey = reportConfig.secretKey,
            "",
            ""
        )
        client = ClsClient(
            config = config
        )
    }

    override fun upload(topicId: String, logParams: Map<String, String>) {
        scope.launch {
            val logGroup = b_2()
            for (entry in logParams) {
                logGroup.a(a_2(entry.key, entry.value))
            }
            // 上报结果不做处理
            client?.send(topicId, listOf(logGroup)) { result ->

            }
        }
    }

    override fun close() {
        client?.close()
        // After cancellation, later upload calls start no coroutine.
        scope.cancel()
    }

}
