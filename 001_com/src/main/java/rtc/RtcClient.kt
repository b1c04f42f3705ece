package rtc

import android.content.Context
import android.view.View
import com.tellatec.rtc.bean.AudioVolumeEvaluateParams
import com.tellatec.rtc.bean.ChannelParams

/**
 * One RTC engine as the classroom drives it (com.sydetra.core.rtc.agora.AgoraRtcClient is the
 * Agora one): initialise, join and leave a channel, publish, bind video and report events.
 */
interface RtcClient {
    fun initialize(context: Context, appId: String, config: RtcInitConfig?)
    fun joinChannel(context: Context, channelParams: ChannelParams): Int
    fun leaveChannel()
    fun release()
    fun muteLocalAudio(muted: Boolean): Int
    fun muteLocalVideo(muted: Boolean): Int
    fun muteAllRemoteAudio(muted: Boolean): Int
    fun startPreview()
    fun stopPreview()
    fun setConnectStatsListener(connectStatsListener: ConnectStatsListener?)
    fun setEventListener(eventListener: RtcEventListener?)
    fun renewToken(token: String)
    fun bindLocalVideo(uid: String, view: View?, fitMode: Int)
    fun bindRemoteVideo(uid: String, view: View?, fitMode: Int)
    fun setRemoteSubscribeFallbackOption(option: Int): Int
    fun setRemoteVideoStreamType(uid: String, streamType: Int): Int
    fun setClientRole(role: Int)
    fun enableAudioVolumeEvaluation(enable: Boolean, params: AudioVolumeEvaluateParams?)
}
