/*
 * Mutable settings for joining a channel; every field has a default.
 */
package com.sydetra.component.rtc.bean

import com.sydetra.component.rtc.enums.UserRole

/**
 * By default both ids are empty, the token is null and the role is audience. Auto-publish of
 * camera and microphone is off, and auto-subscribe to video and audio is on.
 */
class ChannelParams {
    /**
     * 频道名
     */
    var channelId: String = ""

    /**
     * 用户id
     */
    var userId: String = ""

    /**
     * 频道 Token
     */
    var token: String? = null

    /**
     * 频道角色
     */
    var role: UserRole = UserRole.AUDIENCE

    /**
     * 是否自动发布视频流
     */
    var publishCameraTrack: Boolean = false

    /**
     * 是否自动发布音频流
     */
    var publishMicrophoneTrack: Boolean = false

    /**
     * 是否自动订阅视频流
     */
    var autoSubscribeVideo: Boolean = true

    /**
     * 是否自动订阅音频流
     */
    var autoSubscribeAudio: Boolean = true

    /**
     * Builds the text from channelId, userId, token, role and the two subscribe flags. The two
     * publish flags are left out, and a null token prints as null.
     */
    override fun toString(): String {
        return "ChannelParams(" +
                " channelId=$channelId" +
                ", userId=$userId" +
                ", token=$token" +
                ", role=$role" +
                ", autoSubscribeVideo=$autoSubscribeVideo" +
                ", autoSubscribeAudio=$autoSubscribeAudio" +
                " )"
    }
}
