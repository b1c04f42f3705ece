package com.sydetra.component.voice.soe.interfaces

import com.sydetra.component.voice.soe.bean.AudioEvaluationConfig

/**
 * 语音评测接口
 */
interface IAudioEvaluation {

    /**
     * DefaultAudioEvaluation builds a new controller on every start, so release does not prevent
     * reuse.
     */
    fun release()

    /**
     * 开始语音评测，评测前确认已开启录音权限
     * @param config 语音评测的配置
     * @param result 实现该接口接收评价结果
     */
    fun startEvaluation(
        config: AudioEvaluationConfig,
        result: IAudioEvaluationResult
    )

    /**
     * 结束评测
     */
    fun stopEvaluation()
}
