/*
 * Sealed set of speech-recognition states, so a when over it can cover every case without an else;
 * completion may carry a null result, correctness flag or branch.
 */
package com.tellatec.talnonor.mingxi.vm

sealed class RecognitionState {
    /** 就绪，携带跟读等待视频的 MD5 */
    data class ReadyState(val shadowingWaitVideoMd5: String?) : RecognitionState()
    /** 空闲 */
    object IdleState : RecognitionState()
    /** 语音识别中 */
    data class RecognizingState(val filePath: String) : RecognitionState()
    /** 已完成语音识别 */
    data class CompletedState(
        val recognitionResult: String?,
        val isCorrect: Boolean?,
        val branch: String?
    ) : RecognitionState()
    /** 语音识别失败 */
    data class FailedState(val message: String) : RecognitionState()
}
