package com.sydetra.component.voice.asr.bean

/**
 * 识别配置
 */
data class RecognizeConfig(
    val appId: String,
    val secretId: String,
    val secretKey: String,
    val token:String,
    val engineModelType: String = "16k_zh_en",
    val filterDirty: Int = 1,
    val filterModal: Int = 2,
    val filterPunc: Int = 1,
    val convertNumMode: Int = 0,
    val voiceFormat: String = "aac"
)
