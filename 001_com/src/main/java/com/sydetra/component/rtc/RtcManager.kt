/*
 * Exposes one process-wide IRtcClient that forwards every interface call to a replaceable client,
 * which defaults to AgoraRtcClient. It adds helpers built on those calls, reached through
 * instance. The helpers express unbinding as binding a null view, pair the remote stream type with
 * a fallback option, and fix the audio volume smoothing. setClient can swap the target at any
 * time, and later calls go to the new client, but the old client is neither released nor left. The
 * internal getters reach the Agora engine and media player only while the current client is
 * AgoraRtcClient.
 */
package com.sydetra.component.rtc

import android.content.Context
import android.view.View
import com.sydetra.component.rtc.agora.AgoraRtcClient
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
import io.agora.rtc2.Constants
import io.agora.rtc2.RtcEngine

class RtcManager private constructor() : IRtcClient {

    /**
     * Holds the single RtcManager, created once by the JVM's class initialisation of Holder and
     * read by instance below.
     */
    object Holder {
        val INSTANCE = RtcManager()
    }

    companion object {
        val instance: RtcManager = Holder.INSTANCE
    }

    /**
     * Volatile so that a client set on one thread is seen by calls on other threads. The setter is
     * private, so setClient is the only way to replace it.
     */
    @Volatile
    internal var client: IRtcClient = AgoraRtcClient()
        private set

    fun getClient(): IRtcClient {
        return client
    }


    /**
     * Convenience overload that wraps its arguments in a RemoteVideoCanvas for the interface
     * method.
     */
    fun bindRemoteUserVideo(channelId: String, uid: String, view: View?, fitMode: Int) {
        val videoCanvas = RemoteVideoCanvas(channelId, uid, view, fitMode)
        client.bindRemoteUserVideo(videoCanvas)
    }

    /**
     * Unbinds by sending the same kind of canvas with a null view and Agora's hidden render mode.
     */
    fun unbindRemoteUserVideo(channelId: String, uid: String) {
        val videoCanvas = RemoteVideoCanvas(channelId, uid, null, Constants.RENDER_MODE_HIDDEN)
        client.bindRemoteUserVideo(videoCanvas)
    }


    /**
     * Clears the local view the same way, and the preview keeps running unless stopPreview is
     * true.
     */
    fun unbindLocalUserVideo(uid: String, stopPreview: Boolean = false) {
        client.bindLocalUserVideo(uid, null, Constants.RENDER_MODE_HIDDEN)
        if (stopPreview) {
            client.stopPreview()
        }
    }


    /**
     * 关闭声音监听
     * @param channelId 频道id
     */
    fun offAudioVolumeEvaluation(channelId: String) {
        client.enableAudioVolumeEvaluation(channelId, false, null)
    }

    /**
     * 切换远端视频流画质，并设置弱网回退选项
     * @param channelId 频道ID
     * @param remoteUid 主播ID
     * @param streamType 视频流类型
     */
    fun switchDefinition(channelId: String, remoteUid: String, streamType: VideoStreamType) {
        // HIGH or LOW pins the stream, so fallback is turned off. Any other type lets the engine
        // fall back to the low stream on a weak network. For example, switching to HIGH sends
        // STREAM_FALLBACK_OPTION_DISABLED first, then the HIGH stream type.
        val fallbackOption = if (streamType == VideoStreamType.HIGH || streamType == VideoStreamType.LOW) {
            Constants.STREAM_FALLBACK_OPTION_DISABLED
        } else {
            // 弱网下优先保证流畅度
            Constants.STREAM_FALLBACK_OPTION_VIDEO_STREAM_LOW
        }
        // The fallback option goes to the client before the stream type, and both return codes are
        // dropped.
        client.setRemoteSubscribeFallbackOption(fallbackOption)
        client.setRemoteVideoStreamType(channelId, remoteUid, streamType)
    }

    /**
     * 开启声音监听
     * @param channelId 频道id
     * @param interval 采样间隔
     */
    fun enableAudioVolumeEvaluation(channelId: String, enable: Boolean, interval: Int) {
        // Smoothing is fixed at 3 and only the interval comes from the caller; params are built
        // even when enable is false.
        val params = AudioVolumeEvaluateParams().apply {
            this.interval = interval
            smooth = 3
        }
        client.enableAudioVolumeEvaluation(channelId, enable, params)
    }

    /**
     * 停止推业务融合流
     * @param channelId 频道id
     */
    fun stopPublishMixSteam(channelId: String) {
        // Routes through this class's setDualStreamMode with null params, which forwards to the
        // current client.
        setDualStreamMode(channelId, MixStreamMode.DISABLE, null)
    }

