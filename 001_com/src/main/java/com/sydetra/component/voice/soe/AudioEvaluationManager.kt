/*
 * Wraps one IAudioEvaluation and forwards start, stop and release calls to it. PCM pushing is
 * passed on only when the wrapped object is also an IAudioStreamEvaluation. The companion holds a
 * lazily created shared manager around DefaultAudioEvaluation, built with double-checked locking.
 * It also keeps a map of managers keyed by evaluation class, so each class gets one manager,
 * created through reflection.
 */
package com.sydetra.component.voice.soe

import com.sydetra.component.voice.soe.bean.AudioEvaluationConfig
import com.sydetra.component.voice.soe.interfaces.IAudioEvaluation
import com.sydetra.component.voice.soe.interfaces.IAudioEvaluationResult
import com.sydetra.component.voice.soe.interfaces.IAudioStreamEvaluation
import com.sydetra.component.voice.soe.soeimpl.DefaultAudioEvaluation
import java.util.concurrent.ConcurrentHashMap

class AudioEvaluationManager<T : IAudioEvaluation>(
    private val audioEvaluation: T
) {

    fun pushPcm(pcmData: ShortArray, length: Int) {
        // Only stream-capable evaluators receive PCM; for any other type the call does nothing.
        if (audioEvaluation is IAudioStreamEvaluation) {
            (audioEvaluation as? IAudioStreamEvaluation)?.pushPcm(pcmData, length)
        }
    }
    fun release() {
        audioEvaluation.release()
    }

    /**
     * 开始语音评测，评测前确认已开启录音权限
     * @param config 语音评测的配置
     * @param result 实现该接口接收评价结果
     */
    fun startEvaluation(
        config: AudioEvaluationConfig,
        result: IAudioEvaluationResult
    ) {
        audioEvaluation.startEvaluation(config, result)
    }

    /**
     * 结束评测
     */
    fun stopEvaluation() {
        audioEvaluation.stopEvaluation()
    }

    companion object {

        // 双重检查锁单例模式实现，确保在多线程环境下的安全性
        @Volatile
        private var instance: AudioEvaluationManager<DefaultAudioEvaluation>? = null
        val customInstances = ConcurrentHashMap<Class<*>, Any>()

        fun getInstance(): AudioEvaluationManager<DefaultAudioEvaluation> {
            return instance ?: synchronized(this) {
                instance ?: AudioEvaluationManager(DefaultAudioEvaluation()).also { instance = it }
            }
        }

        inline fun <reified T : IAudioEvaluation> getCustomInstance(): AudioEvaluationManager<T> {
            // getOrPut on a ConcurrentHashMap may run the factory more than once under contention
            // but keeps one stored manager; T needs an accessible no-argument constructor, or
            // reflection throws.
            return customInstances.getOrPut(T::class.java) {
                AudioEvaluationManager(T::class.java.getDeclaredConstructor().newInstance())
            } as AudioEvaluationManager<T>
        }
    }
}
