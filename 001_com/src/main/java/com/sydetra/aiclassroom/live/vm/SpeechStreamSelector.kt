/*
 * Returns the stream bean unchanged and discards the speech bean, so a combine that uses it yields
 * only stream data.
 */
package com.sydetra.aiclassroom.live.vm

import com.sydetra.aiclassroom.live.bean.parse.VideoSpeechBean
import com.sydetra.aiclassroom.live.bean.parse.VideoSpeechStreamBean

/**
 * 发言推流 Flow combine 逻辑：返回推流数据。
 */
internal class SpeechStreamSelector {

    suspend operator fun invoke(
        bean: VideoSpeechStreamBean,
        speech: VideoSpeechBean,
    ): VideoSpeechStreamBean = bean
}
