/*
 * Wraps one RTM client behind a lazily created shared instance. init must run first, because every
 * client operation goes through the nullable client and does nothing while it is null. Login and
 * subscribe suspend until their callbacks resume them with a success flag and a message. Logout,
 * unsubscribe and token renewal report through lambdas instead. Listeners are wrapped in adapters
 * and kept in a map so the same adapter can be removed later, and release drops the client and
 * clears that map.
 */
package com.sydetra.core.rtm

import io.agora.rtm.RtmClient
import io.agora.rtm.RtmConfig
import io.agora.rtm.RtmEventListener
import io.agora.rtm.RtmLogConfig
import io.agora.rtm.SubscribeOptions
import kotlinx.coroutines.suspendCancellableCoroutine

class RtmManager {
    /**
     * Null before init and again after release.
     */
    var client: RtmClient? = null//rtm客户端
        private set

    //存取
    private var listeners: MutableMap<RtmListener?, RtmEventListener> = mutableMapOf()

    companion object {
        val instance by lazy { RtmManager() }
    }


    fun init(appId: String, userId: String, logFilePath: String) {
        val config = RtmConfig.Builder(appId, userId)
        val logConfig = RtmLogConfig()
        logConfig.filePath = logFilePath
        config.logConfig(logConfig)
        client = RtmClient.create(config.build())


    }

    /**
     * RTM登录
     * @param token 传NULL也行 没有或者已过期传NULL
     */
    suspend fun login(token: String?): Pair<Boolean, String> =
        suspendCancellableCoroutine { cont ->
            client?.login(
                token,
                LoginCallback(cont)
            )

        }


    /**
     * rtm登录并订阅
     */
    suspend fun loginAndSubscribe(
        token: String,
        channelNames: List<String>,
        block: (Boolean, String) -> Unit
    ) {
        // Subscriptions are tried only after a successful login, one channel at a time in list
        // order. block is called once for the login and then once for each channel.
        val login = login(token)
        block(login.first, login.second)
        if (login.first) {
            channelNames.forEach { channelName ->
                val subscribe =
                    subscribe(channelName)
                block(subscribe.first, subscribe.second)
            }
        }
    }


    /**
     * Rtm登出
     */
    fun logout(block: (Boolean, String) -> Unit) {
        client?.logout(
            LogoutCallback(block)
        )
    }

    /**
     * 取消订阅并登出
     * @param channelNames 要取消订阅的频道
     * @param block 结果回调
     */
    fun unsubscribeAndLogout(channelNames: List<String>, block: (Boolean, String) -> Unit) {
        // The unsubscribe calls are not awaited. block receives each channel's result and also the
        // logout result through the same lambda.
        channelNames.forEach { channelName -> unsubscribe(channelName, block) }
        logout(block)
    }

    fun release() {
        RtmClient.release()
        client = null
        listeners.clear()


    }

    /**
     *订阅监听
     */
    public fun addListener(listener: RtmListener) {
        // With no client the listener is not recorded, so a later removeListener call for it
        // returns at once.
        client?.let {
            val rtmEventListener =
                RtmEventAdapter(listener)
            listeners[listener] = rtmEventListener
            it.addEventListener(rtmEventListener)

        }
    }

    /**
     * 移除监听
     */
    public fun removeListener(listener: RtmListener) {
        val rtmEventListener = listeners[listener] ?: return
        client?.let {
            listeners.remove(listener)
            it.removeEventListener(rtmEventListener)
        }

    }


    /**
     * 续订token
     */
    fun renewToken(token: String, block: (Boolean, String) -> Unit) {
        client?.renewToken(token, RenewTokenCallback(block))

    }

    /**
     * 订阅
     *
     * @param channelName 频道名字
     */
    suspend fun subscribe(channelName: String): Pair<Boolean, String> =
        suspendCancellableCoroutine { cont ->
            val so = SubscribeOptions()
            //是否进行消息服务
            so.withMessage = true
            //是否进行频道事件
            so.withMetadata = true
            //是否订阅在线状态
            so.withPresence = false
            //安静方式
            so.beQuiet = true

            client?.subscribe(channelName, so, SubscribeCallback(channelName, cont))
        }


    fun unsubscribe(channelName: String, block: (Boolean, String) -> Unit) {
        client?.unsubscribe(channelName, UnsubscribeCallback(channelName, block))

    }

}
