/*
 * Adapts the engine's event callbacks into calls on an RtcEventListener, turning integer uids into
 * strings and SDK codes or stats objects into the listener's own values and beans. Each callback
 * first calls its superclass version and does any mapping. It then posts the listener call to the
 * supplied Handler, so the listener runs on that handler's thread rather than the thread the SDK
 * calls back on. Both handler and eventListener are mutable and nullable: with no handler an event
 * is dropped, and release() clears both.
 */
package com.sydetra.component.rtc.agora

import android.os.Handler
import com.sydetra.component.rtc.RtcEventListener
import com.sydetra.component.rtc.bean.RtcConnectStats
import com.sydetra.component.rtc.bean.VideoStreamStats
import com.sydetra.component.rtc.bean.VoiceVolumeInfo
import com.sydetra.component.rtc.enums.UserRole
import io.agora.rtc2.ClientRoleOptions
import io.agora.rtc2.IRtcEngineEventHandler

/**
 * 声网SDK事件回调
 * */
class AgoraRtcEngineEvent(var handler: Handler? = null, var eventListener: RtcEventListener? = null) : IRtcEngineEventHandler() {

    companion object {
        private const val TAG = "AgoraRtcClient"
    }

    /**
     * 加入房间成功
     * */
    override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
        super.onJoinChannelSuccess(channel, uid, elapsed)
        handler?.post {
            // A null channel name becomes an empty string, and the numeric uid becomes its decimal
            // text, so 1234 becomes "1234".
            eventListener?.onJoinChannelSuccess(channel.orEmpty(), "$uid")
        }
    }

    /**
     * 离开房间
     * */
    override fun onLeaveChannel(stats: RtcStats?) {
        super.onLeaveChannel(stats)
        handler?.post {
            eventListener?.onLeaveChannelSuccess()
        }
    }

    /**
     * 远端用户加入房间
     * */
    override fun onUserJoined(uid: Int, elapsed: Int) {
        super.onUserJoined(uid, elapsed)
        handler?.post {
            eventListener?.onRemoteUserJoinChannel("$uid")
        }
    }

    /**
     * 远端用户离开房间
     * */
    override fun onUserOffline(uid: Int, reason: Int) {
        super.onUserOffline(uid, reason)
        // Offline reasons 0 and 1 keep their value, 2 becomes 3, and any other reason falls back
        // to 1; the result is passed to the listener as its state argument.
        val muteState = when (reason) {
            0 -> 0
            1 -> 1
            2 -> 3
            else -> 1
        }
        handler?.post {
            eventListener?.onRemoteUserLeaveChannel("$uid", muteState)
        }
    }

    /**
     * 远端用户音频状态发生变化
     * */
    override fun onRemoteAudioStateChanged(
        uid: Int,
        state: Int,
        reason: Int,
        elapsed: Int
    ) {
        super.onRemoteAudioStateChanged(uid, state, reason, elapsed)
        // Collapses the SDK state into four values: 0 stays 0, 1 and 2 both become 1, 3 becomes 2,
        // and anything else, such as 4, becomes 3; the reason is passed through unchanged.
        val muteState = when (state) {
            0 -> 0
            1, 2 -> 1
            3 -> 2
            else -> 3
        }
        handler?.post {
            eventListener?.onRemoteUserAudioStateChanged("$uid", muteState, reason)
        }
    }

    /**
     * 远端用户视频状态发生变化
     * */
    override fun onRemoteVideoStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
        super.onRemoteVideoStateChanged(uid, state, reason, elapsed)
        // Uses the same mapping as the audio callback, so state 2 yields 1 and state 5 yields 3.
        val muteState = when (state) {
            0 -> 0
            1, 2 -> 1
            3 -> 2
            else -> 3
        }
        handler?.post {
            eventListener?.onRemoteUserVideoStateChanged("$uid", muteState, reason)
        }
    }

    /**
     * 远端用户音频静音状态发生变化
     * */
    override fun onUserMuteAudio(uid: Int, muted: Boolean) {
        super.onUserMuteAudio(uid, muted)
        handler?.post {
            eventListener?.onRemoteUserAudioMuted("$uid", muted)
        }
    }

    /**
     * 远端用户视频静音状态发生变化
     * */
    override fun onUserMuteVideo(uid: Int, muted: Boolean) {
        super.onUserMuteVideo(uid, muted)
        handler?.post {
            eventListener?.onRemoteUserVideoMuted("$uid", muted)
        }
    }

    /**
     * UI层接收声音音量采样回调
     * */
    override fun onAudioVolumeIndication(
        speakers: Array<out AudioVolumeInfo>?,
        totalVolume: Int
    ) {
        super.onAudioVolumeIndication(speakers, totalVolume)
        // The list is built on the calling thread before posting; a null speakers array leaves it
        // empty.
        val volumeInfo = mutableListOf<VoiceVolumeInfo>()
        speakers?.forEach {
            val voiceVolumeInfo = VoiceVolumeInfo()
            voiceVolumeInfo.uid = "${it.uid}"
            voiceVolumeInfo.volume = it.volume
            voiceVolumeInfo.vad = it.vad
            volumeInfo.add(voiceVolumeInfo)
        }
        // takeIf skips the post when no speaker was reported, so the listener never receives an
        // empty list.
        handler?.takeIf { volumeInfo.isNotEmpty() }?.post {
            eventListener?.onAudioVolumeIndication(volumeInfo)
        }
    }

    /**
     * Token 即将过期回调
     * */
    override fun onTokenPrivilegeWillExpire(token: String?) {
        super.onTokenPrivilegeWillExpire(token)
        // The token is forwarded as is, including when it is null.
        handler?.post {
            eventListener?.onTokenWillExpire(token)
        }
    }

    /**
     * 用户角色切换失败回调
     * */
    override fun onClientRoleChangeFailed(reason: Int, currentRole: Int) {
        super.onClientRoleChangeFailed(reason, currentRole)
        handler?.post {
            // Only role 1 maps to ANCHOR; every other value, including 2, is reported as AUDIENCE.
            val role = when(currentRole){
                1 -> UserRole.ANCHOR
                else -> UserRole.AUDIENCE
            }
            eventListener?.onClientRoleChangeFailed(role, reason)
        }
    }

    /**
     * 用户角色发生变化回调
     * */
    override fun onClientRoleChanged(
        oldRole: Int,
        newRole: Int,
        newRoleOptions: ClientRoleOptions?
    ) {
        super.onClientRoleChanged(oldRole, newRole, newRoleOptions)
        handler?.post {
            // Both roles follow the same rule as the failure callback, so a change from 2 to 1 is
            // reported as AUDIENCE to ANCHOR.
            val preRole = when(oldRole){
                1 -> UserRole.ANCHOR
                else -> UserRole.AUDIENCE
            }
            val role = when(newRole){
                1 -> UserRole.ANCHOR
                else -> UserRole.AUDIENCE
            }
            eventListener?.onClientRoleChanged(preRole, role)
        }
    }

    override fun onConnectionLost() {
        super.onConnectionLost()
        handler?.post {
            eventListener?.onConnectionLost()
        }
    }

    override fun onConnectionStateChanged(state: Int, reason: Int) {
        super.onConnectionStateChanged(state, reason)
        handler?.post {
            // State and reason are forwarded as raw SDK integers with no mapping.
            eventListener?.onConnectionStateChanged(state,reason)
        }
    }

    /**
     * 通话统计回调
     * */
    override fun onRtcStats(stats: RtcStats?) {
        super.onRtcStats(stats)
        handler?.post {
            val connectStats = RtcConnectStats()
            // Only lastmileDelay and rxPacketLossRate are copied into the bean; a null stats
            // object yields 0 for both.
            connectStats.rtt = stats?.lastmileDelay ?: 0
            connectStats.downPacketLossRate = stats?.rxPacketLossRate ?: 0
            eventListener?.onRtcStats(connectStats)
        }
    }

    /**
     * 回调视频帧统计数据
     * */
    override fun onRemoteVideoStats(stats: RemoteVideoStats?) {
        super.onRemoteVideoStats(stats)
        // A null stats object is ignored entirely rather than posting an empty bean.
        stats?.let {
            handler?.post {
                val videoStats = VideoStreamStats()
                videoStats.uid = "${it.uid}"
                videoStats.frameLossRate = it.frameLossRate
                videoStats.packetLossRate = it.packetLossRate
                videoStats.decoderOutputFrameRate = it.decoderOutputFrameRate
                videoStats.rendererOutputFrameRate = it.rendererOutputFrameRate
                eventListener?.onRemoteVideoStats(videoStats)
            }
        }
    }

    override fun onError(err: Int) {
        super.onError(err)
        // 只转发部分错误码
        when (err) {
            // Any code outside this list never reaches the listener; listed codes are forwarded
            // with an empty message.
            3, 5, 7, 22, 109, 112, 1008, 1009 -> {
                handler?.post {
                    eventListener?.onError(err,"")
                }
            }
        }
    }

    override fun onNetworkQuality(uid: Int, txQuality: Int, rxQuality: Int) {
        super.onNetworkQuality(uid, txQuality, rxQuality)
        // txQuality is never used, so only the receive side of the local quality is reported.
        if (uid != 0) return // 只获取本地网络质量信息
        handler?.post {
            // Only rxQuality picks the label: 1 or 2 give 良好, 3 gives 一般, 4 gives 差, 5 or 6 give
            // 糟糕, and 0, 7 or any other value give 未知; the raw rxQuality is sent along with the
            // label.
            val quality = when (rxQuality) {
                1, 2 -> "良好"
                3 -> "一般"
                4 -> "差"
                5, 6 -> "糟糕"
                else -> "未知"
            }
            eventListener?.onNetworkQuality(rxQuality,quality)
        }
    }

    fun release() {
        // After this, new callbacks find no handler and drop their events, and blocks posted
        // earlier read eventListener when they run, find it null, and call nothing.
        handler = null
        eventListener = null
    }
}
