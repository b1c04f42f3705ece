/*
 * Exposes one shared object for the app's IM work by implementing IImClient and forwarding every
 * interface call, with its arguments unchanged, to a single HyphenateImApiClient held in client.
 * ImManager keeps no state of its own beyond that client, so connection, login and listener state
 * all live inside the client. The only members that do not forward to client are getTodayVoiceDir
 * and cleanupOldVoiceFolders, which hand off to ImVoicePathProvider for the per-day voice folders.
 */
package com.sydetra.component.im

import android.content.Context
import android.net.Uri
import com.sydetra.component.im.api.IConnectionListener
import com.sydetra.component.im.api.IImClient
import com.sydetra.component.im.api.IMessageListener
import com.sydetra.component.im.api.IRoomChangeListener
import com.sydetra.component.im.api.ImConversationType
import com.sydetra.component.im.api.ImFetchMessageOption
import com.sydetra.component.im.api.Result
import com.sydetra.component.im.bean.ImError
import com.sydetra.component.im.bean.ImMessage
import com.sydetra.component.im.spi.hyphenate.HyphenateImApiClient
import com.hyphenate.chat.EMMessage

/**
 * IM SDK 管理器
 *
 * 统一入口，封装 IM SDK 的基础操作
 * 直接依赖具体实现类
 */
class ImManager private constructor() : IImClient {

    // SDK客户端实例，直接使用具体实现类
    val client: IImClient = HyphenateImApiClient()
    
    /**
     * 获取单例实例
     */
    companion object {
        /**
         * 获取ImManager单例实例
         */
        val instance: ImManager = Holder.INSTANCE
    }

    /**
     * ImManager 单例实现
     */
    object Holder {
        /**
         * The constructor is private, so this is the only ImManager; the JVM initializes Holder
         * once, so concurrent first reads of ImManager.instance see the same object.
         */
        val INSTANCE = ImManager()
    }

    /**
     * Sends the app-level ImMessage wrapper; the Boolean or ImError result comes straight from
     * client.
     */
    override suspend fun sendMessage(message: ImMessage): Result<Boolean, ImError> {
        return client.sendMessage(message)
    }

    /**
     * Overload for a raw SDK EMMessage, such as one built by MessageBuilder, so callers can skip
     * the ImMessage wrapper.
     */
    override suspend fun sendMessage(message: EMMessage): Result<Boolean, ImError> {
        return client.sendMessage(message)
    }

    /**
     * ImManager keeps no listener list; registration lives in client, so add and remove can go
     * through either object.
     */
    override fun addMessageListener(listener: IMessageListener) {
        return client.addMessageListener(listener)
    }

    override fun removeMessageListener(listener: IMessageListener) {
        return client.removeMessageListener(listener)
    }

    override fun addConnectionListener(listener: IConnectionListener) {
        return client.addConnectionListener(listener)
    }

    override fun removeConnectionListener(listener: IConnectionListener) {
        return client.removeConnectionListener(listener)
    }

    override fun addRoomChangeListener(listener: IRoomChangeListener) {
        return client.addRoomChangeListener(listener)
    }

    override fun removeRoomChangeListener(listener: IRoomChangeListener) {
        return client.removeRoomChangeListener(listener)
    }

    /**
     * Does no guard of its own against a repeat call or a blank appKey; any such check is left to
     * client.
     */
    override fun initSdk(appContext: Context, appKey: String, autoLogin: Boolean) {
        return client.initSdk(appContext, appKey, autoLogin)
    }

    /**
     * Suspends until client reports the login outcome as a Result rather than through callbacks.
     */
    override suspend fun login(account: String, token: String): Result<Boolean, ImError> {
        return client.login(account, token)
    }
    
    override suspend fun updateToken(token: String): Result<Boolean, ImError> {
        return client.updateToken(token)
    }

    /**
     * Unlike login, this reports its outcome through the two callbacks; on which thread they run
     * is up to client.
     */
    override fun logout(
        onSuccess: () -> Unit,
        onError: (error: ImError) -> Unit
    ) {
        return client.logout(onSuccess, onError)
    }

    /**
     * Only builds the message; nothing is sent until the result is passed to sendMessage.
     */
    override fun createTextSendMessage(content: String, conversationId: String): ImMessage {
        return client.createTextSendMessage(content, conversationId)
    }

    override fun createVoiceSendMessage(
        voiceUri: Uri,
        duration: Int,
        conversationId: String
    ): ImMessage {
        return client.createVoiceSendMessage(voiceUri, duration, conversationId)
    }

    override fun createCustomSendMessage(event: String, conversationId: String): ImMessage {
        return client.createCustomSendMessage(event, conversationId)
    }

    override fun getChatMessage(msgId: String): EMMessage? {
        return client.getChatMessage(msgId)
    }

    override fun getImMessage(msgId: String): ImMessage? {
        return client.getImMessage(msgId)
    }

    override fun isLoggedIn(): Boolean {
        return client.isLoggedIn()
    }

    override fun isConnected(): Boolean {
        return client.isConnected()
    }

    override fun isSdkInited(): Boolean {
        return client.isSdkInited()
    }

    override suspend fun recallMessage(
        message: ImMessage,
        ext: String?
    ): Result<Boolean, ImError> {
        return client.recallMessage(message, ext)
    }

    /**
     * The cursor may be null and, like the page size and option, is passed unchanged; the page is
     * returned as a list inside Result.
     */
    override suspend fun fetchHistoryMessages(
        conversationId: String,
        type: ImConversationType,
        pageSize: Int,
        cursor: String?,
        option: ImFetchMessageOption
    ): Result<List<ImMessage>, ImError> {
        return client.fetchHistoryMessages(conversationId, type, pageSize, cursor, option)
    }

    /**
     * The success value is a nullable String, as returned by client.
     */
    override suspend fun joinChatRoom(
        chatRoomId: String,
        leaveOtherRooms: Boolean,
        ext: String?
    ): Result<String?, ImError> {
        return client.joinChatRoom(chatRoomId, leaveOtherRooms, ext)
    }
    
    /**
     * Callback-style like logout, while joining the room suspends instead.
     */
    override fun leaveChatRoom(
        chatRoomId: String,
        onSuccess: () -> Unit,
        onError: (error: ImError) -> Unit
    ) {
        return client.leaveChatRoom(chatRoomId, onSuccess, onError)
    }

    /**
     * 检查用户是否在禁言列表中
     *
     * @param chatRoomId 聊天室ID
     * @return 是否在禁言列表中
     */
    override suspend fun checkIfInMuteList(chatRoomId: String): Result<Boolean, ImError> {
        return client.checkIfInMuteList(chatRoomId)
    }
    
    /**
     * 获取当天语音文件存放目录路径
     *
     * 目录结构: .../files/voice/[今天的时间戳]/
     *
     * @param appContext 应用上下文
     * @return 当天目录的绝对路径
     */
    fun getTodayVoiceDir(appContext: Context): String {
        // Creates today's folder when it is absent, so the returned path already exists.
        return ImVoicePathProvider.getOrCreateTodayDir(appContext).absolutePath
    }
    
    /**
     * 清理旧的语音文件夹，只保留今天的
     *
     * @param appContext 应用上下文
     * @return 删除的文件夹数量
     */
    fun cleanupOldVoiceFolders(appContext: Context): Int {
        // Returns how many subfolders other than today's were handed to recursive delete.
        return ImVoicePathProvider.cleanupOldVoiceFolders(appContext)
    }
}
