/*
 * Sends log reporting only while a time-limited credential fetched from the server is unexpired.
 * While it is unexpired, report sends straight through CommonReporter; otherwise the record goes
 * into a bounded queue and a key request starts. verifySecretKey runs on a background scope,
 * decrypts the returned signature, sets the expiry, rebuilds the report service with the new
 * credentials and then drains the queue.
 */
package com.tellatec.log

import com.alibaba.fastjson.JSONObject
import com.tellatec.commonservice.AesDecryptor
import com.tellatec.commonservice.CommonConfig2
import com.tellatec.data.model.ReportBean
import com.tellatec.data.model.TXSecretKeyBean
import com.tellatec.data.model.TXSecretKeyResponse
import com.tellatec.data.repo.TXSecretKeyRepo
import com.tellatec.helper.retryOnException
import com.google.gson.Gson
import app.core.AppHolder
import app.core.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 *
 * 日志上报
 */
class LogReport {

    private val tag = "LogReport"

    /**
     * Seconds on the local clock; 0 means no credential yet, so isValid stays false until the
     * first successful fetch.
     */
    private var expireAt = 0L
    /**
     * Set and read from several coroutines; the mutex in verifySecretKey makes its check-and-set
     * atomic, so one fetch runs at a time.
     */
    @Volatile
    private var verifying = false

    private val cryptKey: String = "WU9VUl9DUllQVF9LRVkxNg=="
    private val scope = CoroutineScope(Dispatchers.Default + Job())
    private val mutex = Mutex()
    private val queue = BoundedConcurrentQueue<ReportBean>(100)

    companion object {
        @get:JvmName("lazyInstance")
        val instance by lazy {
            LogReport()
        }

        /** Callers also reach it as LogReport.getInstance() and getInstance3(). */
        @JvmStatic
        fun getInstance(): LogReport = instance

        @JvmStatic
        fun getInstance3(): LogReport = instance
    }

    //解密 signature 获取参数：SecretId/SecretKey/Expired_at/Token
    internal fun decryptSecretKey(response: TXSecretKeyResponse): TXSecretKeyBean? {
        val json = AesDecryptor.decryptWithKey(response.signature, cryptKey)
        return Gson().fromJson(json, TXSecretKeyBean::class.java)
    }

    private fun flushCache() {
        Logger.i(tag, "准备执行缓存的数据 ---- 缓存数据大小 ${queue.size()}")
        if (queue.isEmpty()) {
            Logger.i(tag, "缓存没有数据")
            return
        }

        if (!isValid()) return Logger.i(tag, "不在有效期")

        while (queue.isNotEmpty()) {
            queue.poll()?.let {
                Logger.i(tag, "循环执行数据 ---- $it")
                // Sent through CommonReporter directly rather than through report, so a drained
                // record is never queued again.
                CommonReporter.report(it.level, it.theme, it.node, it.detail)
            }
        }
        queue.clear()
    }

    fun report(level: String, theme: String, node: String, detail: String) {
        if (isValid()) {
            Logger.i(tag, "有效期上报")
            CommonReporter.report(level, theme, node, detail)
        } else {
            // The add runs in a launched coroutine, so the size logged next may not include this
            // record yet.
            enqueueBean(ReportBean(theme, level, node, detail))
            Logger.i(tag, "不在有效期内 缓存数据 ${queue.size()}")
            if (!verifying) {
                verifySecretKey("4")
            }
        }
    }

    private fun initReporter(secretId: String, secretKey: String, token: String?) {
        val reportService = DefaultReportService()
        // Set before init so that the new service, not the previous one, receives the credentials.
        ReportServiceManager.instance.setService(reportService)
        ReportServiceManager.instance.init(AppHolder.getInstance().app, ReportConfig(endpoint = CommonConfig2.logEndpoint, secretId, secretKey, token))
    }

    private fun enqueueBean(bean: ReportBean) {
        scope.launch {
            queue.add(bean)
        }
    }

    private fun isValid(): Boolean {
        // Example: with expireAt 1600, a clock at 1599 seconds is valid and a clock at 1600 is
        // not.
        return expireAt > System.currentTimeMillis() / 1000
    }

    fun verifySecretKey(purpose: String) {
        scope.launch {
            // Only the first caller sets verifying; concurrent calls that find it set return
            // without fetching.
            mutex.withLock {
                if (verifying) return@launch
                verifying = true
            }
            try {
                retryOnException(
                    block = { requestSecretKey(purpose) },
                    times = 5,
                    delayMillis = 1000
                ) { e, _ ->
                    val jsonObject = JSONObject()
                    jsonObject["msg"] = "日志秘钥接口失败 $e"
                    enqueueBean(ReportBean("info", "CLS", "CLS", jsonObject.toJSONString()))
                }
            } catch (e: Exception) {
                val jsonObject = JSONObject()
                jsonObject["msg"] = "日志秘钥替换异常 $e"
                enqueueBean(ReportBean("error", "CLS", "CLS", jsonObject.toJSONString()))
            } finally {
                // Cleared on every exit path so that a later report can start a new fetch.
                verifying = false
            }
        }
    }

    private suspend fun requestSecretKey(purpose: String) {
        val bodyParams = mutableMapOf(
            "purpose" to purpose
        )
        val response = TXSecretKeyRepo.getTXSecretKey(bodyParams)
        if (response != null) {
            val mTXSecretKeyBean = decryptSecretKey(response)
            Logger.i(tag, "mTXSecretKeyBean --- ${mTXSecretKeyBean != null}")
            mTXSecretKeyBean?.let { bea ->
                val diffServerTime = bea.expired_at - (response.timestamp)
                Logger.i(tag, "diffServerTime --- $diffServerTime")
                expireAt = (System.currentTimeMillis() / 1000) + diffServerTime
                initReporter(bea.secret_id, bea.secret_key, bea.token)
                verifying = false
                flushCache()
            }
        }
    }
}
