/*
 * Sends a map of string pairs as one log record through the producer client, using a config that
 * initReporter builds once from decrypted values in CommonConfig2.
 */
package com.tellatec.report.txbox

import android.text.TextUtils
import app.core.AppHolder
import app.core.Logger
import com.tellatec.commonservice.CommonConfig2
import com.tellatec.helper.AesHelper
import com.tencentcloudapi.cls.android.producer.common.LogContent
import com.tencentcloudapi.cls.android.producer.common.LogItem
import producer.AsyncProducerClient
import producer.ProducerConfig

@Deprecated("使用ReportServiceManager")
object TxBoxReporter {
    /**
     * Null until initReporter runs; upload hands it as is to each new client.
     */
    var reporter: ProducerConfig? = null


    fun upload(map: Map<String, String>) {
        val client = AsyncProducerClient(reporter)


        val logGroupList: MutableList<LogItem> = ArrayList()
        // Seconds since the epoch, e.g. 1,700,000,000,123 ms becomes 1,700,000,000.
        val timestamp = (System.currentTimeMillis() / 1000).toInt()

        val logGroup = LogItem(timestamp.toLong())

        // Each map entry becomes one field of the same record; empty values are sent as empty
        // strings.
        for ((key, value) in map) {
            if (TextUtils.isEmpty(value)) {
                logGroup.PushBack(LogContent(key, ""))
            } else {
                logGroup.PushBack(LogContent(key, value))
            }
        }
        logGroupList.add(logGroup)

        try {
            // Only Error is caught; an Exception still propagates after finally closes the client,
            // which happens on every call as soon as putLogs returns or throws.
            client.putLogs(CommonConfig2.topicId, logGroupList) {
                logResult(it)

            }
        }catch (e: Error) {
            Logger.e("clientclientclient  eeeeeee   ${e}")
        } finally {
            client.close()
        }

    }

    fun initReporter(): TxBoxReporter {
        // Built once and reused by later calls; returning the object allows chaining straight into
        // upload.
        if (reporter == null) {
            reporter = ProducerConfig(
                AppHolder.instance.app,
                CommonConfig2.logEndpoint,
                AesHelper.decryptAndTrim(CommonConfig2.clsPrimaryValue),
                AesHelper.decryptAndTrim(CommonConfig2.clsSecondaryValue),
                "",
                ""
            )
        }
        return this
    }


    fun logResult(result: AsyncProducerClient.Result) {
        Logger.e("clientclientclient${result}")
    }
}
