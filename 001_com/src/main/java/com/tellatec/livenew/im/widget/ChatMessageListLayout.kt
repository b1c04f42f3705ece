/*
 * Shows the chat as a RecyclerView of plain TextViews. Each line is built by textOf from the
 * message, its sender's name and the wall or favour marks. messages is the single list the adapter
 * reads, and every change to it is followed by refresh, which redraws the whole list. Older
 * history is requested when the list is scrolled up to its top. The loading flag, which only
 * finishLoadMore clears, lets one request run at a time.
 */
package com.tellatec.livenew.im.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.im.voice.AudioVoicePlayer
import chatlistener.MessageListItemClickListener
import com.alibaba.fastjson.JSON
import com.hyphenate.chat.EMConversation
import com.hyphenate.chat.EMCustomMessageBody
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMTextMessageBody
import com.hyphenate.chat.EMVoiceMessageBody
import com.sydetra.aiclassroom.live.im.bean.MessageAttributeUserInfoBean
import com.sydetra.component.im.bridge.ImBridge
import com.tellatec.livenew.im.voice.VoicePlayClickListener
import listener.ChatMessageMoreDataListener

/**
 * The room's chat list (fragment_live_im's layoutChatMessage): the chat room's messages, oldest
 * first, one line each with the sender's name; scrolling to the top asks for older ones, a tap on
 * a voice message plays it, a long press is handed to the chat screen.
 */
class ChatMessageListLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    /**
     * Ordered oldest first, so index 0 is the message the next history load starts from.
     */
    private val messages = ArrayList<EMMessage>()
    /**
     * Holds message ids rather than messages, so the marks stay when replaceMessageById swaps a
     * message that keeps its id.
     */
    private val onWall = HashSet<String>()
    private val favored = HashSet<String>()
    private var moreListener: ChatMessageMoreDataListener? = null
    private var itemListener: MessageListItemClickListener? = null
    private var voiceListener: VoicePlayClickListener? = null
    /**
     * Set when a load is requested and cleared only by finishLoadMore. If the caller never calls
     * it, no further history is requested.
     */
    private var loading = false
    /**
     * Once setHasMore(false) is called, scrolling to the top stops asking for history.
     */
    private var hasMore = true
    private val list = RecyclerView(context)

    /** The id of the oldest message shown, from which older history is fetched. */
    val lastMessage: String
        get() = messages.firstOrNull()?.msgId ?: ""

    init {
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = Adapter()
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // dy < 0 means an upward scroll. canScrollVertically(-1) being false means the top
                // has been reached. Both must hold, so a scroll that is already at the top but
                // moving down asks for nothing.
                if (dy < 0 && !recyclerView.canScrollVertically(-1) && hasMore && !loading) {
                    loading = true
                    moreListener?.onLoadMore()
                }
            }
        })
        addView(list, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setChatMessageMoreDataEven(listener: ChatMessageMoreDataListener) {
        moreListener = listener
    }

    fun setOnMessageListItemClickListener(listener: MessageListItemClickListener) {
        itemListener = listener
    }

    fun setVoicePlayClickListener(listener: VoicePlayClickListener) {
        voiceListener = listener
    }

    fun finishLoadMore() {
        loading = false
    }

    fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }

    /**
     * The add is posted to the view's message queue, so this can be called from any thread. Null
     * messages are dropped, and the list always jumps to the newest message.
     */
    fun addMessage(message: EMMessage?) {
        if (message == null) return
        post {
            messages.add(message)
            refresh()
            list.scrollToPosition(messages.size - 1)
        }
    }

    /** The user's own message, shown at once; scrolled to when asked. */
    fun addLocalMessage(message: EMMessage, scrollToBottom: Boolean) {
        // Runs directly rather than posted, so it has to be called on the main thread.
        messages.add(message)
        refresh()
        if (scrollToBottom) list.scrollToPosition(messages.size - 1)
    }

    /** Older messages (UP) go above those shown, newer ones (DOWN) below. */
    fun addHistoryMessages(history: List<EMMessage>, direction: EMConversation.EMSearchDirection) {
        // An UP batch is inserted as a block at index 0 and keeps its own order. For example,
        // shown [m5, m6] plus history [m3, m4] gives [m3, m4, m5, m6], so history must arrive
        // oldest first. Scroll position is not changed.
        if (direction == EMConversation.EMSearchDirection.UP) messages.addAll(0, history) else messages.addAll(history)
        refresh()
    }

    fun findMessage(msgId: String?): EMMessage? = messages.firstOrNull { it.msgId == msgId }

    fun replaceMessageById(msgId: String?, message: EMMessage) {
        // Only the first message with a matching id is replaced. An unknown or null id leaves the
        // list as it is and skips the redraw.
        val index = messages.indexOfFirst { it.msgId == msgId }
        if (index >= 0) {
            messages[index] = message
            refresh()
        }
    }

    fun replaceMessage(old: EMMessage, message: EMMessage) = replaceMessageById(old.msgId, message)

    fun updateWallStatus(msgId: String, isOnWall: Boolean) {
        if (isOnWall) onWall.add(msgId) else onWall.remove(msgId)
        refresh()
    }

    fun updateFavorStatus(msgId: String, isFavor: Boolean) {
        if (isFavor) favored.add(msgId) else favored.remove(msgId)
        refresh()
    }

    fun refresh() {
        list.adapter?.notifyDataSetChanged()
    }

    /**
     * The name comes from the user_info extension parsed as JSON. A missing key or a failed parse
     * gives null instead of throwing.
     */
    private fun textOf(message: EMMessage): String {
        val name = runCatching {
            JSON.parseObject(message.ext()["user_info"]?.toString(), MessageAttributeUserInfoBean::class.java)?.name
        }.getOrNull()
        // A custom message returns only its event string, with no name and no marks. Any other
        // type of body shows as an empty text.
        val body = when (val b = message.body) {
            is EMTextMessageBody -> b.message
            is EMVoiceMessageBody -> "[语音] ${b.length}\""
            is EMCustomMessageBody -> return b.event()
            else -> ""
        }
        val marks = (if (message.msgId in onWall) " [上墙]" else "") + (if (message.msgId in favored) " [赞]" else "")
        // With no name, the sender id is shown instead. For example, a text "hi" from id u1 with
        // no user_info, marked on the wall, shows as "u1: hi [上墙]".
        return "${if (name.isNullOrEmpty()) message.from else name}: $body$marks"
    }

    private fun play(message: EMMessage) {
        val player = AudioVoicePlayer.getInstance(context)
        // If the player is already busy, a tap stops it and does not start this message, so a
        // second tap is needed to play it.
        if (player.isPlaying) {
            player.stop()
            voiceListener?.onPlayStop()
            return
        }
        voiceListener?.onPlayStart()
        // The completion lambda reports the stop to voiceListener once playback ends.
        player.play(ImBridge.toApiMessage(message)) { voiceListener?.onPlayStop() }
    }

    private inner class Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(TextView(parent.context)) {}

        override fun getItemCount() = messages.size

        /**
         * The click handlers are set again on each bind and capture this position's message, so a
         * recycled view never acts on an older message.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val message = messages[position]
            (holder.itemView as TextView).apply {
                text = textOf(message)
                setOnClickListener {
                    // The item listener gets the tap first, and a true result means it handled the
                    // tap. Otherwise, or with no listener, a voice message is played.
                    if (itemListener?.onBubbleClick(message) != true && message.body is EMVoiceMessageBody) play(message)
                }
                // The long press counts as handled only if the listener says so. With no listener
                // it returns false.
                setOnLongClickListener { itemListener?.onBubbleLongClick(it, message) ?: false }
            }
        }
    }
}
