/*
 * Sets up a real-time audio/video session for an AI classroom through the Zego Express SDK, with
 * an optional digital human. start applies engine-wide and log settings, then creates the engine,
 * configures audio processing and, for roomType 1, custom video rendering. It then installs a
 * fresh message parser and the event handler, enables capture, and logs into the room. Preview,
 * publishing, agent playback and the digital human SDK start only inside the successful login
 * callback. A companion helper lists top-level "ZaLog" files in external storage.
 */
package com.sydetra.aiclassroom.live.digital

import android.app.Application
import android.content.Context
import com.sydetra.aiclassroom.live.digital.bean.DigitalConfigBean
import im.zego.digitalmobile.IZegoDigitalMobile
import im.zego.digitalmobile.ZegoDigitalMobileFactory
import im.zego.zegoexpress.ZegoExpressEngine
import im.zego.zegoexpress.constants.ZegoAECMode
import im.zego.zegoexpress.constants.ZegoANSMode
import im.zego.zegoexpress.constants.ZegoAudioDeviceMode
import im.zego.zegoexpress.constants.ZegoOrientationMode
import im.zego.zegoexpress.constants.ZegoScenario
import im.zego.zegoexpress.constants.ZegoVideoBufferType
import im.zego.zegoexpress.constants.ZegoVideoFrameFormatSeries
import im.zego.zegoexpress.constants.ZegoViewMode
import im.zego.zegoexpress.entity.ZegoCanvas
import im.zego.zegoexpress.entity.ZegoCustomVideoRenderConfig
import im.zego.zegoexpress.entity.ZegoEngineConfig
import im.zego.zegoexpress.entity.ZegoEngineProfile
import im.zego.zegoexpress.entity.ZegoLogConfig
import im.zego.zegoexpress.entity.ZegoRoomConfig
import im.zego.zegoexpress.entity.ZegoUser

class DigitalHumanManager {

    /**
     * Created only after a successful login with roomType 1.
     */
    private var digitalMobile: IZegoDigitalMobile? = null
    /**
     * Replaced on every start, so cached fragments and reported orders from an earlier session are
     * not carried over.
     */
    private var messageParser: AudioChatMessageParser? = null

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first access yields one instance.
         */
        val instance: DigitalHumanManager by lazy { DigitalHumanManager() }

