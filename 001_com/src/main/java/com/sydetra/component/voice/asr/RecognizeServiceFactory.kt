/*
 * Supplies file recognition as a new SpeechFileRecognize on every call, exposed only through
 * IRecognizeService.
 */
package com.sydetra.component.voice.asr

import com.sydetra.component.voice.asr.interfaces.IRecognizeService

object RecognizeServiceFactory {


    /**
     * 创建文件识别服务
     */
    fun createFileRecognizeService(): IRecognizeService {
        return SpeechFileRecognize()
    }


}
