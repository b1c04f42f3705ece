/*
 * Lists the callbacks an RTC client raises after joinChannel: local join and leave, role changes,
 * and remote users joining, leaving or changing audio or video state. It also covers network
 * quality and statistics, connection changes, errors, token expiry and volume reports.
 * Implementers that want only some events can extend AbsRtcEventListener, which leaves each one
 * empty.
 */
package com.sydetra.component.rtc

import com.sydetra.component.rtc.bean.RtcConnectStats
import com.sydetra.component.rtc.bean.VideoStreamStats
import com.sydetra.component.rtc.bean.VoiceVolumeInfo
import com.sydetra.component.rtc.enums.UserRole

interface RtcEventListener {

    fun onJoinChannelSuccess(channel: String, uid: String)
    fun onLeaveChannelSuccess()

    /**
     * 角色切换事件
     */
    fun onClientRoleChanged(oldRole: UserRole, newRole: UserRole)

    /**
     * 角色切换失败事件
     * @param currentRole 当前角色
     * @param reason 失败原因
     */
    fun onClientRoleChangeFailed(currentRole: UserRole, reason: Int)

    /**
     * 远端用户或主播加入当前频道
     * @param uid 新加入用户的ID
     */
    fun onRemoteUserJoinChannel(uid: String)

    /**
     * Unlike onRemoteUserJoinChannel, this event carries an integer reason code.
     */
    fun onRemoteUserLeaveChannel(uid: String, reason: Int)

    /**
     * 网络状态变更
     * @param rxQuality 接收网络质量
     * @param desc 描述
     */
    fun onNetworkQuality(rxQuality: Int, desc: String)

    /**
     * RTC状态统计
     */
    fun onRtcStats(stats: RtcConnectStats)

    /**
     * 远端视频流状态统计
     */
    fun onRemoteVideoStats(stats: VideoStreamStats)

    fun onConnectionStateChanged(state: Int, reason: Int)

    fun onConnectionLost()

    fun onError(err: Int, message: String?)

    fun onRemoteUserVideoMuted(uid: String, muted: Boolean)

    fun onRemoteUserAudioMuted(uid: String, muted: Boolean)

    fun onRemoteUserAudioStateChanged(uid: String, state: Int, reason: Int)

    fun onRemoteUserVideoStateChanged(uid: String, state: Int, reason: Int)

    /**
     * The token argument is nullable, so handlers must cope with null.
     */
    fun onTokenWillExpire(token: String?)

    fun onAudioVolumeIndication(volumes: MutableList<VoiceVolumeInfo>)

}
