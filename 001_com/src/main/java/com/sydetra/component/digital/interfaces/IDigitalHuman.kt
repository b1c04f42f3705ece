/*
 * Defines how a digital-human session is run: start it with a context, a config and a callback
 * listener, then stop it. Muting, PCM driving and setting the log path have empty default bodies,
 * so an implementer may leave them out.
 */
package com.sydetra.component.digital.interfaces

import android.content.Context

import com.sydetra.component.digital.bean.DigitalConfigBean

interface IDigitalHuman {
    fun startDigital(context: Context, digitalConfigBean: DigitalConfigBean, oneByOneDigital: IOneByOneDigital)
    fun stopDigital()
    fun muteMicrophone(mute: Boolean)
    /**
     * 开关智能体音频（agent audio）
     */
    fun muteAgentAudio(mute: Boolean) {}

    /**
     * 开关数字人视频（agent video）
     */
    fun muteAgentVideo(mute: Boolean) {}
    /** 部分平台 PCM 外部驱动（可空实现）。 */
    fun driveSpeech(pcmData: ByteArray, complete: Boolean = false) {}
    /**
     * 日志保存根目录
     */
    fun setDigitalLogPath(digitalLogPath: String)  {}
}
