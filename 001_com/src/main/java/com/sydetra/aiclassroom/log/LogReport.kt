/*
 * LogReport is a lazily created singleton that sends log entries straight to ClassroomReporter
 * while a time-limited credential is valid, and otherwise queues them as ReportBean objects and
 * starts a credential fetch. The fetch asks TXSecretKeyRepository for a key and decrypts the
 * response signature into a TXSecretKeyBean. It then sets expireTime, configures
 * ReportServiceManager and drains the queue through flushCache. The reporting and fetching paths
 * share expireTime (epoch seconds), the verifying flag and reportQueue, and fetch failures are
 * themselves queued for later delivery.
 */
package com.sydetra.aiclassroom.log

import com.blankj.utilcode.util.LogUtils
import com.sydetra.aiclassroom.log.bean.ReportBean
import com.sydetra.aiclassroom.manager.ClassroomManager
import com.sydetra.aiclassroom.secret.bean.TXSecretKeyBean
import com.sydetra.aiclassroom.secret.bean.TXSecretKeyResponse
import com.sydetra.aiclassroom.secret.repo.TXSecretKeyRepository
import com.sydetra.component.net.Result
import com.tellatec.log.DefaultReportService
import com.tellatec.log.ReportServiceManager
import com.tellatec.log.ReportConfig
import com.google.gson.Gson
import app.classroom.util.decryptWithKey
import app.classroom.util.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class LogReport private constructor() {

    // 成员变量直接在此处初始化
    private var expireTime: Long = 0
    /**
     * Volatile so report can read it without the mutex as a cheap filter, while secretKeyVerify
     * sets it under the lock.
     */
    @Volatile
    private var verifying = false
    private val decryptKey = "WU9VUl9ERUNSWVBUX0tFWQ=="

    /**
     * SupervisorJob keeps one failed queue or fetch coroutine from cancelling the whole scope, so
     * later launches still run.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    private val mutex = Mutex()

    private val reportQueue = BoundedConcurrentQueue<ReportBean>()

    /**
     * The repository is built on the first credential fetch, not when the singleton is created.
     */
    private val repository = lazy {
        TXSecretKeyRepository()
    }

    companion object {
        /**
         * The default lazy mode is synchronized, so every caller of getInstance gets the same
         * object.
         */
        private val instance = lazy { LogReport() }

        @JvmStatic
        fun getInstance(): LogReport = instance.value

        private suspend fun secretKeyVerify(report: LogReport, purpose: String) {
            // 使用协程互斥锁保证线程安全
            report.mutex.withLock {
                // The check and set happen together under the mutex, so only one coroutine runs
                // the fetch and concurrent callers return at once.
                if (report.verifying) return
                report.verifying = true
            }
            try {
                // 获取签名密钥
                val param: MutableMap<String, String> = mutableMapOf("purpose" to purpose)
                when (val result = report.repository.value.getTXSecretKey(param)) {
                    is Result.Success -> {
                        // A null payload returns from secretKeyVerify itself, and the finally
                        // block still clears verifying.
                        val bean = result.data.also { txSecretKeyData ->
                            if (txSecretKeyData == null) return
                        }
                        // If decryption yields null, the also block is skipped, expireTime is
                        // unchanged and queued entries wait for the next fetch.
                        val secretKeyBean = decryptSecretKey(report, bean!!)
                        LogUtils.v("LogReport", "mTXSecretKeyBean --- $secretKeyBean")
                        // 更新过期时间
                        secretKeyBean?.also {
                            val diffServerTime = it.expired_at - bean.timestamp
                            LogUtils.v("LogReport", "diffServerTime --- $diffServerTime")
                            // Keeps the server's lifetime, not its clock, all in seconds:
                            // expired_at 1000 and timestamp 400 give 600, so with a local time of
                            // 5000 s expireTime becomes 5600.
                            report.expireTime = diffServerTime + System.currentTimeMillis() / 1000
                            // 配置上报服务
                            applyConfig(report, it)
                            report.verifying = false
                            report.flushCache()
                        }
                    }

                    is Result.Error -> {
                        Logger.logWarn("LogReport", "日志秘钥接口失败:  ${result.msg}")
                        val attrs = mutableMapOf("msg" to "日志秘钥接口失败 ${result.msg}")
                        val bodyJson = Gson().toJson(attrs)
                        // Error details are queued instead of sent because no valid credential
                        // exists yet, and a later flushCache delivers them.
                        addReportBean(
                            report,
                            ReportBean("info", "", "", bodyJson)
                        )
                    }
                }

            } catch (e: Exception) {
                val params = mutableMapOf("msg" to "日志秘钥替换异常 $e")
                val bodyJson = Gson().toJson(params)
                addReportBean(
                    report,
                    ReportBean("error", "", "", bodyJson)
                )
            } finally {
                // Runs on success, error, exception or early return, so a new fetch can start on
                // the next expired report.
                report.verifying = false
            }
        }

        /**
         * 将ReportBean添加到发送队列
         *
         * @param report  LogReport实例
         * @param bean    需要添加的ReportBean
         */
        private fun addReportBean(report: LogReport, bean: ReportBean) {
            // The add runs on the scope, so the bean may reach the queue after this function
            // returns.
            report.scope.launch {
                report.reportQueue.add(bean)
            }
        }

        /**
         * 将获取到的密钥信息应用到上报服务配置中
         * 
         * @param report  LogReport实例
         * @param data    密钥对象，包含腾讯云日志服务所需的认证信息
         */
        private fun applyConfig(report: LogReport, data: TXSecretKeyBean) {
            // 初始化腾讯云日志服务
            val service = DefaultReportService()
            // Each successful fetch installs a fresh DefaultReportService, replacing the earlier
            // one before init applies the new credentials.
            ReportServiceManager.instance.setService(service)

            // 配置腾讯云日志服务参数
            ReportServiceManager.instance.init(
                ClassroomManager.getContext()!!,
                ReportConfig(
                    data.endpoint ?: "ap-beijing.cls.tencentcs.com",
                    data.secret_id,
                    data.secret_key,
                    data.token,
                )
            )

            // 设置日志主题
            data.topic.takeIf { topic -> !topic.isNullOrEmpty() }?.also { topic ->
                ClassroomReporter.url = topic
            }
        }

        /**
         * 解密TXSecretKeyResponse中的签名信息，并转换为TXSecretKeyBean对象
         *
         * @param report LogReport 实例
         * @param data 包含加密签名信息的响应对象
         * @return 解密后的TXSecretKeyBean对象，可能为null
         */
        private fun decryptSecretKey(report: LogReport, data: TXSecretKeyResponse): TXSecretKeyBean? {
            // The signature is decrypted with decryptKey and the plaintext is parsed as JSON, so
            // the result can be null.
            val s = decryptWithKey(data.signature, report.decryptKey)
            return Gson().fromJson(s, TXSecretKeyBean::class.java)
        }
    }

    /**
     * 同步缓存队列
     */
    fun flushCache() {
        // Drains only while the credential is valid; otherwise entries stay queued until a later
        // fetch calls this again.
        LogUtils.v("LogReport", "准备执行缓存的数据 ---- 缓存数据大小 ${reportQueue.size()}")
        // 从队列中取出缓存的数据
        if (!reportQueue.isEmpty()) {
            // 同步时间是否过期
            if (expireTime > System.currentTimeMillis() / 1000) {
                // Polls one entry at a time until the queue reports empty, sending each through
                // ClassroomReporter.
                while (reportQueue.isNotEmpty()) {
                    val poll = reportQueue.poll()
                    poll?.apply {
                        LogUtils.v("LogReport", "循环执行数据 ---- $this")
                        ClassroomReporter.report(level, theme, node, detail)
                    }
                }
                // 清空缓存池
                reportQueue.clear()
            } else {
                LogUtils.v("LogReport", "")
            }
        } else {
            LogUtils.v("LogReport", "缓存没有数据")
        }

    }

    /**
     * 发送日志上报请求到CLS服务，如果当前秘钥已过期则缓存在本地
     * 
     * @param level 日志级别
     * @param theme 日志主题
     * @param node 节点标识
     * @param detail 详细日志信息
     */
    fun report(level: String, theme: String, node: String, detail: String) {
        // 判断时间戳是否过期
        if (expireTime > System.currentTimeMillis() / 1000) {
            // The comparison is strict, so a credential expiring this second counts as expired;
            // with the initial expireTime of 0 the first report always queues and triggers a
            // fetch.
            ClassroomReporter.report(level, theme, node, detail)
        } else {
            ReportBean(theme, level, node, detail).also {
                scope.launch {
                    reportQueue.add(it)
                }
            }
            // The logged size may not yet include this bean, since its add runs in a launched
            // coroutine.
            LogUtils.v("LogReport", "不在有效期内 缓存数据 ${reportQueue.size()}")
            // 从秘钥接口获取最新的秘钥
            if (!verifying) {
                // The fetch uses purpose "4", and this unlocked check only filters, since
                // secretKeyVerify checks again under the mutex.
                scope.launch { secretKeyVerify(this@LogReport, "4") }
            }
        }
    }
}
