/*
 * Receives the outcome of publishing a converted score. On success it logs both scores and posts
 * the converted score, as text, to the view model's tip data. On failure it only logs the message.
 */
package com.sydetra.aiclassroom.live.vm

import app.classroom.util.Logger

/**
 * 转换分数推送结果的回调
 *
 * @param originalScore 原始分数
 * @param convertedScore 转换后的分数
 * @param viewModel PK分组ViewModel
 */
internal class ConvertAndPushScoreCallback(
    private val originalScore: Int,
    private val convertedScore: Int,
    private val viewModel: PkGroupingViewModel
) : (Boolean, String) -> Unit {
    override fun invoke(success: Boolean, message: String) {
        if (success) {
            Logger.logInfo(TAG, "推送分数成功: 原始分数=$originalScore, 转换后分数=$convertedScore")
            viewModel.logInfo("推送分数成功: 原始分数=$originalScore, 转换后分数=$convertedScore")
            // 更新自己的分数
            val score = convertedScore.toString()
            Logger.logInfo(TAG, "准备更新自己的分数 LiveData: $score")
            viewModel.tipLiveData.postValue(score)
            // postValue delivers later, so the value read here may still be the previous one.
            Logger.logInfo(TAG, "已更新自己的分数 LiveData: $score, 当前值: ${viewModel.tipLiveData.value}")
        } else {
            Logger.logDebug(TAG, "推送分数失败: $message")
        }
    }
}

private const val TAG = "PkGroupingViewModel"
