/*
 * Runs the live classroom chat panel. It logs the student into the chat SDK, joins the class chat
 * room, shows and pages history, and sends text and recorded voice messages that carry user, class
 * and live-channel data as extension fields. Control flows from loginAndJoinIm to the view model's
 * loginEvent, then loginIm, then loggedIn, then onImLoggedIn (which joins the room), then
 * roomJoinEvent, then onRoomJoined. The imLoggedIn and roomJoined flags set along that path gate
 * both history loading and sending. applyClassroomConfig has to fill imInfo and userInfo before
 * loginEvent fires, or loginIm only reports missing data. Mute state arrives both from room
 * callbacks and from the shared LiveBootViewModel, and it drives the input hint and whether a send
 * goes ahead.
 */
package com.sydetra.aiclassroom.live.im

import android.Manifest
import android.net.Uri
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.im.voice.AudioVoicePlayer
import com.sydetra.aiclassroom.R
import com.sydetra.aiclassroom.live.bean.ClassInfoResponse
import com.sydetra.aiclassroom.live.bean.ImInfoResponse
import com.sydetra.aiclassroom.live.bean.RoomUserInfoResponse
import com.sydetra.aiclassroom.live.bean.RtmInfoResponse
import com.sydetra.aiclassroom.live.im.bean.ExtUserInfoBean
import com.sydetra.aiclassroom.live.im.bean.MessageAttributeUserInfoBean
import com.sydetra.aiclassroom.live.im.menu.ChatUIKitMessageMenuHelper
import com.sydetra.aiclassroom.live.im.voice.VoiceLifecycleListener
import com.sydetra.aiclassroom.live.im.voice.VoiceRecorderListener
import com.sydetra.aiclassroom.live.manager.SpeechRecognizeManager
import com.sydetra.aiclassroom.live.vm.LiveBootViewModel
import com.sydetra.aiclassroom.manager.ClassroomBasicOption
import com.sydetra.aiclassroom.manager.ClassroomManager
import com.sydetra.aiclassroom.skin.SkinManager
import com.sydetra.aiclassroom.skin.SkinNameCallback
import com.sydetra.component.im.ImManager
import com.sydetra.component.im.api.IConnectionListener
import com.sydetra.component.im.api.IMessageListener
import com.sydetra.component.im.api.IRoomChangeListener
import com.sydetra.component.im.api.ImConversationType
import com.sydetra.component.im.api.ImFetchMessageOption
import com.sydetra.component.im.api.withExt
import com.sydetra.component.im.bean.ImMessage
import com.sydetra.component.im.bridge.ImBridge
import com.sydetra.component.voice.asr.interfaces.RecognizeResultCallback
import com.sydetra.core.base.fragment.DsBaseFragment
import com.sydetra.core.utils.dp2px
import com.google.gson.Gson
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMConversation
import com.hyphenate.chat.EMRecallMessageInfo
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.request.ExplainScope
import com.permissionx.guolindev.request.ForwardScope
import common.LogUtils
import app.classroom.util.toastRef
import app.databinding.ChatLayoutBinding
import app.im.cache.ImUserCache
import listener.ChatMessageMoreDataListener
import listener.MessageListItemListener
import org.json.JSONObject
import java.lang.ref.WeakReference

/**
 * The fragment is itself the IRoomChangeListener, so loginAndJoinIm registers it with ImManager
 * and onDestroy removes it. Mute and member-join events therefore land on the overrides below.
 */
class LiveImFragment : DsBaseFragment<ChatLayoutBinding>(), IRoomChangeListener {

    /**
     * Scoped to this fragment, so its LiveData is observed with the fragment as owner in
     * observeViewModels.
     */
    private val mViewModel: LiveImViewModel by lazy {
        ViewModelProvider(this).get(LiveImViewModel::class.java)
    }

    /** The recall menu's action (MessageRecallAction) recalls through it. */
    val imViewModel: LiveImViewModel get() = mViewModel

    /**
     * Created once and reused for every long-press. showMessageMenu swaps in a new click listener
     * bound to the pressed message each time.
     */
    private val menuHelper: ChatUIKitMessageMenuHelper by lazy {
        ChatUIKitMessageMenuHelper()
    }

    /**
     * These four stay null until applyClassroomConfig copies them from the activity's roomInfo.
     * Readers fall back to "" or to the string "null", so they tolerate the null state.
     */
    private var imInfo: ImInfoResponse? = null
    private var classInfo: ClassInfoResponse? = null
    private var rtmInfo: RtmInfoResponse? = null
    private var userInfo: RoomUserInfoResponse? = null

    // Anchor view that positions the toasts shown by showToast
    lateinit var parentView: View
    /**
     * True while the voice recorder is showing and the switch button shows the keyboard icon.
     * False while the text bar is showing. toggleVoiceInput and refreshInputViews are the only
     * writers.
     */
    private var keyboardMode = false
    /**
     * Set by both onAllMemberMuteStateChanged and the imMuteData observer. Each applies only a
     * real change, so the two sources do not re-trigger the hint for the same state.
     */
    private var allMuted = false
    /**
     * Set by the mute-list callbacks and by teacherMuteData, which arrives after the room join's
     * mute-list check. Together with allMuted it blocks text and voice sends.
     */
    private var teacherMuted = false
    /**
     * Blocks only voice sends in onRecordComplete. refreshInputViews also hides the voice switch
     * while it is on.
     */
    private var voiceMuted = false
    /**
     * Both flags are only ever set to true, in onImLoggedIn and onRoomJoined. onLoadMore and
     * sendMessage check them before touching the chat room.
     */
    private var imLoggedIn = false
    private var roomJoined = false
    /**
     * Notified by onVoiceHoldClick when the text bar is tapped outside voice mode, after the
     * send-rate check passes.
     */
    var voicePanel: ImUpdateListener? = null

    /**
     * Page size for history fetches. When a returned page is shorter than this, onHistoryLoaded
     * disables further pull-to-refresh.
     */
    private val pageSize = 40

    private val mLiveViewModel: LiveBootViewModel by lazy {
        ViewModelProvider(requireActivity()).get(LiveBootViewModel::class.java)
    }

