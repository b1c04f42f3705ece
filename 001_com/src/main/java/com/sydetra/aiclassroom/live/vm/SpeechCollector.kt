/*
 * Publishes each received speech bean to the view model's videoSpeechData, or clears it when the
 * bean carries the close command.
 */
package com.sydetra.aiclassroom.live.vm

import app.classroom.log.ClassroomLogger
import app.classroom.util.Logger
import com.sydetra.aiclassroom.live.bean.parse.VideoSpeechBean
import kotlinx.coroutines.flow.FlowCollector

class SpeechCollector<T : Any>(private val vm: LiveBootViewModel) : FlowCollector<T> {

    private fun handleSpeech(it: Pair<VideoSpeechBean, Boolean>) {
        val bean = it.first
        // Only actionType 1 together with status 2 clears the data. Any other combination
        // publishes the bean.
        if (bean.actionType == 1 && bean.status == 2) {
            Logger.logInfo("VideoSpeech", "收到上台发言指令：准备关闭。$bean")
            ClassroomLogger.logStageToSpeakInfo("收到上台发言指令：关闭。$bean")
            vm.videoSpeechData.value = null
        } else {
            Logger.logInfo("VideoSpeech", "接收到上台发言数据：$bean")
            ClassroomLogger.logStageToSpeakInfo("接收到上台发言数据：$bean")
            vm.videoSpeechData.value = it.first
        }

    }

    /**
     * Any Pair passes this unchecked cast. The types of the pair's contents are assumed, not
     * tested.
     */
    override suspend fun emit(value: T) {
        handleSpeech(value as Pair<VideoSpeechBean, Boolean>)
    }

}
