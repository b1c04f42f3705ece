/*
 * Sends string key-value logs to Tencent Cloud CLS through an AsyncProducerClient that init builds
 * from ReportConfig. report turns each map into one timestamped LogItem on an IO coroutine, and
 * close shuts down the client and cancels that scope.
 */
package com.tellatec.log

import android.content.Context
import com.tencentcloudapi.cls.android.producer.common.LogContent
import com.tencentcloudapi.cls.android.producer.common.LogItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import producer.AsyncProducerClient
import producer.ProducerConfig

class DefaultReportService : ReportService {

    private var client: AsyncProducerClient? = null
    private val scope = CoroutineScope(Dispatchers.IO)
    override fun init(context: Context, reportConfig: ReportConfig) {
        var config = ProducerConfig(
            context,
            reportConfig.endpoint,
            reportConfig.secretId,
            reportConfig.secretKey,
            reportConfig.token, ""
        )
        client = AsyncProducerClient(config)
    }

    override fun close() {
        client?.close()
        // Once the scope is cancelled, later report calls start no upload.
        scope.cancel()
    }

    override fun report(topicId: String, logParams: Map<String, String>) {
        scope.launch {
            val logItem = LogItem(System.currentTimeMillis())
            logParams.forEach {
                logItem.PushBack(LogContent(it.key, it.value))
            }
            // A null client, meaning init has not run, drops the log silently, and the empty
            // callback ignores the send result.
            client?.putLogs(topicId, listOf(logItem)) { }
        }
    }

}
