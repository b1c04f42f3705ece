/*
 * Shows ImMessage chat rows in a RecyclerView and picks the row class from the message type and
 * send direction. getItemType turns each message into a ChatUIKitMessageViewType int.
 * createItemViewHolder turns that int back into a text, voice, custom or unknown row with its
 * holder. onBindViewHolder gives the row the item config, the voice player and the click listener.
 * Setting highlightPosition before a bind makes that row's bubble flash once, through one shared
 * ValueAnimator.
 */
package chat.ui

import adapter.SimpleRecyclerAdapter
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import com.sydetra.aiclassroom.R
import com.sydetra.aiclassroom.live.im.adapter.viewholders.ChatMessageViewHolder
import com.sydetra.aiclassroom.live.im.adapter.viewholders.ChatUIKitMessageViewType
import com.sydetra.aiclassroom.live.im.adapter.viewholders.ChatUIKitVoiceViewHolder
import com.sydetra.aiclassroom.live.im.adapter.viewholders.CustomMessageViewHolder
import com.sydetra.aiclassroom.live.im.adapter.viewholders.TextMessageViewHolder
import com.sydetra.aiclassroom.live.im.adapter.viewholders.UnknownMessageViewHolder
import com.sydetra.aiclassroom.live.im.voice.VoiceLifecycleListener
import com.sydetra.aiclassroom.live.im.widget.chatrow.ChatUIKitRow
import com.sydetra.aiclassroom.live.im.widget.chatrow.ChatUIKitRowCustom
import com.sydetra.aiclassroom.live.im.widget.chatrow.ChatUIKitRowText
import com.sydetra.aiclassroom.live.im.widget.chatrow.ChatUIKitRowUnknown
import com.sydetra.aiclassroom.live.im.widget.chatrow.ChatUIKitRowVoice
import com.sydetra.component.im.api.ImMessageType
import com.sydetra.component.im.bean.ImMessage
import com.hyphenate.chat.EMMessage
import config.ChatMessageItemConfig
import listener.MessageListItemListener

/**
 * itemConfig is a var and is applied to each row on every bind, so a new config reaches the rows
 * as they are bound again.
 */
class ChatMessageAdapter(var itemConfig:ChatMessageItemConfig):SimpleRecyclerAdapter<ImMessage>() {
    
    /**
     * Read only at bind time, so a new listener reaches a row only when that row is next bound.
     */
    var itemClickListener:MessageListItemListener? = null
    
    // 声音播放
    var voicePlayer:VoiceLifecycleListener? = null
    
    // 高亮动画相关
    var highlightPosition: Int = -1
    /**
     * Only one highlight runs at a time; starting another cancels this animator, and its cancel
     * listener restores the earlier view's background.
     */
    private var highlightAnimator: ValueAnimator? = null
    
    override fun getItemType(position: Int): Int {
        items?.let {
            // A position past the end gives null and falls through to the unknown-other type, as
            // does a null items list.
            val msg = if (items!!.size > position)  items!![position] else null
            msg?.let {
                val type = msg.type
                // isSend is mapped to an EMMessage direction, and each message type then picks its
                // ME or OTHER view type; for example, a received VOICE message gives
                // VIEW_TYPE_MESSAGE_VOICE_OTHER.
                val direct = if (msg.isSend) EMMessage.Direct.SEND else EMMessage.Direct.RECEIVE
                val chatUITyep = when (type) {
                    ImMessageType.TEXT -> {
                        if (direct == EMMessage.Direct.SEND) ChatUIKitMessageViewType.VIEW_TYPE_MESSAGE_TXT_ME
                        else ChatUIKitMessageViewType.VIEW_TYPE_MESSAGE_TXT_OTHER
                    }
                    ImMessageType.VOICE -> {
                        if (direct == EMMessage.Direct.SEND) ChatUIKitMessageViewType.VIEW_TYPE_MESSAGE_VOICE_ME
                        else ChatUIKitMessageViewType.VIEW_TYPE_MESSAGE_VOICE_OTHER
                    }
                    ImMessageType.CUSTOM -> {
                        if (direct == EMMessage.Direct.SEND) ChatUIKitMessageViewType.VIEW_TYPE_MESSAGE_CUSTOM_ME
                        else ChatUIKitMessageViewType.VIEW_TYPE_MESSAGE_CUSTOM_OTHER
                    }
                    else -> {
                        // Types other than TEXT, VOICE and CUSTOM keep their direction but use the
                        // unknown view types.
                        if (direct == EMMessage.Direct.SEND) ChatUIKitMessageViewType.VIEW_TYPE_MESSAGE_UNKNOWN_ME
                        else ChatUIKitMessageViewType.VIEW_TYPE_MESSAGE_UNKNOWN_OTHER
                    }
                }
                return chatUITyep.value
            }
        }

        return ChatUIKitMessageViewType.VIEW_TYPE_MESSAGE_UNKNOWN_OTHER.value
    }

    override fun getItemId(position: Int): Long {
        val msg = if (items != null && items!!.size > position)  items!![position] else null
        msg?.let {
            // The id is the message's hashCode widened to Long; when no message exists at that
            // position, the position itself is used.
            return msg.hashCode().toLong()
        }
        return position.toLong()
    }