    /**
     * Hides the top bar and its background under the math skin and shows them under every other
     * skin. It is registered in initView and removed in onDestroy.
     */
    private val skinObserver = object : SkinNameCallback {
        override fun onSkinNameChanged(skinName: String) {
            val visible = if (SkinManager.isMathSkin()) {
                View.GONE
            } else {
                View.VISIBLE
            }
            binding.mTopView.visibility = visible
            binding.messageTopBgView.visibility = visible
        }
    }

    /**
     * Receives incoming SDK messages and shows only those addressed to this room, matched by
     * either the to field or the conversation id. If imInfo is still null, the room id is "" and
     * almost nothing matches.
     */
    private val messageListener = object : IMessageListener {
        override fun onMessageReceived(messages: List<ImMessage>?) {
            LogUtils.logInfo("LiveImFragment", "onMessageReceived： 收到消息")
            messages?.forEach { message ->
                LogUtils.logInfo("LiveImFragment", "onMessageReceived： 收到消息 $messages ---- ${getChatRoomIdOf(this@LiveImFragment)}")

                if (message.to == getChatRoomIdOf(this@LiveImFragment)
                    || message.conversationId == getChatRoomIdOf(this@LiveImFragment)
                ) {
                    binding.layoutChatMessage.scrollToMessage(message)
                }
            }
        }

        // Replaces each recalled message in the list with a text notice. The sender's own recall
        // gets the fixed self notice. Any other sender is named from the message's user_info
        // extension, then from the cached nickname of recallBy, and finally from the recalled
        // message's id.
        override fun onMessageRecalled(messages: List<EMRecallMessageInfo>?) {
            super.onMessageRecalled(messages)
            LogUtils.logInfo("LiveImFragment", "onMessageRecalledWithExt")
            messages?.forEach { item ->
                val apiMessage = ImBridge.toApiMessage(item.recallMessage)
                var name: String?
                if (apiMessage.from == userInfo?.studentId.toString()) {
                    val text = mViewModel.buildTextMessage(
                        "我 撤回了一条消息",
                        getStudentIdString()
                    )
                    binding.layoutChatMessage.replaceMessage(text, item.recallMessageId)
                    // Moves on to the next recall in the batch
                    return@forEach
                } else {
                    // If the message has no user_info key, the null value's toString() gives
                    // "null". Gson parses that to a null bean, so rawName is null and the cache
                    // lookup is used.
                    val extUserInfo = Gson().fromJson(
                        apiMessage.ext["user_info"].toString(),
                        MessageAttributeUserInfoBean::class.java
                    )
                    val rawName = extUserInfo?.name
                    // The literal "null" counts as missing because names can arrive as the string
                    // form of a null value.
                    name = if (rawName.isNullOrEmpty() || "null" == rawName) {
                        ImUserCache.ImUserStore.findUserInfo(item.recallBy)?.nickname
                    } else {
                        rawName
                    }
                    val recallMessageId = item.recallMessageId
                    if (name.isNullOrEmpty() || "null" == name) {
                        name = recallMessageId
                    }
                    val notice = mViewModel.buildTextMessage(
                        "$name 撤回了一条消息",
                        getStudentIdString()
                    )
                    binding.layoutChatMessage.replaceMessage(notice, recallMessageId)
                }
            }
        }
    }

