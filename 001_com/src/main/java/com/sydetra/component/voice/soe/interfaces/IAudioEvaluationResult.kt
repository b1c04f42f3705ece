package com.sydetra.component.voice.soe.interfaces

import java.io.File

/**
 * 评测结果接口
 */
interface IAudioEvaluationResult {

    /**
     * 评测结果
     */
    fun onMessage(msg: String)

    /**
     * 评测结束的提示
     */
    fun onComplete(file: File, durationTime: Int)

    /**
     *  错误信息
     *  @param msg 错误信息
     */
    fun onError(msg: String)

    //录音开始
    fun onStart()
}
