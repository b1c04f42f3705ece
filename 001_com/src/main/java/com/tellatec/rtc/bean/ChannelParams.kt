/*
 * Carries the settings for joining a channel; the decoder and protocol choices are private codes
 * changed only by the setter methods and read back through boolean properties.
 */
package com.tellatec.rtc.bean

import com.sydetra.core.rtc.enums.Role

class ChannelParams {
    var channelId: String? = null
    var userId: String? = null
    var token: String? = null
    /**
     * 0 selects the default; 2, set by setUseSoftDecoder, is the only value isUseSoftDecoder
     * reports as true.
     */
    private var decoderType = 0
    private var protocolType = 0
    var role: Role = Role.AUDIENCE

    fun setUseDefaultDecoder() {
        decoderType = 0
    }

    val isUseSoftDecoder: Boolean
        get() = 2 == decoderType

    fun setUseSoftDecoder() {
        decoderType = 2
    }

    fun setUseDefaultProtocol() {
        protocolType = 0
    }

    val isUseTcpProtocol: Boolean
        get() = 2 == protocolType

    fun setUseTcpProtocol() {
        protocolType = 2
    }

    override fun toString(): String {
        return "ChannelParams( channelId=" + channelId + ", userId=" + userId + ", token=" + token + ", decoderType=" + decoderType + ", protocolType=" + protocolType + ", role=" + role + " )"
    }
}
