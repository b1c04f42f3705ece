package com.sydetra.aiclassroom.live.manager

import com.sydetra.component.rtc.bean.VoiceVolumeInfo
import com.sydetra.component.voice.soe.AudioEvaluationManager
import com.sydetra.component.voice.soe.bean.AudioEvaluationConfig
import com.sydetra.component.voice.soe.interfaces.IAudioEvaluationResult
import com.sydetra.component.voice.soe.soeimpl.StreamAudioEvaluation
import java.io.File

/**
 * Spoken-answer scoring in the team battle (PkGroupingViewModel). The PK channel's own audio
 * frames reach the stream evaluator through the observer this hands out; the local user's volume
 * decides when a take starts and ends: a level of at least the config's vadDb starts one (and
 * cancels the teacher's silence reminder), vadInterval ms below it stops it, and the evaluator's
 * result goes to the listener. Nothing is evaluated before a config is set.
 */
class PkAudioEvaluationManager {

    interface Listener {
        fun onResult(result: String)
        fun onError(error: String)
        fun onStimulateCancel()
    }

    private var listener: Listener? = null
    private var config: AudioEvaluationConfig? = null
    private var localUid = ""
    private var lastVoiceTime = 0L
    private val recorder = AudioRecorder()

    private val evaluation
        get() = AudioEvaluationManager.getCustomInstance<StreamAudioEvaluation>()

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun setConfig(config: AudioEvaluationConfig) {
        this.config = config
        recorder.released = false
    }

    fun setLocalUid(uid: String) {
        localUid = uid
    }

    fun createAudioObserver() = AudioEvaluationObserver(recorder)

    /** Volume callbacks of the PK channel; the local user comes as "", "0" or the local uid. */
    fun onVolumeIndication(volumes: List<VoiceVolumeInfo>) {
        val config = config ?: return
        val local = volumes.firstOrNull { it.uid.isEmpty() || it.uid == "0" || it.uid == localUid } ?: return
        val now = System.currentTimeMillis()
        if (local.volume >= config.vadDb) {
            lastVoiceTime = now
            if (!recorder.enabled && !recorder.released) start(config)
        } else if (recorder.enabled && now - lastVoiceTime >= config.vadInterval) {
            stopCurrent()
        }
    }

    private fun start(config: AudioEvaluationConfig) {
        recorder.enabled = true
        listener?.onStimulateCancel()
        evaluation.startEvaluation(config, object : IAudioEvaluationResult {
            override fun onMessage(msg: String) {
                listener?.onResult(msg)
            }

            override fun onComplete(file: File, durationTime: Int) {}

            override fun onError(msg: String) {
                listener?.onError(msg)
            }

            override fun onStart() {}
        })
    }

    /** Ends the take in progress, if any; its result still comes to the listener. */
    fun stopCurrent() {
        if (!recorder.enabled) return
        recorder.enabled = false
        evaluation.stopEvaluation()
    }

    /** Ends the take and forgets the config, before a new one is set. */
    fun reset() {
        stopCurrent()
        config = null
    }

    /** Ends the take and lets no more frames through until a config is set again. */
    fun release() {
        stopCurrent()
        recorder.released = true
        synchronized(recorder.bufferLock) { recorder.bufferPool.clear() }
    }
}
