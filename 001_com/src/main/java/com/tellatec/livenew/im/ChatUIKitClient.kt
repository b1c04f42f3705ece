/*
 * Gives process-wide access to one ChatClient implementation created on first use, forwarding
 * config, SDK, context, emoji, user and settings lookups to it. It also defines stateless login
 * and logout callback objects whose bodies do nothing.
 */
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
     * Created on the first read of any member below, since each one goes through clientImpl;
     * Kotlin's default lazy mode synchronizes that creation.
     */
    val clientImpl: ChatClient by lazy { ChatUIKitClientImpl() }

    /**
     * Not cached: each read asks the implementation again.
     */
    val chatConfig: ChatConfig
        get() = clientImpl.getChatConfig()

    fun getChatSdk(): ChatSdk = clientImpl.getChatSdk()

    fun getContext(): Context = clientImpl.getContext()

    fun getEmojiconProvider(): ChatUIKitEmojiconInfoProvider? = clientImpl.getEmojiconProvider()

    fun getUserProvider(): UserProvider = clientImpl.getUserProvider()

    fun getSettingsProvider(): SettingsProvider = clientImpl.getSettingsProvider()

    fun isSdkReady(): Boolean = clientImpl.isSdkReady()

    /**
     * Nullable, so besides false and true a caller may store null; JvmField exposes it to Java as
     * a plain field.
     */
    @JvmField
    var initialized: Boolean? = false
}

/**
 * Callbacks ignore their arguments; the no-argument and (code, message) forms match the two
 * function types they implement.
 */
object ChatUIKitClientLoginAction1 : () -> Unit {
    override fun invoke() {
        // no-op
    }
}

object ChatUIKitClientLoginAction2 : (Int, String?) -> Unit {
    override fun invoke(code: Int, msg: String?) {
        // no-op
    }
}

object ChatUIKitClientLoginAction3 : () -> Unit {
    override fun invoke() {
        // no-op
    }
}

object ChatUIKitClientLoginAction4 : (Int, String?) -> Unit {
    override fun invoke(code: Int, msg: String?) {
        // no-op
    }
}

object ChatUIKitClientLogoutAction1 : () -> Unit {
    override fun invoke() {
        // no-op
    }
}

object ChatUIKitClientLogoutAction2 : (Int, String?) -> Unit {
    override fun invoke(code: Int, msg: String?) {
        // no-op
    }
}
