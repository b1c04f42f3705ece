/*
 * Declares the engine-neutral RTC operations that callers use: engine setup, camera preview,
 * joining and leaving channels, binding local and remote video views, muting, stream and encoder
 * settings, media players, tokens and raw audio frames. RtcManager implements it by forwarding
 * each call to one swappable implementation. joinChannel is where an RtcEventListener is handed
 * over to receive events. Int results come back as the implementation reports them.
 */
package com.sydetra.component.rtc

import android.content.Context
import android.view.View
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

interface IRtcClient {

    fun initEngine(context: Context, config: RtcConfig?)

    fun startPreview()

    fun stopPreview()

    fun joinChannel(
        context: Context,
        channelParams: ChannelParams,
        listener: RtcEventListener?
    ): Int

    fun leaveChannel(channelId: String?)

    fun release()

    /**
     * RtcManager passes a null view with the hidden render mode to unbind local video.
     */
    fun bindLocalUserVideo(uid: String, view: View?, fitMode: Int)

    fun bindRemoteUserVideo(param: RemoteVideoCanvas)

    fun setCameraCapturerConfiguration(config: CameraCapturerConfig)

    fun muteLocalVideoStream(channelId: String, muted: Boolean): Int

    fun muteLocalAudioStream(channelId: String, muted: Boolean): Int

    fun muteRemoteAudio(channelId: String, remoteUid: String, muted: Boolean): Int

    fun muteAllRemoteAudio(channelId: String, muted: Boolean): Int

    /**
     * RtcManager passes null params when it switches evaluation off.
     */
    fun enableAudioVolumeEvaluation(
        channelId: String,
        enable: Boolean,
        params: AudioVolumeEvaluateParams?
    )

    /**
     * RtcManager passes MixStreamMode.DISABLE with null params to stop the mix stream.
     */
    fun setDualStreamMode(channelId: String, mode: MixStreamMode,params: VideoStreamConfig?)

    fun publishMediaPlayerStream(channelId: String, mediaPlayerId: Int?, isPublish: Boolean)

    /**
     * May return null, and RtcManager hands the result straight to its callers.
     */
    fun createMediaPlayer(): IMediaPlayerService?

    fun setUserRole(channelId: String, uid: String, role: UserRole)

    fun setVideoEncoderConfiguration(channelId: String, params: VideoStreamConfig)

    fun updateToken(token: String)

    fun setRemoteVideoStreamType(
        channelId: String,
        remoteUid: String,
        streamType: VideoStreamType
    ): Int

    /**
     * RtcManager passes Agora STREAM_FALLBACK_OPTION constants here before it sets the remote
     * stream type.
     */
    fun setRemoteSubscribeFallbackOption(option: Int): Int

    fun applyOtherOptions(parameters: List<String>)

    fun applyOptions(protocolType: Int, decoderType: Int): Int

    fun registerAudioFrameObserver(observer: IRtcAudioFrameObserver?)

    fun setRecordingAudioFrameParameters(
        sampleRate: Int,
        channel: Int,
        mode: Int,
        samplesPerCall: Int
    )

    fun login(uid: String)

}
