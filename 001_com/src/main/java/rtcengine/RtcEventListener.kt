package rtcengine

import com.sydetra.core.rtc.enums.Role
import com.tellatec.rtc.bean.VoiceVolumeInfo

/** The live classroom's channel events, as RtcEngineManager hands them to each listener. */
interface RtcEventListener {
    fun onJoinChannelSuccess(channel: String, uid: String)
    fun onLeftChannel()
    fun onRoleChanged(oldRole: Role, newRole: Role)
    fun onRoleChangeFailed(currentRole: Role, reason: Int)
    fun onConnectionStateChanged(state: Int, reason: Int)
    fun onError(err: Int, message: String?)
    fun onTokenWillExpire(token: String?)
    fun onUserJoined(uid: String)
    fun onUserOffline(uid: String, reason: Int)
    fun onRemoteAudioMuted(uid: String, muted: Boolean)
    fun onRemoteVideoMuted(uid: String, muted: Boolean)

    /** state 1: the user's video plays, 2: it stopped. */
    fun onRemoteUserStateChanged(uid: String, state: Int, reason: Int)
    fun onVolumeIndication(volumes: MutableList<VoiceVolumeInfo>)
}
