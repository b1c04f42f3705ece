/*
 * Collects one file's UploadState flow and writes only a Success into the shared cosMap at this
 * collector's index. Each collector gets its own index, so results for different files land in
 * separate entries.
 */
package com.tellatec.talnonor.courseware.viewmodel

import com.tellatec.fileupload.data.model.UploadState
import com.tellatec.talnonor.courseware.model.EvaluationResultBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * 上传结果收集器，用于收集单个文件的上传结果
 */
class UploadResultCollector(
    private val cosMap: MutableMap<Int, Pair<String, String>>,
    private val index: Int,
    private val bean: EvaluationResultBean
) : FlowCollector<UploadState> {

    override suspend fun emit(value: UploadState) {
        recordUploadResult(value)
    }

    private fun recordUploadResult(state: UploadState) {
        if (state is UploadState.Success) {
            // 存储 fileId 和 durationTime 到 MutableMap
            cosMap[index] = Pair(state.fileId, "${bean.durationTime}")
        }
    }
}
