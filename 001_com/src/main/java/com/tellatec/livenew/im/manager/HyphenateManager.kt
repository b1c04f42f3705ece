/*
 * Wraps the Hyphenate chat SDK in one singleton. Login state, login and logout go to TokenManager,
 * chat room join and leave go to ChatRoomHelper, and message building goes to MessageHelper. The
 * SDK's callback-based send, history fetch, mute check and recall calls become suspend functions:
 * each suspends the caller with suspendCoroutine and passes the continuation to a private callback
 * class, which resumes it with a ResultModel. On success that model carries the value in t; on
 * error it carries code and error.
 */
package com.tellatec.livenew.im.manager

import android.net.Uri
import com.tellatec.livenew.im.data.model.ResultModel
import com.tellatec.livenew.im.hyphenate.ChatRoomHelper
import com.tellatec.livenew.im.hyphenate.MessageHelper
import com.tellatec.livenew.im.hyphenate.TokenManager
import com.hyphenate.EMCallBack
import com.hyphenate.EMValueCallBack
import com.hyphenate.chat.EMChatRoom
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMConversation
import com.hyphenate.chat.EMCursorResult
import com.hyphenate.chat.EMFetchMessageOption
import com.hyphenate.chat.EMMessage
import app.core.Logger
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object HyphenateManager {

    /**
     * 环信登陆状态
     */
    fun isLoggedIn(): Boolean {
        return TokenManager.isLoggedIn()
    }

    /**
     * 环信就绪状态
     */
    fun isReady(): Boolean {
        return TokenManager.isReady()
    }

    /**
     * 环信登陆
     */
    suspend fun login(mAccount:String, mToken: String): ResultModel<Boolean> {
        return TokenManager.login(mAccount, mToken)
    }

    /**
     * 环信登出
     */
    fun logout(
        onSuccess: () -> Unit = {},
        onError: (code: Int, error: String) -> Unit = { _, _ -> }
    ) {
        TokenManager.logout(onSuccess, onError)
    }

    // 获取消息
    fun getMessage2(msgId: String): EMMessage? {
        // A direct synchronous lookup through the SDK's chat manager, with no callback and no
        // suspension, unlike the suspending wrappers below.
        return EMClient.getInstance().chatManager().getMessage(msgId)
    }

    // 发送消息
    suspend fun sendMessage2(message: EMMessage): ResultModel<Boolean> =
        suspendCoroutine { continuation ->
            message.setMessageStatusCallback(SendCallback(continuation))
            // The status callback is attached before sendMessage so that this send's outcome
            // reaches the continuation; the caller stays suspended until the SDK calls onSuccess
            // or onError.
            EMClient.getInstance().chatManager().sendMessage(message)
        }

    /**
     * 发送消息回调类
     */
    private class SendCallback(
        private val continuation: Continuation<ResultModel<Boolean>>
    ) : EMCallBack {
        /**
         * The error result sets only code and error and does not assign t, so callers should check
         * code or error rather than rely on t.
         */
        override fun onError(code: Int, message: String?) {
            continuation.resume(ResultModel<Boolean>().apply {
                this.code = code
                this.error = message
            })
        }

        override fun onSuccess() {
            Logger.log("IM", "消息发送成功")
            // Only the success path logs; the returned model has t = true and no error fields set.
            continuation.resume(ResultModel<Boolean>().apply { t = true })
        }
    }

    // 获取历史消息
    suspend fun fetchHistoryMessages(
        conversationId: String,
        type: EMConversation.EMConversationType,
        pageSize: Int,
        cursor: String,
        option: EMFetchMessageOption
    ): ResultModel<List<EMMessage>> = suspendCoroutine { continuation ->
        EMClient.getInstance().chatManager().asyncFetchHistoryMessages(
            conversationId,
            type,
            pageSize,
            cursor,
            option,
            HistoryCallback(continuation)
        )
    }

    // 历史消息回调类
    private class HistoryCallback(
        private val continuation: Continuation<ResultModel<List<EMMessage>>>
    ) : EMValueCallBack<EMCursorResult<EMMessage>> {
        /**
         * Non-null results are copied into a new list, so the resumed value is always a list the
         * caller can modify.
         */
        override fun onSuccess(value: EMCursorResult<EMMessage>?) {
            value?.let {
                val messages = mutableListOf<EMMessage>().apply {
                    val data = value.data
                    // When the SDK returns null or empty data, nothing is added, so a successful
                    // fetch yields an empty list rather than null.
                    if (data.isNullOrEmpty().not()) addAll(data)
                }
                continuation.resume(ResultModel<List<EMMessage>>().apply { t = messages })
            }
        }

        override fun onError(code: Int, error: String) {
            continuation.resume(ResultModel<List<EMMessage>>().apply {
                this.code = code
                this.error = error
                // A null t marks failure; this differs from success, where t always holds a list,
                // even an empty one.
                t = null
            })
        }
    }

    // 检查是否在禁言列表中
    suspend fun isInMuteList(chatRoomId: String): ResultModel<Boolean> =
        suspendCoroutine { continuation ->
            EMClient.getInstance().chatroomManager()
                .asyncCheckIfInMuteList(chatRoomId, MuteCheckCallback(continuation))
        }

    // 禁言状态检查回调类
    private class MuteCheckCallback(
        private val continuation: Continuation<ResultModel<Boolean>>
    ) : EMValueCallBack<Boolean> {
        override fun onSuccess(isInMuteList: Boolean) {
            // The SDK's answer is passed through unchanged as t with no error fields, so true
            // means the current user is in the room's mute list.
            continuation.resume(ResultModel<Boolean>().apply { t = isInMuteList })
        }

        override fun onError(code: Int, error: String?) {
            continuation.resume(
                ResultModel<Boolean>().apply {
                    // Because t is still false on error, a caller reading only t sees a failed
                    // check the same as not muted, so it should check code to tell the two apart.
                    this.code = code
                    this.error = error
                    t = false // 发生错误时默认不禁言
                }
            )
        }
    }

    // 加入聊天室
    suspend fun joinChatRoom(
        chatRoomId: String,
        leaveOtherRooms: Boolean = true,
        ext: String? = null
    ): ResultModel<EMChatRoom> {
        // leaveOtherRooms defaults to true, so by default joining one room goes with leaving the
        // others; the flag and ext are handed to ChatRoomHelper unchanged.
        return ChatRoomHelper.joinChatRoom(chatRoomId, leaveOtherRooms, ext)
    }

    // 离开聊天室
    fun leaveChatRoom(
        chatRoomId: String,
        onSuccess: () -> Unit = {},
        onError: (code: Int, error: String) -> Unit = { _, _ -> }
    ) {
        ChatRoomHelper.leaveChatRoom(chatRoomId, onSuccess, onError)
    }

    /**
     * The create methods only build an EMMessage for the given conversation; sending is a separate
     * step through sendMessage2.
     */
    fun createTextMessage(content: String, conversationId: String): EMMessage {
        return MessageHelper.createTextMessage(content, conversationId)
    }

    fun createVoiceMessage(voiceUri: Uri, duration: Int, conversationId: String): EMMessage {
        return MessageHelper.createVoiceMessage(voiceUri, duration, conversationId)
    }

    fun createEventMessage(event: String, conversationId: String): EMMessage {
        return MessageHelper.createEventMessage(event, conversationId)
    }

    /**
     * 撤回消息
     */
    suspend fun recallMessage(message: EMMessage, ext: String): ResultModel<Boolean> =
        suspendCoroutine { continuation ->
            EMClient.getInstance().chatManager()
                .asyncRecallMessage(message, ext, RecallCallback(continuation))
        }

    // 撤回回调类
    private class RecallCallback(
        private val continuation: Continuation<ResultModel<Boolean>>
    ) : EMCallBack {
        override fun onSuccess() {
            Logger.log("撤回成功")
            // A recall result has the same shape as a send result: t = true on success.
            continuation.resume(ResultModel<Boolean>().apply { t = true })
        }

        override fun onError(code: Int, error: String?) {
            continuation.resume(ResultModel<Boolean>().apply {
                this.code = code
                this.error = error
                // Failure sets t = false along with code and error, so callers can branch on t
                // alone or inspect the code.
                t = false
            })
        }
    }
}