    /**
     * Every connection event is sent to the view model's report with its error code. Token events
     * use -1 because they carry no code.
     */
    private val connectionListener = object : IConnectionListener {
        override fun onConnected() {
            LogUtils.logInfo("LiveImFragment", "onConnected")
            mViewModel.report(
                "info",
                "环信im-链接状态监听",
                "0",
                "onConnected :: 成功连接到 chat 服务器时触发。",
                ""
            )
        }

        override fun onDisconnected(errorCode: Int) {
            mViewModel.report(
                "info",
                "环信im-链接状态监听",
                errorCode.toString(),
                "onDisconnected::SDK 与 chat 服务器断开连接时触发",
                ""
            )
        }

        override fun onLogout(errorCode: Int) {
            mViewModel.report(
                "info",
                "环信im-链接状态监听",
                errorCode.toString(),
                "onLogout::SDK 退出登录时触发",
                ""
            )
        }

        override fun onTokenExpired() {
            mViewModel.report(
                "info",
                "环信im-链接状态监听",
                "-1",
                "onTokenExpired :: token 已过期时触发。",
                ""
            )
        }

        override fun onTokenWillExpire() {
            mViewModel.report(
                "info",
                "环信im-链接状态监听",
                "-1",
                "onTokenWillExpire :: token 即将过期时触发。",
                ""
            )
            // Asks the activity-level view model for a fresh "im" token. Only a non-empty token is
            // passed on to the chat view model for renewal, so an empty reply leaves the current
            // token in place.
            mLiveViewModel.renewToken("im") { token: String ->
                if (!TextUtils.isEmpty(token)) {
                    mViewModel.renewToken(token)
                }
            }
        }
    }

    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?): ChatLayoutBinding {
        return ChatLayoutBinding.inflate(inflater, container, false)
    }

    /**
     * Stops voice playback and speech recognition and clears the user cache. It then detaches the
     * three SDK listeners, but only when the SDK reports it is initialized, the same guard used
     * before other SDK calls. The view model gets "" as the room id if imInfo was never set.
     */
    override fun onDestroy() {
        super.onDestroy()
        ImUserCache.clearCache()
        context?.let { AudioVoicePlayer.getInstance(it).stop() }
        SpeechRecognizeManager.instance.over()
        if (EMClient.getInstance().isSdkInited) {
            ImManager.instance.removeMessageListener(messageListener)
            ImManager.instance.removeRoomChangeListener(this)
            ImManager.instance.removeConnectionListener(connectionListener)
        }
        mViewModel.onDestroy(imInfo?.chatRoomId ?: "")
        SkinManager.getInstance().listeners.remove(skinObserver)
    }

    /**
     * Wires the UI listeners first and the LiveData observers second, then subscribes to skin
     * changes. The matching removal is in onDestroy.
     */
    override fun initView() {
        super.initView()
        setupListeners()
        observeViewModels()
        SkinManager.getInstance().listeners.add(skinObserver)
    }

    private fun setupListeners() {
        // A successful recognition goes through handleVoiceResult into the recorder view's result
        // string, which later arrives as voiceMsg in onRecordComplete. Failures are only reported.
        SpeechRecognizeManager.instance.setCallback(object : RecognizeResultCallback {
            override fun onSuccess(resultText: String, result: String?, filePath: String) {
                handleVoiceResult(this@LiveImFragment, resultText)
                mViewModel.report(
                    "info",
                    "语音转文字",
                    "0",
                    "转换文字内容：：$resultText --- result = $result -- path=$filePath"
                )
            }

            override fun onError(errorNo: Int, errorMsg: String, result: String?, filePath: String) {
                mViewModel.report(
                    "info",
                    "语音转文字失败",
                    errorNo.toString(),
                    "errorMsg = $errorMsg -- result = $result -- path=$filePath"
                )
            }
        })

        binding.mBottomSwitchView.setOnClickListener { onInputToggleClick(this, it) }
        binding.mBottomTextView.setOnClickListener { onVoiceHoldClick(this, it) }
        // The empty listener makes the mute hint clickable, so taps on it are consumed by the hint
        // itself.
        binding.mDisableSendMsgView.setOnClickListener {}

        // Pull-to-refresh loads an older page only when the SDK is initialized, logged in and
        // joined. Each failed gate calls finishRefreshing so the spinner stops, and reports which
        // gate failed.
        binding.layoutChatMessage.setChatMessageMoreDataEven(object : ChatMessageMoreDataListener {
            override fun onLoadMore() {
                if (!EMClient.getInstance().isSdkInited) {
                    this@LiveImFragment.binding.layoutChatMessage.finishRefreshing()
                    mViewModel.report("warn", "获取历史消息失败", "-1", "环信SDK未初始化！", "")
                    return
                }
                if (!imLoggedIn) {
                    this@LiveImFragment.binding.layoutChatMessage.finishRefreshing()
                    mViewModel.report("warn", "获取历史消息失败", "-1", "环信未登录！", "")
                    return
                }
                if (!roomJoined) {
                    this@LiveImFragment.binding.layoutChatMessage.finishRefreshing()
                    mViewModel.report("warn", "获取历史消息失败", "-1", "环信未加入聊天室！", "")
                    return
                }
                loadHistoryMessages()
            }
        })

        binding.layoutChatMessage.setOnMessageListItemClickListener(object : MessageListItemListener {
            override fun onResendClick() {
                LogUtils.logInfo("LiveImFragment", "onResendClick： 再次发送")
            }

            // Opens the recall menu only for the student's own messages whose timestamp still
            // passes ImUserCache.ImUserStore.isStillValid. The helper is attached, bound and given
            // its recall listener before show() and syncMenuItems().
            override fun onBubbleLongClick(parentView: View?, item: ImMessage?) {
                LogUtils.logInfo(
                    "LiveImFragment",
                    "onBubbleLongClick： 长按气泡 :::: ${item?.from} ::: ${userInfo?.studentId}"
                )
                if (item != null) {
                    LogUtils.logInfo(
                        "LiveImFragment",
                        "onBubbleLongClick： time :::: ${ImUserCache.ImUserStore.isStillValid(item.timestamp)} "
                    )
                }

                // For a null item, the left side is null and the right side is a string (possibly
                // "null"), so the comparison is false and the !! below is never reached with null.
                if (item?.from == userInfo?.studentId.toString()) {
                    if (ImUserCache.ImUserStore.isStillValid(item!!.timestamp)) {
                        menuHelper.attach(parentView, item)
                        menuHelper.bindMessage(item)
                        showMessageMenu(this@LiveImFragment, item)
                        menuHelper.show()
                        menuHelper.syncMenuItems()
                    }
                }
            }

            override fun onUserAvatarClick() {
                LogUtils.logInfo("LiveImFragment", "onUserAvatarClick： 头像点击")
            }

            override fun onReportEvent(
                scene: String,
                userInfo: String,
                extData: String,
                msgId: String,
                reaction: String?
            ) {
                mViewModel.report(
                    "info",
                    scene,
                    userInfo,
                    extData,
                    msgId,
                    reaction
                )
            }

            override fun onUserAvatarLongClick() {
                LogUtils.logInfo("LiveImFragment", "onUserAvatarLongClick： 头像长按点击")
            }

            override fun onBubbleClick() {
                LogUtils.logInfo("LiveImFragment", "onBubbleClick： 气泡")
            }
        })

        // Bridges the hold-to-talk recorder view to the floating control panel, to throttling and
        // interaction checks, and to sending. Start, tick and stop callbacks are posted so the
        // panel is updated on the UI thread.
        binding.mVoiceRecorderView.setOnVoiceRecorderClickListener(object : VoiceRecorderListener {
            override fun onVoiceRecognize(filePath: String?) {
                mViewModel.voiceRecognize(filePath)
            }

            // A negative offset means the finger moved upward. Passing the panel's bottom height
            // flips it to the cancel state. For example, with a bottom height of 120 px, an offset
            // of -150 shows cancel, while -80 or any positive offset shows send. Nothing changes
            // while the panel is hidden or has no content view.
            override fun onTouchMove(offset: Int) {
                if (binding.mChatUIKitVoiceRecorderControlView.visibility != View.VISIBLE) {
                    return
                }
                val controlView = binding.mChatUIKitVoiceRecorderControlView
                // Dragging above the bottom area switches the panel to the cancel state
                val isCancel = controlView.contentView != null && offset < 0 &&
                    offset < -controlView.getBottomHeight()
                if (isCancel) {
                    controlView.sendText?.visibility = View.INVISIBLE
                    controlView.cancelText?.visibility = View.VISIBLE
                    controlView.unselectIcon?.visibility = View.GONE
                    controlView.selectIcon?.visibility = View.VISIBLE
                } else if (controlView.contentView != null) {
                    controlView.sendText?.visibility = View.VISIBLE
                    controlView.cancelText?.visibility = View.GONE
                    controlView.unselectIcon?.visibility = View.VISIBLE
                    controlView.selectIcon?.visibility = View.GONE
                }
            }

            override fun onRecordTooShort() {
                showToast("说话时间太短")
            }

            // Returning true stops a recording from starting. The checks run in a fixed order, so
            // only the first blocking reason is toasted. The rate check comes first, then
            // evaluation, mic link, on-stage, 1V1 tutoring and courseware.
            override fun interceptRecord(): Boolean {
                if (!ImUserCache.ImUserStore.needsRefresh()) {
                    showToast("别着急慢慢点说")
                    return true
                }
                if (mLiveViewModel.evaluationState.value == true) {
                    showToast("测评结束后再语音发言吧")
                    return true
                }
                if (mLiveViewModel.linkMicState.value == true) {
                    showToast("连麦结束后再语音发言吧")
                    return true
                }
                if (mLiveViewModel.onStageState.value == true) {
                    showToast("上台发言结束后再语音发言吧")
                    return true
                }
                if (mLiveViewModel.digitalLaunchData.value?.first == true) {
                    showToast("1V1私教互动结束后再语音发言吧")
                    return true
                }
                if (mLiveViewModel.coursewareLaunchData.value?.first == true) {
                    showToast("课件互动结束后再语音发言吧")
                    return true
                }
                return false
            }

            override fun onRecordTick(progress: Int) {
                binding.mChatUIKitVoiceRecorderControlView.post {
                    updateCountdownOf(this@LiveImFragment, progress)
                }
            }

            // Drops the finished recording when voice is muted, logging only in that case, or when
            // text chat is muted. Otherwise it builds a voice message from the file URI, duration
            // and room id, and sends it with the recognized text.
            override fun onRecordComplete(duration: Int, filePath: String?, voiceMsg: String) {
                if (voiceMuted) {
                    LogUtils.logInfo("LiveImFragment", "老师禁用了语音功能")
                    return
                }
                if (allMuted || teacherMuted) {
                    return
                }
                LogUtils.logInfo(
                    "LiveImFragment",
                    "filePath = $filePath  length = $duration  msg = $voiceMsg"
                )
                val message = mViewModel.buildMessage(
                    Uri.parse(filePath),
                    duration,
                    getChatRoomIdOf(this@LiveImFragment)
                )
                sendMessage(message, voiceMsg)
            }

            override fun onRecordStop() {
                binding.mChatUIKitVoiceRecorderControlView.post {
                    resetVoicePanel(this@LiveImFragment)
                }
            }

            override fun onRecordStart() {
                binding.mChatUIKitVoiceRecorderControlView.post {
                    showVoicePanel(this@LiveImFragment)
                }
            }
        })

        // Playing a chat voice message mutes the live audio. When playback stops, the audio is
        // unmuted only if no evaluation, tutoring or courseware interaction is running, so those
        // interactions keep their own audio state.
        binding.layoutChatMessage.setVoicePlayClickListener(object : VoiceLifecycleListener {
            override fun onVoicePlayStop() {
                if (isNoInteractionActive()) {
                    mLiveViewModel.setLiveAudioMuted(false)
                }
            }

            override fun onVoicePlayStart() {
                mLiveViewModel.setLiveAudioMuted(true)
            }
        })
    }

    /**
     * The fragment-scoped view model is observed with the fragment as owner. The activity-scoped
     * data uses the view lifecycle owner.
     */
    private fun observeViewModels() {
        mViewModel.loggedIn.observe(this, Observer { status ->
            onImLoggedIn(this, status)
        })
        mViewModel.loginEvent.observe(this, Observer { status ->
            loginIm(this, status)
        })
        mViewModel.roomJoinEvent.observe(this, Observer { status ->
            onRoomJoined(this, status)
        })
        mViewModel.historyData.observe(this, Observer { messages ->
            onHistoryLoaded(this, messages)
        })
        mViewModel.newMessageData.observe(this, Observer { message ->
            appendChatMessage(this, message)
        })
        mViewModel.recallData.observe(this, Observer { recallMessage ->
            replaceWithRecallNotice(this, recallMessage)
        })
        mViewModel.teacherMuteData.observe(this, Observer { muted ->
            onTeacherMuteChanged(this, muted)
        })

        // Stores the studentId of the first seat with isLeader == 1 as the head-cap user, then
        // redraws the list. With no leader, the value becomes the string "null". An empty or null
        // list is ignored.
        mLiveViewModel.seatList.observe(getViewLifecycleOwner(), Observer { result ->
            val list = result
            if (list.isNullOrEmpty()) {
                return@Observer
            }
            val leader = list.firstOrNull { it.isLeader == 1 }
            ImUserCache.headCapUserId = leader?.studentId.toString()
            binding.layoutChatMessage.notifyAdapterSafely()
        })

        // Wall and favor updates from the live channel patch the matching message in place by
        // message_id.
        mLiveViewModel.imWallData.observe(getViewLifecycleOwner(), Observer { result ->
            val bean = result
            LogUtils.logEvent("LiveImFragment", "消息上墙 -- rtm通道")
            binding.layoutChatMessage.updateWallState(bean.message_id, bean.isOnWall)
        })

        mLiveViewModel.imFavorData.observe(getViewLifecycleOwner(), Observer { result ->
            val bean = result
            LogUtils.logEvent("LiveImFragment", "消息点赞 -- rtm通道")
            binding.layoutChatMessage.updateFavorState(bean.message_id)
        })

        // Same change-only rule as onAllMemberMuteStateChanged, so either source can update
        // allMuted and the hint refreshes once per real change.
        mLiveViewModel.imMuteData.observe(getViewLifecycleOwner(), Observer { result ->
            val bean = result
            if (allMuted != bean.isMuteStatus) {
                allMuted = bean.isMuteStatus
                scheduleMuteHint()
            }
        })

        // A voice-mute change toasts the new mode and resets the input row through
        // refreshInputViews, which also returns the row to text mode.
        mLiveViewModel.imMuteVoiceData.observe(getViewLifecycleOwner(), Observer { result ->
            val bean = result
            if (voiceMuted != bean.isMuteVoiceStatus) {
                voiceMuted = bean.isMuteVoiceStatus
                showToast(
                    if (voiceMuted) {
                        "语音功能已关闭，你可用文字发言~"
                    } else {
                        "语音功能已开启，你可用文字或语音发言~"
                    }
                )
                refreshInputViews(this)
            }
        })

        // Going on stage while the voice panel is visible cancels the running recording and hides
        // the panel.
        mLiveViewModel.onStageState.observe(this, Observer { flag ->
            onVoiceRecorderVisibleChanged(this, flag)
        })
    }

    /**
     * Redraws the mute hint only when the all-member mute state actually flips.
     */
    override fun onAllMemberMuteStateChanged(chatRoomId: String?, isAllMuted: Boolean) {
        LogUtils.logInfo("LiveImFragment", "onAllMemberMuteStateChanged -- 全体禁言 $isAllMuted")
        if (allMuted == isAllMuted) {
            return
        }
        allMuted = isAllMuted
        scheduleMuteHint()
    }

    /**
     * mutedMembers is not inspected. Any addition while teacherMuted is false sets it and redraws
     * the hint, and the removal callback below mirrors this.
     */
    override fun onMuteListAdded(
        chatRoomId: String?,
        mutedMembers: MutableList<String>?,
        muteExpire: Long
    ) {
        if (teacherMuted) {
            return
        }
        teacherMuted = true
        scheduleMuteHint()
    }

    override fun onMuteListRemoved(chatRoomId: String?, mutedMembers: MutableList<String>?) {
        if (!teacherMuted) {
            return
        }
        teacherMuted = false
        scheduleMuteHint()
    }

    /**
     * Posts an "entered the classroom" notice for a joining participant. If the extension cannot
     * be parsed, the failure is reported and handled like a missing extension. Without an
     * extension, the notice needs a cached user, otherwise nothing is shown. With one, sender type
     * 2 is skipped and a matching isSameUser triggers a list redraw. In both cases a blank or
     * "null" name falls back to the user id, and the value of the if/else is the message that gets
     * scrolled in.
     */
    override fun onMemberJoined(chatRoomId: String?, participant: String?, extension: String?) {
        participant?.let { userId ->
            var extUserInfo: ExtUserInfoBean? = null
            try {
                extUserInfo = Gson()
                    .fromJson(extension, ExtUserInfoBean::class.java)
            } catch (e: Exception) {
                mViewModel.report(
                    "error",
                    "解析扩展字段时异常-用户加入聊天室",
                    extension ?: "扩展字段为空",
                    "",
                    "roomId=$chatRoomId",
                    e.toString()
                )
                e.printStackTrace()
            }

            if (extUserInfo == null) {
                val cachedUser = ImUserCache.ImUserStore.getUserInfo(userId) ?: return
                val displayName = cachedUser.nickname?.takeIf { it.isNotEmpty() && "null" != it } ?: userId
                mViewModel.buildTextMessage("$displayName 进入教室", chatRoomId ?: getStudentIdString())
            } else {
                if (extUserInfo.userSenderType == 2) {
                    return
                }
                if (mViewModel.isSameUser(userId, extUserInfo)) {
                    binding.layoutChatMessage.notifyAdapterSafely()
                }
                val displayName = extUserInfo.userName.takeIf { it.isNotEmpty() && "null" != it } ?: userId
                mViewModel.buildTextMessage("$displayName 进入教室", chatRoomId ?: getStudentIdString())
            }.let { welcomeMessage ->
                binding.layoutChatMessage.scrollToMessage(welcomeMessage)
            }
        }
    }

    /**
     * Requests microphone access with an explanation first. Permanently denied requests are
     * forwarded to settings. The voice input is toggled on only when every permission is granted.
     */
    private fun requireRecordPermission() {
        PermissionX.init(this)
            .permissions(Manifest.permission.RECORD_AUDIO)
            .explainReasonBeforeRequest()
            .onExplainRequestReason { scope, deniedList, beforeRequest ->
                onRecordPermissionRationale(this, scope, deniedList, beforeRequest)
            }
            .onForwardToSettings { scope, deniedList ->
                onRecordPermissionDenied(this, scope, deniedList)
            }
            .request { allGranted, grantedList, deniedList ->
                onRecordPermissionResult(this, allGranted, grantedList, deniedList)
            }
    }

    /**
     * Fetches one page of older chat room messages, using the list's last message as the cursor
     * and asking for them to be saved. Results come back through historyData to onHistoryLoaded.
     */
    private fun loadHistoryMessages() {
        if (!EMClient.getInstance().isSdkInited) return
        val cType = ImConversationType.ChatRoom
        val options = ImFetchMessageOption()
        options.isSave = true
        val mLastMessageId = binding.layoutChatMessage.lastMessage
        LogUtils.logInfo("LiveImFragment", "getHistoryMessages --- ${mLastMessageId}")
        mViewModel.loadHistory(imInfo?.chatRoomId ?: "", cType, pageSize, mLastMessageId, options)
    }

    /**
     * Posts the hint refresh onto the hint view's queue so binding changes run on the UI thread,
     * whichever thread the mute callback arrived on.
     */
    private fun scheduleMuteHint() {
        binding.mDisableSendMsgView.post {
            refreshMuteHint(this)
        }
    }

    /**
     * Public entry for the text input. A false needsRefresh() shows the slow-down toast, content
     * is trimmed and dropped if blank, and nothing is sent while muted. Voice sends pass "" as the
     * extra text because there is no recognized text.
     */
    fun sendTextMessage(content: String) {
        if (!ImUserCache.ImUserStore.needsRefresh()) {
            showToast("别着急慢慢点说")
            return
        }
        val text = content.trim()
        if (TextUtils.isEmpty(text)) {
            return
        }
        if (allMuted || teacherMuted) {
            return
        }

        LogUtils.logInfo("LiveImFragment", "sendMessage: $text")
        val message = mViewModel.buildMessageText(text, imInfo?.chatRoomId ?: "")
        sendMessage(message, "")

    }

    /**
     * Builds the extension payload before checking SDK state, so a blocked send only reports. Null
     * info fields become "" for names and "null" via toString() for ids. For example, a missing
     * subclassId is sent as "null". is_favor and is_wall start at 0, and a "text" field is added
     * only for a non-empty messageText.
     */
    private fun sendMessage(message: ImMessage, messageText: String?) {
        val userInfoText = userInfo
        val liveRoomInfo = rtmInfo
        val baseClassInfo = classInfo

        val userAvatar = userInfoText?.userAvatar ?: ""
        val userInfoExt = JSONObject()
        userInfoExt.put("avatar", userAvatar)
        val userName = userInfoText?.realName ?: ""
        userInfoExt.put("name", userName)
        userInfoExt.put("sender_type", 1)
        val provinceName = userInfoText?.province ?: ""
        userInfoExt.put("province_name", provinceName)
        userInfoExt.put("platform", ClassroomBasicOption.platform.code)

        val classInfoExt = JSONObject()
        classInfoExt.put("subclass_id", baseClassInfo?.subclassId.toString())
        val className = baseClassInfo?.className ?: ""
        classInfoExt.put("class_name", className)
        classInfoExt.put("class_id", baseClassInfo?.classId.toString())
        classInfoExt.put("schedule_class_id", baseClassInfo?.scheduleClassId.toString())
        classInfoExt.put("class_room_id", baseClassInfo?.roomId.toString())

        val liveInfoExt = JSONObject()
        liveInfoExt.put("student_channel_id", liveRoomInfo?.studentChannelId.toString())
        liveInfoExt.put("subclass_channel_id", liveRoomInfo?.subclassChannelId.toString())
        var outgoingMessage = message.withExt(
            mapOf(
                "is_favor" to 0,
                "is_wall" to 0,
                "user_info" to userInfoExt,
                "class_info" to classInfoExt,
                "live_info" to liveInfoExt,
                "quete_message_id" to "",
                "quete_message_text" to ""
            )
        )
        if (!TextUtils.isEmpty(messageText)) {
            outgoingMessage = outgoingMessage.withExt(
                mapOf(
                    "text" to messageText!!
                )
            )
        }

        if (!EMClient.getInstance().isSdkInited) {
            mViewModel.report("warn", "消息发送失败", "-1", "环信SDK未初始化！", "")
            return
        }
        if (!imLoggedIn) {
            mViewModel.report("warn", "消息发送失败", "-1", "环信未登录！", "")
            return
        }
        if (!roomJoined) {
            mViewModel.report("warn", "消息发送失败", "-1", "环信未加入聊天室！", "")
            return
        }

        mViewModel.sendMessage(outgoingMessage)
    }

    /**
     * Each long-press binds a fresh MessageRecallAction to the pressed message, replacing the
     * previous listener.
     */
    private fun showMessageMenu(fragment: LiveImFragment, message: ImMessage) {
        fragment.menuHelper.setOnMenuItemClickListener(MessageRecallAction(fragment, message))
    }


    /**
     * Flips between text and voice input. Entering voice mode passes the panel's bottom height to
     * the recorder as its cancel threshold, the same height onTouchMove compares against.
     */
    private fun toggleVoiceInput() {
        if (keyboardMode.not()) {
            binding.mBottomSwitchView.setBackgroundResource(R.drawable.ds_icon_im_btn_keyboard)
            binding.mBottomTextView.visibility = View.GONE
            binding.mVoiceRecorderView.visibility = View.VISIBLE
            binding.mVoiceRecorderView.setCancelHeight(binding.mChatUIKitVoiceRecorderControlView.getBottomHeight())
            keyboardMode = true
        } else {
            binding.mBottomSwitchView.setBackgroundResource(R.drawable.ds_icon_im_btn_voice)
            binding.mBottomTextView.visibility = View.VISIBLE
            binding.mVoiceRecorderView.visibility = View.GONE
            keyboardMode = false
        }
    }

    /**
     * Fetches the secret key and logs out any old session. The login itself is triggered through
     * loginEvent. The message, room and connection listeners added here are removed in onDestroy.
     */
    fun loginAndJoinIm() {
        mViewModel.getTXSecretKey()
        // Logs out any previous session; the login follows through loginEvent
        mViewModel.logout()
        val imManager = ImManager.instance
        imManager.addMessageListener(messageListener)
        imManager.addRoomChangeListener(this)
        imManager.addConnectionListener(connectionListener)
    }

    /**
     * Copies room data into the fragment's fields and loads chat limits into ImUserCache. Without
     * a chatroom config, the defaults are 20, 120 and 10. retryCount then sets both the recorder's
     * maximum seconds and the panel's starting countdown, for example 10 seconds by default.
     */
    fun applyClassroomConfig() {
        val roomInfo = mLiveViewModel.roomInfo
        val classroomConfig = mLiveViewModel.classroomConfig

        imInfo = roomInfo?.imInfo
        classInfo = roomInfo?.classInfo
        rtmInfo = roomInfo?.rtmInfo
        userInfo = roomInfo?.userInfo

        val chatroomConfig = classroomConfig?.chatroomConfig
        if (chatroomConfig == null) {
            ImUserCache.refreshIntervalSeconds = 20
            ImUserCache.cacheValiditySeconds = 120
            ImUserCache.retryCount = 10
        } else {
            ImUserCache.refreshIntervalSeconds = chatroomConfig.messageSendInterval
            ImUserCache.cacheValiditySeconds = chatroomConfig.messageRevokeInterval
            chatroomConfig.messageSendLengthLimit
            ImUserCache.retryCount = chatroomConfig.voiceRecordLengthLimit
        }
        binding.mVoiceRecorderView.setMaxRecordSeconds(ImUserCache.retryCount)
        binding.mChatUIKitVoiceRecorderControlView.updateCountdown(ImUserCache.retryCount)

    }

    /**
     * An empty recognition result shows a failure toast and leaves the recorder's result string
     * unchanged.
     */
    private fun handleVoiceResult(fragment: LiveImFragment, result: String?) {
        if (result.isNullOrEmpty()) {
            fragment.showToast("语音发送失败")
        } else {
            fragment.binding.mVoiceRecorderView.setResultStr(result)
        }
    }

    /**
     * Returns the string "null" when there is no student id, which loginIm and the name checks
     * compare against explicitly.
     */
    private fun getStudentIdString(): String = userInfo?.studentId?.toString() ?: "null"

    /**
     * Requires parentView to be assigned, because reading an unassigned lateinit property throws.
     * Any toast still held in the shared toastRef is cancelled first. The custom view is sized to
     * the anchor's width and placed at the anchor's screen x and 40 dp above the bottom. An empty
     * message shows nothing.
     */
    private fun showToast(message: String) {
        val anchor = parentView
        if (message.isNotEmpty()) {
            if (toastRef != null && toastRef?.get() != null) {
                toastRef?.get()?.cancel()
                toastRef = null
            }
            val toastView =
                LayoutInflater.from(ClassroomManager.getContext())
                    .inflate(R.layout.ds_layout_target_view_toast, null)
            val toastContainer = toastView.findViewById<LinearLayout>(R.id.layoutToast)
            val toastText = toastView.findViewById<TextView>(R.id.tvToastMessage)
            toastContainer.layoutParams = LinearLayout.LayoutParams(
                anchor.width,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            toastText.text = message
            val toast = Toast(ClassroomManager.getContext())
            toast.duration = Toast.LENGTH_SHORT
            toast.view = toastView
            toastRef = WeakReference(toast)
            val location = IntArray(2)
            anchor.getLocationOnScreen(location)
            toast.setGravity(
                Gravity.START or Gravity.BOTTOM,
                location[0],
                40f.dp2px().toInt()
            )
            toast.show()
        }
    }

    private fun getChatRoomIdOf(fragment: LiveImFragment): String = fragment.imInfo?.chatRoomId ?: ""

    // True while no evaluation, 1V1 tutoring or courseware interaction is running
    private fun isNoInteractionActive(): Boolean =
        mLiveViewModel.digitalLaunchData.value?.first != true &&
            mLiveViewModel.coursewareLaunchData.value?.first != true &&
            mLiveViewModel.evaluationState.value != true

    /**
     * With voice enabled, the row resets to text mode: the switch shows the voice icon, the text
     * bar is visible and the recorder is hidden. With voice muted, the switch, recorder and
     * control panel are all hidden, leaving only the text bar.
     */
    private fun refreshInputViews(fragment: LiveImFragment) {
        fragment.run {
            if (!voiceMuted) {
                binding.mBottomSwitchView.visibility = View.VISIBLE
                keyboardMode = false
                binding.mBottomSwitchView.setBackgroundResource(R.drawable.ds_icon_im_btn_voice)
                binding.mBottomTextView.visibility = View.VISIBLE
                binding.mVoiceRecorderView.visibility = View.GONE
            } else {
                binding.mChatUIKitVoiceRecorderControlView.visibility = View.GONE
                binding.mBottomTextView.visibility = View.VISIBLE
                binding.mVoiceRecorderView.visibility = View.GONE
                binding.mBottomSwitchView.visibility = View.GONE
            }
        }
    }

    /**
     * Restores live audio only when no interaction is running. The panel is returned to its hidden
     * send state and the countdown reset to retryCount, ready for the next recording.
     */
    private fun resetVoicePanel(fragment: LiveImFragment) {
        fragment.run {
            if (isNoInteractionActive()) {
                mLiveViewModel.setLiveAudioMuted(false)
            }
            binding.mChatUIKitVoiceRecorderControlView.visibility = View.GONE
            val controlView = binding.mChatUIKitVoiceRecorderControlView
            controlView.sendText?.visibility = View.VISIBLE
            controlView.cancelText?.visibility = View.GONE
            controlView.unselectIcon?.visibility = View.VISIBLE
            controlView.selectIcon?.visibility = View.GONE
            controlView.updateCountdown(ImUserCache.retryCount)
        }
    }

    /**
     * Mutes the live audio for the whole recording. resetVoicePanel decides whether to unmute
     * afterwards.
     */
    private fun showVoicePanel(fragment: LiveImFragment) {
        fragment.run {
            mLiveViewModel.setLiveAudioMuted(true)
            binding.mChatUIKitVoiceRecorderControlView.visibility = View.VISIBLE
        }
    }

    private fun updateCountdownOf(fragment: LiveImFragment, progress: Int) {
        fragment.binding.mChatUIKitVoiceRecorderControlView.updateCountdown(progress)
    }

    /**
     * The status value is not used. The checks run in order: SDK initialized, imInfo present,
     * student id present, then token and room id non-empty. Each failure is reported and stops the
     * login. On success, the room id and token are stored on the view model before login is
     * called.
     */
    private fun loginIm(fragment: LiveImFragment, status: Boolean?) {
        val info = fragment.imInfo
        if (!EMClient.getInstance().isSdkInited) {
            fragment.mViewModel.report("warn", "环信im-初始化", "-1", "环信初始化异常-未初始化", "")
        } else if (info == null) {
            fragment.mViewModel.report("warn", "环信im-数据异常", "-1", "ChatInfo为空", "")
        } else if (fragment.getStudentIdString().isNotEmpty() && "null" != fragment.getStudentIdString()) {
            if (info.token.isNullOrEmpty()) {
                fragment.mViewModel.report("warn", "环信im-数据异常", "-1", "token为空", "")
            } else if (info.chatRoomId.isNullOrEmpty()) {
                fragment.mViewModel.report("warn", "环信im-数据异常", "-1", "chatRoomId为空", "")
            } else {
                fragment.mViewModel.chatRoomId = info.chatRoomId ?: ""
                fragment.mViewModel.token = info.token ?: ""
                fragment.mViewModel.login(fragment.getStudentIdString(), info.token ?: "")
            }
        } else {
            fragment.mViewModel.report("warn", "环信im-数据异常", "-1", "studentId为空", "")
        }
    }

    /**
     * A successful login sets imLoggedIn and joins the room with the student's info. A missing
     * imInfo skips the join.
     */
    private fun onImLoggedIn(fragment: LiveImFragment, status: Boolean?) {
        if (status == true) {
            fragment.imLoggedIn = true
            val info = fragment.imInfo
            if (info != null) {
                fragment.mViewModel.joinChatRoom(
                    fragment.userInfo,
                    info.chatRoomId ?: ""
                )
            }
        }
    }

    /**
     * After joining, the view model checks the mute list in the background. The result comes back
     * through teacherMuteData to onTeacherMuteChanged.
     */
    private fun onRoomJoined(fragment: LiveImFragment, status: Boolean?) {
        if (status == true) {
            fragment.roomJoined = true
            fragment.mViewModel.asyncCheckIfInMuteList(fragment.imInfo?.chatRoomId ?: "")
        }
    }

    /**
     * The page is reversed before being added upward. A short page turns off pull-to-refresh, for
     * example 25 messages against a page size of 40. A null result only stops the spinner.
     */
    private fun onHistoryLoaded(fragment: LiveImFragment, messages: List<ImMessage>?) {
        if (messages != null) {
            fragment.binding.layoutChatMessage.run {
                addMessages(messages.reversed(), EMConversation.EMSearchDirection.UP)
                finishRefreshing()
                if (messages.size < fragment.pageSize) {
                    disableRefresh()
                }
            }
        } else {
            fragment.binding.layoutChatMessage.finishRefreshing()
        }
    }

    /**
     * Scrolls the new message into the list and stamps ImUserCache.lastRefreshTime with the
     * current time.
     */
    private fun appendChatMessage(fragment: LiveImFragment, message: ImMessage?) {
        if (message != null) {
            fragment.binding.layoutChatMessage.scrollToMessage(message, true)
            ImUserCache.lastRefreshTime = System.currentTimeMillis()
        }
    }

    /**
     * Used for the student's own recalls that come back through the view model, with the same self
     * notice the recall listener uses.
     */
    private fun replaceWithRecallNotice(fragment: LiveImFragment, recallMessage: ImMessage?) {
        if (recallMessage != null) {
            val notice = fragment.mViewModel.buildTextMessage("我 撤回了一条消息", fragment.getStudentIdString())
            fragment.binding.layoutChatMessage.replaceMessage(notice, recallMessage.id)
        }
    }

    /**
     * A null value is ignored.
     */
    private fun onTeacherMuteChanged(fragment: LiveImFragment, muted: Boolean?) {
        if (muted != null) {
            // Only a change is applied; the hint is shown or hidden through refreshMuteHint.
            if (fragment.teacherMuted == muted) {
                return
            }
            fragment.teacherMuted = muted
            fragment.refreshMuteHint(fragment)
        }
    }

    /**
     * Only acts while the control panel is visible, meaning a recording is in progress.
     */
    private fun onVoiceRecorderVisibleChanged(fragment: LiveImFragment, visible: Boolean) {
        if (visible && fragment.binding.mChatUIKitVoiceRecorderControlView.visibility == View.VISIBLE) {
            fragment.binding.mVoiceRecorderView.cancel()
            fragment.binding.mChatUIKitVoiceRecorderControlView.visibility = View.GONE
        }
    }

    /**
     * The bottom text view is made INVISIBLE rather than GONE, so it keeps its space while the
     * hint covers it.
     */
    private fun showMuteHint(message: String, show: Boolean) {
        if (show) {
            this@LiveImFragment.binding.mDisableSendMsgView.visibility = View.VISIBLE
            this@LiveImFragment.binding.mBottomTxtView.visibility = View.INVISIBLE
            this@LiveImFragment.binding.mDisableSendMsgView.text = message
        } else {
            this@LiveImFragment.binding.mBottomTxtView.visibility = View.VISIBLE
            this@LiveImFragment.binding.mDisableSendMsgView.visibility = View.GONE
        }
    }

    /**
     * All-member mute takes precedence over a personal mute, so its text is shown when both are
     * set.
     */
    private fun refreshMuteHint(fragment: LiveImFragment) {
        fragment.run {
            when {
                allMuted -> showMuteHint("全部禁言", true)
                teacherMuted -> showMuteHint("你已被老师禁言", true)
                else -> showMuteHint("", false)
            }
        }
    }

    /**
     * Entering voice mode goes through the permission request, whose granted result calls
     * toggleVoiceInput. Leaving voice mode toggles directly without asking.
     */
    private fun onInputToggleClick(fragment: LiveImFragment, view: View) {
        if (!fragment.keyboardMode) {
            fragment.requireRecordPermission()
        } else {
            fragment.toggleVoiceInput()
        }
    }

    /**
     * Both branches apply the send-rate check. Only a tap while the text bar is showing goes on to
     * voicePanel.
     */
    private fun onVoiceHoldClick(fragment: LiveImFragment, view: View) {
        if (fragment.keyboardMode) {
            if (!ImUserCache.ImUserStore.needsRefresh()) {
                fragment.showToast("别着急慢慢点说")
                return
            }
        } else {
            if (!ImUserCache.ImUserStore.needsRefresh()) {
                fragment.showToast("别着急慢慢点说")
                return
            }
            fragment.voicePanel?.onImUpdate()
        }
    }

    /**
     * Only a full grant switches to voice input. Partial or denied results leave the input
     * unchanged.
     */
    private fun onRecordPermissionResult(fragment: LiveImFragment, allGranted: Boolean, granted: List<String>, denied: List<String>) {
        fragment.run {
            if (allGranted) {
                toggleVoiceInput()
            }
        }
    }

    /**
     * The explanation dialog is shown only when PermissionX calls this before the request is made.
     */
    private fun onRecordPermissionRationale(fragment: LiveImFragment, scope: ExplainScope, permissions: List<String>, show: Boolean) {
        if (show) {
            val dialog = VoicePermissionDialog(
                fragment.requireContext(),
                "是否允许豆伴匠App申请录音权限用于录制语音",
                permissions
            )
            scope.showRequestReasonDialog(dialog)
        }
    }

    /**
     * PermissionX calls this for permanently denied permissions. The dialog sends the user to the
     * settings page.
     */
    private fun onRecordPermissionDenied(fragment: LiveImFragment, scope: ForwardScope, permissions: List<String>) {
        val dialog = VoicePermissionDialog(
            fragment.requireContext(),
            "豆伴匠App申请录音权限用于录制语音，需要您在设置页面打开麦克风权限",
            permissions
        )
        scope.showForwardToSettingsDialog(dialog)
    }
}
