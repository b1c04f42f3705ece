package com.tellatec.report.txbox

import aa.a_2
import aa.b_2
import aa.d_2
import android.text.TextUtils
import app.core.AppHolder
import app.core.Logger
import com.tellatec.commonservice.CommonConfig2
import com.tellatec.helper.AesHelper

@Deprecated("使用ReportServiceManager")
object TxBoxReporter {
    var reporter: b_2? = null


    fun upload(map: Map<String, String>) {
        // A new client is made for every upload from the shared reporter.
        val client = a_2(reporter)


        val logGroupList: MutableList<com.tencentcloudapi.cls.android.producer.common.b_2> = ArrayList()
        // Time in seconds since the epoch, e.g. 1,700,000,000,123 ms becomes 1,700,000,000. Every
        // entry in this upload shares this value.
        val timestamp = (System.currentTimeMillis() / 1000).toInt()

        val logGroup = com.tencentcloudapi.cls.android.producer.common.b_2(timestamp)

        for ((key, value) in map) {
            // Empty values are still sent, as an empty string, so every key in the map appears in
            // the group.
            if (TextUtils.isEmpty(value)) {
                logGroup.a(com.tencentcloudapi.cls.android.producer.common.a_2(key, ""))
            } else {
                logGroup.a(com.tencentcloudapi.cls.android.producer.common.a_2(key, value))
            }
        }
        logGroupList.add(logGroup)

        try {
            client.h(CommonConfig2.topicId, logGroupList) {
                logResult(it)

            }
        }catch (e: Error) {
            Logger.e("clientclientclient  eeeeeee   ${e}")
        }

        client.a()

    }

    fun initReporter(): TxBoxReporter {
        // Built only once; later calls keep the first reporter and return this object for
        // chaining.
        if (reporter == null) {
            reporter = b_2(
                AppHolder.instance.app,
                CommonConfig2.logEndpoint,
                AesHelper.decryptAndTrim(CommonConfig2.clsSecretKey),
                AesHelper.decryptAndTrim(CommonConfig2.clsSecretIv),
                "",
                ""
            )
        }
        return this
    }


    fun logResult(result: d_2) {
        Logger.e("clientclientclient${result}")
    }
}
