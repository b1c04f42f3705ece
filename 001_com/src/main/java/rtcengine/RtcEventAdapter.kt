/*
 * Subclasses can be passed to RtcEngineManager.addEventListener. Since every body is empty, an
 * event that is not overridden is still called by the manager but does nothing at that listener.
 * Each method keeps the interface's nullability: message and token may be null, and the other
 * parameters may not.
 */
package rtcengine

import com.sydetra.core.rtc.enums.Role
import com.tellatec.rtc.bean.VoiceVolumeInfo

/** An RtcEventListener that ignores every event; override the ones wanted. */
open class RtcEventAdapter : RtcEventListener {
    override fun onJoinChannelSuccess(channel: String, uid: String) {}
    override fun onLeftChannel() {}
    override fun onRoleChanged(oldRole: Role, newRole: Role) {}
    override fun onRoleChangeFailed(currentRole: Role, reason: Int) {}
    override fun onConnectionStateChanged(state: Int, reason: Int) {}
    override fun onError(err: Int, message: String?) {}
    override fun onTokenWillExpire(token: String?) {}
    override fun onUserJoined(uid: String) {}
    override fun onUserOffline(uid: String, reason: Int) {}
    override fun onRemoteAudioMuted(uid: String, muted: Boolean) {}
    override fun onRemoteVideoMuted(uid: String, muted: Boolean) {}
    override fun onRemoteUserStateChanged(uid: String, state: Int, reason: Int) {}
    override fun onVolumeIndication(volumes: MutableList<VoiceVolumeInfo>) {}
}
