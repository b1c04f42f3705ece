/*
 * Collects playback-failure diagnostics and uploads them when playback errors out or does not
 * start before a configured timeout. startErrorReport cancels any earlier countdown, starts a
 * throttled round of pings to three hosts into cached lists, and launches a countdown coroutine.
 * If cancelTimer is not called before the countdown ends, writeError runs. writeError checks a
 * stored config switch, then on a background coroutine joins the ping lists and flow logs from
 * FlowPathSaveInfo and LogEventListener into upload params for TxBoxReporter. All state sits in
 * this singleton and is shared by every caller.
 */
package com.tellatec.report.txbox

import android.text.TextUtils
import analytics.AnalyticsEvents
import app.core.Logger
import app.core.SpHelper
import app.playdata.PlayDataEntity2 as PlayDataEntity
import com.alibaba.fastjson.JSON
import com.component.videoplayer.player.tx.bean.FlowPathSaveInfo
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object VideoWriteErrorUtil {
    /**
     * 默认超时时间，15s
     */
    private const val defaultTimeout = 15

    /**
     * 开启定时器, 用来判断播放超时
     */
    private var timerJob: Job? = null

    /**
     * 缓存百度ping的结果
     */
    private var baiduPingResults = ArrayList<String>()

    /**
     * 缓存腾讯ping的结果
     */
    private var qcloudPingResults = ArrayList<String>()

    /**
     * 缓存VOD域名Ping的结果
     */
    private var vodPingResults = ArrayList<String>()

    /**
     * Epoch millis when the last ping round began; startPing skips a new round until 100 s have
     * passed since this value.
     */
    var pingTime = 0L;
    /**
     * Epoch millis set at the start of each writeError upload coroutine.
     */
    var errorTime = 0L;
    /**
     * 根据类型来导入播放日志
     *
     * @param type: 播放类型
     * @param error：播放器的错误日志
     *
     */
    fun buildErrorDetail(type: String, error: String, flowErrorLog: String): String {
        // Pieces are concatenated with no separators: type, error, flow log, then the connect-log
        // block, then the factory block.
        val builder = StringBuilder()
        builder.append(type)
        builder.append(error)
        builder.append(flowErrorLog)
        builder.append(buildFlowPathInfo())
        builder.append(buildVodFlowInfo())
        return builder.toString()
    }

    /**
     * 是否上报播放错误日志
     */
    fun isErrorReportEnabled(): Boolean {
        try {
            val result = SpHelper.getInstance("config").getString("dbj_android_app_config")
            // A missing key or a null parse result gives false, and any parse exception is caught
            // and also gives false, so reporting is off unless the flag is explicitly true.
            val isEnabled = JSON.parseObject(result)?.getBoolean("playErrorIsReport") ?: false
            return isEnabled
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * 读取播放超时上报时间, 默认时间为15s
     */
    private fun readTimeoutReportingTime(): Int {
        try {
            val result = SpHelper.getInstance("config").getString("dbj_android_app_config")
            if (!TextUtils.isEmpty(result)) {
                val timeoutReportingTime =
                    JSON.parseObject(result)?.getString("playbackTimeoutReportingTime")
                // The value is read as a string and converted to seconds. For example "20" gives
                // 20 and "0" or a missing key gives 15. A non-numeric value makes toInt throw,
                // which the catch turns into 15.
                if (timeoutReportingTime == null || timeoutReportingTime.toInt() == 0) {
                    return defaultTimeout
                } else {
                    return timeoutReportingTime.toInt()
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return defaultTimeout
    }


    /**
     * 组合VOD和转链返回的日志信息
     */
    fun buildVodFlowInfo(): String {
        val sb = StringBuilder()
        sb.append("[TX黑盒VOD]")
        // Wraps LogEventListener.factory's text through FlowPathSaveInfo.toJson under its own tag,
        // so it can be told apart from the connect log in error_detail.
        sb.append(FlowPathSaveInfo.getInstance().toJson(LogEventListener.factory.toString()))
        return sb.toString()
    }

    fun buildFlowPathInfo(): String {
        val sb = StringBuilder()
        sb.append("[TX黑盒转链]")
        sb.append(FlowPathSaveInfo.getInstance().toJson(LogEventListener.connectLog.toString()))
        return sb.toString()
    }

    /**
     * Produces the same concatenation as buildErrorDetail; writeError picks it when a
     * PlayDataEntity is supplied.
     */
    fun buildErrorDetailWithPlayData(
        type: String,
        error: String,
        flowErrorLog: String
    ): String {
        val builder = StringBuilder()
        builder.append(type)
        builder.append(error)
        builder.append(flowErrorLog)
        builder.append(buildFlowPathInfo())
        builder.append(buildVodFlowInfo())
        return builder.toString()
    }

    fun startTimer(type: String) {
        var timeout = readTimeoutReportingTime()
        // One one-second delay per configured second, so with 15 the coroutine waits about 15 s
        // before reporting. The Job is stored so cancelTimer can stop it.
        timerJob = GlobalScope.launch {
            Logger.e("VideoWriteErrorUtil定时Thread器 --- ${Thread.currentThread().name}")
            for (i in 0 until timeout) {
                delay(1000L)
                Logger.e("VideoWriteErrorUtil定时器 --- $i")
            }
            // Reached only if the job was not cancelled during the loop, because cancellation
            // interrupts delay.
            writeError("超时未播放", null, type)
        }
    }

    fun cancelTimer() {
        // Returns quietly when no timer has ever been started.
        val job = timerJob ?: return
        job.cancel()
        Logger.e("VideoWriteErrorUtil定时Thread器 --- 已经被取消")
    }

    fun reportPlayError(error: String) {
        // An empty error falls back to the errorType kept in FlowPathSaveInfo as the event name.
        if (TextUtils.isEmpty(error)) {
            AnalyticsEvents.logEventWithParams(
                AnalyticsEvents.keyTxSdkPlayError,
                mapOf("name" to FlowPathSaveInfo.getInstance().errorType)
            )
            return
        }
        AnalyticsEvents.logEventWithParams(
            AnalyticsEvents.keyTxSdkPlayError,
            mapOf("name" to error)
        )
    }

    fun writeError(error: String, playDataEntity: PlayDataEntity?, type: String) {
        Logger.e("VideoWriteErrorUtil  -------  error")
        // The switch is read on the calling thread, so when reporting is disabled no coroutine is
        // launched.
        if (!VideoWriteErrorUtil.isErrorReportEnabled()) {
            return
        }
        GlobalScope.launch {
            try {
                errorTime = System.currentTimeMillis()
                var flowErrorLog =
                    FlowPathSaveInfo.getInstance().flowPath.toString()
                // Treats a null or empty errorType as an empty string, so the params and the
                // analytics event get "" instead of null.
                val type2 = if (TextUtils.isEmpty(FlowPathSaveInfo.getInstance().errorType)) {
                    ""
                } else {
                    FlowPathSaveInfo.getInstance().errorType
                }
                val uuid =
                    FlowPathSaveInfo.getInstance().getmVideoCommonBean()
                // An empty list gets a single "0" entry, so with no ping output pingResult reads
                // "[0][0][0]" instead of "[][][]".
                if (baiduPingResults.size == 0) {
                    baiduPingResults.add("0")
                }
                if (vodPingResults.size == 0) {
                    vodPingResults.add("0")
                }
                if (qcloudPingResults.size == 0) {
                    qcloudPingResults.add("0")
                }
                // Each list is copied before toString, and the bracketed forms are joined in the
                // order baidu, vod, qcloud.
                val pingResult = ArrayList<String>(baiduPingResults).toString() +
                        ArrayList<String>(vodPingResults).toString() +
                        ArrayList<String>(qcloudPingResults).toString()

                val params =
                    PingReportParams.buildParams(pingResult, "", uuid, type2)
                var errorDetail = ""
                if (playDataEntity == null) {
                    errorDetail =
                        buildErrorDetail(type, error, flowErrorLog)
                } else {
                    errorDetail = buildErrorDetailWithPlayData(type, error, flowErrorLog)
                }
                // The analytics event uses the flow error type, not the error text passed to
                // writeError.
                reportPlayError(type2)
                // error_detail is added after buildParams, so it overwrites any value that key
                // already had.
                params["error_detail"] = errorDetail
                TxBoxReporter.initReporter().upload(params)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    fun startErrorReport(type: String) {
        // Cancels first so only one countdown is active. The ping is started before the timer so
        // results can fill in during the wait.
        cancelTimer()
        startPing()
        startTimer(type)
    }

    /**
     * Returns the cached list itself rather than a copy, so its contents change when startPing
     * clears and refills it.
     */
    fun getBaiduPingResults(): ArrayList<String> {
        return baiduPingResults
    }

    fun getVodPingResults(): ArrayList<String> {
        return vodPingResults
    }

    fun getQcloudPingResults(): ArrayList<String> {
        return qcloudPingResults
    }

    fun startPing() {
        GlobalScope.launch {
            var nowTime = System.currentTimeMillis()
            // Example: if the previous round began 60 s ago, 60000 is less than 100000, so this
            // round is skipped and the old results are kept.
            if ((nowTime - pingTime) < (100 * 1000L)) {
                Logger.e("VideoWriteErrorUtil --- pingTime = ${System.currentTimeMillis() - pingTime}")
                return@launch
            }
            try {
                // The timestamp is set before the pings run, so a second call during this round is
                // throttled too.
                pingTime = System.currentTimeMillis()
                baiduPingResults.clear()
                vodPingResults.clear()
                qcloudPingResults.clear()
                // The three pings run concurrently, and each appends its output lines to its own
                // list.
                val baiduPing = async {
                    val baiduPingLine =
                        PingUtil.buildPingCommand("www.baidu.com")
                    baiduPingResults.addAll(PingUtil.runPing(baiduPingLine))
                }
                val vodPing = async {
                    val vodPingLine =
                        PingUtil.buildPingCommand("vod.videoapp.example")
                    vodPingResults.addAll(PingUtil.runPing(vodPingLine))
                }
                val qcloudPing = async {
                    val qcloudPingLine =
                        PingUtil.buildPingCommand("playvideo.qcloud.com")
                    qcloudPingResults.addAll(PingUtil.runPing(qcloudPingLine))
                }
                // Awaiting keeps the outer coroutine alive until all three pings finish.
                baiduPing.await()
                vodPing.await()
                qcloudPing.await()
            } catch (e: Error) {
                e.printStackTrace()
            }
        }
    }

}
