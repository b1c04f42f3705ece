package listener

import android.view.View
import com.sydetra.aiclassroom.live.im.bean.ChatUIKitMenuItem
import com.sydetra.component.im.bean.ImMessage

/** A tap on a list row (SimpleRecyclerAdapter); the row's view is handed on. */
interface OnItemClickListener {
    fun onItemClick(view: View?)
}

/** What a chat row tells the chat screen: taps, long presses and ext fields it could not parse. */
interface MessageListItemListener {
    fun onResendClick()
    fun onBubbleLongClick(parentView: View?, item: ImMessage?)
    fun onUserAvatarClick()
    fun onReportEvent(scene: String, userInfo: String, extData: String, msgId: String, reaction: String?)
    fun onUserAvatarLongClick()
    fun onBubbleClick()
}

/** The message list was pulled down for older messages. */
interface ChatMessageMoreDataListener {
    fun onLoadMore()
}

/** A tap on a row's bubble, with the row's message. */
interface BubbleClickListener {
    fun onBubbleClick(message: ImMessage?)
}

/** A tap on a message menu item; true when it was handled. */
interface OnMenuItemClickListener {
    fun onMenuItemClick(item: ChatUIKitMenuItem): Boolean
}

/** Listener types the message list takes and keeps no use for. */
interface OnItemLongClickListener
interface OnMessageAckSendCallback
interface OnMessageListTouchListener
interface OnMessageReplyViewClickListener
interface OnMessageThreadViewClickListener
interface ChatUIKitViewModel