    override fun createItemViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<ImMessage> {
        // Maps the int from getItemType back to the enum; an int that matches no value is treated
        // as unknown-other.
        val viewType = ChatUIKitMessageViewType.values().firstOrNull { it.value == viewType }
            ?: ChatUIKitMessageViewType.VIEW_TYPE_MESSAGE_UNKNOWN_OTHER
        val holder = when(viewType) {
            ChatUIKitMessageViewType.VIEW_TYPE_MESSAGE_TXT_ME,ChatUIKitMessageViewType.VIEW_TYPE_MESSAGE_TXT_OTHER ->{
                // The last argument is true only for the ME view type and false for OTHER; the
                // voice and custom rows follow the same pattern.
                val row = ChatUIKitRowText(parent.context,null,0,viewType == ChatUIKitMessageViewType.VIEW_TYPE_MESSAGE_TXT_ME)
                TextMessageViewHolder(row)
            }
            ChatUIKitMessageViewType.VIEW_TYPE_MESSAGE_VOICE_ME,ChatUIKitMessageViewType.VIEW_TYPE_MESSAGE_VOICE_OTHER ->{
                val row = ChatUIKitRowVoice(parent.context,null,0,viewType == ChatUIKitMessageViewType.VIEW_TYPE_MESSAGE_VOICE_ME)
                ChatUIKitVoiceViewHolder(row)
            }
            ChatUIKitMessageViewType.VIEW_TYPE_MESSAGE_CUSTOM_ME,ChatUIKitMessageViewType.VIEW_TYPE_MESSAGE_CUSTOM_OTHER ->{
                val row = ChatUIKitRowCustom(parent.context,null,0,viewType == ChatUIKitMessageViewType.VIEW_TYPE_MESSAGE_CUSTOM_ME)
                CustomMessageViewHolder(row)
            }
            else -> {
                // Unknown rows are always built with false, even for VIEW_TYPE_MESSAGE_UNKNOWN_ME.
                val row = ChatUIKitRowUnknown(parent.context,null,0,false)
                UnknownMessageViewHolder(row)
            }
        }
        // Every branch builds a holder for ImMessage rows.
        return holder
    }

    /**
     * The config and the voice player are set before super.onBindViewHolder runs, so anything
     * super does with the row already sees them; the click listener is attached after it, and only
     * to ChatMessageViewHolder holders.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<ImMessage>, position: Int) {
        (holder.itemView as? ChatUIKitRow)?.setItemConfig(itemConfig)
        if (holder is ChatUIKitVoiceViewHolder) {
            holder.playbackListener = voicePlayer
        }
        super.onBindViewHolder(holder, position)
        if (holder is ChatMessageViewHolder) {
            (holder.itemView as? ChatUIKitRow)?.setOnMessageListItemClickListener(itemClickListener)
        }
        
        // 添加高亮动画
        if (position == highlightPosition) {
            // 查找气泡视图进行高亮
            val bubbleView = holder.itemView.findViewById<View>(R.id.cl_bubble_out)
            // The row's R.id.cl_bubble_out view is highlighted if the row has one; otherwise the
            // whole row is highlighted.
            if (bubbleView != null) {
                startHighlight(bubbleView)
            } else {
                startHighlight(holder.itemView)
            }
            // Cleared so the highlight fires once; a later rebind of the same position does not
            // flash again.
            highlightPosition = -1
        }
    }
    
    /**
     * 开始高亮动画
     */
    private fun startHighlight(view: View) {
        // Saved before the animator changes anything, so it can be put back at the end of the
        // animation or when the animation is cancelled.
        val originalBackground = view.background
        // 获取高亮颜色
        val highlightColor = androidx.core.content.ContextCompat.getColor(
            context!!, R.color.ease_chat_item_bg_dark
        )
        
        // Cancelling the previous animator triggers its cancel listener, which puts back that
        // earlier view's own background.
        highlightAnimator?.cancel()
        
        // 创建颜色动画：透明 -> 高亮色
        highlightAnimator = ValueAnimator.ofObject(
            android.animation.ArgbEvaluator(),
            0, highlightColor
        ).apply {
            duration = 500 // 动画总时长
            // Each frame paints a solid color. The first frame's value of 0 (transparent) clears
            // the background, and the final frame equals highlightColor, which swaps the original
            // background back in. The row therefore fades to the highlight and then snaps back.
            addUpdateListener { animator ->
                view.setBackgroundColor(animator.animatedValue as Int)
                // 到达高亮色时恢复原背景，回到透明时清除背景
                if ((animator.animatedValue as Int) == highlightColor) {
                    view.background = originalBackground
                } else if ((animator.animatedValue as Int) == 0) {
                    view.background = null
                }
            }
            // 动画取消时恢复原背景
            addListener(object : AnimatorListenerAdapter() {
                // Also fires when a newer highlight cancels this one, so a half-faded row never
                // keeps the animated color.
                override fun onAnimationCancel(animation: Animator) {
                    view.background = originalBackground
                }

            })
        }
        
        // No end listener is added, because the last frame has already restored the original
        // background.
        highlightAnimator?.start()
    }
}
