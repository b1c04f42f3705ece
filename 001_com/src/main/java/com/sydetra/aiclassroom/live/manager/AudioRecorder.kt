package com.sydetra.aiclassroom.live.manager

import java.util.LinkedList

/**
 * The team battle's microphone tap, read by AudioEvaluationObserver with each captured frame:
 * frames go on to the stream evaluator only while enabled and not released. bufferPool holds
 * sample arrays for reuse, guarded by bufferLock.
 */
class AudioRecorder {
    @Volatile
    @JvmField
    var enabled = false

    @Volatile
    @JvmField
    var released = false

    @JvmField
    val bufferPool = LinkedList<ShortArray>()

    @JvmField
    val bufferLock = Any()
}
