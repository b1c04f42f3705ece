/*
 * Wraps an Agora RtcEngineEx behind the IRtcClient interface and turns each call into engine
 * parameters, canvases, channel media options or per-channel RtcConnection calls. Nearly every
 * channel-scoped call builds its connection from the channel id and mLocalUid, so login should run
 * before joining or binding. initEngine creates the engine, and release tears it down on a
 * background coroutine whose job the next initEngine waits on. Most methods do nothing, or return
 * -7, while no engine exists. Event objects made for each joined channel are kept in a map until
 * release.
 */
package com.sydetra.component.rtc.agora

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.SurfaceView
import android.view.TextureView
import android.view.View

import com.sydetra.component.rtc.IRtcAudioFrameObserver
import com.sydetra.component.rtc.IRtcClient
import com.sydetra.component.rtc.RtcEventListener
import com.sydetra.component.rtc.bean.AudioVolumeEvaluateParams
import com.sydetra.component.rtc.bean.CameraCapturerConfig
import com.sydetra.component.rtc.bean.ChannelParams
import com.sydetra.component.rtc.bean.RemoteVideoCanvas
import com.sydetra.component.rtc.bean.RtcConfig
import com.sydetra.component.rtc.bean.VideoStreamConfig
import com.sydetra.component.rtc.enums.MixStreamMode
import com.sydetra.component.rtc.enums.UserRole
import com.sydetra.component.rtc.enums.VideoStreamType
import com.sydetra.component.rtc.player.IMediaPlayerService

import io.agora.mediaplayer.IMediaPlayer
import io.agora.rtc2.ChannelMediaOptions
import io.agora.rtc2.Constants
import io.agora.rtc2.RtcConnection
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.RtcEngineConfig
import io.agora.rtc2.RtcEngineEx
import io.agora.rtc2.SimulcastStreamConfig
import io.agora.rtc2.video.CameraCapturerConfiguration
import io.agora.rtc2.video.VideoCanvas
import io.agora.rtc2.video.VideoEncoderConfiguration

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import org.json.JSONArray
import org.json.JSONObject

/**
 * Only one engine is held at a time, and the mRtcEngine field doubles as the "initialised" flag
 * checked by most methods.
 */
class AgoraRtcClient : IRtcClient {
    /**
     * Set by initEngine and cleared by release; null whenever creation failed or the engine was
     * released.
     */
    private var mRtcEngine: RtcEngineEx? = null

    // 本地用户的uid
    private var mLocalUid = 0
    /**
     * Shared with every AgoraRtcEngineEvent made in joinChannel; release clears all of its pending
     * callbacks.
     */
    private val mMainHandler = Handler(Looper.getMainLooper())
    /**
     * Holds the background destroy from release so that a later initEngine can join it before
     * creating a new engine.
     */
    private var destroyJob: Job? = null

    // channel id to event signal
    private val mListenerMap: MutableMap<String, AgoraRtcEngineEvent> = LinkedHashMap()

