/*
 * Sends learning-progress reports to a server and keeps failed ones in a local Room database so
 * they can be sent again later. reportProgress and reportLiveProgress each post one JSON item,
 * wrapped in a one-element array, from a background coroutine. If the call throws, the raw JSON is
 * saved in the matching table under the current user's uid. reportFailData and reportLiveFailData
 * send those tables in batches sized by loadRetryConfig, delete the rows after a 200 response, and
 * call themselves again after retryInterval seconds. Once the regular table is empty, the regular
 * retry moves on to the live one.
 */
package com.tellatec.report

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import app.core.AppHolder
import app.core.AuthStatusCallback
import app.core.Logger
import app.core.SpHelper
import app.core.ToastUtils2
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.tellatec.archservice.data.net.ErrorCodes
import com.tellatec.manager.AppServiceManager
import com.tellatec.report.data.model.ProgressResponse
import com.tellatec.report.data.repo.ReportJsonBuilder
import com.tellatec.report.data.repo.ReportRepo
import com.tellatec.report.room.ReportDatabase
import com.tellatec.talnonor.room.model.ReportInfo
import com.tellatec.report.room.model.ReportLiveInfo
import com.tellatec.reportservice.R
import analytics.AnalyticsEvents
import component.event.EventDispatcher
import app.event.EventMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.LinkedHashMap

object ReportManager {
    /**
     * Set only by init. The senders check both for empty before sending, but reading either one
     * before init has run throws, because they are lateinit.
     */
    lateinit var URL: String
    lateinit var LIVE_URL: String
    /**
     * Changed only by loadRetryConfig. When false, both retry methods return at once.
     */
    private var retrySwitch: Boolean = true      // 重试开关
    /**
     * The most rows that one queryBatch returns. The live retry also compares the batch size
     * against it to decide whether more rows remain.
     */
    private var retryBatchLimit = 100            // 每次重试取多少条
    /**
     * Given in seconds and turned into milliseconds for delay.
     */
    private var retryInterval = 10               // 重试间隔（秒）
    fun init(url: String, liveUrl : String) {
        this.URL = url
        this.LIVE_URL = liveUrl
    }

