/*
 * Logs each speech stream bean and posts it to the view model's videoSpeechStreamData. Because
 * postValue is used, the call may come from a background coroutine.
 */
package com.sydetra.aiclassroom.live.vm

import app.classroom.util.Logger
import com.sydetra.aiclassroom.live.bean.parse.VideoSpeechStreamBean

/**
 * 将上台发言推流数据 post 到 LiveData。
 */
internal class SpeechStreamPoster(private val vm: LiveBootViewModel) {

    suspend operator fun invoke(data: VideoSpeechStreamBean) {
        Logger.logInfo("VideoSpeech", "设置上台发言推流数据：$data")
        vm.videoSpeechStreamData.postValue(data)
    }
}
