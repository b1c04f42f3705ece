/*
 * Turns one AudioEvaluationParams into the SDK's AudioEvaluationConfig and starts scoring. Results
 * go straight to the listener. stop and release pass through to the same DefaultAudioEvaluation
 * instance, so every start runs on that single object.
 */
package com.tellatec.livenew.util.audio

import com.sydetra.component.voice.soe.bean.AudioEvaluationConfig
import com.sydetra.component.voice.soe.soeimpl.DefaultAudioEvaluation
import com.tellatec.manager.AppServiceManager
import java.io.File

/**
 * The oral test over the speech evaluation SDK (DefaultAudioEvaluation): the recording is kept
 * under the app's audio_evaluation folder, named by student and time.
 */
class DefaultAudioEvaluator : AudioEvaluator {

    private val evaluation = DefaultAudioEvaluation()

    override fun start(params: AudioEvaluationParams, listener: AudioEvaluationListener) {
        val config = AudioEvaluationConfig().apply {
            appId = params.appId
            secretId = params.secretId
            secretKey = params.secretKey
            token = params.token
            refText = params.oralContent
            evalMode = params.oralType
            scoreCoeff = params.scoreCoeff
            // mkdirs runs on every start. An existing folder is kept, and its return value is not
            // checked.
            outputFileDir = File(AppServiceManager.getFileProviderPath(), "audio_evaluation").apply { mkdirs() }.path
            // The name is the student id plus the current milliseconds. For example, userId "u1"
            // at 1234 ms gives "u1_1234", and an empty userId gives "_1234".
            outputFileName = "${params.userId}_${System.currentTimeMillis()}"
        }
        evaluation.startEvaluation(config, listener)
    }

    override fun stop() = evaluation.stopEvaluation()

    override fun release() = evaluation.release()
}