    /**
     * 从 SP 加载重试配置项
     */
    fun loadRetryConfig() {
        try {
            val config = SpHelper.getInstance("config").getString("dbj_android_app_config")
            // An empty config puts the limit and interval back to their defaults but leaves
            // retrySwitch as it was.
            if (TextUtils.isEmpty(config)) {
                retryBatchLimit = 100
                retryInterval = 10
                return
            }

            val jsonObject = JSON.parseObject(config)
            // Gives true when the key is missing or the config did not parse to an object.
            retrySwitch = jsonObject?.getBoolean("progressRetrySwitch") ?: true

            // 解析 progressRetryBatchLimit（默认 100，最小 1）
            val limitStr = jsonObject?.getString("progressRetryBatchLimit") ?: "100"
            if (!TextUtils.isEmpty(limitStr)) {
                // Values are clamped to at least 1, so "0" and "-5" both give 1 and "250" gives
                // 250. Text that is not a number makes toInt throw. The catch then keeps the
                // fields already set, so retrySwitch may change while both numbers stay as they
                // were.
                val parsed = limitStr.toInt()
                retryBatchLimit = if (parsed < 1) 1 else parsed
            }

            // 解析 progressRetryInterval（默认 10，最小 1）
            val intervalStr = jsonObject?.getString("progressRetryInterval") ?: "10"
            if (!TextUtils.isEmpty(intervalStr)) {
                val parsed = intervalStr.toInt()
                retryInterval = if (parsed < 1) 1 else parsed
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    // 上报失败数据
    fun reportFailData() {
        Logger.error("-----上报接口----room----开始条数---- " + retrySwitch)
        // Nothing is sent while retry is off or no user is logged in. The rows stay in the table
        // until a later call.
        if (!retrySwitch)
            return
        //检测登录，才做上报
        val isFlag = AppServiceManager.getLoginService().isLogin()
        if (!isFlag)
            return
        GlobalScope.launch(context = Dispatchers.IO) {

            val service = AppServiceManager.userInfoService
            // Fetches only the current uid's rows, at most retryBatchLimit of them.
            val list = ReportDatabase.getInstance(AppHolder.getInstance().app).reportDao().queryBatch(service.uid, retryBatchLimit)
            Logger.debug("-----上报接口----room----开始条数----${list.size}")
            // An empty regular queue is the only place this method hands off to the live retry.
            if (list.size <= 0)
                reportLiveFailData()
            else {
                try {
                    // 标记是否全部成功，用来决定是否延迟重试
                    var isAllSuccess =  true

                    val reportDataArray = JSONArray()
                    var index = 0
                    // Each stored row is signed through buildReportData and parsed back into an
                    // object at consecutive array indexes, so the order of the batch is kept.
                    list.forEach { bean ->
                        val jsonb = buildReportData(bean.data)
                        reportDataArray.set(index, JSON.parseObject(jsonb))
                        index++
                    }
                    val map = LinkedHashMap<String, String>()
                    map["reportData"] = reportDataArray.toJSONString()
                    val response = ReportRepo.reportProgress(map)
                    // A null response also passes this type check. It then fails the code check
                    // below and does not loop.
                    if (response is ProgressResponse?) {
                        AnalyticsEvents.logEventWithParams(
                            AnalyticsEvents.learnProgressReport,
                            mapOf(
                                "report_type" to "重试",
                                "retry_batch_size" to "${list.size}条"
                            )
                        )
                        // Only code 200 removes the batch, one row at a time. Any other code keeps
                        // the rows and ends the loop.
                        if (response?.code == 200) {
                            list.forEach { bean ->
                                ReportDatabase.getInstance(AppHolder.getInstance().app).reportDao().deleteReport(bean)
                            }
                        } else {
                            isAllSuccess = false
                        }
                    }

                    // 延迟重试
                    if (isAllSuccess) {
                        delay(retryInterval * 1000L)
                        reportFailData()
                    }
                }
                catch (e: Exception) {
                    Logger.error("-----上报接口----room----报错----" + e.message)
                }
            }
        }
    }

    // 上报直播失败数据
    fun reportLiveFailData() {
        if (!retrySwitch)
            return
        //检测登录，才做上报
        val isFlag = AppServiceManager.getLoginService().isLogin()
        if (!isFlag)
            return
        // 在IO线程中执行网络请求
        GlobalScope.launch(context = Dispatchers.IO) {
            var continueFlag = true     // 是否继续重试的标志
            val service = AppServiceManager.userInfoService
            val list = ReportDatabase.getInstance(AppHolder.getInstance().app).reportLiveDao().queryBatch(service.uid, retryBatchLimit)
            Logger.debug("-----上报接口----room----开始条数----${list.size}")
            // An empty live table ends the chain quietly.
            if (list.size > 0){
                try {
                    // 未取满一批时不再继续重试
                    if(list.size != retryBatchLimit){
                        continueFlag = false
                    }

                    val reportDataArray = JSONArray()
                    var index = 0
                    list.forEach { bean ->
                        val jsonb = buildReportData(bean.data)
                        reportDataArray.set(index, JSON.parseObject(jsonb))
                        index++
                    }
                    val map = LinkedHashMap<String, String>()
                    map["reportData"] = reportDataArray.toJSONString()
                    val response = ReportRepo.reportLiveProgress(map)
                    if (response is ProgressResponse?) {
                        AnalyticsEvents.logEventWithParams(
                            AnalyticsEvents.learnProgressReport,
                            mapOf(
                                "report_type" to "重试",
                                "retry_batch_size" to "${list.size}条"
                            )
                        )
                        // As in the regular retry, rows are deleted only on code 200, and any
                        // other code stops the loop.
                        if(response?.code == 200){
                            list.forEach { bean ->
                                ReportDatabase.getInstance(AppHolder.getInstance().app).reportLiveDao().delete(bean)
                            }
                        }
                        else{
                            continueFlag = false
                        }
                    }

                    // 根据标志决定是否延迟重试
                    if(continueFlag){
                        delay(retryInterval * 1000L)
                        reportLiveFailData()
                    }
                }
                catch (e : Exception){
                    Logger.debug("-----上报接口----room----报错----" + e.message)
                }
            }
        }
    }

    // 上报学习进度数据
    fun reportLiveProgress(jsonString: String, reportVersion: String = "", playbackPlatform: String? = "1") {
        if (TextUtils.isEmpty(LIVE_URL)) {
            ToastUtils2.show(
                AppHolder.getInstance().app.getString(R.string.toast_report_no_initialize)
            )
            return
        }

        if (TextUtils.isEmpty(jsonString)) {
            Logger.error("上报参数为空！")
            return
        }
        // 在后台协程中执行网络请求
        GlobalScope.launch {
            try {
                val map = LinkedHashMap<String, String>()
                // Wraps the single item in an array, the same shape the retry batches use for
                // reportData.
                map["reportData"] = "[$jsonString]"
                if ("2" == playbackPlatform) {
                    map["playbackPlatform"] = "${playbackPlatform}"
                }
                if (!TextUtils.isEmpty(reportVersion)) {
                    map["reportVersion"] = reportVersion
                }
                Logger.debug("---播放器监听回调--上报接口-----${jsonString}")
                val response = ReportRepo.reportLiveProgress(map)
                if (response is ProgressResponse?) {
                    val resultData = response
                    AnalyticsEvents.logEventWithParams(
                        AnalyticsEvents.learnProgressReport,
                        mapOf("report_type" to "正常调用")
                    )
                    if (resultData != null) {
                        // Posted to the main looper so the unbind events and the toast run on the
                        // main thread.
                        Handler(Looper.getMainLooper()).post {
                            if (resultData.code == ErrorCodes.unbindCode) {
                                // 设备已解绑：分发两个事件并提示
                                EventDispatcher.getInstance().dispatch(EventMessage(5242881, null))
                                EventDispatcher.getInstance().dispatch(EventMessage(5242886, null))

                                ToastUtils2.show("当前设备已被解绑")
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                Logger.debug("-----上报接口报错-----" + e.message)
                val service = AppServiceManager.userInfoService
                //插入报错数据至本地
                ReportDatabase.getInstance(AppHolder.getInstance().app).reportLiveDao()
                    .insert(ReportLiveInfo(service.uid ,jsonString))
            }
        }
    }

    // 上报学习进度数据
    fun reportProgress(jsonString: String) {
        if (TextUtils.isEmpty(URL)) {
            ToastUtils2.show(
                AppHolder.getInstance().app.getString(R.string.toast_report_no_initialize)
            )
            return
        }

        if (TextUtils.isEmpty(jsonString)) {
            Logger.error("上报参数为空！")
            return
        }

        // 在后台协程中执行网络请求
        GlobalScope.launch {
            // Items that fail here are saved with insertReport. reportFailData later picks them up
            // by uid.
            try {
                val map = LinkedHashMap<String, String>()
                map["reportData"] = "[$jsonString]"
                Logger.debug("---播放器监听回调--上报接口-----${jsonString}")
                val response = ReportRepo.reportProgress(map)
                if (response is ProgressResponse?) {
                    val resultData = response
                    AnalyticsEvents.logEventWithParams(
                        AnalyticsEvents.learnProgressReport,
                        mapOf("report_type" to "正常调用")
                    )
                    if (resultData != null) {
                        Handler(Looper.getMainLooper()).post {
                            if (resultData.code == ErrorCodes.unbindCode) {
                                // 设备已解绑：分发两个事件并提示
                                EventDispatcher.getInstance().dispatch(EventMessage(5242881, null))
                                EventDispatcher.getInstance().dispatch(EventMessage(5242886, null))
                                ToastUtils2.show("当前设备已被解绑")
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                Logger.debug("-----上报接口报错-----" + e.message)
                val service = AppServiceManager.userInfoService
                //插入报错数据至本地
                ReportDatabase.getInstance(AppHolder.getInstance().app).reportDao()
                    .insertReport(ReportInfo(service.uid ,jsonString))
            }
        }
    }
    /**
     * 上报接口 构建上报数据
     */
    fun buildReportData(jsonString: String): String {
        Logger.error("上报接口1: " + jsonString)
        //把字符串转换成map对象
        val insertMap = AuthStatusCallback.jsonToMap(jsonString)
        //把map对象转换成json字符串
        val insertParams = ReportJsonBuilder.toSignedJson(insertMap)
        Logger.error("上报接口2: " + insertParams)
        return insertParams
    }

    fun reset() {

    }

}
