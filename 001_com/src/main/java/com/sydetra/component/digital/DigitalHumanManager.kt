/*
 * Routes digital-human calls to one client per platform, chosen by the platform type in the start
 * config. A lazily created singleton caches each platform's client, built on first use, and
 * remembers which platform is active. startDigital sets the active platform and stopDigital clears
 * it. The mute and speech calls go to the active client, or do nothing when none is active, while
 * the log path always goes to the ZEGO client.
 */
package com.sydetra.component.digital

import android.content.Context
import androidx.annotation.Keep
import com.sydetra.component.digital.bean.DigitalConfigBean
import com.sydetra.component.digital.enums.DigitalPlatformType
import com.sydetra.component.digital.interfaces.IDigitalHuman
import com.sydetra.component.digital.interfaces.IOneByOneDigital
import com.sydetra.component.digital.tencent.TencentClientImpl
import com.sydetra.component.digital.zego.ZegoClientImpl

/**
 * 语音数字人统一客户端
 */
@Keep
class DigitalHumanManager private constructor() {

    companion object {
        const val TAG = "DigitalHumanManager"

        val instance: DigitalHumanManager by lazy { DigitalHumanManager() }
    }

    // 当前参与活动的客户端
    private var activePlatformType: DigitalPlatformType? = null

    // 为每个渠道缓存唯一客户端实例
    private val clientCache = mutableMapOf<DigitalPlatformType, IDigitalHuman>()

    /**
     * 启动数字人显示，并建立连接
     */
    fun startDigital(context: Context, digitalConfigBean: DigitalConfigBean, oneByOneDigital: IOneByOneDigital) {
        val client = getOrCreateClient(digitalConfigBean.platformType)
        val type: DigitalPlatformType = digitalConfigBean.platformType
        // From here on, stop, mute and speech calls go to this platform's client.
        activePlatformType = type
        client.startDigital(context, digitalConfigBean, oneByOneDigital)
    }

    /**
     * 停止数字人显示
     */
    fun stopDigital() {
        getActiveClient()?.stopDigital()
        // Cleared after stopping, so mute and speech calls are ignored until the next start, while
        // the client stays cached for reuse.
        activePlatformType = null
    }

    /**
     * 控制麦克风静音状态
     */
    fun muteMicrophone(mute: Boolean) {
        getActiveClient()?.muteMicrophone(mute)
    }

    /**
     * 设置数字人日志路径
     */
    fun setDigitalLogPath(digitalLogPath: String) {
        // Targets ZEGO whatever platform is active and creates its client if needed, so it works
        // before any start.
        getOrCreateClient(DigitalPlatformType.ZEGO).setDigitalLogPath(digitalLogPath)
    }

    /**
     * 发送音视频驱动
     */
    fun driveSpeech(pcmData: ByteArray, complete: Boolean = false) {
        getActiveClient()?.driveSpeech(pcmData, complete)
    }

    /**
     * 静音智能体音频
     */
    fun muteAgentAudio(mute: Boolean) {
        getActiveClient()?.muteAgentAudio(mute)
    }

    /**
     * 静音智能体视频
     */
    fun muteAgentVideo(mute: Boolean) {
        getActiveClient()?.muteAgentVideo(mute)
    }

    /**
     * 获取当前活动的客户端
     */
    private fun getActiveClient(): IDigitalHuman? {
        return activePlatformType?.let {
            getOrCreateClient(it)
        }
    }

    /**
     * 为指定渠道获取或创建客户端实例
     */
    private fun getOrCreateClient(type: DigitalPlatformType): IDigitalHuman {
        // For example, two starts with TENCENT build one TencentClientImpl and reuse it on the
        // second start.
        return (clientCache[type] ?: buildPlatform(type).also { clientCache[type] = it })
    }

    /**
     * 构建具体的客户端实例
     */
    private fun buildPlatform(type: DigitalPlatformType): IDigitalHuman {
        return when (type) {
            DigitalPlatformType.ZEGO -> ZegoClientImpl()
            DigitalPlatformType.TENCENT -> TencentClientImpl()
        }
    }

}
