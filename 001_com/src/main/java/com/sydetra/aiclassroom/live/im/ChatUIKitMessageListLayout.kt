/*
 * Hosts a chat message list in a pull-to-refresh container, backed by a ChatMessageAdapter and a
 * scroll controller that handles scrolling, locating and updating messages by id. Construction
 * must run in a fixed order: styled attributes build the item config, then the RecyclerView and
 * adapter are created, then the refresh, scroll and layout listeners are attached. The item
 * config, the click listener and the adapter are state shared between setters and the adapter.
 * Style setters edit the config in place, and notifyAdapterSafely pushes it into the adapter and
 * rebinds on the activity's lifecycle scope.
 */
package com.sydetra.aiclassroom.live.im

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chat.ui.ChatMessageAdapter
import com.sydetra.aiclassroom.R
import com.sydetra.aiclassroom.live.im.controllers.ChatUIKitMessageListScrollAndDataController
import com.sydetra.aiclassroom.live.im.enums.ChatUIKitLoadDataType
import com.sydetra.aiclassroom.live.im.voice.VoiceLifecycleListener
import com.sydetra.aiclassroom.live.im.widget.ChatUIKitImageView
import com.sydetra.component.im.bean.ImMessage
import com.sydetra.core.utils.dp2px
import com.hyphenate.chat.EMConversation
import config.ChatMessageItemConfig
import databinding.DsUikitChatMessageListBinding
import app.grid.SpaceItemDecoration
import kotlinx.coroutines.launch
import listener.ChatMessageMoreDataListener
import listener.ChatUIKitViewModel
import listener.MessageListItemListener
import listener.OnItemClickListener
import listener.OnItemLongClickListener
import listener.OnMessageAckSendCallback
import listener.OnMessageListTouchListener
import listener.OnMessageReplyViewClickListener
import listener.OnMessageThreadViewClickListener
import app.ui.ViewClickAdapter

/**
 * 聊天列表布局（消息记录）
 */
