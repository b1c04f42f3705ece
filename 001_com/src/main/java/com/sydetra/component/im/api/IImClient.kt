/*
 * Declares the instant-messaging client contract: SDK setup, login, connection and message
 * listeners, sending, history paging, recall, token renewal and chat-room membership. Suspending
 * calls return their outcome as a Result that carries an ImError on failure, while logout and
 * leaveChatRoom report through callbacks instead. Messages appear both as the wrapper ImMessage
 * and as the SDK's own EMMessage, and getImMessage and getChatMessage look one up by id in either
 * form.
 */
package com.sydetra.component.im.api

import android.content.Context
import android.net.Uri
import com.sydetra.component.im.bean.ImError
import com.sydetra.component.im.bean.ImMessage
import com.hyphenate.chat.EMMessage

interface IImClient {

    fun initSdk(appContext: Context, appKey: String, autoLogin: Boolean = false)

    fun isSdkInited(): Boolean

    fun addConnectionListener(listener: IConnectionListener)

    fun removeConnectionListener(listener: IConnectionListener)

    suspend fun login(account: String, token: String): Result<Boolean, ImError>

    /**
     * Both callbacks default to empty lambdas, so a caller may ignore either outcome.
     */
    fun logout(onSuccess: () -> Unit = {}, onError: (ImError) -> Unit = {})

    /**
     * 查询本地是否已登录
     *
     * @return true：已登录     false：未登录
     */
    fun isLoggedIn(): Boolean

    fun isConnected(): Boolean

    /**
     * The cursor is nullable, and option.isSave, which is true by default, chooses whether fetched
     * messages are inserted into the local conversation.
     */
    suspend fun fetchHistoryMessages(
        conversationId: String,
        type: ImConversationType,
        pageSize: Int,
        cursor: String?,
        option: ImFetchMessageOption
    ): Result<List<ImMessage>, ImError>

    fun addMessageListener(listener: IMessageListener)

    fun removeMessageListener(listener: IMessageListener)

    suspend fun sendMessage(message: EMMessage): Result<Boolean, ImError>

    suspend fun sendMessage(message: ImMessage): Result<Boolean, ImError>

    fun createTextSendMessage(content: String, conversationId: String): ImMessage

    fun createVoiceSendMessage(voiceUri: Uri, duration: Int, conversationId: String): ImMessage

    fun createCustomSendMessage(event: String, conversationId: String): ImMessage

    fun getImMessage(msgId: String): ImMessage?

    fun getChatMessage(msgId: String): EMMessage?

    suspend fun recallMessage(message: ImMessage, ext: String?): Result<Boolean, ImError>

    /**
     * 更新 Token
     * 在当前 Token 快要过期时，或者当前 Token 已过期时，可以通过该方法设置新的 Token。
     * 当不调用该接口设置新的 Token 时，环信 SDK 会尝试自动登录。
     */
    suspend fun updateToken(token: String): Result<Boolean, ImError>

    suspend fun checkIfInMuteList(chatRoomId: String): Result<Boolean, ImError>

    /**
     * On success this returns a nullable String rather than a Boolean, unlike most of the other
     * suspending calls.
     */
    suspend fun joinChatRoom(
        chatRoomId: String,
        leaveOtherRooms: Boolean,
        ext: String?
    ): Result<String?, ImError>

    //leave room not waiting the result of sdk
    fun leaveChatRoom(
        chatRoomId: String,
        onSuccess: () -> Unit = {},
        onError: (ImError) -> Unit = {}
    )

    fun addRoomChangeListener(listener: IRoomChangeListener)

    fun removeRoomChangeListener(listener: IRoomChangeListener)

}
