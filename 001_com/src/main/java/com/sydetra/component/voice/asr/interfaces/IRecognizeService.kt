/*
 * Declares a speech-to-text service: init takes a RecognizeConfig, recognize takes an audio file
 * path, results arrive through a registered RecognizeResultCallback, and release frees resources.
 */
package com.sydetra.component.voice.asr.interfaces

import com.sydetra.component.voice.asr.bean.RecognizeConfig

interface IRecognizeService {

    /**
     * 初始化
     */
    fun init(config: RecognizeConfig)

    /**
     * 语音转文字
     */
    fun recognize(filePath: String)

    /**
     * 回调
     */
    fun setRecognizeResultCallback(callback: RecognizeResultCallback)

    /**
     * 释放资源
     */
    fun release()
}
