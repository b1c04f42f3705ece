/*
 * Receives recognition outcomes, either success text or an error code and message, each with an
 * optional raw result and the source file path.
 */
package com.sydetra.component.voice.asr.interfaces

interface RecognizeResultCallback {

    /**
     * 转化成功
     */
    fun onSuccess(resultText: String, result: String?, filePath: String)

    /**
     * 转化失败
     */
    fun onError(errorCode: Int, errorMsg: String, result: String?, filePath: String)
}
