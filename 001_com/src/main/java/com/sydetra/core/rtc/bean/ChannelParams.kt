/*
 * Collects the settings for joining a channel: channel, user, token, role, and integer decoder and
 * protocol codes. The setters write code 2 or 0. Each flag reads true only when its code equals 2,
 * so any other value set directly counts as the default.
 */
package com.sydetra.core.rtc.bean

import com.sydetra.core.rtc.enums.Role

class ChannelParams {
    //频道Id
    var channelId: String? = null

    //用户Id
    var userId: String? = null

    var token: String? = null

    var decoderType: Int = 0

    var protocolType: Int = 0

    var role = Role.AUDIENCE//默认角色:观众

    //使用软解
    fun setUseSoftDecoder() {
        decoderType = 2
    }

    //使用默认解码方式
    fun setUseDefaultDecoder() {
        decoderType = 0
    }

    //使用tcp
    fun setUseTcpProtocol() {
        protocolType = 2
    }

    //使用默认的传输层协议方式
    fun setUseDefaultProtocol() {
        protocolType = 0
    }

    val isUseSoftDecoder: Boolean //使用软解
        get() = 2 == decoderType

    val isUseTcpProtocol: Boolean //使用Tcp协议
        get() = 2 == protocolType

    override fun toString(): String {
        return ("ChannelParams( channelId=$channelId, userId=$userId, token=$token, decoderType=$decoderType, protocolType=$protocolType, role=$role )")

    }
}
