/*
 * A base chat row that shows one IM message in a live-classroom list: sender avatar and name, send
 * and receipt state, wall and like styling, a quoted message, and tap handling. The constructor
 * inflates the row type's layout through initViews and inflateLayout, then calls onInit. Callers
 * set message, then call setUpBaseView and setUpContentView; the content calls applyStyle before
 * bindMessage. The message extension map drives most of the display: user_info JSON, is_wall,
 * is_favor and quete_message_id. ImUserCache supplies the avatar and name, and receives values
 * taken from the extension.
 */
package com.sydetra.aiclassroom.live.im.widget.chatrow

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.classroom.util.Logger
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.sydetra.aiclassroom.R
import com.sydetra.aiclassroom.live.im.bean.ImUserInfo
import com.sydetra.aiclassroom.live.im.bean.MessageAttributeUserInfoBean
import com.sydetra.component.im.ImManager
import com.sydetra.component.im.api.ImMessageStatus
import com.sydetra.component.im.bean.ImMessage
import com.sydetra.core.utils.dp2px
import com.google.gson.Gson
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMTextMessageBody
import config.ChatMessageItemConfig
import listener.BubbleClickListener
import listener.MessageListItemListener
import app.im.cache.ImUserCache

/**
 * @Description: 单条消息 Item 基类。
 */