        // 列出所有日志文件
        fun listLogFiles(context: Context): List<String> {
            // Null when external storage is unavailable, giving an empty result.
            val externalFilesDir = context.getExternalFilesDir(null) ?: return emptyList()

            if (!externalFilesDir.exists() || !externalFilesDir.canRead()) {
                return emptyList()
            }

            // Non-recursive and limited to files. A null listFiles result, such as on an I/O
            // error, also yields an empty list.
            return externalFilesDir.listFiles()
                ?.filter { it.isFile && it.name.startsWith("ZaLog") }
                ?.map { it.absolutePath }
                ?: emptyList()
        }
    }

    /**
     * Returns before login completes; results arrive through the login callback and
     * oneByOneDigital.
     */
    fun start(context: Context, digitalConfigBean: DigitalConfigBean,oneByOneDigital: OneByOneDigital) {
        val engineConfig = ZegoEngineConfig()
        val advancedConfig = hashMapOf(
            "enable_rnd_volume_adaptive" to "true",
            "sideinfo_callback_version" to "3",
            "sideinfo_bound_to_video_decoder" to "true",
            "jitter_level_compensation" to "true"
        )
        // Set through setEngineConfig before createEngine below, matching the order used here for
        // the log config.
        engineConfig.advancedConfig = advancedConfig
        ZegoExpressEngine.setEngineConfig(engineConfig)
        ZegoExpressEngine.setLogConfig(ZegoLogConfig().apply {
            logPath = digitalConfigBean.logPath
        })

        // 创建ZegoExpressEngine
        val profile = ZegoEngineProfile().apply {
            appID = digitalConfigBean.appId
            scenario = ZegoScenario.HIGH_QUALITY_CHATROOM
            // Throws ClassCastException if applicationContext is not an Application.
            application = context.applicationContext as Application
        }
        // Created without an event handler; the handler is attached only after the parser exists,
        // so it can forward channel messages.
        ZegoExpressEngine.createEngine(profile, null)
        // The 500 passed to startSoundLevelMonitor is the monitor interval in milliseconds.
        ZegoExpressEngine.getEngine().apply {
            // 设备模式：通用模式
            setAudioDeviceMode(ZegoAudioDeviceMode.GENERAL)
            // 开启回音消除
            enableAEC(true)
            // 开启自动增益
            enableAGC(true)
            // 开启降噪
            enableANS(true)
            // 回音消除：AI平衡模式
            setAECMode(ZegoAECMode.AI_BALANCED)
            // 降噪模式：中等
            setANSMode(ZegoANSMode.MEDIUM)
            // 监听音量变化
            startSoundLevelMonitor(500)
        }

        // 房间类型为1：启用自定义视频渲染
        if (digitalConfigBean.roomType == 1) {
            // 视频数据格式为RGB原始数据，同时由引擎渲染
            val renderConfig = ZegoCustomVideoRenderConfig()
            renderConfig.bufferType = ZegoVideoBufferType.RAW_DATA
            renderConfig.frameFormatSeries = ZegoVideoFrameFormatSeries.RGB
            renderConfig.enableEngineRender = true
            ZegoExpressEngine.getEngine().enableCustomVideoRender(true, renderConfig)
            // Installed before login so frames for played streams reach the handler, which holds
            // this manager.
            ZegoExpressEngine.getEngine().setCustomVideoRenderHandler(CustomVideoRenderHandler(this))
        }
        // 初始化消息处理
        messageParser = AudioChatMessageParser().apply {
            // Instructions and message updates flow from the parser to oneByOneDigital through
            // this listener.
            listener = ChatMessageListener(oneByOneDigital)
        }

        // 监听房间消息回调
        ZegoExpressEngine.getEngine().setEventHandler(ZegoEventHandler(this, digitalConfigBean, oneByOneDigital))

        // 采集与推流设置
        ZegoExpressEngine.getEngine().apply {
            // 画面方向模式：对齐
            setAppOrientationMode(ZegoOrientationMode.ALIGNMENT)
            // 打开摄像头
            enableCamera(true)
            // 关闭本地视频推流
            mutePublishStreamVideo(true)
            // 开启麦克风
            muteMicrophone(false)
        }

        // The same userId is used as both user id and user name.
        ZegoExpressEngine.getEngine()
            .loginRoom(
                digitalConfigBean.roomId,
                ZegoUser(digitalConfigBean.userId, digitalConfigBean.userId),
                ZegoRoomConfig().apply {
                    isUserStatusNotify = true
                    token = digitalConfigBean.token
                }) { errorCode, extendedData ->
                if (errorCode == 0) {
                    // 创建本地视图预览画面
                    ZegoExpressEngine.getEngine().startPreview(ZegoCanvas(digitalConfigBean.selfView).apply {
                        viewMode = ZegoViewMode.ASPECT_FILL
                    })
                    // 创建本地流推流
                    ZegoExpressEngine.getEngine().startPublishingStream(digitalConfigBean.userStreamId)
                    // Called after publishing is requested and before the agent stream is played.
                    oneByOneDigital.markPreviewStarted()
                    // 播放数字人云端推流，或纯语音交互
                    ZegoExpressEngine.getEngine()
                        .setPlayStreamBufferIntervalRange(digitalConfigBean.agentStreamId, 0, 4000)
                    // The buffer range is set for this stream id before playback starts, with 0 to
                    // 4000 passed as bounds.
                    ZegoExpressEngine.getEngine().startPlayingStream(digitalConfigBean.agentStreamId)

                    // 房间类型为1：启用数字人
                    if (digitalConfigBean.roomType == 1) {
                        // 启动数字人SDK
                        digitalMobile?.stop()
                        // Any earlier instance is stopped first, so a repeated login does not
                        // leave two running.
                        digitalMobile = ZegoDigitalMobileFactory.create(context)
                        // start is called before attach, so the view is bound to a started
                        // instance.
                        digitalMobile?.start(
                            digitalConfigBean.digitalHumanConfig,
                            DigitalStartCallback(oneByOneDigital)
                        )
                        // 渲染数字人画面到view
                        digitalMobile?.attach(digitalConfigBean.digitalView)
                    }
                } else {
                    // On failure, nothing is previewed, published or played, and the engine stays
                    // created.
                    oneByOneDigital.onLoginError(errorCode)
                }
            }

    }
}