class ChatUIKitMessageListLayout @JvmOverloads constructor(
    private val context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated into this view with attachToRoot true on first access; the first access comes from
     * setupRecyclerView during init.
     */
    private val binding by lazy {
        DsUikitChatMessageListBinding.inflate(LayoutInflater.from(context), this, true)
    }

    // 默认标志常量
    companion object {
        private const val DEFAULT_FLAG = 0
    }
    private val listScrollController by lazy {
        // Built on first use with the adapter held at that moment; setMessagesAdapter hands it a
        // later one. Throws if messagesAdapter is still null at first access.
        ChatUIKitMessageListScrollAndDataController(binding.messageList, messagesAdapter!!,context)
    }

    /**
     * Must be assigned before setupRecyclerView reads it; readAttributes does this first in init.
     */
    private lateinit var itemConfig: ChatMessageItemConfig
    /**
     * Kept here so that an adapter installed later through setMessagesAdapter gets the same
     * listener.
     */
    private var itemClickListener: MessageListItemListener? = null
    /**
     * Called on pull-to-refresh; when null, the refresh gesture does nothing but show the spinner.
     */
    private var chatMessageMoreDataListener: ChatMessageMoreDataListener? = null
    private var messagesAdapter: ChatMessageAdapter? = null

    /**
     * Fixed to LOCAL, so in the layout listener only canLoadMore decides whether to keep scrolling
     * to the bottom.
     */
    private val loadDataType = ChatUIKitLoadDataType.LOCAL
    /**
     * Starts true and is set false on the first user drag; nothing shown sets it back to true.
     */
    private var canLoadMore = true


    /**
     * The order matters: setupRecyclerView passes itemConfig to the adapter, and initListeners
     * wires the adapter created there.
     */
    init {
        // 读取自定义属性
        readAttributes(context,attrs)
        // 初始化 RecyclerView 和 Adapter
        setupRecyclerView()
        initListeners()
    }
    fun disableRefresh() {
        binding.refreshLayout.setEnableRefresh(false)
    }

    /**
     * Returns the id of the adapter's first item, which is where prepended (UP) pages are
     * inserted, or an empty string when the list is empty or there is no adapter.
     */
    val lastMessage: String
        get() {
            val message = messagesAdapter?.items?.getOrNull(0)
            return message?.id ?: ""
        }

    /**
     * Always returns null.
     */
    val currentConversation: EMConversation?
        get() {
            return null
        }

    val messageListLayout: RecyclerView
        get() = binding.messageList

    /**
     * Passes the message and the flag straight to the controller's addMessage.
     */
    fun scrollToMessage(message: ImMessage?, b: Boolean? = false) {
        listScrollController.addMessage(message,b)
    }

    fun finishRefreshing() {
        binding.refreshLayout.finishRefresh()
    }

    fun setRefreshing(refreshing: Boolean) {
    }

    /**
     * Calling this again would add a second 10dp decoration and replace the adapter with a new
     * one.
     */
    fun setupRecyclerView() {
        binding.messageList.layoutManager = LinearLayoutManager(context)
        messagesAdapter = ChatMessageAdapter(itemConfig).apply {
            // Stable ids must be set before the adapter is attached to the RecyclerView.
            setHasStableIds(true)
        }
        binding.messageList.addItemDecoration(SpaceItemDecoration(dp2px(10f).toInt(), 0)) // 转换 10dp
        binding.messageList.adapter = messagesAdapter
    }

    // --------------------------
    // 设置 Adapter 的方法
    // --------------------------
    fun getMessagesAdapter(): ChatMessageAdapter? {
        return messagesAdapter
    }

    /**
     * A null argument is ignored and the current adapter stays in place.
     */
    fun setMessagesAdapter(adapter: ChatMessageAdapter?) {
        adapter?.let {
            this.messagesAdapter = it
            binding.messageList.adapter = it
            listScrollController.adapter = it
            // The click handler is a no-op; item clicks reach callers only through
            // itemClickListener.
            it.onItemClickListener = ViewClickAdapter { _, _ ->
            }
            it.itemClickListener = itemClickListener
            // Copies itemConfig into the new adapter and rebinds; this throws if the context is
            // not an AppCompatActivity.
            notifyAdapterSafely()
        }
    }


    // --------------------------
    // 设置点击监听
    // --------------------------
    fun setOnMessageListItemClickListener(listener: MessageListItemListener?) {
        // Stored first so it outlives the current adapter; the full rebind applies it to rows that
        // are already shown.
        this.itemClickListener = listener
        messagesAdapter?.apply {
            itemClickListener = listener
            notifyDataSetChanged()
        }
    }


    fun setOnMessageAckSendCallback(callback: OnMessageAckSendCallback?){

    }

    fun setOnMessageListTouchListener(clickListener: OnMessageListTouchListener?) {

    }
    fun setOnMessageThreadViewClickListener(listener: OnMessageThreadViewClickListener?) {
        messagesAdapter?.notifyDataSetChanged()
    }

    fun setOnMessageReplyViewClickListener(listener: OnMessageReplyViewClickListener?) {
        messagesAdapter?.notifyDataSetChanged()
    }



    @SuppressLint("ClickableViewAccessibility")
    fun initListeners() {
        // 刷新监听
        binding.refreshLayout.setOnRefreshListener {
            // Loaded results are expected to come back through addMessages with direction UP, and
            // the spinner is stopped through finishRefreshing.
            chatMessageMoreDataListener?.onLoadMore()
        }

        // 滚动监听
        binding.messageList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val layoutManager = listScrollController.rvList.layoutManager
                val linearLayoutManager = layoutManager as? LinearLayoutManager
                linearLayoutManager?.let {
                    // On every state change this checks whether the last row is visible. With 20
                    // items and last visible position 19, the result is true. With an empty list,
                    // NO_POSITION (-1) equals 0 - 1, so it is also true.
                    listScrollController.stickToBottom = it.findLastVisibleItemPosition() == listScrollController.adapter.itemCount - 1
                }
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE-> {
                        if (!binding.messageList.canScrollVertically(1)) {
                            //滚动到了底部
                        }
                    }
                    RecyclerView.SCROLL_STATE_DRAGGING->{
                        // Once this is false, the next layout change removes the auto-scroll
                        // layout listener for good.
                        canLoadMore = false
                    }
                }

            }
        })

        // 设置点击监听
        messagesAdapter?.let { adapter ->
            // 单击事件
            adapter.onItemClickListener = ViewClickAdapter { _, _ ->
            }
            adapter.itemClickListener = itemClickListener
        }

        // 布局变化监听
        binding.messageList.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View?,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // 处理布局变化后的滚动到底部逻辑
                if (canLoadMore && loadDataType != ChatUIKitLoadDataType.SEARCH) {
                    // Keeps the newest message in view while the list grows or the keyboard
                    // resizes it, but only until the user first drags.
                    listScrollController.scrollToBottom()
                } else {
                    // Removing itself from inside the callback means later layouts never scroll to
                    // bottom, even if stickToBottom becomes true again.
                    binding.messageList.removeOnLayoutChangeListener(this)
                }
            }
        })
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {

    }
    fun setOnItemLongClickListener(listener: OnItemLongClickListener?) {

    }
    fun setViewModel(viewModel: ChatUIKitViewModel?) {
    }


    // --------------------------
    // 通知适配器刷新
    // --------------------------
    fun notifyAdapterSafely() {
        // Gives the adapter the current config object, so style setters called earlier become
        // visible on the rebind.
        messagesAdapter?.apply {
            itemConfig = this@ChatUIKitMessageListLayout.itemConfig
        }
        // 在主线程刷新列表
        (context as? AppCompatActivity)?.lifecycleScope?.launch {
            messagesAdapter?.notifyDataSetChanged()
        } ?: throw IllegalStateException("ViewGroup's context is not an AppCompatActivity")
    }

    fun setCanAutoScrollToBottom(canAutoScrollToBottom: Boolean) {
        // Only a default: the next scroll-state change recomputes stickToBottom from the last
        // visible row.
        listScrollController.stickToBottom = canAutoScrollToBottom
    }

    fun setChatMessageMoreDataEven(chatMessageMoreDataEven: ChatMessageMoreDataListener) {
        this.chatMessageMoreDataListener = chatMessageMoreDataEven
    }

    fun setAvatarDefaultSrc(src: Drawable?) {

        // Like the other style setters below, this only mutates itemConfig; rows already shown
        // change only after notifyAdapterSafely or another rebind.
        itemConfig.avatarDefaultSrc = src
    }

    fun setAvatarShapeType(shapeType: ChatUIKitImageView.ShapeType) {
    }

    fun setItemShowType(type: ShowType) {
        itemConfig.showType = type
    }

    fun setItemTextColor(textColor: Int) {
        itemConfig.textColor = textColor
    }

    fun setItemTextSize(textSize: Int) {
        itemConfig.textSize = textSize
    }

    fun setTimeTextColor(textColor: Int) {
        itemConfig.timeTextColor = textColor
    }

    fun setTimeTextSize(textSize: Int) {
        itemConfig.timeTextSize = textSize
    }

    fun setTimeBackground(bgDrawable: Drawable?) {
        itemConfig.timeBackground = bgDrawable
    }

    fun setItemSenderBackground(bgDrawable: Drawable?) {
        itemConfig.senderBackground = bgDrawable
    }

    fun setItemReceiverBackground(bgDrawable: Drawable?) {
        itemConfig.receiverBackground = bgDrawable
    }

    /**
     * 定位到指定消息
     */
    fun locateMessage(messageId: String) {
        // Lookup by id and the scrolling itself are done by the controller.
        listScrollController.locateMessage(messageId)
    }

    /**
     * 定位到指定消息，并带有标记
     */
    fun locateMessageWithFlag(messageId: String, showFlag: Boolean) {
        listScrollController.locateMessageWithFlag(messageId, showFlag)
    }

    /**
     * 初始化自定义样式属性
     */
    fun readAttributes(context: Context, attrs: AttributeSet?) {
        val config = ChatMessageItemConfig()

        // When attrs is null the array has no values, so every branch below falls back to its
        // default.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ChatUIKitMessageListLayout)

        // 消息项字体大小
        val textSize = typedArray.getDimension(
            R.styleable.ChatUIKitMessageListLayout_ease_chat_item_text_size,
            -1f
        )
        // -1f marks the attribute as unset, so an actual -1px dimension would also be ignored.
        if (textSize != -1f) {
            config.textSize = textSize.toInt()
        }

        // 消息项字体颜色（支持Color和ColorRes）
        val textColorRes = typedArray.getResourceId(
            R.styleable.ChatUIKitMessageListLayout_ease_chat_item_text_color,
            -1
        )
        // A color reference resolves here first; for a literal color getResourceId returns the -1
        // default, so this branch is skipped.
        if (textColorRes != -1) {
            config.textColor = ContextCompat.getColor(context, textColorRes)
        }
        val textColor = typedArray.getColor(
            R.styleable.ChatUIKitMessageListLayout_ease_chat_item_text_color,
            -1
        )
        // Whenever the attribute is present, this overrides the branch above. It resolves both
        // @color references and literals, and the -1 default (white) is never applied.
        if (typedArray.hasValue(R.styleable.ChatUIKitMessageListLayout_ease_chat_item_text_color)) {
            config.textColor = textColor
        }

        // 消息项最小高度
        val minHeight = typedArray.getDimension(
            R.styleable.ChatUIKitMessageListLayout_ease_chat_item_min_height,
            -1f
        )
        if (minHeight != -1f) {
            config.minHeight = minHeight.toInt()
        }

        // 时间文字大小
        val timeTextSize = typedArray.getDimension(
            R.styleable.ChatUIKitMessageListLayout_ease_chat_item_time_text_size,
            -1f
        )
        if (timeTextSize != -1f) {
            config.timeTextSize = timeTextSize.toInt()
        }

        // 时间文字颜色（支持Color和ColorRes）
        val timeTextColorRes = typedArray.getResourceId(
            R.styleable.ChatUIKitMessageListLayout_ease_chat_item_time_text_color,
            -1
        )
        if (timeTextColorRes != -1) {
            config.timeTextColor = ContextCompat.getColor(context, timeTextColorRes)
        }
        val timeTextColor = typedArray.getColor(
            R.styleable.ChatUIKitMessageListLayout_ease_chat_item_time_text_color,
            -1
        )
        if (typedArray.hasValue(R.styleable.ChatUIKitMessageListLayout_ease_chat_item_time_text_color)) {
            config.timeTextColor = timeTextColor
        }

        // 时间背景（支持Drawable和DrawableRes）
        val timeBackgroundRes = typedArray.getResourceId(
            R.styleable.ChatUIKitMessageListLayout_ease_chat_item_time_background,
            -1
        )
        if (timeBackgroundRes != -1) {
            config.timeBackground = ContextCompat.getDrawable(context, timeBackgroundRes)
        }
        // getDrawable resolves both references and color literals, so when the attribute is set
        // this replaces the drawable loaded above with an equivalent one.
        val timeBackground = typedArray.getDrawable(
            R.styleable.ChatUIKitMessageListLayout_ease_chat_item_time_background
        )
        if (timeBackground != null) {
            config.timeBackground = timeBackground
        }

        // 用户默认头像（支持Drawable和DrawableRes）
        val avatarDefaultSrcRes = typedArray.getResourceId(
            R.styleable.ChatUIKitMessageListLayout_ease_chat_item_avatar_default_src,
            -1
        )
        if (avatarDefaultSrcRes != -1) {
            config.avatarDefaultSrc = ContextCompat.getDrawable(context, avatarDefaultSrcRes)
        }
        val avatarDefaultSrc = typedArray.getDrawable(
            R.styleable.ChatUIKitMessageListLayout_ease_chat_item_avatar_default_src
        )
        if (avatarDefaultSrc != null) {
            config.avatarDefaultSrc = avatarDefaultSrc
        }

        // 头像形状类型（读取后未使用）
        typedArray.getInteger(
            R.styleable.ChatUIKitMessageListLayout_ease_chat_item_avatar_shape_type,
            -1
        )

        // 发送方背景
        val senderBackgroundRes = typedArray.getResourceId(
            R.styleable.ChatUIKitMessageListLayout_ease_chat_item_sender_background,
            -1
        )
        if (senderBackgroundRes != -1) {
            config.senderBackground = ContextCompat.getDrawable(context, senderBackgroundRes)
        }
        val senderBackground = typedArray.getDrawable(
            R.styleable.ChatUIKitMessageListLayout_ease_chat_item_sender_background
        )
        if (senderBackground != null) {
            config.senderBackground = senderBackground
        }

        // 接收方背景
        val receiverBackgroundRes = typedArray.getResourceId(
            R.styleable.ChatUIKitMessageListLayout_ease_chat_item_receiver_background,
            -1
        )
        if (receiverBackgroundRes != -1) {
            config.receiverBackground = ContextCompat.getDrawable(context, receiverBackgroundRes)
        }
        val receiverBackground = typedArray.getDrawable(
            R.styleable.ChatUIKitMessageListLayout_ease_chat_item_receiver_background
        )
        if (receiverBackground != null) {
            config.receiverBackground = receiverBackground
        }

        // 布尔类型配置
        config.showNickname = typedArray.getBoolean(
            R.styleable.ChatUIKitMessageListLayout_ease_chat_item_show_nickname, true
        )
        config.showAvatar = typedArray.getBoolean(
            R.styleable.ChatUIKitMessageListLayout_ease_chat_item_show_avatar, true
        )
        config.hideReceiverAvatar = typedArray.getBoolean(
            R.styleable.ChatUIKitMessageListLayout_ease_chat_item_hide_receiver_avatar, false
        )
        config.hideSenderAvatar = typedArray.getBoolean(
            R.styleable.ChatUIKitMessageListLayout_ease_chat_item_hide_sender_avatar, false
        )

        // 消息项样式类型（读取后未使用）
        typedArray.getInteger(
            R.styleable.ChatUIKitMessageListLayout_ease_chat_item_show_type,
            -1
        )

        // This must come after the last read, because the TypedArray cannot be used after recycle.
        typedArray.recycle()
        // Assigned only once the config is fully filled, so setupRecyclerView never sees a partial
        // config.
        itemConfig = config
    }

    /**
     * Scans the whole list instead of stopping at the first match. Each matching id is replaced
     * and triggers its own full rebind, and an unknown id changes nothing.
     */
    fun replaceMessage(newMessage: ImMessage, messageId: String) {
        val messages = messagesAdapter?.items
        if (messages != null) {
            val size = messages.size
            for (i in 0..<size) {
                val msg = messages[i]
                if (messageId == msg.id) {
                    // Writing in place requires the adapter's items to be a mutable list; no
                    // item-level change is signalled, only the full notify below.
                    messages[i] = newMessage
                    notifyAdapterSafely()
                }
            }
        }
    }

    fun addMessages(messages: List<ImMessage>, direction: EMConversation.EMSearchDirection) {
        if (direction == EMConversation.EMSearchDirection.UP) {
            // An empty page still goes through prependItems but causes no scroll.
            messagesAdapter?.prependItems(messages.toMutableList())
            if (!messages.isNullOrEmpty()) {
                // Scrolls to the last item of the prepended batch, so the reader stays near where
                // they were. For example, prepending 15 messages scrolls to position 14, which
                // sits just above the previous first message.
                listScrollController.scrollToPosition(messages.size - 1)
            }
        } else {
            if (!messages.isEmpty()) {
                // DOWN pages are appended with no scroll here; the layout listener may still pull
                // the list to the bottom.
                messagesAdapter?.addDownList(messages.toMutableList())
            }
        }
    }

    /** Marks the message on (or off) the class wall. */
    fun updateWallState(messageId: String, isOnWall: Boolean) {
        listScrollController.updateWallMessage(messageId, isOnWall)
    }

    /** Marks the message as liked by the teacher. */
    fun updateFavorState(messageId: String) {
        listScrollController.updateFavorMessage(messageId)
    }

    fun setVoicePlayClickListener(listener: VoiceLifecycleListener?) {
        // Set only on the current adapter; a later setMessagesAdapter does not carry it over.
        messagesAdapter?.voicePlayer = listener
    }

    /**
     * Values stored in itemConfig.showType through setItemShowType.
     */
    enum class ShowType {
        NORMAL,
        ALL_START
    }

}
