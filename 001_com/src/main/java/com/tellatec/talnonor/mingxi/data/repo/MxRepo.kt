/*
 * A suspend facade over one MingxiApi instance. Each function runs a single API call inside
 * withContext on the dispatcher it is given, which is Dispatchers.Default unless the caller passes
 * another one. It returns the call's result unchanged. Exceptions thrown by the API reach the
 * caller, because withContext rethrows them.
 */
package com.tellatec.talnonor.mingxi.data.repo

import com.tellatec.archservice.data.ov.EmptyResponse
import com.tellatec.talnonor.mingxi.data.model.AsrReportRequestBean
import com.tellatec.talnonor.mingxi.data.model.MXTaskInfo
import com.tellatec.talnonor.mingxi.data.model.MxReportRequestBean
import com.tellatec.talnonor.mingxi.data.model.RewardRequestBean
import com.tellatec.talnonor.telteRex.bean.FeedbackConfigResponse
import com.tellatec.talnonor.telteRex.bean.FeedbackSubmitRequest
import study.mingxi.MingxiApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object MxRepo {
    /**
     * Kotlin's lazy uses synchronized mode by default, so concurrent first calls from different
     * dispatcher threads share one created instance.
     */
    private val mxDataSource by lazy { MingxiApi() }

    suspend fun asrReport(
        param: AsrReportRequestBean,
        defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
    ): EmptyResponse {
        // The caller suspends until the block finishes; cancelling the caller's coroutine also
        // cancels this context.
        return withContext(defaultDispatcher) {
            mxDataSource.reportAsr(param)
        }
    }
    suspend fun getFeedbackConfig(
        bizCode: String,
        defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
    ): FeedbackConfigResponse {
        return withContext(defaultDispatcher) {
            mxDataSource.fetchFeedbackConfig(bizCode)
        }
    }
    suspend fun getMxInfo(
        mimeMexId: Int,
        isSeek: Int,
        defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
    ): MXTaskInfo {
        return withContext(defaultDispatcher) {
            // Both ints are passed on as given, with no checking here.
            mxDataSource.fetchTaskInfo(mimeMexId, isSeek)
        }
    }

    suspend fun progressReport(
        param: MxReportRequestBean,
        defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
    ): EmptyResponse {
        return withContext(defaultDispatcher) {
            mxDataSource.reportProgress(param)
        }
    }

    suspend fun reward(
        param: RewardRequestBean,
        defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
    ): EmptyResponse {
        return withContext(defaultDispatcher) {
            mxDataSource.giveReward(param)
        }
    }

    suspend fun submitFeedback(
        req: FeedbackSubmitRequest,
        defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
    ): Boolean {
        return withContext(defaultDispatcher) {
            // Unlike the report calls, this one returns the API's Boolean result directly.
            mxDataSource.submitFeedback(req)
        }
    }
}
