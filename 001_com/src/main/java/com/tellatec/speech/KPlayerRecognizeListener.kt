package com.tellatec.speech

/** Receives what the one-sentence recognizer made of a recorded file, or why it failed. */
interface KPlayerRecognizeListener {
    fun onRecognized(resultId: String, result: String)

    fun onError(errorCode: String, errorMsg: String?, throwable: Throwable?)
}
