package com.sydetra.component.voice.soe.bean

class AudioEvaluationConfig {
    var appId: Int = 0
    var secretId: String = ""
    var secretKey: String = ""
    var token: String = ""
    var refText = ""         //评测参考文本
    var evalMode = 0        //评测模式
    var scoreCoeff = 1.0f   //评分难度系数
    var enableVAD = false  //开启VAD
    var vadInterval = 3000L //vad间隔（毫秒）
    var vadDb = 20 //音量阈值（分贝）
    /**
     * When null, the current time in milliseconds is used as the name. ".pcm" is appended when it
     * is missing.
     */
    var outputFileName: String? = null  //输出文件名称
    var outputFileDir: String = ""      //输出文件保存路径
    /**
     * Only 1 selects the English engine; any other value falls back to Chinese.
     */
    var engineType = 1 //评测语言类型（1表英文 0表中文）
}
