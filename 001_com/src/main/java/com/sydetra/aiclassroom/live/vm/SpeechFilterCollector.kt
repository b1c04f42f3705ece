/*
 * Passes a pair downstream only when its second element is true. Pairs with false are dropped
 * silently.
 */
package com.sydetra.aiclassroom.live.vm

import kotlinx.coroutines.flow.FlowCollector

class SpeechFilterCollector<T : Any>(private val downstream :FlowCollector<T> ) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val second = (value as Pair<*, *>).second  as Boolean

        if (second) {
            downstream.emit(value)
        }
    }

}
