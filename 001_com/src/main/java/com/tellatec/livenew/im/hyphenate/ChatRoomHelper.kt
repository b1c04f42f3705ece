/*
 * Wraps the SDK's chat room manager. Joining suspends until the SDK calls back, then hands the
 * result over as a ResultModel. Leaving keeps the SDK's callback style and passes the outcome to
 * two lambdas.
 */
package com.tellatec.livenew.im.hyphenate

import com.hyphenate.EMCallBack
import com.hyphenate.EMValueCallBack
import com.hyphenate.chat.EMChatRoom
import com.hyphenate.chat.EMClient
import com.tellatec.livenew.im.data.model.ResultModel
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/** Joining and leaving the class's chat room. */
object ChatRoomHelper {

    /**
     * Ends only when the SDK calls back, since suspendCoroutine does not react to cancellation. On
     * success, t holds the room (null if the SDK gives null) and code stays 0. On failure, t stays
     * null and code and error are filled in. Callers can tell the two cases apart from t or code.
     */
    suspend fun joinChatRoom(chatRoomId: String, leaveOtherRooms: Boolean, ext: String?): ResultModel<EMChatRoom> =
        suspendCoroutine { continuation ->
            EMClient.getInstance().chatroomManager().joinChatRoom(chatRoomId, leaveOtherRooms, ext,
                object : EMValueCallBack<EMChatRoom> {
                    override fun onSuccess(value: EMChatRoom?) =
                        continuation.resume(ResultModel<EMChatRoom>().apply { t = value })

                    override fun onError(code: Int, error: String?) =
                        continuation.resume(ResultModel<EMChatRoom>().apply {
                            this.code = code
                            this.error = error
                        })
                })
        }

    /**
     * Does not suspend: onSuccess or onError runs on whatever thread the SDK calls back on. A null
     * error reaches onError as an empty string, so the lambda's error is never null.
     */
    fun leaveChatRoom(chatRoomId: String, onSuccess: () -> Unit, onError: (code: Int, error: String) -> Unit) {
        EMClient.getInstance().chatroomManager().leaveChatRoom(chatRoomId, object : EMCallBack {
            override fun onSuccess() = onSuccess()
            override fun onError(code: Int, error: String?) = onError(code, error ?: "")
        })
    }
}
