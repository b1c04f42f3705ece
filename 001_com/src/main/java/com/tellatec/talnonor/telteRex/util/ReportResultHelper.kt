/*
 * Turns a bridge callback's parameter map into a typed result and sends a reward grant, a step
 * report, or both, as the given ReportResultMode selects. submitParams normalises the map, parses
 * it into BridgeReportResultData and builds the step request up front, then branches by mode. The
 * grant and step requests share the page parameters and page number. One request can also be
 * parked with storePending, read with takePending and dropped with clearPending.
 */
package com.tellatec.talnonor.telteRex.util

import com.alibaba.fastjson.JSON
import com.tellatec.talnonor.telteRex.bean.BridgeReportResultData
import com.tellatec.talnonor.telteRex.bean.CoursewareParamsBean
import com.tellatec.talnonor.telteRex.bean.ReportResultMode
import com.tellatec.talnonor.telteRex.bean.ReportStepRequest
import com.tellatec.talnonor.telteRex.bean.RewardGrantRequest
import com.tellatec.talnonor.telteRex.bean.RewardGrantResponse
import com.tellatec.talnonor.telteRex.repo.TelteRexRepo
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * 互动结果上报助手。
 * 负责组装 [ReportStepRequest]、解析桥接回调、并按 [ReportResultMode] 三选一分支发请求。
 * 同时可暂存一个掛起中的请求。
 */
internal class ReportResultHelper {

    /** 掛起中的 JS 回调参数 */
    private var pendingParams: Map<String, Any?>? = null

    /** 掛起中的 JS 回调函数 */
    private var pendingCallback: (() -> Unit)? = null

    /** 掛起中请求的上报模式 */
    private var reportMode: ReportResultMode = ReportResultMode.GRANT_AND_STEP

    /**
     * 解析桥接数据并发起上报。
     * 根据 [mode] 完成奖励发放和/或结果上报。
     *
     * @return mode 包含 grant 时返回 [RewardGrantResponse]（GRANT_AND_STEP 下发放失败时为 null），
     *         不包含 grant 时返回 null。
     */
    suspend fun submitParams(
        params: Map<String, Any?>,
        mode: ReportResultMode,
        detail: CoursewareParamsBean,
        round: Long,
        pageNo: Int,
    ): RewardGrantResponse? {
        // Each value must be something JSON serialisation can write as is, so any other type is
        // replaced by its toString() text; for example, a Char 'A' becomes the string "A".
        val compatibleParams = params.mapValues { (_, value) ->
            when (value) {
                // Null values are kept as null rather than becoming the string "null".
                null -> null
                is Number, is String, is Boolean, is Map<*, *>, is List<*> -> value
                else -> value.toString()
            }
        }
        // The map is written out as JSON text and read back, so its keys are matched by name to
        // BridgeReportResultData's fields.
        val parsed = JSON.parseObject(
            JSON.toJSONString(compatibleParams),
            BridgeReportResultData::class.java,
        )
        // The step request is built for every mode, even GRANT_ONLY, which never sends it.
        val stepRequest = buildStepRequest(detail, parsed, round, pageNo)
        return when (mode) {
            ReportResultMode.GRANT_AND_STEP -> {
                submitGrantAndStep(detail, parsed, stepRequest, pageNo)
            }
            // Any failure of the step report propagates to the caller, and success yields null.
            ReportResultMode.STEP_ONLY -> {
                TelteRexRepo.instance.reportInteractionStepResult(stepRequest)
                null
            }
            // Unlike GRANT_AND_STEP, a failed grant here is not caught and reaches the caller.
            ReportResultMode.GRANT_ONLY -> {
                submitGrantOnly(detail, parsed, pageNo)
            }
        }
    }

    /**
     * 暂存一个掛起中的请求，供之后通过 [takePending] 取出。
     */
    fun storePending(
        params: Map<String, Any?>,
        mode: ReportResultMode,
        callback: () -> Unit,
    ) {
        // Only one request is held, so a second call replaces the first request's params, mode and
        // callback.
        pendingParams = params
        reportMode = mode
        pendingCallback = callback
    }

