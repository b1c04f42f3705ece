/*
 * Fetches group scores from the repository with the given params and publishes the data to the
 * team score LiveData, logging failures along with their params.
 */
package com.sydetra.aiclassroom.live.vm

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import com.sydetra.component.net.Result

/**
 * 获取小组得分数据
 */
internal suspend fun PkGroupingViewModel.getPkGroupScores(params: Map<String, Any>) {
    val result = repository.getPkGroupScore(params)
    when (result) {
        is Result.Success -> {
            logMessage("info", "PK 获取小组得分成功: data=${result.data}")
            // The unchecked cast writes through the exposed LiveData and throws if that object is
            // not a MutableLiveData; results that are neither success nor error are ignored.
            @Suppress("UNCHECKED_CAST")
            (teamScoreLiveData as MutableLiveData<Any?>).value = result.data
        }

        is Result.Error -> {
            LogUtils.e(TAG, "获取小组得分数据错误。 getPkGroupScores error: ${result.msg}")
            logMessage("warn", "PK 获取小组得分失败: msg=${result.msg}, params=$params")
        }

        else -> {}
    }
}

private const val TAG = "PkGroupingViewModel"
