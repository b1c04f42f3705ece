/*
 * Adapts the Agora RTM SDK's RtmClient to the IRtmClient interface: init creates the client with a
 * log path, and most other calls forward to it through rtmClient, doing nothing while that is null
 * (before init or after release). SDK callback results become a (success, message) pair passed to
 * a block. Login and subscribe instead suspend until their callback resumes them, so
 * loginAndSubscribe runs them one after another. Listeners are wrapped in RtmEventListenerWrapper
 * and kept in listenerMap so that removeListener can find the same wrapper object to unregister.
 */
package com.sydetra.component.rtm.zego

import com.sydetra.component.rtm.interfaces.IEventListener
import com.sydetra.component.rtm.interfaces.IRtmClient
import com.sydetra.component.rtm.interfaces.RtmEventListenerWrapper
import io.agora.rtm.ErrorInfo
import io.agora.rtm.PublishOptions
import io.agora.rtm.ResultCallback
import io.agora.rtm.RtmClient
import io.agora.rtm.RtmConfig
import io.agora.rtm.RtmEventListener
import io.agora.rtm.RtmLogConfig
import io.agora.rtm.SubscribeOptions
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class ZegoRtmClientImpl : IRtmClient {

    companion object {
        internal const val TAG = "RTM"
    }

    private var rtmClient: RtmClient? = null
    /**
     * Maps each caller listener to the wrapper registered with the SDK; removal needs that exact
     * wrapper instance, so a newly built wrapper would not unregister anything.
     */
    private val listenerMap = mutableMapOf<IEventListener,RtmEventListener>()
    /**
     * Suspends until the SDK's login callback fires, then returns true with a success text or
     * false with the error code and reason; a failure is reported in the pair, not thrown.
     */
    private suspend fun login(token: String):Pair<Boolean,String> {
        return suspendCancellableCoroutine { continuation ->
            rtmClient?.login(token,object :ResultCallback<Void>{
                override fun onSuccess(responseInfo: Void?) {
                    continuation.resume(Pair(true,"rtm登录成功"))
                }
                override fun onFailure(errorInfo: ErrorInfo?) {
                    continuation.resume(Pair(false,"rtm登录失败 errorCode：${errorInfo?.errorCode}  errorReason：${errorInfo?.errorReason}"))
                }
            })
        }
    }

    private suspend fun subscribe(channelName: String):Pair<Boolean,String> {
        return suspendCancellableCoroutine { continuation ->
            val options = SubscribeOptions()
            // Receives messages and metadata but not presence events, and subscribes quietly; as
            // with login, a failure comes back as (false, text) naming the channel.
            options.setWithMessage(true)
            options.setWithMetadata(true)
            options.setWithPresence(false)
            options.setBeQuiet(true)
            rtmClient?.subscribe(
                channelName,
                options,object : ResultCallback<Void> {
                override fun onSuccess(responseInfo: Void?) {
                    continuation.resume(Pair(true,"rtm订阅成功 $channelName"))
                }
                override fun onFailure(errorInfo: ErrorInfo?) {
                    continuation.resume(Pair(false,"rtm订阅失败 频道：$channelName  errorCode：${errorInfo?.errorCode}  errorReason：${errorInfo?.errorReason}"))
                }
            })
        }
    }

    override fun addListener(listener: IEventListener) {
        // Before init nothing happens, because the wrapper is only created, stored and registered
        // inside this apply block.
        rtmClient?.apply {
            RtmEventListenerWrapper(listener).apply {
                listenerMap[listener] = this
            }.also {
                addEventListener(it)
            }
        }
    }

    override fun init(appId: String, userId: String,logFilePath:String) {
        rtmClient = RtmClient.create(
            RtmConfig.Builder(appId, userId)
                .logConfig(
                    RtmLogConfig().apply {
                        setFilePath(logFilePath)
                    }).build()
        )
    }

    override suspend fun loginAndSubscribe(
        token: String,
        channelNames: List<String>,
        block: (Boolean, String) -> Unit
    ) {
        // 登录rtm
        login(token).apply {
            // The block sees the login result first, and a failed login returns before any
            // subscribe, so block runs once. On success block runs 1 + channelNames.size times,
            // e.g. three calls for two channels, in order, since each subscribe suspends until its
            // callback.
            block(first,second)
            if (!first) return
        }
        //多频道订阅
        channelNames.forEach { name->
            subscribe(name).apply {
                block(first,second)
            }
        }
    }

    /**
     * Does not suspend: each unsubscribe and the final logout are only issued here, and their
     * results reach block later through SDK callbacks, one per channel plus one for logout.
     */
    override fun logoutAndUnSubscribe(channelNames: List<String>, block: (Boolean, String) -> Unit) {
        //多频道取消订阅
        channelNames.forEach { channelName ->
            unSubscribe(channelName,block)
        }
        logout(block)
    }

    override fun publishMessage(
        channelName: String,
        message: String,
        customType: String,
        block: (Boolean, String) -> Unit
    ) {
        val option = PublishOptions()
        // customType travels with the message in PublishOptions; block gets the outcome once, from
        // the callback.
        option.customType = customType
        rtmClient?.publish(channelName,message,option,object : ResultCallback<Void> {
            override fun onSuccess(responseInfo: Void?) {
                block(true,"rtm发送消息成功")
            }

            override fun onFailure(errorInfo: ErrorInfo?) {
                block(false,"rtm发送消息失败: errorCode=${errorInfo?.errorCode}, errorReason=${errorInfo?.errorReason}")
            }

        })
    }

    override fun release() {
        // Releases the SDK through its static call, then drops the reference and forgets the
        // wrappers without unregistering each one; init must run again before further use.
        RtmClient.release()
        rtmClient = null
        listenerMap.clear()
    }

    override fun removeListener(listener: IEventListener) {
        // Here listenerMap is the stored wrapper for this listener, shadowing the field, and an
        // unknown listener returns at once. The map entry is removed and the wrapper unregistered
        // only while rtmClient is set.
        val listenerMap = listenerMap[listener] ?: return
        rtmClient?.apply {
            this@ZegoRtmClientImpl.listenerMap.remove(listener)
        }?.also {
            it.removeEventListener(listenerMap)
        }
    }


    private fun logout(block: (Boolean, String) -> Unit) {
        rtmClient?.logout(object : ResultCallback<Void> {
            override fun onSuccess(responseInfo: Void?) {
                block(true,"rtm登出成功")
            }

            override fun onFailure(errorInfo: ErrorInfo?) {
                // This failure text embeds errorInfo's string form rather than its separate code
                // and reason.
                block(false,"rtm登出失败 $errorInfo")
            }

        })
    }
    private fun unSubscribe(channelName: String,block: (Boolean, String) -> Unit) {
        rtmClient?.unsubscribe(channelName,object :ResultCallback<Void>{
            override fun onSuccess(responseInfo: Void?) {
                block(true,"rtm解除订阅成功:$channelName")
            }
            override fun onFailure(errorInfo: ErrorInfo?) {
                // This failure text carries only the channel name, not the error info.
                block(false,"rtm解除订阅失败:$channelName")
            }
        })
    }

    override fun renewToken(token: String, block: (Boolean, String) -> Unit) {
        // If init has not run, block is never called, because the SDK call is skipped.
        rtmClient?.renewToken(token,object : ResultCallback<Void> {
            override fun onSuccess(responseInfo: Void?) {
                block(true,"rtm的Token更新成功")
            }

            override fun onFailure(errorInfo: ErrorInfo?) {
                block(false,"rtm的Token更新失败 $errorInfo")
            }
        })
    }
}
