/*
 * Callback that asks DigitalBusinessImpl to restore agent audio output whenever invoked.
 */
package com.sydetra.busi.digital.impl

/** 驱动语音协调器使用的回调：还原 Agent 音频输出。 */
internal class RestoreAgentAudioAction(private val impl: DigitalBusinessImpl) : () -> Unit {
    override fun invoke() = impl.restoreAgentAudioFor()
}
