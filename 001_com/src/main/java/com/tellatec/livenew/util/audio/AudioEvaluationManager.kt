/*
 * Holds one lazily created instance that forwards start, stop and release to a replaceable
 * evaluator.
 */
package com.tellatec.livenew.util.audio

class AudioEvaluationManager private constructor(): AudioEvaluator {
    companion object {
        val instance by lazy {
            AudioEvaluationManager()
        }
    }

    /**
     * Assignable at runtime; setting null turns every call into a no-op.
     */
    var delegate: AudioEvaluator? = DefaultAudioEvaluator()

    override fun start(params: AudioEvaluationParams, listener: AudioEvaluationListener) {
        delegate?.start(params, listener)
    }

    override fun stop() {
        delegate?.stop()
    }

    override fun release() {
        delegate?.release()
    }
}
