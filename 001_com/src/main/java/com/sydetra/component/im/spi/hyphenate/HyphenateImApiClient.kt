/*
 * Adapts the Hyphenate chat SDK, reached through the EMClient singleton, to the app's IImClient
 * interface. To register a listener, the code wraps the app listener in an SDK listener that
 * forwards each callback, converting EMMessage values to ImMessage through HyphenateConverters.
 * Each app listener and its wrapper are stored as a pair in a per-kind map so that removal can
 * find the same SDK object. The SDK's callback-based calls become suspend functions via
 * suspendCancellableCoroutine, resuming with Ok on success or Err(ImError(code, message)) on
 * failure. initSdk configures the SDK instance that every other method calls into.
 */
package com.sydetra.component.im.spi.hyphenate

import android.content.Context
import android.net.Uri
import com.sydetra.component.im.api.Err
import com.sydetra.component.im.api.IConnectionListener
import com.sydetra.component.im.api.IImClient
import com.sydetra.component.im.api.IMessageListener
import com.sydetra.component.im.api.IRoomChangeListener
import com.sydetra.component.im.api.ImConversationType
import com.sydetra.component.im.api.ImFetchMessageOption
import com.sydetra.component.im.api.Ok
import com.sydetra.component.im.api.Result
import com.sydetra.component.im.bean.ImConfigStore
import com.sydetra.component.im.bean.ImError
import com.sydetra.component.im.bean.ImMessage
import com.hyphenate.EMCallBack
import com.hyphenate.EMChatRoomChangeListener
import com.hyphenate.EMConnectionListener
import com.hyphenate.EMMessageListener
import com.hyphenate.EMValueCallBack
import com.hyphenate.chat.EMChatRoom
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMConversation
import com.hyphenate.chat.EMCursorResult
import com.hyphenate.chat.EMCustomMessageBody
import com.hyphenate.chat.EMFetchMessageOption
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMMessageReactionChange
import com.hyphenate.chat.EMOptions
import com.hyphenate.chat.EMRecallMessageInfo
import com.hyphenate.util.EMLog
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class HyphenateImApiClient : IImClient {
    /**
     * Keys are the app's connection listeners and values are the SDK wrappers built for them;
     * removeConnectionListener needs this mapping to unregister the exact wrapper object that was
     * added.
     */
    private val connectionListenerMap = ConcurrentHashMap<IConnectionListener, EMConnectionListener>()

    /**
     * Pairs each room listener with its SDK wrapper; removeRoomChangeListener uses the pair to
     * unregister the wrapper.
     */
    private val roomListenerMap = ConcurrentHashMap<IRoomChangeListener, EMChatRoomChangeListener>()
    /**
     * Pairs each message listener with its SDK wrapper; removeMessageListener uses the pair to
     * unregister the wrapper.
     */
    private val messageListenerMap = ConcurrentHashMap<IMessageListener, EMMessageListener>()

    /**
     * Builds a new wrapper on every call; each SDK connection event is forwarded unchanged to the
     * app listener, with error codes passed through as plain ints.
     */
    override fun addConnectionListener(listener: IConnectionListener) {
        val emListener = object : EMConnectionListener {

            override fun onLogout(errorCode: Int) {
                listener.onLogout(errorCode)
            }

            override fun onConnected() {
                listener.onConnected()
            }

            override fun onDisconnected(errorCode: Int) {
                listener.onDisconnected(errorCode)

            }

            override fun onOfflineMessageSyncFinish() {
                listener.onOfflineMessageSyncFinish()
            }

            override fun onOfflineMessageSyncStart() {
                listener.onOfflineMessageSyncStart()
            }

            override fun onTokenExpired() {
                listener.onTokenExpired()
            }

            override fun onTokenWillExpire() {
                listener.onTokenWillExpire()
            }
        }
        // The map entry must exist for removeConnectionListener to find this wrapper later; put
        // replaces any earlier wrapper stored under the same key.
        connectionListenerMap.put(listener, emListener)
        EMClient.getInstance().addConnectionListener(emListener)
    }

    override fun addMessageListener(listener: IMessageListener) {

        val emListener = object : EMMessageListener {

            override fun onCmdMessageReceived(messages: List<EMMessage>?) {
                // A null list from the SDK stays null rather than becoming empty; otherwise each
                // message is converted in order and the result is a mutable list.
                val apiMessage = messages?.map { HyphenateConverters.toApi(it) }?.toMutableList()
                listener.onCmdMessageReceived(apiMessage)

            }

            // Only the message itself is converted; the operator id and operation time are
            // forwarded as received.
            override fun onMessageContentChanged(
                messageModified: EMMessage?,
                operatorId: String,
                operationTime: Long
            ) {
                listener.onMessageContentChanged(
                    messageModified?.let { HyphenateConverters.toApi(it) },
                    operatorId,
                    operationTime
                )
            }

            override fun onMessageDelivered(messages: List<EMMessage>?) {
                val apiMessage = messages?.map { HyphenateConverters.toApi(it) }?.toMutableList()
                listener.onMessageDelivered(apiMessage)
            }

            override fun onMessageRead(messages: List<EMMessage>?) {
                val apiMessage = messages?.map { HyphenateConverters.toApi(it) }?.toMutableList()
                listener.onMessageRead(apiMessage)
            }

            // Recall info objects are passed on as SDK types without conversion; the log records
            // the count, which is 0 when the list is null.
            override fun onMessageRecalledWithExt(msgs: List<EMRecallMessageInfo?>?) {
                EMLog.d(
                    "HyphenateImApiClient",
                    "onMessageRecalledWithExt: size=${msgs?.size ?: 0}"
                )
                // Null entries are dropped, and a null list is passed on as null.
                listener.onMessageRecalled(msgs?.filterNotNull())
            }

            override fun onMessageReceived(messages: List<EMMessage>?) {
                val apiMessage = messages?.map { HyphenateConverters.toApi(it) }?.toMutableList()
                listener.onMessageReceived(apiMessage)
            }

            // The change payload is untyped and goes through untouched; only the message is
            // converted.
            override fun onMessageChanged(message: EMMessage?, change: Any?) {
                listener.onMessageChanged(message?.let { HyphenateConverters.toApi(it) }, change)
            }

            // Reaction changes are passed as SDK objects with no conversion.
            override fun onReactionChanged(messageReactionChangeList: List<EMMessageReactionChange>?) {
                listener.onReactionChanged(messageReactionChangeList)
            }
        }
        messageListenerMap.put(listener, emListener)
        EMClient.getInstance().chatManager().addMessageListener(emListener)
    }

    override fun addRoomChangeListener(listener: IRoomChangeListener) {
        val emListener = object : EMChatRoomChangeListener {
            override fun onAdminAdded(chatRoomId: String?, admin: String?) {
                listener.onAdminAdded(chatRoomId, admin)
            }

            override fun onAdminRemoved(chatRoomId: String?, admin: String?) {
                listener.onAdminRemoved(chatRoomId, admin)
            }

            override fun onAllMemberMuteStateChanged(chatRoomId: String?, isMuted: Boolean) {
                listener.onAllMemberMuteStateChanged(chatRoomId, isMuted)
            }

            override fun onAnnouncementChanged(chatRoomId: String?, announcement: String?) {
                listener.onAnnouncementChanged(chatRoomId, announcement)
            }

            override fun onChatRoomDestroyed(roomId: String?, roomName: String?) {
                listener.onChatRoomDestroyed(roomId, roomName)
            }

            override fun onMemberExited(roomId: String?, roomName: String?, participant: String?) {
                listener.onMemberExited(roomId, roomName, participant)
            }

            // The ext string sent by the joining member is forwarded as is.
            override fun onMemberJoined(roomId: String?, participant: String?, ext: String?) {
                listener.onMemberJoined(roomId, participant, ext)
            }

            // Mute entries and the time value are forwarded unchanged.
            override fun onMuteListAdded(chatRoomId: String?, muteInfo: MutableList<String>?, time: Long) {
                listener.onMuteListAdded(chatRoomId, muteInfo, time)
            }

            override fun onMuteListRemoved(chatRoomId: String?, muteInfo: MutableList<String>?) {
                listener.onMuteListRemoved(chatRoomId, muteInfo)
            }

            override fun onOwnerChanged(chatRoomId: String?, newOwner: String?, oldOwner: String?) {
                listener.onOwnerChanged(chatRoomId, newOwner, oldOwner)
            }

            // The SDK's numeric removal reason is passed through without interpretation.
            override fun onRemovedFromChatRoom(reason: Int, roomId: String?, roomName: String?, participant: String?) {
                listener.onRemovedFromChatRoom(reason, roomId, roomName, participant)
            }

            override fun onWhiteListAdded(chatRoomId: String?, whitelist: MutableList<String>?) {
                listener.onWhiteListAdded(chatRoomId, whitelist)
            }

            override fun onWhiteListRemoved(chatRoomId: String?, whitelist: MutableList<String>?) {
                listener.onWhiteListRemoved(chatRoomId, whitelist)

            }
        }
        // Registered in the map so removeRoomChangeListener can unregister this same wrapper.
        roomListenerMap.put(listener, emListener)
        EMClient.getInstance().chatroomManager().addChatRoomChangeListener(emListener)
    }

    /**
     * Suspends until the SDK answers; exactly one of the two callbacks resumes the continuation.
     * If the coroutine is cancelled first, the later resume is ignored, and no SDK request is
     * cancelled here.
     */
    override suspend fun checkIfInMuteList(chatRoomId: String): Result<Boolean, ImError> =
        suspendCancellableCoroutine { cont ->
            EMClient.getInstance().chatroomManager()
                .asyncCheckIfInMuteList(chatRoomId, object : EMValueCallBack<Boolean> {
                    override fun onSuccess(value: Boolean) {
                        cont.resume(Ok(value))
                    }

                    override fun onError(code: Int, error: String?) {
                        // The SDK error code and message are wrapped as they come, and a null
                        // message stays null.
                        cont.resume(Err(ImError(code, error)))
                    }

                })
        }

    /**
     * Only builds the message without sending it. The recipient is always treated as a chat room,
     * and the event string becomes the custom body's event. The caller is expected to pass the
     * returned ImMessage to sendMessage.
     */
    override fun createCustomSendMessage(
        event: String,
        conversationId: String
    ): ImMessage {
        val emMessage = EMMessage.createSendMessage(EMMessage.Type.CUSTOM)
        emMessage.to = conversationId
        emMessage.chatType = EMMessage.ChatType.ChatRoom
        val emCustomMessageBody = EMCustomMessageBody(event)
        emMessage.addBody(emCustomMessageBody)
        return HyphenateConverters.toApi(emMessage)
    }

    override fun createTextSendMessage(
        content: String,
        conversationId: String
    ): ImMessage {
        // The SDK helper sets the content and recipient, and the chat type is then overridden to
        // ChatRoom whatever conversationId refers to.
        val emMessage = EMMessage.createTextSendMessage(content, conversationId)
        emMessage.chatType = EMMessage.ChatType.ChatRoom
        return HyphenateConverters.toApi(emMessage)

    }

    override fun createVoiceSendMessage(
        voiceUri: Uri,
        duration: Int,
        conversationId: String
    ): ImMessage {
        // The duration is passed straight to the SDK along with the voice file URI, and the
        // message is marked as a chat room message.
        val emMessage =
            EMMessage.createVoiceSendMessage(voiceUri, duration, conversationId)
        emMessage.chatType = EMMessage.ChatType.ChatRoom
        return HyphenateConverters.toApi(emMessage)

    }

    /**
     * Fetches one page of server history, passing cursor as given (null for the first page). Every
     * page is requested with a new EMFetchMessageOption whose isSave flag is on.
     */
    override suspend fun fetchHistoryMessages(
        conversationId: String,
        type: ImConversationType,
        pageSize: Int,
        cursor: String?,
        option: ImFetchMessageOption
    ): Result<List<ImMessage>, ImError> = suspendCancellableCoroutine { cont ->
        val emType = when (type) {
            // Maps each conversation type one to one; because the when covers every enum constant,
            // adding a constant without mapping it fails to compile.
            ImConversationType.Chat -> EMConversation.EMConversationType.Chat
            ImConversationType.GroupChat -> EMConversation.EMConversationType.GroupChat
            ImConversationType.ChatRoom -> EMConversation.EMConversationType.ChatRoom
        }
        val emOption = EMFetchMessageOption()
        // isSave is the only option set; every other field keeps the SDK default.
        emOption.isSave = true
        EMClient.getInstance().chatManager().asyncFetchHistoryMessages(
            conversationId,
            emType,
            pageSize,
            cursor,
            emOption,
            object :
                EMValueCallBack<EMCursorResult<EMMessage?>> {
                override fun onSuccess(result: EMCursorResult<EMMessage?>?) {
                    // A null result or null data yields an empty list. The elements are converted
                    // in the order the SDK returns them, with !! requiring each one to be
                    // non-null.
                    val apiMessages = result?.data?.map {
                        HyphenateConverters.toApi(it!!)
                    } ?: emptyList()
                    cont.resume(Ok(apiMessages))
                }

                override fun onError(error: Int, errorMsg: String?) {
                    cont.resume(Err(ImError(error, errorMsg)))
                }
            })
    }


    /**
     * Looks the message up by id in the SDK's local store and hands the lookup result straight to
     * the converter.
     */
    override fun getImMessage(msgId: String): ImMessage {
        val chatMessage = EMClient.getInstance().chatManager().getMessage(msgId)
        return HyphenateConverters.toApi(chatMessage)
    }


    override fun initSdk(appContext: Context, appKey: String, autoLogin: Boolean) {
        // Runs only while the SDK is not yet initialized, so later calls are ignored even when
        // they pass a different appKey or autoLogin.
        if (EMClient.getInstance().isSdkInited == false) {
            val options = EMOptions()
            options.autoLogin = autoLogin
            options.appKey = appKey
            EMClient.getInstance().init(appContext, options)
            // The config is stored only after init has been called, so it records the values the
            // SDK was actually started with.
            ImConfigStore.setConfig(appKey, autoLogin)
        }
    }

    /**
     * On success this returns the requested chatRoomId, not data from the EMChatRoom object, which
     * is ignored.
     */
    override suspend fun joinChatRoom(
        chatRoomId: String,
        leaveOtherRooms: Boolean,
        ext: String?
    ): Result<String, ImError> =
        suspendCancellableCoroutine { cont ->
            EMClient.getInstance().chatroomManager().joinChatRoom(
                chatRoomId,
                leaveOtherRooms,
                ext,
                object : EMValueCallBack<EMChatRoom> {

                    override fun onSuccess(room: EMChatRoom?) {
                        cont.resume(Ok(chatRoomId))
                    }

                    override fun onError(error: Int, errorMsg: String?) {
                        cont.resume(Err(ImError(error, errorMsg)))
                    }
                }
            )
        }

    /**
     * Token-based login; success always yields Ok(true) and the failure code is passed through.
     */
    override suspend fun login(account: String, token: String): Result<Boolean, ImError> =
        suspendCancellableCoroutine { cont ->
            EMClient.getInstance().loginWithToken(
                account,
                token,
                object : EMCallBack {
                    override fun onSuccess() {
                        cont.resume(Ok(true))
                    }

                    // Progress updates are ignored; only the final outcome resumes the coroutine.
                    override fun onProgress(progress: Int, status: String?) {

                    }

                    override fun onError(code: Int, error: String?) {
                        cont.resume(Err(ImError(code, error)))
                    }
                }
            )
        }

    /**
     * Resolves the SDK message by id from the local store rather than converting the ImMessage.
     * The lookup result, which may be null, is passed to the SDK as is.
     */
    override suspend fun recallMessage(
        message: ImMessage,
        ext: String?
    ): Result<Boolean, ImError> =
        suspendCancellableCoroutine { cont ->
            val chatMessage = getChatMessage(message.id)
            EMClient.getInstance().chatManager().asyncRecallMessage(
                chatMessage,
                ext,
                object : EMCallBack {

                    override fun onSuccess() {
                        cont.resume(Ok(true))
                    }

                    override fun onProgress(progress: Int, status: String?) {

                    }

                    override fun onError(code: Int, error: String?) {
                        cont.resume(Err(ImError(code, error)))
                    }
                }
            )
        }

    /**
     * Removing a listener that was never added finds no wrapper and does nothing; otherwise the
     * map entry is cleared before the SDK unregisters the wrapper.
     */
    override fun removeConnectionListener(listener: IConnectionListener) {
        val remove = connectionListenerMap.remove(listener)
        if (remove != null)
            EMClient.getInstance().removeConnectionListener(remove)
    }

    /**
     * Same lookup-then-unregister pattern for message listeners; an unknown listener is a no-op.
     */
    override fun removeMessageListener(listener: IMessageListener) {
        val remove = messageListenerMap.remove(listener)
        if (remove != null)
            EMClient.getInstance().chatManager().removeMessageListener(remove)
    }

    /**
     * Same pattern for room listeners, unregistered through the chat room manager.
     */
    override fun removeRoomChangeListener(listener: IRoomChangeListener) {
        val remove = roomListenerMap.remove(listener)
        if (remove != null)
            EMClient.getInstance().chatroomManager().removeChatRoomListener(remove)
    }

    /**
     * Returns null when the local store has no message with this id.
     */
    override fun getChatMessage(msgId: String): EMMessage? =
        EMClient.getInstance().chatManager().getMessage(msgId)

    /**
     * Replaces any status callback already on the message. The callback is attached before
     * sendMessage is called so the outcome is reported through this continuation.
     */
    override suspend fun sendMessage(message: EMMessage): Result<Boolean, ImError> =
        suspendCancellableCoroutine { cont ->
            message.messageStatusCallback = object : EMCallBack {
                override fun onSuccess() {
                    cont.resume(Ok(true))
                }

                override fun onProgress(progress: Int, status: String?) {
                }

                override fun onError(error: Int, errorMsg: String?) {
                    cont.resume(Err(ImError(error, errorMsg)))
                }
            }
            EMClient.getInstance().chatManager().sendMessage(message)
        }

    /**
     * Converts the app message to an SDK message and delegates to the overload above, so the
     * result depends on what toSdk rebuilds from the ImMessage.
     */
    override suspend fun sendMessage(message: ImMessage): Result<Boolean, ImError> {
        return sendMessage(HyphenateConverters.toSdk(message))
    }

    /**
     * Renews the token on the logged-in SDK session; it has the same Ok(true) or Err shape as
     * login.
     */
    override suspend fun updateToken(token: String): Result<Boolean, ImError> =
        suspendCancellableCoroutine { cont ->
            EMClient.getInstance().renewToken(token, object : EMCallBack {
                override fun onSuccess() {
                    cont.resume(Ok(true))
                }

                override fun onProgress(progress: Int, status: String?) {

                }

                override fun onError(code: Int, error: String?) {
                    cont.resume(Err(ImError(code, error)))
                }
            })
        }

    /**
     * A direct read of the SDK's current connection state; nothing is cached here.
     */
    override fun isConnected(): Boolean =
        EMClient.getInstance().isConnected

    /**
     * A direct read of the SDK's login state.
     */
    override fun isLoggedIn(): Boolean =
        EMClient.getInstance().isLoggedIn

    /**
     * This flag also gates initSdk.
     */
    override fun isSdkInited(): Boolean =
        EMClient.getInstance().isSdkInited

    /**
     * Unlike the suspend methods, this one reports through the given lambdas, which run inside the
     * SDK callbacks; the SDK error is wrapped in ImError before onError is called.
     */
    override fun leaveChatRoom(
        chatRoomId: String,
        onSuccess: () -> Unit,
        onError: (ImError) -> Unit
    ) {
        EMClient.getInstance().chatroomManager().leaveChatRoom(chatRoomId, object : EMCallBack {

            override fun onSuccess() {
                onSuccess()
            }

            override fun onProgress(progress: Int, status: String?) {

            }

            override fun onError(code: Int, error: String?) {
                onError(ImError(code, error))
            }
        })
    }

    /**
     * Callback-style like leaveChatRoom. The false flag is passed to the SDK logout as is, and
     * failures reach onError as an ImError.
     */
    override fun logout(
        onSuccess: () -> Unit,
        onError: (ImError) -> Unit
    ) {
        EMClient.getInstance().logout(false, object : EMCallBack {
            override fun onSuccess() {
                onSuccess()
            }

            override fun onProgress(progress: Int, status: String?) {

            }

            override fun onError(code: Int, error: String?) {
                onError(ImError(code, error))
            }

        })
    }
}
