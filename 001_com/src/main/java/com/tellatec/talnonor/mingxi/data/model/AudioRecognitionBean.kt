/*
 * Holds an audio file path and its speech recognition text.
 */
package com.tellatec.talnonor.mingxi.data.model

import androidx.annotation.Keep

@Keep
class AudioRecognitionBean {
    /**
     * 音频地址
     */
    var audioPath: String? = null

    /**
     * 语音识别
     */
    var recognitionResult: String? = null

    /**
     * Resets both fields to null so the object can be reused.
     */
    fun clear() {
        audioPath = null
        recognitionResult = null
    }
}
