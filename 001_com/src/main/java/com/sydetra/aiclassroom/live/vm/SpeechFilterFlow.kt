/*
 * Relays upstream speech pairs through a SpeechFilterCollector, so collectors receive only pairs
 * whose flag is true. Each collect call starts a new upstream collection.
 */
package com.sydetra.aiclassroom.live.vm

import com.sydetra.aiclassroom.live.bean.parse.VideoSpeechBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpeechFilterFlow(
    private val upstream: Flow<Pair<VideoSpeechBean, Boolean>>
) : Flow< Pair<VideoSpeechBean, Boolean>> {
    override suspend fun collect(collector: FlowCollector<Pair<VideoSpeechBean, Boolean>>) {
        upstream.collect(SpeechFilterCollector  (collector))
    }

}
