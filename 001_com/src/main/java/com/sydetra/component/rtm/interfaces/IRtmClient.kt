/*
 * Declares a messaging client whose operations report back through callbacks taking a success flag
 * and a string; only login-and-subscribe suspends.
 */
package com.sydetra.component.rtm.interfaces

interface IRtmClient {

    fun init(appId: String, userId: String, logFilePath: String)

    fun addListener(listener: IEventListener)

    fun removeListener(listener: IEventListener)

    /**
     * Suspends while logging in with the token and subscribing to each listed channel, then
     * reports the outcome through block.
     */
    suspend fun loginAndSubscribe(
        token: String,
        channelNames: List<String>,
        block: (Boolean, String) -> Unit
    )

    /**
     * 该方法用于取消订阅从 Agora RTM 系统中订阅的指定频道或话题。
     */
    fun logoutAndUnSubscribe(channelNames: List<String>, block: (Boolean, String) -> Unit)

    /**
     * 发布频道或话题消息到指定频道或话题
     */
    fun publishMessage(
        channelName: String,
        message: String,
        customType: String = "PlainTxt",
        block: (Boolean, String) -> Unit
    )

    fun renewToken(token: String, block: (Boolean, String) -> Unit)

    fun release()
}
