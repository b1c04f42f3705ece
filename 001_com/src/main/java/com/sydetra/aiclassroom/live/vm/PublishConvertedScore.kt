/*
 * Publishes a score message to a channel through RtmManager, handing both scores to a callback
 * that updates the tip data once publishing succeeds.
 */
package com.sydetra.aiclassroom.live.vm

import com.sydetra.component.rtm.RtmManager

/**
 * 推送转换后的分数
 */
internal fun PkGroupingViewModel.publishConvertedScore(
    channelName: String,
    pushMessage: String,
    originalScore: Int,
    convertedScore: Int
) {
    RtmManager.instance.publishMessage(
        channelName,
        pushMessage,
        block = ConvertAndPushScoreCallback(originalScore, convertedScore, this)
    )
}
