/*
 * Two hooks into the IM SDK for the chat screen. ChatMessageListener gives every EMMessageListener
 * callback an empty body, so a subclass overrides only the events it handles and ignores the rest.
 * MessageListItemClickListener is what each row of the message list calls on taps, long presses,
 * resends and errors.
 */
package chatlistener

import android.view.View
import com.hyphenate.EMMessageListener
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMMessagePinInfo
import com.hyphenate.chat.EMMessageReactionChange
import com.hyphenate.chat.EMRecallMessageInfo

/** The IM SDK's message events for the chat screen, each doing nothing unless overridden. */
open class ChatMessageListener : EMMessageListener {
    /**
     * The SDK's lists and messages are declared nullable here, so an override has to check for
     * null before iterating or reading them.
     */
    override fun onMessageReceived(messages: MutableList<EMMessage>?) {}
    override fun onCmdMessageReceived(messages: MutableList<EMMessage>?) {}
    override fun onMessageRead(msgs: List<EMMessage?>?) {}
    override fun onMessageDelivered(msgs: List<EMMessage?>?) {}
    override fun onMessageRecalledWithExt(messages: List<EMRecallMessageInfo>?) {}
    override fun onReactionChanged(messageReactionChangeList: MutableList<EMMessageReactionChange>?) {}
    override fun onMessageChanged(message: EMMessage?, change: Any?) {}
    override fun onMessageContentChanged(messageModified: EMMessage?, operatorId: String?, operationTime: Long) {}
    override fun onMessagePinChanged(
        messageId: String?, conversationId: String?,
        pinOperation: EMMessagePinInfo.PinOperation?, pinInfo: EMMessagePinInfo?
    ) {}
}

/** What a row of the room's message list tells the chat screen. */
interface MessageListItemClickListener {
    /**
     * The error text is the only nullable argument; the scene, user info, extra data and message
     * id always arrive as strings.
     */
    fun onMessageError(scene: String, userInfo: String, extData: String, msgId: String, e: String?)
    fun onResendClick(message: EMMessage?): Boolean
    fun onUserAvatarClick(username: String?)
    fun onUserAvatarLongClick(username: String?)
    fun onBubbleLongClick(v: View?, message: EMMessage?): Boolean
    fun onBubbleClick(message: EMMessage?): Boolean
}
