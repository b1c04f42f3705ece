/*
 * Channel events an RtcClient reports to the classroom; users are named by their uid as a string.
 */
package rtc

import com.sydetra.core.rtc.enums.Role
import com.tellatec.rtc.bean.VoiceVolumeInfo

/** Channel events of an RtcClient, delivered on the main thread. */
interface RtcEventListener {
    fun onJoinChannelSuccess(channel: String, uid: String)
    fun onLeaveChannel()
    fun onClientRoleChanged(oldRole: Role, newRole: Role)
    fun onClientRoleChangeFailed(currentRole: Role, reason: Int)
    fun onConnectionLost()
    fun onConnectionStateChanged(state: Int, reason: Int)
    /**
     * The message may be null; err still carries the engine's code.
     */
    fun onError(err: Int, message: String?)
    /**
     * The token given here may be null.
     */
    fun onTokenWillExpire(token: String?)
    fun onUserJoined(uid: String)
    fun onUserMuteAudio(uid: String, muted: Boolean)
    fun onUserMuteVideo(uid: String, muted: Boolean)
    fun onUserOffline(uid: String, reason: Int)
    fun onRemoteAudioStateChanged(uid: String, state: Int, reason: Int)
    fun onRemoteVideoStateChanged(uid: String, state: Int, reason: Int)
    /**
     * One call carries the volumes of several users at once.
     */
    fun onAudioVolumeIndication(volumes: MutableList<VoiceVolumeInfo>)
}