    /**
     * Synchronized only serialises concurrent swaps; forwarding calls read client without the
     * lock.
     */
    @Synchronized
    fun setClient(newClient: IRtcClient) {
        this.client = newClient
    }

    internal fun getRtcEngineInternal(): RtcEngine? {
        // Reads client once, so the type check and the returned engine come from the same client
        // even if setClient runs meanwhile. Returns null for any non-Agora client.
        val current = client
        return if (current is AgoraRtcClient) {
            current.rtcEngineInternal
        } else {
            null
        }
    }
    /**
     * Uses the same single read as above and returns null when the current client is not
     * AgoraRtcClient.
     */
    internal fun createMediaPlayerInternal(): IMediaPlayer? {
        val current = client
        return if (current is AgoraRtcClient) {
            current.createMediaPlayerInternal()
        }else {
            null
        }
    }

    override fun applyOptions(protocolType: Int, decoderType: Int): Int {
        return client.applyOptions(protocolType, decoderType)
    }

    override fun applyOtherOptions(parameters: List<String>) {
        // Forwards, like every override below, to whichever client is current at call time.
        return client.applyOtherOptions(parameters)
    }


    override fun initEngine(context: Context, config: RtcConfig?) {
        client.initEngine(context, config)
    }

    override fun startPreview() {
        client.startPreview()
    }

    override fun stopPreview() {
        client.stopPreview()
    }

    override fun joinChannel(context: Context, channelParams: ChannelParams, listener: RtcEventListener?): Int {
        return client.joinChannel(context, channelParams, listener)
    }

    override fun leaveChannel(channelId: String?) {
        client.leaveChannel(channelId)
    }

    override fun release() {
        client.release()
    }

    override fun bindLocalUserVideo(uid: String, view: View?, fitMode: Int) {
        client.bindLocalUserVideo(uid, view, fitMode)
    }

    override fun bindRemoteUserVideo(param: RemoteVideoCanvas) {
        client.bindRemoteUserVideo(param)
    }

    override fun setCameraCapturerConfiguration(config: CameraCapturerConfig) {
        client.setCameraCapturerConfiguration(config)
    }

    override fun muteLocalVideoStream(channelId: String, muted: Boolean): Int {
        return client.muteLocalVideoStream(channelId, muted)
    }

    override fun setRecordingAudioFrameParameters(
        sampleRate: Int,
        channel: Int,
        mode: Int,
        samplesPerCall: Int
    ) {
        client.setRecordingAudioFrameParameters(sampleRate,channel,mode,samplesPerCall)
    }

    override fun registerAudioFrameObserver(observer: IRtcAudioFrameObserver?) {
        client.registerAudioFrameObserver(observer)
    }

    override fun muteLocalAudioStream(channelId: String, muted: Boolean): Int {
        return client.muteLocalAudioStream(channelId, muted)
    }

    override fun muteRemoteAudio(channelId: String, remoteUid: String, muted: Boolean): Int {
        return client.muteRemoteAudio(channelId, remoteUid, muted)
    }

    override fun muteAllRemoteAudio(channelId: String, muted: Boolean): Int {
        return client.muteAllRemoteAudio(channelId, muted)
    }

    override fun enableAudioVolumeEvaluation(
        channelId: String,
        enable: Boolean,
        params: AudioVolumeEvaluateParams?
    ) {
        client.enableAudioVolumeEvaluation(channelId, enable, params)
    }

    override fun setDualStreamMode(
        channelId: String,
        mode: MixStreamMode,
        params: VideoStreamConfig?
    ) {
        client.setDualStreamMode(channelId, mode, params)
    }

    override fun publishMediaPlayerStream(
        channelId: String,
        mediaPlayerId: Int?,
        isPublish: Boolean
    ) {
        client.publishMediaPlayerStream(channelId, mediaPlayerId, isPublish)
    }

    override fun createMediaPlayer(): IMediaPlayerService? {
        return client.createMediaPlayer()
    }

    override fun setUserRole(channelId: String, uid: String, role: UserRole) {
        client.setUserRole(channelId, uid, role)
    }

    override fun setVideoEncoderConfiguration(channelId: String, params: VideoStreamConfig) {
        client.setVideoEncoderConfiguration(channelId, params)
    }

    override fun updateToken(token: String) {
        client.updateToken(token)
    }

    override fun setRemoteVideoStreamType(
        channelId: String,
        remoteUid: String,
        streamType: VideoStreamType
    ): Int {
        return client.setRemoteVideoStreamType(channelId, remoteUid, streamType)
    }

    override fun setRemoteSubscribeFallbackOption(option: Int): Int {
        return client.setRemoteSubscribeFallbackOption(option)
    }

    override fun login(uid: String) {
      client.login(uid)
    }
}
