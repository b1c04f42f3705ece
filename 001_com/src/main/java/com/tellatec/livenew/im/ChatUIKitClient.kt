package com.tellatec.livenew.im

import android.content.Context
import com.tellatec.livenew.im.impl.ChatUIKitClientImpl
import com.hyphenate.easeui.provider.ChatUIKitEmojiconInfoProvider
import config.ChatConfig
import sdk.ChatSdk
import interfaces.ChatClient
import provider.SettingsProvider
import provider.UserProvider

object ChatUIKitClient {

    /**
     * Created on first access; every getter below delegates to that single instance.
     */
    val clientImpl: ChatClient by lazy { ChatUIKitClientImpl() }

    val chatConfig: ChatConfig
        get() = clientImpl.getChatConfig()

    fun getChatSdk(): ChatSdk = clientImpl.getChatSdk()

    fun getContext(): Context = clientImpl.getContext()

    fun getEmojiconProvider(): ChatUIKitEmojiconInfoProvider? = clientImpl.getEmojiconProvider()

    fun getUserProvider(): UserProvider = clientImpl.getUserProvider()

    fun getSettingsProvider(): SettingsProvider = clientImpl.getSettingsProvider()

    fun isSdkReady(): Boolean = clientImpl.isSdkReady()

    @JvmField
    var initialized: Boolean? = false
}
