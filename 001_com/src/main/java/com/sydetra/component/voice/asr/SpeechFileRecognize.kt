/*
 * Recognizes a whole audio file in one request through the Tencent Cloud flash recognizer and
 * reports text or errors to a registered callback. init builds the recognizer from the config and
 * installs a listener. recognize reads the file into memory, copies the config options into
 * request params and submits them, and the listener parses the JSON reply and forwards the first
 * result's text. init must run before recognize, and the callback must be set first or outcomes
 * are silently dropped.
 */
package com.sydetra.component.voice.asr

import android.text.TextUtils
import com.sydetra.component.voice.asr.bean.RecognizeConfig
import com.sydetra.component.voice.asr.bean.SpeechFileRecognizeBean
import com.sydetra.component.voice.asr.interfaces.IRecognizeService
import com.sydetra.component.voice.asr.interfaces.RecognizeResultCallback
import com.google.gson.Gson
import com.tencent.cloud.qcloudasrsdk.filerecognize.QCloudFlashRecognizer
import com.tencent.cloud.qcloudasrsdk.filerecognize.param.QCloudFlashRecognitionParams
import java.io.File

/**
 * 文件极速识别
 */
class SpeechFileRecognize : IRecognizeService {


    /**
     * Non-null only between init and release, so recognize checks it before each use.
     */
    private var fileFlashRecognizer: QCloudFlashRecognizer? = null

    private var resultCallback: RecognizeResultCallback? = null

    private var currentFilePath = ""

    private var currentConfig: RecognizeConfig? = null

    override fun init(config: RecognizeConfig) {
        this.currentConfig = config

        // 创建文件识别器
        fileFlashRecognizer = QCloudFlashRecognizer(config.appId, config.secretId, config.secretKey, config.token)
            .apply {
                // The listener's third argument decides the path: a non-null exception goes to
                // onError with the raw JSON, or an empty string if the JSON is null.
                setCallback { _, json, e ->
                    try {
                        if (e != null) {
                            handleRecognitionError(e, json ?: "")
                        } else {
                            // Gson matches the reply's JSON keys to the bean's snake_case field
                            // names exactly.
                            val data = Gson().fromJson(json, SpeechFileRecognizeBean::class.java)
                            val result = data?.let {
                                val flashResult = it.flash_result
                                // Only the first flash_result entry is read. A missing or empty
                                // list, or a null text, gives an empty string, so onSuccess can
                                // receive "".
                                if (flashResult.isNullOrEmpty()) "" else flashResult[0].text ?: ""
                            } ?: ""
                            resultCallback?.onSuccess(result, json ?: "", currentFilePath)
                        }
                    } catch (e1: Exception) {
                        // This also catches exceptions thrown by the callback's own onSuccess,
                        // which are then reported through onError with code -1.
                        handleRecognitionError(e1, "setCallback语音文件解析时异常1")
                    }
                }
            }
    }

    override fun setRecognizeResultCallback(callback: RecognizeResultCallback) {
        this.resultCallback = callback
    }

    override fun release() {
        // After release, recognize reports code -1 until init is called again; currentFilePath is
        // not reset.
        fileFlashRecognizer?.clear()
        fileFlashRecognizer = null
        resultCallback = null
        currentConfig = null
    }

    override fun recognize(filePath: String) {
        // Local copies let the null checks smart-cast, because the fields are mutable vars.
        val recognizer = fileFlashRecognizer
        val config = currentConfig
        if (recognizer == null || config == null) {
            resultCallback?.onError(-1, "Recognizer not initialized.", "", filePath)
            return
        }

        if (TextUtils.isEmpty(filePath)) {
            resultCallback?.onError(-2, "File path is empty.", "", filePath)
            return
        }

        try {
            // The path is stored before submitting so the listener and handleRecognitionError can
            // tag the outcome; each new call overwrites it.
            currentFilePath = filePath
            val file = File(filePath)
            // The whole file is read into memory. A missing or unreadable file throws here and is
            // reported with code -1.
            file.inputStream().use { fileInputStream ->
                val voiceData = fileInputStream.readBytes()
                // If the cast fails, the ClassCastException is caught below.
                val param = QCloudFlashRecognitionParams.defaultRequestParams() as QCloudFlashRecognitionParams
                param.setData(voiceData)
                param.engineModelType = config.engineModelType
                param.filterDirty = config.filterDirty
                param.filterModal = config.filterModal
                param.filterPunc = config.filterPunc
                param.convertNumMode = config.convertNumMode
                param.voiceFormat = config.voiceFormat
                recognizer.recognize(param)
            }
        } catch (e: Exception) {
            handleRecognitionError(e, "recognize语音文件解析时异常")
        }
    }



    /**
     * 统一的错误处理方法
     * @param exception 异常对象
     * @param result 原始结果字符串
     */
    private fun handleRecognitionError(exception: Exception, result: String) {
        // Every exception maps to code -1, the same code used for an uninitialized recognizer, and
        // the exception's toString becomes the message.
        this.resultCallback?.onError(-1, "$exception", result, this.currentFilePath)
    }


}
