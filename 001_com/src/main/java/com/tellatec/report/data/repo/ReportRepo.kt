/*
 * Wraps report uploads as suspend functions that run each ReportApi request on a caller-chosen
 * dispatcher, Dispatchers.Default unless another is passed. Each function forwards its parameters
 * unchanged and returns what the API call yields, and any exception it throws reaches the caller
 * through withContext. The object holds no state, so the calls need no particular order.
 */
package com.tellatec.report.data.repo

import app.report.ReportApi
import com.tellatec.report.data.model.NetErrorUploadRepoBean
import com.tellatec.report.data.model.ProgressResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.rentarex.Triple2

/** 播放心跳 repo */
object ReportRepo {

    /** 直播数据上报 */
    suspend fun liveReport(params: Map<String, String>, defaultDispatcher: CoroutineDispatcher = Dispatchers.Default) = withContext(defaultDispatcher) {
        // The return type here is inferred from postRaw, while the other functions declare theirs.
        ReportApi.postRaw(params)
    }

    /** 上报统计服务器 */
    suspend fun reportLiveProgress(
        params: Map<String, String>,
        defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
    ): ProgressResponse = withContext(defaultDispatcher) {
        ReportApi.postLiveReport(params)
    }

    /** 上报报表服务器 */
    suspend fun reportProgress(
        params: Map<String, String>,
        defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
    ): ProgressResponse = withContext(defaultDispatcher) {
        ReportApi.postClientReport(params)
    }

    /** 网络错误采集上传  */
    suspend fun netErrorUpload(
        params: Triple2<String, String, String>,
        defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
    ): NetErrorUploadRepoBean = withContext(defaultDispatcher) {
        // Unlike the map-based calls, this one passes a Triple2 of three strings.
        ReportApi.postNetError(params)
    }
}