    /**
     * 取出掛起中的请求；参数或回调为空时返回 null。
     */
    fun takePending(): Triple<Map<String, Any?>, ReportResultMode, () -> Unit>? {
        // Reading does not clear the fields, so the same request comes back on every call until
        // clearPending runs.
        val params = pendingParams ?: return null
        val cb = pendingCallback ?: return null
        return Triple(params, reportMode, cb)
    }

    /**
     * 清除掛起中的请求。
     */
    fun clearPending() {
        // reportMode is left as it is; this is harmless because takePending returns null while
        // params are null.
        pendingParams = null
        pendingCallback = null
    }

    // ── GRANT_AND_STEP ──

    private suspend fun submitGrantAndStep(
        detail: CoursewareParamsBean,
        bridgeData: BridgeReportResultData,
        stepRequest: ReportStepRequest,
        pageNo: Int,
    ): RewardGrantResponse? {
        val request = buildGrantRequest(detail, bridgeData, pageNo)
        // 并行发放奖励和上报结果，仅当两者都失败时抛出异常
        val (grantResult, stepResult) = coroutineScope {
            // Each call is wrapped in runCatching inside its own async, so one failing call does
            // not cancel the other within coroutineScope.
            val rewardGrantDeferred = async { runCatching { TelteRexRepo.instance.grantReward(request) } }
            val stepResultDeferred = async { runCatching { TelteRexRepo.instance.reportInteractionStepResult(stepRequest) } }
            rewardGrantDeferred.await() to stepResultDeferred.await()
        }
        val grantResponse = grantResult.getOrNull()
        // If the grant succeeds and the step fails, the step error is dropped and the response is
        // returned. If the grant fails and the step succeeds, null is returned. If both fail, the
        // grant's exception is thrown.
        if (grantResponse == null && stepResult.isFailure) {
            throw grantResult.exceptionOrNull()
                ?: stepResult.exceptionOrNull()
                ?: IllegalStateException("grantReward and reportInteractionStepResult both failed")
        }
        return grantResponse
    }

    // ── GRANT_ONLY ──

    private suspend fun submitGrantOnly(
        detail: CoursewareParamsBean,
        bridgeData: BridgeReportResultData,
        pageNo: Int,
    ): RewardGrantResponse {
        val grantReq = buildGrantRequest(detail, bridgeData, pageNo)
        return TelteRexRepo.instance.grantReward(grantReq)
    }

    // ── helpers ──

    /**
     * 根据页面参数和桥接回调数据组装 [ReportStepRequest]。
     */
    fun buildStepRequest(
        detail: CoursewareParamsBean,
        bridgeData: BridgeReportResultData,
        round: Long,
        pageNo: Int,
    ) = ReportStepRequest(
        resource_owner_id = detail.resource_owner_id,
        resource_owner_type = detail.resource_owner_type,
        round_id = round.toInt(),
        ai_courseware_id = detail.ai_courseware_id,
        page_no = pageNo,
        report_data = bridgeData.report_data,
    )

    /**
     * Coins from the bridge data become reward_amount. The component, template and category ids
     * are copied from the bridge data, and the course, lesson, task and courseware ids come from
     * detail.
     */
    private fun buildGrantRequest(
        detail: CoursewareParamsBean,
        bridgeData: BridgeReportResultData,
        pageNo: Int,
    ) = RewardGrantRequest(
        course_id = detail.course_id,
        lesson_id = detail.lesson_id,
        task_id = detail.task_id,
        ai_courseware_id = detail.ai_courseware_id,
        page_no = pageNo,
        courseware_component_id = bridgeData.courseware_component_id,
        reward_amount = bridgeData.coins,
        template_id = bridgeData.template_id,
        category_id = bridgeData.category_id,
    )
}
