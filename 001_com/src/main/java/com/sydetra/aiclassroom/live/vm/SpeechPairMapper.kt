/*
 * Combines a speech bean and its flag into one pair, the shape that the speech comparator and
 * collectors expect.
 */
package com.sydetra.aiclassroom.live.vm

import com.sydetra.aiclassroom.live.bean.parse.VideoSpeechBean

/**
 * 发言 Flow combine 逻辑：将发言数据与状态组成 Pair。
 */
internal class SpeechPairMapper {

    suspend operator fun invoke(
        bean: VideoSpeechBean,
        flag: Boolean,
    ): Pair<VideoSpeechBean, Boolean> = bean to flag
}
