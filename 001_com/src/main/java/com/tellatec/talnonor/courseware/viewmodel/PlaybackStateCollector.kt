/*
 * Forwards audio player states to the JS side. Each collected state becomes a JSON object holding
 * an isPlaying flag, which is emitted on the view model's _callJSEvent flow as a playCompleted
 * call.
 */
package com.tellatec.talnonor.courseware.viewmodel

import com.alibaba.fastjson.JSON
import com.tellatec.talnonor.telteRex.bean.CallJSData
import com.tellatec.talnonor.utils.FlowAudioPlayer
import kotlinx.coroutines.flow.FlowCollector

class PlaybackStateCollector<T>(
    private val viewModel: HomeworkCourseViewModel
) : FlowCollector<FlowAudioPlayer.PlayerState> {

    // FlowCollector 需要实现的方法
    override suspend fun emit(value: FlowAudioPlayer.PlayerState) {
        emitPlayState(value)
    }

    private suspend fun emitPlayState(state: FlowAudioPlayer.PlayerState) {
        // Only the Playing state gives true; every other state reports false.
        val jsonObject = mapOf(
            "isPlaying" to (state is FlowAudioPlayer.PlayerState.Playing)
        )

        val jsonString = JSON.toJSONString(jsonObject)
        viewModel._callJSEvent.emit(
            CallJSData("playCompleted",jsonString)
        )
    }
}