abstract class ChatUIKitRow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val isOwnMessage: Boolean
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Kept so Glide loads, drawables and the inflater use the constructor's context.
     */
    val rowContext: Context = context
    /** The name the row types read the direction under. */
    val isSender: Boolean get() = isOwnMessage
    /**
     * Null until a caller sets it; the update methods return early on null and use !! after that
     * check.
     */
    var message: ImMessage? = null
    var position: Int = -1

    val inflater: LayoutInflater by lazy { LayoutInflater.from(rowContext) }

    var itemClickListener: MessageListItemListener? = null
    /**
     * Bubble taps pass the bound message to this listener, and notify itemClickListener without
     * it.
     */
    private var bubbleClickListener: BubbleClickListener? = null

    // ===== 视图引用 =====
    val userAvatarView: ImageView? by lazy { findViewById(R.id.iv_userhead) }
    /**
     * Each lookup runs on first access and its result is cached, null included, so reading these
     * before inflateLayout has added the layout leaves them null for the life of the row.
     */
    val bubbleLayout: ViewGroup? by lazy { findViewById(R.id.bubble) }
    val usernickView: TextView? by lazy { findViewById(R.id.tv_userid) }
    val statusView: ImageView? by lazy { findViewById(R.id.msg_status) }
    val ackedView: TextView? by lazy { findViewById(R.id.tv_ack) }
    val deliveredView: TextView? by lazy { findViewById(R.id.tv_delivered) }
    val mViewLike: View? by lazy { findViewById(R.id.mViewLike) }
    val ivUserHeadCap: View? by lazy { findViewById(R.id.iv_userhead_cap) }
    val mSpace: View? by lazy { findViewById(R.id.mSpace) }
    val llTopBubble: LinearLayout? by lazy { findViewById(R.id.ll_top_bubble) }
    val contentViewQuote: TextView? by lazy { findViewById(R.id.tv_chatcontent_quote) }
    val mParentView: RelativeLayout? by lazy { findViewById(R.id.mParentView) }
    val mIvWallTop: View? by lazy { findViewById(R.id.mIvWallTop) }
    val mViewWallLike: View? by lazy { findViewById(R.id.mViewWallLike) }
    val mMessageView: RelativeLayout? by lazy { findViewById(R.id.mMessageView) }

    init {
        // These run from the base constructor, before any subclass property initializers, so
        // subclass fields still hold default values inside inflateLayout and onInit.
        initViews()
        onInit()
    }

    // ===== 公开 API =====

    fun setItemConfig(config: ChatMessageItemConfig?) {
        // 未使用
    }

    fun setOnItemBubbleClickListener(listener: BubbleClickListener?) {
        this.bubbleClickListener = listener
    }

    fun setOnMessageListItemClickListener(listener: MessageListItemListener?) {
        this.itemClickListener = listener
    }

    /**
     * 更新头像、昵称以及上墙、点赞、引用等扩展状态。
     */
    fun updateAvatarAndNickname() {
        // With no message bound, no view is changed.
        if (message == null) return

        Logger.logInfo("ChatUIKitRow1", message.toString())
        val ext = message!!.ext
        // An empty extension still runs the steps below, so the head cap, wall, like and quote
        // views are set for this message.
        if (ext.isEmpty()) {
            Logger.logInfo("IM", "setAvatarAndNickname, 解析扩展为空，msgId=${message!!.id}")
        }

        // A missing key gives null, and null.toString() is the string "null", which is why the
        // next line also rejects "null".
        val userInfoJson = ext["user_info"].toString()
        if (!TextUtils.isEmpty(userInfoJson) && userInfoJson != "null") {
            // If parsing fails, the error goes to onReportEvent and userInfo becomes null, so the
            // extension avatar and name fall back to empty strings.
            val userInfo: MessageAttributeUserInfoBean? = try {
                Gson().fromJson(userInfoJson, MessageAttributeUserInfoBean::class.java)
            } catch (e: Exception) {
                itemClickListener?.onReportEvent(
                    "解析扩展字段时异常", userInfoJson,
                    Gson().toJson(ext),
                    message!!.id.toString(), e.toString()
                )
                e.printStackTrace()
                null
            }

            val remoteUserId = message?.from ?: ""
            // Carries the message timestamp, or the current time if there is none, so the cache
            // can later judge how fresh this entry is.
            val localInfo = ImUserInfo(
                userInfo?.name,
                userInfo?.avatar,
                message?.timestamp ?: System.currentTimeMillis()
            )

            val avatarUrl: String
            val nickname: String

            // 缓存过期时用扩展信息刷新缓存
            if (ImUserCache.ImUserStore.isUserInfoOutdated(message?.timestamp ?: 0L, remoteUserId)) {
                avatarUrl = userInfo?.avatar ?: ""
                nickname = userInfo?.name ?: ""
                ImUserCache.ImUserStore.putUserInfo(message!!.from, localInfo)
            } else {
                val cached = ImUserCache.ImUserStore.findUserInfo(message!!.from)
                if (cached == null) {
                    // 缓存未命中，用扩展数据兜底并写入缓存
                    avatarUrl = userInfo?.avatar ?: ""
                    nickname = userInfo?.name ?: ""
                    ImUserCache.ImUserStore.putUserInfo(message!!.from, localInfo)
                } else {
                    // A cache hit wins over the extension, even if the extension carries newer
                    // values.
                    avatarUrl = cached.avatarUrl ?: ""
                    nickname = cached.nickname ?: ""
                }
            }

            // ========== 头像加载 ==========
            userAvatarView?.let { iv ->
                Glide.with(rowContext)
                    .load(avatarUrl)
                    .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(90)))
                    .into(iv)
            }

            // ========== 昵称显示 ==========
            if (nickname.isEmpty()) {
                // An empty name falls back to the sender id.
                usernickView?.text = message?.from ?: ""
            } else {
                usernickView?.text = nickname
            }
        } else {
            // 扩展中无用户信息时使用缓存
            val from = message!!.from
            // This branch reads userInfoMap directly and never writes to the cache.
            val cached = ImUserCache.userInfoMap[from]
            val avatarUrl = cached?.avatarUrl ?: ""
            val nickname = cached?.nickname ?: ""

            // An empty avatar or the string "null" loads the default avatar drawable.
            if (!TextUtils.isEmpty(avatarUrl) && "null" != avatarUrl) {
                userAvatarView?.let { iv ->
                    Glide.with(rowContext)
                        .load(avatarUrl)
                        .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(90)))
                        .into(iv)
                }
            } else {
                userAvatarView?.let { iv ->
                    Glide.with(this)
                        .load(R.drawable.ds_icon_chat_user_default_avatar)
                        .into(iv)
                }
            }

            // 昵称展示
            if (isOwnMessage) {
                // Only this branch labels own messages "我"; when user_info exists, own messages
                // show the resolved name.
                usernickView?.text = "我"
            } else if (nickname.isNotEmpty()) {
                usernickView?.text = nickname
            } else {
                usernickView?.text = message?.from ?: ""
            }
        }

        // The head cap shows only when the sender id equals the store's head-cap user id.
        if (message!!.from == ImUserCache.ImUserStore.getHeadCapUserId()) {
            ivUserHeadCap?.visibility = View.VISIBLE
        } else {
            ivUserHeadCap?.visibility = View.GONE
        }

        // Builds one log line from every extension key and value.
        var extLog = ""
        for (key in ext.keys) {
            extLog = extLog + " " + key + " = " + ext[key] + "  ---- "
        }
        Logger.logInfo("ChatUIKitRow", "msgId = " + message!!.id + " -- " + extLog)

        // ========== 上墙样式 ==========
        val isWall = ext["is_wall"].toString()
        val isFavor = ext["is_favor"].toString()
        // Only the exact string "1" counts as a wall message; a missing key gives "null" and takes
        // the plain branch. Both branches set every wall-related view, so no styling from an
        // earlier binding remains.
        if ("1" == isWall) {
            mSpace?.visibility = View.VISIBLE
            mParentView?.setBackgroundResource(R.drawable.ds_shape_message_item_wall_bg)
            mIvWallTop?.visibility = View.VISIBLE
            if ("1" == isFavor) {
                mViewWallLike?.visibility = View.VISIBLE
            } else {
                mViewWallLike?.visibility = View.GONE
            }
            mMessageView?.let { view ->
                val params = mMessageView?.layoutParams as ViewGroup.MarginLayoutParams
                // Both side margins are 10dp converted to pixels; the plain branch resets them to
                // 0.
                params.leftMargin = dp2px(10f).toInt()
                params.rightMargin = dp2px(10f).toInt()
                view.layoutParams = params
            }
            mMessageView?.setBackgroundResource(R.drawable.ds_bg_common_white_6)
            // Called after the base wall styling, so the row type can adjust its own views on top
            // of it.
            onWallStyleChanged()
            setTvVoiceTxtQuoteSpace(true)
            mViewLike?.visibility = View.GONE
            // The quote step below can make this visible again when the extension holds a quote
            // id.
            contentViewQuote?.visibility = View.GONE
        } else {
            mSpace?.visibility = View.GONE
            mIvWallTop?.visibility = View.GONE
            mViewWallLike?.visibility = View.GONE
            mMessageView?.let { view ->
                val params = mMessageView?.layoutParams as ViewGroup.MarginLayoutParams
                params.leftMargin = 0
                params.rightMargin = 0
                view.layoutParams = params
            }
            // Color 0 is fully transparent, which clears the wall background.
            mParentView?.setBackgroundColor(0)
            mMessageView?.setBackgroundColor(0)
            onWallStyleChanged()
            setTvVoiceTxtQuoteSpace(false)
        }

        // ========== 点赞标记（上墙消息不显示）==========
        val wallFlag = ext["is_wall"].toString()
        // Example: is_wall "1" with is_favor "1" hides this marker, and mViewWallLike above shows
        // the like instead; is_wall missing with is_favor "1" shows it.
        if ("1" == ext["is_favor"].toString() && wallFlag != "1") {
            mViewLike?.visibility = View.VISIBLE
        } else {
            mViewLike?.visibility = View.GONE
        }

        // ========== 引用消息 ==========
        val quoteMessageId = ext["quete_message_id"].toString()
        // The key is read as spelled, "quete_message_id"; a missing key gives "null" and hides the
        // quote.
        if (!TextUtils.isEmpty(quoteMessageId) && quoteMessageId != "null") {
            setQuoteMessage(quoteMessageId)
        } else {
            contentViewQuote?.visibility = View.GONE
        }
    }

    fun updateStatus() {
        if (message == null) return
        // An in-progress message only hides the status icon; the receipt views keep their last
        // state.
        when (message!!.status) {
            ImMessageStatus.INPROGRESS -> {
                statusView?.visibility = View.INVISIBLE
            }
            ImMessageStatus.SUCCESS -> {
                // Receipt marks are shown only for messages this client sent.
                if (message != null && message!!.isSend == true) {
                    // The delivered view first gets the sent drawable. It is switched to the
                    // received drawable only when the client requires delivery acks and the
                    // message is delivered.
                    deliveredView?.let { tv ->
                        tv.visibility = View.INVISIBLE
                        // 已发送状态
                        if (message!!.status == ImMessageStatus.SUCCESS) {
                                val sent = ContextCompat.getDrawable(rowContext, R.drawable.ds_uikit_msg_status_sent)
                                tv.setCompoundDrawablesWithIntrinsicBounds(null, null, sent, null)
                                tv.visibility = View.VISIBLE
                            }
                        // 送达回执
                        if (EMClient.getInstance().options.requireDeliveryAck && message!!.isDelivered) {
                            tv.setCompoundDrawablesWithIntrinsicBounds(
                                null, null,
                                ContextCompat.getDrawable(context, R.drawable.ds_uikit_msg_status_received),
                                null
                            )
                            tv.visibility = View.VISIBLE
                        }
                    }
                    // 已读回执
                    ackedView?.let { tv ->
                        tv.visibility = View.INVISIBLE
                        if (message!!.status == ImMessageStatus.SUCCESS) {
                            if (EMClient.getInstance().options.requireAck && message!!.isAcked) {
                                deliveredView?.visibility = View.INVISIBLE
                                tv.visibility = View.VISIBLE
                            }
                        }
                    }
                    if(message!!.status == ImMessageStatus.SUCCESS){
                        statusView?.visibility = View.INVISIBLE
                    }

                    if (message != null && message!!.isSend == true && message!!.status == ImMessageStatus.FAIL) {
                        statusView?.visibility = View.VISIBLE
                    }
                }
            }
            // A failed message hides both receipt marks.
            ImMessageStatus.FAIL -> {
                ackedView?.visibility = View.INVISIBLE
                deliveredView?.visibility = View.INVISIBLE
            }
            else -> { }
        }
    }

    /**
     * The view holder's binding steps, in this order: the views of the row type (found here, after
     * the row type's own fields are set), avatar, name, status and taps; then the content.
     */
    fun setUpBaseView() {
        findViews()
        updateAvatarAndNickname()
        updateStatus()
        setClickListeners()
    }

    fun setUpContentView() {
        // applyStyle runs before bindMessage, so the content is bound into views that are already
        // styled.
        applyStyle()
        bindMessage()
    }

    /**
     * Does nothing by default; it is not part of either setup sequence.
     */
    open fun setUpExtraView() {}

    /** A voice attachment's download state changed: the content is bound again. */
    fun updateDownloadState() = bindMessage()

    // ===== 子类override方法 =====

    /** Inflates the row type's layout; runs from the constructor. */
    open fun initViews() = inflateLayout()

    /**
     * Runs from the base constructor, so it cannot rely on the row type's own property
     * initializers.
     */
    abstract fun inflateLayout()

    /**
     * Runs first in setUpBaseView, when the row type's fields are already set.
     */
    open fun findViews() {}

    abstract fun applyStyle()

    /**
     * Runs from the constructor, right after initViews.
     */
    open fun onInit() {}

    /**
     * 子类实现的消息内容绑定。
     */
    abstract fun bindMessage()

    /**
     * 上墙样式切换后由子类调整自身视图。
     */
    open fun onWallStyleChanged() {}

    // ==================== FrameLayout 容器拦截 ====================

    final override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Declared final so row types cannot change interception; it keeps the FrameLayout
        // default.
        return super.onInterceptTouchEvent(ev)
    }

    // ==================== 点击与长按事件绑定 ====================

    fun setClickListeners() {
        // 点击气泡
        bubbleLayout?.setOnClickListener {
            itemClickListener?.onBubbleClick()
            bubbleClickListener?.onBubbleClick(message)
        }
        // 长按气泡
        bubbleLayout?.setOnLongClickListener { view ->
            itemClickListener?.let {
                // The long press is consumed only when an item listener is set; otherwise false
                // lets default handling continue.
                it.onBubbleLongClick(view, message)
                true
            } ?: false
        }
        // 发送失败的感叹号
        statusView?.setOnClickListener {
            // Tapping the status icon asks the item listener to resend.
            itemClickListener?.onResendClick()
        }

        userAvatarView?.setOnClickListener {
            // Avatar taps are ignored while no message is bound.
            if (message == null) return@setOnClickListener
            itemClickListener?.let {
                it.onUserAvatarClick()
            }
        }

        userAvatarView?.setOnLongClickListener(View.OnLongClickListener {
            // Returns false when there is no message or no listener, so the long press is not
            // consumed.
            if (message == null) return@OnLongClickListener false
            itemClickListener?.let {
                it.onUserAvatarLongClick()
                return@OnLongClickListener true
            }
            false
        })
    }

    open fun setTvVoiceTxtQuoteSpace(isTopQuite: Boolean) {
        // 子类按需覆盖
    }

    // ==================== 引用消息文本设置 ====================

    fun setQuoteMessage(messageId: String) {
        Logger.logInfo("ChatUIKitRow","quete_message_id = "+messageId)

        // Looks up the quoted message by id; if it is not found, a placeholder text is shown in
        // the quote view.
        val conversation = ImManager.instance.getChatMessage(messageId)

        if (conversation != null) {
            contentViewQuote?.visibility = View.VISIBLE
            val mContent: String

            val ext: Map<String, Any> = conversation.ext()
            val userInfoJson = ext["user_info"].toString()
            var userInfo: MessageAttributeUserInfoBean? = null

            userInfo = try {
                // Gson returns null for the JSON text "null", so a quoted message without
                // user_info gets its sender id as the name.
                Gson().fromJson(userInfoJson, MessageAttributeUserInfoBean::class.java)
            } catch (e: Exception) {
                itemClickListener?.onReportEvent(
                    "解析扩展字段时异常-引用", userInfoJson,
                    Gson().toJson(ext),
                    conversation.toString(), e.toString()
                )
                e.printStackTrace()
                null
            }

            var username = if ( userInfo?.name.isNullOrEmpty()) {
                conversation.from
            } else {
               userInfo?.name

            }
            // The name and full-width colon are set first, so a quoted message that is neither
            // text nor voice shows only the name.
            contentViewQuote?.text = username+"："

            if(conversation.body is EMTextMessageBody){
                // 文本消息
                mContent = ((conversation.body) as EMTextMessageBody).message
                Logger.logDebug("quoteData ::: 我是文本引用")
                contentViewQuote?.text = username+"："+mContent
            }


            // A voice quote shows the extension "text" value of the quoted message, or an empty
            // string after the name.
            if (conversation.type == EMMessage.Type.VOICE) {
                Logger.logDebug("quoteData ::: 我是语音引用")
                // 语音消息显示扩展中的 text
                val text = ext["text"]?.toString() ?: ""
                contentViewQuote?.let {
                    it.text = username+"："+text
                }
            }
        } else {
            // The quote view stays visible with the "引用内容不存在" placeholder rather than being
            // hidden.
            contentViewQuote?.visibility = View.VISIBLE
            contentViewQuote?.let {
                it.text = "引用内容不存在"
            }
        }

    }

}