    /**
     * Parses a uid string, mapping null, empty or non-numeric input to 0; for example, "12a"
     * throws inside toInt, the stack trace is printed and 0 comes back.
     */
    private fun covertInt(numberStr: String?): Int {
        if (numberStr.isNullOrEmpty()) {
            return 0
        }
        return try {
            numberStr.toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    /**
     * Builds one JSON object of engine parameters and sends it in a single setParameters call,
     * returning that result or -7 when no engine exists.
     */
    override fun applyOptions(protocolType: Int, decoderType: Int): Int {
        val parameters = JSONObject()

        // 设置代理
        if (protocolType == 2) {
            val proxyOptions = JSONArray()
            proxyOptions.put(13)
            proxyOptions.put("")
            proxyOptions.put(0)
            parameters.put("rtc.proxy_server", proxyOptions)
            parameters.put("rtc.enable_proxy", true)
        } else {
            parameters.put("rtc.enable_proxy", false)
        }

        // 设置硬件解码参数
        // Che.hardware_decoding, 0 代表使用软解码，1 代表 Optional 使用硬解码
        if (decoderType == 2) {
            parameters.put("che.hardware_decoding", 0)
            parameters.put("engine.video.enable_hw_decoder", false)
        } else {
            parameters.put("che.hardware_decoding", 1)
            parameters.put("engine.video.enable_hw_decoder", true)
        }

        return mRtcEngine?.setParameters(parameters.toString()) ?: -7
    }

    /**
     * Each string is sent as its own setParameters call, in list order; nothing is sent when no
     * engine exists.
     */
    override fun applyOtherOptions(parameters: List<String>) {
        if (parameters.isEmpty()) {
            return
        }
        for (param in parameters) {
            mRtcEngine?.setParameters(param)
        }
    }

    /**
     * Views other than TextureView or SurfaceView are silently ignored, but a null view still goes
     * through to the canvas.
     */
    override fun bindLocalUserVideo(uid: String, view: View?, fitMode: Int) {
        if (view != null && view !is TextureView && view !is SurfaceView) {
            // 目前只支持 TextureView 和 SurfaceView 两种 View
            return
        }
        val local = VideoCanvas(view)
        local.uid = covertInt(uid)
        // fitMode 0 crops to fill the view, and any other value fits the whole frame inside it.
        local.renderMode = if (fitMode == 0) {
            Constants.RENDER_MODE_HIDDEN
        } else {
            Constants.RENDER_MODE_FIT
        }
        mRtcEngine?.setupLocalVideo(local)
    }

    /**
     * Same view check and fit mode rule as the local binding, but the canvas is attached to one
     * channel's connection.
     */
    override fun bindRemoteUserVideo(param: RemoteVideoCanvas) {
        val view = param.view
        if (view != null && view !is TextureView && view !is SurfaceView) {
            // 目前只支持 TextureView 和 SurfaceView 两种 View
            return
        }
        val remote = VideoCanvas(view)
        remote.uid = covertInt(param.remoteUid)
        if (param.fitMode == 0) {
            remote.renderMode = Constants.RENDER_MODE_HIDDEN
        } else {
            remote.renderMode = Constants.RENDER_MODE_FIT
        }
        // The connection uses the local uid, not the remote one; the remote uid only goes into the
        // canvas.
        val connection = RtcConnection(param.channelId, mLocalUid)
        mRtcEngine?.setupRemoteVideoEx(remote, connection)
    }

    /**
     * Any exception or null player from the engine gives null, so callers cannot tell a failure
     * from a missing engine.
     */
    override fun createMediaPlayer(): IMediaPlayerService? {
        val engine = mRtcEngine ?: return null
        try {
            val mediaPlayer = engine.createMediaPlayer()
            if (mediaPlayer != null) {
                val player = AgoraMediaPlayer()
                // The wrapper receives both the engine and the raw player it was created from.
                player.setMediaPlayer(mRtcEngine, mediaPlayer)
                return player
            }
        } catch (e: Exception) {
        }
        return null
    }

    /**
     * provide the internal method retrieve java obj
     */
    internal val rtcEngineInternal: RtcEngine?
        get() = mRtcEngine

    /**
     * Creates a raw media player from the engine, or returns null if that fails.
     */
    internal fun createMediaPlayerInternal(): IMediaPlayer? {
        val engine = mRtcEngine ?: return null
        try {
            val mediaPlayer = engine.createMediaPlayer()
            if (mediaPlayer != null) {
                return mediaPlayer
            }
        } catch (e: Exception) {
        }
        return null
    }

    /**
     * Does nothing without an engine; otherwise it starts or stops volume indication on the given
     * channel's connection.
     */
    override fun enableAudioVolumeEvaluation(channelId: String, enable: Boolean, params: AudioVolumeEvaluateParams?) {
        if (mRtcEngine == null) return
        val connection = RtcConnection(channelId, mLocalUid)
        // Enabling needs non-null params with a positive interval; for example, enable = true with
        // interval 0 falls into the stop branch.
        if (enable && params != null && params.interval > 0) {
            // start
            mRtcEngine?.enableAudioVolumeIndicationEx(params.interval, params.smooth, true, connection)
        } else {
            // stop
            val interval = 0            // <=0，禁用音量提示功能
            val smooth = 3              // 不会影响智能音量提示的反馈
            val report_vad = false      // 不启动本地语音检测算法
            mRtcEngine?.enableAudioVolumeIndicationEx(interval, smooth, report_vad, connection)
        }
    }

    /**
     * A second call while an engine exists is ignored, so a new config only takes effect after
     * release.
     */
    override fun initEngine(context: Context, config: RtcConfig?) {
        if (mRtcEngine != null) {
            return
        }
        // Blocks the calling thread until a pending destroy from release finishes, so the new
        // engine is never created while the old one is still being torn down.
        destroyJob?.let { runBlocking { it.join() } }
        destroyJob = null
        try {
            // The log config is set only when a non-empty log path is given; a null config also
            // skips applyOptions below.
            val engineConfig = RtcEngineConfig().apply {
                mContext = context
                mAppId = config?.appId ?: ""
                val logFilePath = config?.logFilePath
                if (!logFilePath.isNullOrEmpty()) {
                    val logConfig = RtcEngineConfig.LogConfig()
                    logConfig.filePath = logFilePath
                    mLogConfig = logConfig
                }
            }

            // If the created engine is not an RtcEngineEx, the safe cast leaves the field null,
            // and later calls behave as if no engine existed.
            mRtcEngine = RtcEngine.create(engineConfig) as? RtcEngineEx
            config?.let {
                applyOptions(it.protocolType, it.decoderType)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Joins as the local uid with live-broadcast options and returns the joinChannelEx result, or
     * -7 when no engine exists.
     */
    override fun joinChannel(context: Context, channelParams: ChannelParams, listener: RtcEventListener?): Int {
        if (mRtcEngine == null) {
            return -7
        }
        val options = ChannelMediaOptions()
        options.channelProfile = Constants.CHANNEL_PROFILE_LIVE_BROADCASTING

        options.autoSubscribeVideo = channelParams.autoSubscribeVideo
        options.autoSubscribeAudio = channelParams.autoSubscribeAudio

        // Publish flags are copied only for ANCHOR; an audience join leaves them at the options'
        // defaults.
        if (channelParams.role == UserRole.ANCHOR) {
            options.clientRoleType = Constants.CLIENT_ROLE_BROADCASTER
            options.publishCameraTrack = channelParams.publishCameraTrack
            options.publishMicrophoneTrack = channelParams.publishMicrophoneTrack
        } else {
            options.clientRoleType = Constants.CLIENT_ROLE_AUDIENCE
        }

        // Video is enabled on every join, whatever the subscribe or publish flags are.
        mRtcEngine?.enableVideo()

        val connection = RtcConnection(channelParams.channelId, mLocalUid)
        val event = AgoraRtcEngineEvent(mMainHandler, listener)
        // Only non-empty channel ids are stored; a second join on the same id replaces the stored
        // event in the map.
        channelParams.channelId.takeIf { it.isNotEmpty() }?.let {
            mListenerMap[it.toString()] = event
        }
        return mRtcEngine?.joinChannelEx(channelParams.token, connection, options, event) ?: (-7)
    }

    /**
     * A null or empty id leaves through the engine's default channel call; any other id leaves
     * only that channel's connection.
     */
    override fun leaveChannel(channelId: String?) {
        if (mRtcEngine == null) {
            return
        }
        if (channelId.isNullOrEmpty()) {
            mRtcEngine?.leaveChannel()
        } else {
            val connection = RtcConnection(channelId, mLocalUid)
            mRtcEngine?.leaveChannelEx(connection)
        }
    }

    /**
     * Every later connection is keyed by this uid; a non-numeric uid becomes 0.
     */
    override fun login(uid: String) {
        mLocalUid = covertInt(uid)
    }

    /**
     * This and the two mute methods below return the engine result, or -7 when no engine exists.
     */
    override fun muteAllRemoteAudio(channelId: String, muted: Boolean): Int {
        val connection = RtcConnection(channelId, mLocalUid)
        return mRtcEngine?.muteAllRemoteAudioStreamsEx(muted, connection) ?: (-7)
    }

    override fun muteLocalAudioStream(channelId: String, muted: Boolean): Int {
        val connection = RtcConnection(channelId, mLocalUid)
        return mRtcEngine?.muteLocalAudioStreamEx(muted, connection) ?: (-7)
    }

    override fun muteLocalVideoStream(channelId: String, muted: Boolean): Int {
        val connection = RtcConnection(channelId, mLocalUid)
        return mRtcEngine?.muteLocalVideoStreamEx(muted, connection) ?: (-7)
    }

    /**
     * Rejects uids that parse to zero or below with -1 before touching the engine; for example,
     * "abc" parses to 0 and returns -1.
     */
    override fun muteRemoteAudio(channelId: String, remoteUid: String, muted: Boolean): Int {
        val uid = covertInt(remoteUid)
        if (uid <= 0) {
            return -1
        }
        val connection = RtcConnection(channelId, mLocalUid)
        return mRtcEngine?.muteRemoteAudioStreamEx(uid, muted, connection) ?: (-7)
    }

    /**
     * Switches what the local user publishes on one channel: both media player tracks plus the
     * microphone when publishing, and the microphone only otherwise.
     */
    override fun publishMediaPlayerStream(channelId: String, mediaPlayerId: Int?, isPublish: Boolean) {
        if (mRtcEngine == null) return
        val connection = RtcConnection(channelId, mLocalUid)
        val options = ChannelMediaOptions()
        options.channelProfile = Constants.CHANNEL_PROFILE_LIVE_BROADCASTING
        if (isPublish) {//主持人推流
            options.clientRoleType = Constants.CLIENT_ROLE_BROADCASTER
            options.publishCameraTrack = false
            options.publishMicrophoneTrack = true
            options.publishMediaPlayerAudioTrack = true
            options.publishMediaPlayerVideoTrack = true
            // A null player id is sent as 0.
            options.publishMediaPlayerId = mediaPlayerId ?: 0
        } else {
            // The stop branch sets no client role, so only the track flags change.
            options.publishCameraTrack = false
            options.publishMicrophoneTrack = true
            options.publishMediaPlayerAudioTrack = false
            options.publishMediaPlayerVideoTrack = false
        }
        mRtcEngine?.updateChannelMediaOptionsEx(options, connection)
    }

    /**
     * A null observer clears the engine's observer; any other observer is wrapped in a proxy
     * before it is registered.
     */
    override fun registerAudioFrameObserver(observer: IRtcAudioFrameObserver?) {
        if (observer == null) {
            mRtcEngine?.registerAudioFrameObserver(null)
        } else {
            val proxyObserver = AudioFrameObserverProxy(observer)
            mRtcEngine?.registerAudioFrameObserver(proxyObserver)
        }
    }

    /**
     * A second call finds no engine and returns at once; resets the uid, releases and forgets
     * every stored channel event, then destroys the engine.
     */
    override fun release() {
        // 防止重复释放
        if (mRtcEngine == null) return
        mLocalUid = 0
        // Drops event callbacks already posted to the main thread so listeners hear nothing after
        // release.
        mMainHandler.removeCallbacksAndMessages(null)
        for ((_, value) in mListenerMap.entries) {
            value.release()
        }
        mListenerMap.clear()
        // The engine destroy runs on the IO dispatcher instead of the calling thread; initEngine
        // joins this job before creating a new engine.
        destroyJob = CoroutineScope(Dispatchers.IO).launch {
            RtcEngine.destroy()
        }
        // Cleared before the destroy finishes, so every other method sees an uninitialised client
        // right away.
        mRtcEngine = null
    }

    /**
     * Always uses the front camera; only the dimension-ratio flag comes from the given config.
     */
    override fun setCameraCapturerConfiguration(config: CameraCapturerConfig) {
        val configuration = CameraCapturerConfiguration(CameraCapturerConfiguration.CAMERA_DIRECTION.CAMERA_FRONT)
        configuration.followEncodeDimensionRatio = config.followEncodeDimensionRatio
        mRtcEngine?.setCameraCapturerConfiguration(configuration)
    }

    override fun setDualStreamMode(channelId: String, mode: MixStreamMode, params: VideoStreamConfig?) {
        val streamMode = when (mode) {
            /**
             * 0: 不传输小流视频流。
             */
            MixStreamMode.DISABLE -> Constants.SimulcastStreamMode.DISABLE_SIMULCAST_STREAM
            /**
             * 1: 始终传输小流视频流。
             */
            MixStreamMode.ENABLE -> Constants.SimulcastStreamMode.ENABLE_SIMULCAST_STREAM
            /**
             * 其他：自动模式。
             */
            else -> Constants.SimulcastStreamMode.AUTO_SIMULCAST_STREAM
        }
        // When params is null, a null stream config is passed and only the mode is set.
        var streamConfig: SimulcastStreamConfig? = null
        if (params != null) {
            streamConfig = SimulcastStreamConfig()
            streamConfig.bitrate = params.bitrate
            streamConfig.framerate = params.framerate
            val videoDimensions = VideoEncoderConfiguration.VideoDimensions()
            videoDimensions.height = params.dimensionHeight
            videoDimensions.width = params.dimensionWidth
            streamConfig.dimensions = videoDimensions
        }
        val connection = RtcConnection(channelId, mLocalUid)
        mRtcEngine?.setDualStreamModeEx(streamMode, streamConfig, connection)
    }

    /**
     * Option 1 picks the low-stream fallback, and any other value disables fallback; returns the
     * engine result or -7.
     */
    override fun setRemoteSubscribeFallbackOption(option: Int): Int {
        val description: String
        val fallbackOption = when (option) {
            1 -> {
                description = "网络条件较差时，只接收视频小流（低分辨率、低码率视频流）"
                Constants.StreamFallbackOptions.STREAM_FALLBACK_OPTION_VIDEO_STREAM_LOW
            }
            else -> {
                description = "网络条件较差时，不对音视频流作回退处理，但不能保证音视频流的质量"
                Constants.StreamFallbackOptions.STREAM_FALLBACK_OPTION_DISABLED
            }
        }
        val result = mRtcEngine?.setRemoteSubscribeFallbackOption(fallbackOption) ?: -7
        val log = "设置弱网环境下订阅的音视频流回退选项：${description}，return = ${result}"
        return result
    }

    /**
     * Unknown stream types fall back to the high stream; unlike the mute methods, a missing engine
     * returns -1 here.
     */
    override fun setRemoteVideoStreamType(channelId: String, remoteUid: String, streamType: VideoStreamType): Int {
        val uid = covertInt(remoteUid)
        val type = when (streamType) {
            VideoStreamType.HIGH -> Constants.VideoStreamType.VIDEO_STREAM_HIGH
            VideoStreamType.LOW -> Constants.VideoStreamType.VIDEO_STREAM_LOW
            else -> Constants.VideoStreamType.VIDEO_STREAM_HIGH
        }
        val connection = RtcConnection(channelId, mLocalUid)
        val result = mRtcEngine?.setRemoteVideoStreamTypeEx(uid, type, connection) ?: -1
        return result
    }

    /**
     * Switching to ANCHOR turns on both camera and microphone publishing, while switching to
     * audience sets only the role.
     */
    override fun setUserRole(channelId: String, uid: String, role: UserRole) {
        if (mRtcEngine == null) return
        // The connection is keyed by the given uid instead of mLocalUid, so it must match the uid
        // that joined the channel.
        val connection = RtcConnection(channelId, covertInt(uid))
        val options = ChannelMediaOptions()
        options.channelProfile = Constants.CHANNEL_PROFILE_LIVE_BROADCASTING
        if (UserRole.ANCHOR == role) {//观众切换为主播
            options.clientRoleType = Constants.CLIENT_ROLE_BROADCASTER
            options.publishMicrophoneTrack = true
            options.publishCameraTrack = true
        } else {
            options.clientRoleType = Constants.CLIENT_ROLE_AUDIENCE
        }
        mRtcEngine?.updateChannelMediaOptionsEx(options, connection)
    }

    /**
     * Copies bitrate, frame rate and width by height from the params into the encoder config for
     * that one channel's connection.
     */
    override fun setVideoEncoderConfiguration(channelId: String, params: VideoStreamConfig) {
        val connection = RtcConnection(channelId, mLocalUid)
        val configuration = VideoEncoderConfiguration()
        configuration.bitrate = params.bitrate
        configuration.frameRate = params.framerate
        val videoDimensions = VideoEncoderConfiguration.VideoDimensions()
        videoDimensions.height = params.dimensionHeight
        videoDimensions.width = params.dimensionWidth
        configuration.dimensions = videoDimensions
        mRtcEngine?.setVideoEncoderConfigurationEx(configuration, connection)
    }

    override fun setRecordingAudioFrameParameters(sampleRate: Int, channel: Int, mode: Int, samplesPerCall: Int) {
        mRtcEngine?.setRecordingAudioFrameParameters(sampleRate, channel, mode, samplesPerCall)
    }

    override fun startPreview() {
        mRtcEngine?.startPreview()
    }

    override fun stopPreview() {
        mRtcEngine?.stopPreview()
    }

    /**
     * Renews the token on the engine as a whole, not on a single channel connection.
     */
    override fun updateToken(token: String) {
        mRtcEngine?.renewToken(token)
    }

    companion object {
        private const val TAG = "AgoraRtcClient"
    }
}
