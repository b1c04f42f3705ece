/*
 * Wraps one RTM client behind a shared instance; initialize must run first, because every other
 * call except release works through the client it creates. Listeners are wrapped in adapters and
 * remembered, so the same adapter can later be removed. Results come back through a (success,
 * message) callback or, for login and subscribe, as a returned Pair, and the combined methods
 * chain these in order.
 */
package com.tellatec.rtc.rtm

import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback
import io.agora.rtm.RtmClient
import io.agora.rtm.RtmConfig
import io.agora.rtm.RtmEventListener
import io.agora.rtm.RtmLogConfig
import io.agora.rtm.SubscribeOptions
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class RtmManager {
    private var client: RtmClient? = null

    /**
     * Maps each caller listener to the adapter registered with the client, keeping insertion
     * order.
     */
    private val listeners = linkedMapOf<RtmListener, RtmEventListener>()

    companion object {
        // Created on first access; Kotlin's default lazy is synchronized, so concurrent first
        // calls still share one instance.
        val instance by lazy {
            RtmManager()
        }
    }

    /**
     * Builds the config from the app and user ids with SDK logs written to logFilePath; if the SDK
     * throws, the exception reaches the caller and client is not reassigned.
     */
    @Throws(Exception::class)
    fun initialize(appId: String, userId: String, logFilePath: String) {
        val builder = RtmConfig.Builder(appId, userId)

        val rtmLogConfig = RtmLogConfig()
        rtmLogConfig.filePath = logFilePath

        builder.logConfig(rtmLogConfig)
        val config: RtmConfig = builder.build()

        client = RtmClient.create(config)
    }

    fun addListener(listener: RtmListener) {
        // Before initialize or after release, nothing is registered or remembered.
        this.client?.let {
            val agoraListener = RtmListenerAdapter(listener)
            listeners[listener] = agoraListener
            it.addEventListener(agoraListener)
        }
    }

    fun removeListener(listener: RtmListener) {
        // Unknown listeners are ignored; the map entry is dropped only while a client exists.
        val agoraListener = listeners[listener] ?: return
        this.client?.let {
            listeners.remove(listener)
            it.removeEventListener(agoraListener)
        }
    }

    fun release() {
        // Releases the SDK client, then clears local state, so initialize must run again before
        // other calls.
        RtmClient.release()
        client = null
        listeners.clear()
    }

    fun renewToken(token: String, block: (Boolean, String) -> Unit) {
        client?.let {
            // block receives true with a fixed message, or false with errorInfo appended as text.
            it.renewToken(token, object : ResultCallback<Void?> {
                override fun onSuccess(responseInfo: Void?) {
                    block(true, "rtm的Token更新成功")
                }

                override fun onFailure(errorInfo: ErrorInfo?) {
                    block(false, "rtm的Token更新失败" + errorInfo)
                }
            })
        }
    }

    // 未初始化客户端时不会恢复挂起
    suspend fun login(token: String): Pair<Boolean, String> {
        // Cancelling the caller does not cancel the SDK login request.
        return suspendCancellableCoroutine { cont ->
            client?.login(token, object : ResultCallback<Void?> {
                override fun onSuccess(responseInfo: Void?) {
                    cont.resume(Pair(true, "rtm登录成功"))
                }

                override fun onFailure(errorInfo: ErrorInfo?) {
                    cont.resume(Pair(false, "rtm登录失败 errorCode：${errorInfo?.errorCode}  errorReason：${errorInfo?.errorReason}"))
                }

            })
        }
    }

    fun logout(block: (Boolean, String) -> Unit) {
        client?.let {
            it.logout(object : ResultCallback<Void?> {
                override fun onSuccess(responseInfo: Void?) {
                    block(true, "rtm登出成功")
                }

                override fun onFailure(errorInfo: ErrorInfo?) {
                    block(false, "rtm登出失败 ${errorInfo?.toString()}")
                }

            })
        }
    }

    suspend fun subscribe(channelName: String): Pair<Boolean, String> {
        // Messages and metadata are delivered; presence is not requested and beQuiet is set.
        val options = SubscribeOptions()
        options.withMessage = true
        options.withMetadata = true
        options.withPresence = false
        options.beQuiet = true
        // Returns success plus a message naming the channel, with the SDK error code and reason on
        // failure.
        return suspendCancellableCoroutine { cont ->
            client?.subscribe(channelName, options, object : ResultCallback<Void?> {
                override fun onSuccess(responseInfo: Void?) {
                    val info = "rtm订阅成功 $channelName"
                    cont.resume(Pair(true, info))
                }

                override fun onFailure(errorInfo: ErrorInfo?) {
                    cont.resume(
                        Pair(
                            false, "rtm订阅失败 频道：$channelName  errorCode：${errorInfo?.errorCode}  errorReason：${errorInfo?.errorReason}"
                        )
                    )
                }

            })
        }
    }

    fun unsubscribe(channelName: String, block: (Boolean, String) -> Unit) {
        client?.let {
            it.unsubscribe(channelName, object : ResultCallback<Void?> {
                override fun onSuccess(responseInfo: Void?) {
                    val info = "rtm解除订阅成功:$channelName"
                    block(true, info)
                }

                override fun onFailure(errorInfo: ErrorInfo?) {
                    block(
                        false,
                        "rtm解除订阅失败:$channelName, errorCode：${errorInfo?.errorCode}  errorReason：${errorInfo?.errorReason}"
                    )
                }

            })
        }
    }

    /**
     * block gets the login result first; only after a successful login is each channel subscribed
     * in list order, each awaiting the previous one, with one block call per channel. An empty
     * list reports just the login.
     */
    suspend fun loginAndSubscribe(token: String, channelNames: List<String>, block: (Boolean, String) -> Unit) {
        val step1 = login(token)
        block(step1.first, step1.second)
        if (step1.first) {
            channelNames.forEach {
                val step2 = subscribe(it)
                block(step2.first, step2.second)
            }
        }
    }

    /**
     * Requests are sent back to back without awaiting results, so block is called once per channel
     * and once for logout, in whatever order the SDK answers.
     */
    fun unsubscribeAllAndLogout(channelNames: List<String>, block: (Boolean, String) -> Unit) {
        channelNames.forEach {
            unsubscribe(it, block)
        }
        logout(block)
    }
}
