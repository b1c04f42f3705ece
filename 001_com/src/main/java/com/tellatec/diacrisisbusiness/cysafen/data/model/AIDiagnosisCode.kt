package com.tellatec.diacrisisbusiness.cysafen.data.model

/**
 * AI问诊Js响应Code
 */
enum class AIDiagnosisCode(val code: Int) {
    //处理成功
    success(0),
    //token获取异常
    tokenError(1),
    //没有录音权限
    noRecordPermission(2),
    //识别结果为空
    noRecognizeResult(3),
    //识别失败
    recognizeFailure(4),
    //录音失败
    recordFailure(5),
    //其他
    other(6)
}
