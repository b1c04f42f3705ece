/*
 * Gives every RtcEventListener callback an empty body, so a listener passed to
 * IRtcClient.joinChannel can extend this class and override only the events it handles. No
 * callback here keeps state or calls another, so the order in which the RTC client fires them does
 * not matter to this class.
 */
package com.sydetra.component.rtc

import com.sydetra.component.rtc.bean.RtcConnectStats
import com.sydetra.component.rtc.bean.VideoStreamStats
import com.sydetra.component.rtc.bean.VoiceVolumeInfo
import com.sydetra.component.rtc.enums.UserRole

/**
 * Abstract only so that it is subclassed. It declares no abstract members, so an anonymous
 * subclass with no overrides still compiles and ignores all events.
 */
abstract class AbsRtcEventListener : RtcEventListener {

    override fun onJoinChannelSuccess(channel: String, uid: String) {

    }

    override fun onError(err: Int, message: String?) {

    }

    override fun onClientRoleChanged(oldRole: UserRole, newRole: UserRole) {

    }

    override fun onNetworkQuality(rxQuality: Int, desc: String) {}

    override fun onRtcStats(stats: RtcConnectStats) {}

    override fun onAudioVolumeIndication(volumes: MutableList<VoiceVolumeInfo>) {}

    override fun onLeaveChannelSuccess() {}

    override fun onConnectionLost() {}

    override fun onTokenWillExpire(token: String?) {}

    override fun onConnectionStateChanged(state: Int, reason: Int) {}

    override fun onRemoteVideoStats(stats: VideoStreamStats) {}

    override fun onRemoteUserJoinChannel(uid: String) {}

    override fun onRemoteUserAudioMuted(uid: String, muted: Boolean) {}

    override fun onRemoteUserVideoMuted(uid: String, muted: Boolean) {}

    override fun onRemoteUserVideoStateChanged(uid: String, state: Int, reason: Int) {}

    override fun onRemoteUserAudioStateChanged(uid: String, state: Int, reason: Int) {}

    override fun onRemoteUserLeaveChannel(uid: String, reason: Int) {}

    override fun onClientRoleChangeFailed(
        currentRole: UserRole,
        reason: Int
    ) {

    }
}
