/*
 * Process-wide singleton that picks an RTM client by platform type and forwards login,
 * subscription, token renewal, listener and publish calls to the current one. init must run first,
 * because until then, and after release, every forwarding call is silently skipped. Clients are
 * built once per platform and cached.
 */
package com.sydetra.component.rtm

import com.sydetra.component.rtm.enums.RtmPlatformType
import com.sydetra.component.rtm.interfaces.IEventListener
import com.sydetra.component.rtm.interfaces.IRtmClient
import com.sydetra.component.rtm.zego.ZegoRtmClientImpl

class RtmManager private constructor() {

    companion object {
        const val TAG = "RTM"
        val instance: RtmManager by lazy { RtmManager() }
    }

    /**
     * Keeps each built client after release, so a later init with the same platform reuses that
     * instance and calls its init again.
     */
    private val clientCache = mutableMapOf<RtmPlatformType, IRtmClient>()
    private var currentClient: IRtmClient? = null

    fun init(appId: String, userId: String, logFilePath: String, platformType: RtmPlatformType = RtmPlatformType.ZEGO) {
        val client = clientCache.getOrPut(platformType) { buildPlatformClient(platformType) }
        currentClient = client
        client.init(appId, userId, logFilePath)
    }

    suspend fun loginAndSubscribe(token: String, channelNames: List<String>, block: (Boolean, String) -> Unit) {
        currentClient?.loginAndSubscribe(token, channelNames, block)
    }

    fun renewToken(token: String, block: (Boolean, String) -> Unit) {
        currentClient?.renewToken(token, block)
    }

    fun addListener(listener: IEventListener) {
        currentClient?.addListener(listener)
    }
    fun removeListener(listener: IEventListener) {
        currentClient?.removeListener(listener)
    }

    fun logoutAndUnSubscribe(channelNames: List<String>, block: (Boolean, String) -> Unit) {
        currentClient?.logoutAndUnSubscribe(channelNames, block)
    }

    fun release() {
        currentClient?.release()
        currentClient = null
    }

    /**
     * customType defaults to PlainTxt and is passed through unchanged to the client.
     */
    fun publishMessage(channelName: String, message: String, customType:String="PlainTxt", block: (Boolean, String) -> Unit) {
        currentClient?.publishMessage(channelName, message, customType,block)
    }

    private fun buildPlatformClient(type: RtmPlatformType) : IRtmClient {
        return when (type) {
            RtmPlatformType.ZEGO -> ZegoRtmClientImpl()
            // Selecting TENCENT throws NotImplementedError from init, before currentClient is
            // changed.
            RtmPlatformType.TENCENT -> throw NotImplementedError("腾讯云 RTM 实现暂未支持")
        }
    }
}
