package com.tellatec.livenew.util.audio

/** Records and scores one oral test at a time. */
interface AudioEvaluator {
    fun start(params: AudioEvaluationParams, listener: AudioEvaluationListener)
    fun stop()
    fun release()
}
