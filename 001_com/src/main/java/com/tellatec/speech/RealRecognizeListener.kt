package com.tellatec.speech

/** Receives the real-time recognizer's text while the user speaks, its end, and the recording state. */
interface RealRecognizeListener {
    fun onPartialResult(resultStr: String?)

    fun onIntermediateResult(resultStr: String?)

    fun onSuccess(resultStr: String?)

    fun onFailure(resultStr: String?)

    fun onRecordingChanged(isRecording: Boolean)
}
