/*
 * Runs the chat panel of a live classroom on top of the Hyphenate chat SDK, from login through
 * sending, receiving and recall handling. initViews copies classroom, user and room-config data
 * from the activity-wide LiveBootViewModel, then validates it and starts an IM login. Login
 * success triggers a chat-room join, and join success registers the message, room and connection
 * listeners. Text and voice messages are rate-limited through IMConfig, enriched with classroom
 * attributes and sent through LiveImViewModel. Personal mute, room-wide mute and the teacher's
 * voice switch are tracked in fields fed by both SDK callbacks and LiveData, and they decide what
 * the input bar shows and whether a send goes out. Later resumes re-run login when the connection
 * was lost, and onDestroy unregisters everything registered after the join.
 */
package com.tellatec.livenew.im

import android.Manifest
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.fastjson.JSON
import com.tellatec.archservice.ui.BaseVMFragment
import com.tellatec.livenew.R
import com.tellatec.livenew.classroom.bean.ChatroomConfigBean
import com.tellatec.livenew.classroom.bean.ChatroomInfo
import com.tellatec.livenew.classroom.bean.ClassInfo
import com.tellatec.livenew.classroom.bean.LessonInfo
import com.tellatec.livenew.classroom.bean.LiveInfo
import com.tellatec.livenew.classroom.bean.RoomUserInfo
import com.tellatec.livenew.classroom.bean.RtmInfo
import com.tellatec.livenew.classroom.vm.LiveBootViewModel
import com.tellatec.livenew.classroom.vm.LiveImViewModel
import com.tellatec.livenew.databinding.FragmentLiveImBinding
import com.sydetra.aiclassroom.live.im.bean.ExtUserInfoBean
import com.sydetra.aiclassroom.live.im.bean.MessageAttributeUserInfoBean
import com.tellatec.livenew.im.voice.VoicePlayClickListener
import com.tellatec.livenew.im.voice.VoiceRecorderListener
import app.im.voice.AudioVoicePlayer as VoicePlayer
import com.tellatec.livenew.im.manager.IMConfig
import com.tellatec.livenew.im.menu.ChatMenuHelper
import com.tellatec.livenew.util.MessageUtil
import com.google.gson.Gson
import com.hyphenate.EMChatRoomChangeListener
import com.hyphenate.EMConnectionListener
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMCmdMessageBody
import com.hyphenate.chat.EMConversation
import com.hyphenate.chat.EMFetchMessageOption
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMMessagePinInfo
import com.hyphenate.chat.EMMessageReactionChange
import com.hyphenate.chat.EMRecallMessageInfo
import record.SpeechRecognizer
import app.core.Logger
import chatlistener.ChatMessageListener
import listener.ChatMessageMoreDataListener
import chatlistener.MessageListItemClickListener
import viewext.gone
import viewext.visible
import permission.request.PermissionRequester
import app.permission.PermissionRationaleDialog

/**
 * Implements EMChatRoomChangeListener itself, so the fragment is the object added in
 * addMessageListener and removed in removeMessageListener. Its room callbacks drive the personal
 * and room-wide mute flags and the join notices.
 */
class LiveImFragment : BaseVMFragment<LiveImViewModel>(), EMChatRoomChangeListener {
    companion object {
        private const val TAG = "LiveImFragment"
    }

    /**
     * Assigned in getLayout; every view access below assumes getLayout has already run.
     */
    private lateinit var binding: FragmentLiveImBinding
    private var mClassInfo: ClassInfo? = null
    private var mChatInfo: ChatroomInfo? = null
    private var mLiveInfo: LiveInfo? = null
    private var mRoomUserInfo: RoomUserInfo? = null
    private var mChatroomConfig: ChatroomConfigBean? = null
    private var mRtmInfo: RtmInfo? = null
    private var mLessonInfo: LessonInfo? = null
    /**
     * This flag and isLoginIm are only ever set to true, by the join and login observers. They
     * gate sending and history loading, and nothing in this class clears them.
     */
    private var isJoinChatRoom = false
    private var isLoginIm = false
    /**
     * Written by onMuteListAdded/onMuteListRemoved and by the view model's mute-list check. Each
     * writer compares before assigning, so disableSendMsg only runs on a real change.
     */
    private var isPersonageMemberMuted = false// 是否个人禁言
    /**
     * Written by onAllMemberMuteStateChanged and by imMuteLiveData. When true it takes precedence
     * over personal mute in disableSendMsg.
     */
    private var isAllMemberMuted = false//是否全局禁言
    /**
     * When true, onSendVoice drops recordings and muteVoiceStatus hides the voice switch entirely.
     */
    private var isMuteVoiceStatus = false
    /**
     * Set through setParentView. showInImToast reads it, so the host must call setParentView
     * before any path that can show a toast.
     */
    private lateinit var parentView: FrameLayout
    private val menuHelper: ChatMenuHelper by lazy { ChatMenuHelper() }
    private var mLiveImInterface: LiveImInterface? = null
    /**
     * While this stays false, onCmdMessageReceived only calls super and logs nothing.
     */
    private var turnOnTyping = false
    private val txSpeechRecognizer = SpeechRecognizer()
    /**
     * Used both as the history page size and as the last-page test: a page shorter than 40 means
     * no more history.
     */
    private val pageSize = 40
    // 是否需要判断重新登录IM
    private var isFirstOnResume: Boolean = true

    /**
     * Scoped to the host activity, so this is the same instance other screens of that activity
     * use. That is where the classroom data, seat, mute and wall state come from.
     */
    private val mLiveViewModel: LiveBootViewModel by lazy {
        ViewModelProvider(requireActivity()).get(LiveBootViewModel::class.java)
    }


    private val isLoginOrJoinChatRoom: Boolean
        get() = isLoginIm && isJoinChatRoom

    /**
     * toString on a null studentId gives the text "null", so callers test for that literal as well
     * as for empty.
     */
    private val studentId: String
        get() {
            val studentId = mRoomUserInfo?.studentId.toString()
            return studentId
        }

    override fun getLayout(): View {
        binding = FragmentLiveImBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * initData must run before initChatRoom, because initChatRoom reads mChatInfo and studentId.
     * observe is attached after login starts; LiveData hands its latest value to a newly active
     * observer, so an early login result is still seen.
     */
    override fun initViews(contentView: View) {
        initData()
        initChatRoom()
        initListener()
        observe()
        // Recognition results arrive through this callback and go to afterRecognize, which passes
        // non-empty text back to the recorder view.
        txSpeechRecognizer.init(activity) {
            afterRecognize(it)
        }
    }

    // 是否需要重连IM
    private fun checkReLogin() {
        // Once the lesson has ended, the chat is not reconnected.
        if (mLiveViewModel.isLiveLessonFinished()) {
            Logger.d(TAG, "下课状态，无需再次登录IM服务")
            return
        }
        // Only a disconnected client triggers the full initChatRoom validation and login again.
        if (mViewModel?.getIsConnected() == true) {
            Logger.d(TAG, "IM 还保持在连接状态，无需再次登录")
            return
        }
        initChatRoom()
    }

    /**
     * 初始化直播间聊天室
     */
    private fun initChatRoom() {
        val chatInfo = mChatInfo
        // Each guard reports its reason through imReport and returns before login. In that case
        // the login observer never fires and no room is joined.
        if (!EMClient.getInstance().isSdkInited) {
            mViewModel?.imReport("error", "环信im-初始化", "-1", "环信初始化异常-未初始化")
            return
        }
        if (chatInfo == null) {
            mViewModel?.imReport("error", "环信im-数据异常", "-1", "ChatInfo为空")
            return
        }
        if (studentId.isEmpty() || "null" == studentId) {
            mViewModel?.imReport("error", "环信im-数据异常", "-1", "studentId为空")
            return
        }
        val token = chatInfo.token
        if (token.isNullOrEmpty()) {
            mViewModel?.imReport("error", "环信im-数据异常", "-1", "token为空")
            return
        }
        val chatRoomId = chatInfo.chatRoomId
        if (chatRoomId.isNullOrEmpty()) {
            mViewModel?.imReport("error", "环信im-数据异常", "-1", "chatRoomId为空")
            return
        }
        // Room id and token are stored on the view model before the login call is made.
        mViewModel?.imRoomId = chatInfo.chatRoomId ?: ""
        mViewModel?.imToken = chatInfo.token ?: ""
        // The outcome comes back through mViewModel.login, whose observer in observe() then joins
        // the room.
        mViewModel?.login(
            studentId,
            chatInfo.token ?: ""
        )
    }

    private fun initData() {
        // Takes a one-time snapshot of the LiveData values. Later changes to these LiveData are
        // not copied into the fields.
        val classroom = mLiveViewModel.classroomLiveData.value
        val roomConfigInfoLiveData = mLiveViewModel.roomConfigInfoLiveData.value
        mChatInfo = classroom?.chatroomInfo
        mLiveInfo = classroom?.liveInfo
        mClassInfo = classroom?.classInfo
        mRtmInfo = classroom?.rtmInfo
        mRoomUserInfo = mLiveViewModel.userInfoLiveData.value
        mChatroomConfig = roomConfigInfoLiveData?.chatroomConfig
        // The chatroom config is handed to IMConfig before the two getMaxRecordSeconds reads
        // below, so both the recorder limit and the countdown use the same value.
        IMConfig.setChatroomConfig(mChatroomConfig)
        mLessonInfo = mLiveViewModel.lessonInfoLiveData.value
        binding.mVoiceRecorderView.setMaxRecordSeconds(IMConfig.getMaxRecordSeconds())
        binding.mChatUIKitVoiceRecorderControlView.updateCountdown(IMConfig.getMaxRecordSeconds())
    }

    private fun initListener() {
        // From text mode, the switch first asks for microphone permission, and only a granted
        // request flips into voice mode. Leaving voice mode needs no permission.
        binding.mBottomSwitchView.setOnClickListener {
            if (!isSwitchoverVoice) {
                checkPermission()
            } else {
                inputSwitch()
            }
        }

        // Both modes apply the same send-rate check. In voice mode a passing check does nothing
        // more, while in text mode the tap is handed to the host via onInputClick.
        binding.mBottomTextView.setOnClickListener {
            if (isSwitchoverVoice) {
                if (!IMConfig.canSendMessage()) {
                    showInImToast("别着急慢点说")
                    return@setOnClickListener
                }
            } else {
                if (!IMConfig.canSendMessage()) {
                    showInImToast("别着急慢点说")
                    return@setOnClickListener
                }
                mLiveImInterface?.onInputClick()
            }
        }

        binding.mDisableSendMsgView.setOnClickListener {
            // Intercept the view's click event
        }

        //加载更多消息
        binding.layoutChatMessage.setChatMessageMoreDataEven(object : ChatMessageMoreDataListener {
            // Each early exit calls finishLoadMore so the pending load-more ends. On success, it
            // is ended later by the historyMessages observer.
            override fun onLoadMore() {
                if (!EMClient.getInstance().isSdkInited) {
                    binding.layoutChatMessage.finishLoadMore()
                    mViewModel?.imReport(
                        "error",
                        "获取历史消息失败",
                        "-1", "环信SDK未初始化！"
                    )
                    return
                }
                if (!isLoginIm) {
                    binding.layoutChatMessage.finishLoadMore()
                    mViewModel?.imReport(
                        "error",
                        "获取历史消息失败",
                        "-1", "环信未登录！"
                    )
                    return
                }
                if (!isJoinChatRoom) {
                    binding.layoutChatMessage.finishLoadMore()
                    mViewModel?.imReport(
                        "error",
                        "获取历史消息失败",
                        "-1", "环信未加入聊天室！"
                    )
                    return
                }
                getHistoryMessages()
            }
        })

        //设置点击监听器
        binding.layoutChatMessage.setOnMessageListItemClickListener(object :
            MessageListItemClickListener {
            override fun onMessageError(
                scene: String,
                userInfo: String,
                extData: String,
                msgId: String,
                e: String?
            ) {
                // Message-list errors are forwarded unchanged to the view model's reporting call.
                mViewModel?.imReportMsg("error", scene, userInfo, extData, msgId, e)
            }

            override fun onResendClick(message: EMMessage?): Boolean {
                Logger.d(TAG, "onResendClick： 再次发送")
                return true
            }

            override fun onUserAvatarClick(username: String?) {
                Logger.d(TAG, "onUserAvatarClick： 头像点击")
            }

            override fun onUserAvatarLongClick(username: String?) {
                Logger.d(TAG, "onUserAvatarLongClick： 头像长按点击")
            }

            // A menu only opens for the student's own messages that IMConfig.canRecall still
            // accepts for their send time. The event is consumed either way.
            override fun onBubbleLongClick(v: View?, message: EMMessage?): Boolean {
                Logger.d(TAG, "onBubbleLongClick： 长按气泡 :::: ${message?.from} ::: ${mRoomUserInfo?.studentId}")
                if (message != null && message.from == mRoomUserInfo?.studentId.toString()) {
                    if (IMConfig.canRecall(message.msgTime)) {
                        menuHelper.initMenu(v, message, true)
                        menuHelper.updateMenuItems(message)
                        setMenuItemClickListener(message)
                        menuHelper.show()
                        menuHelper.refreshMenu()
                    }
                }
                return true
            }

            override fun onBubbleClick(message: EMMessage?): Boolean {
                Logger.d(TAG, "onBubbleClick： 气泡")
                return false
            }
        })

        binding.mVoiceRecorderView.setOnVoiceRecorderClickListener(object : VoiceRecorderListener {
            override fun onStartRecording() {
                // Posted to the control view so the classroom audio is muted and the overlay is
                // shown on the view's thread.
                binding.mChatUIKitVoiceRecorderControlView.post {
                    mLiveViewModel.muteVoice(true)
                    binding.mChatUIKitVoiceRecorderControlView.visible()
                }
            }

            override fun onRecordingTime(time: Int) {
                binding.mChatUIKitVoiceRecorderControlView.post {
                    binding.mChatUIKitVoiceRecorderControlView.updateCountdown(time)
                }
            }

            // Finger movement is forwarded only while the overlay is visible, so moves after
            // recording stops are ignored.
            override fun onTouchMove(y: Int) {
                if (binding.mChatUIKitVoiceRecorderControlView.visibility == View.VISIBLE) {
                    binding.mChatUIKitVoiceRecorderControlView.setControlPointY(y)
                }
            }

            // Returning true blocks the recording. The checks run in order: send rate, then an
            // ongoing evaluation, then speaking on stage, and only the first failing check shows
            // its toast.
            override fun shouldInterceptRecording(): Boolean {
                if (!IMConfig.canSendMessage()) {
                    showInImToast("别着急慢点说")
                    return true
                }
                if (mLiveViewModel.evaluationReadingLiveData.value == true) {
                    showInImToast("测评结束后再语音发言吧")
                    return true
                }
                if (mLiveViewModel.speakingOnStageLiveData.value == true) {
                    showInImToast("上台发言结束后再语音发言吧")
                    return true
                }
                return false
            }

            override fun onRecordTooShort() {
                showInImToast("说话时间太短")
            }

            // The recorded file goes to speech recognition. Its text reaches afterRecognize
            // through the callback set in initViews.
            override fun onRecordFinished(filePath: String?, length: Int) {
                txSpeechRecognizer.recognize(filePath)
            }

            override fun onStopRecording() {
                // Undoes onStartRecording: classroom audio is unmuted, and the overlay is hidden
                // and reset.
                binding.mChatUIKitVoiceRecorderControlView.post {
                    mLiveViewModel.muteVoice(false)
                    binding.mChatUIKitVoiceRecorderControlView.gone()
                    binding.mChatUIKitVoiceRecorderControlView.stopRecording()
                }
            }

            override fun onSendVoice(filePath: String?, length: Int, voiceMsg: String) {
                // When voice is disabled or either mute flag is set, the recording is dropped
                // without a toast.
                if (isMuteVoiceStatus) {
                    Logger.d(TAG, "老师禁用了语音功能")
                } else {
                    if (!isAllMemberMuted && !isPersonageMemberMuted) {
                        Logger.d(
                            TAG,
                            "filePath = $filePath  length = $length  msg = $voiceMsg"
                        )
                        // The recognized text travels as voiceMsg into sendMessageApi, which adds
                        // it to the message attributes. The local echo and the send time are
                        // recorded here, next to the send.
                        val message = mViewModel?.createVoiceSendMessage(Uri.parse(filePath), length, conversationId())
                        if (message != null) {
                            sendMessageApi(message, voiceMsg)
                            binding.layoutChatMessage.addLocalMessage(message, true)
                            IMConfig.setLastSendTime(System.currentTimeMillis())
                        }
                    }
                }
            }
        })

        // Playback of a voice message mutes the classroom audio at start and restores it at stop,
        // the same pairing used for recording.
        binding.layoutChatMessage.setVoicePlayClickListener(object : VoicePlayClickListener {
            override fun onPlayStop() {
                mLiveViewModel.muteVoice(false)
            }

            override fun onPlayStart() {
                mLiveViewModel.muteVoice(true)
            }
        })
    }

    /**
     * Room-wide mute wins over personal mute for the overlay text. Posting to the view lets
     * callers on any thread update the UI.
     */
    private fun disableSendMsg() {
        binding.mDisableSendMsgView.post {
            if (isAllMemberMuted) {
                setDisableSendMsgUi(true, "全体禁言")
            } else if (isPersonageMemberMuted) {
                setDisableSendMsgUi(true, "你已被老师禁言")
            } else {
                setDisableSendMsgUi(false, "")
            }
        }
    }

    private var isSwitchoverVoice = false
    /**
     * Toggles between the text button and the hold-to-record view. The recorder's cancel height is
     * taken from the control overlay each time voice mode is entered.
     */
    private fun inputSwitch() {
        isSwitchoverVoice = !isSwitchoverVoice
        if (isSwitchoverVoice) {
            binding.mBottomSwitchView.setBackgroundResource(R.drawable.icon_im_btn_keyboard)
            binding.mBottomTextView.gone()
            binding.mVoiceRecorderView.visible()
            binding.mVoiceRecorderView.setCancelHeight(binding.mChatUIKitVoiceRecorderControlView.getBottomHeight())
        } else {
            binding.mBottomSwitchView.setBackgroundResource(R.drawable.icon_im_btn_voice)
            binding.mBottomTextView.visible()
            binding.mVoiceRecorderView.gone()
        }
    }

    /**
     * 是否禁用语音
     */
    private fun muteVoiceStatus() {
        // With voice enabled, the bar is reset to text mode with the switch visible. With voice
        // disabled, the switch, recorder and overlay are all hidden, leaving only text input.
        if (!isMuteVoiceStatus) {
            binding.mBottomSwitchView.visible()
            isSwitchoverVoice = false
            binding.mBottomSwitchView.setBackgroundResource(R.drawable.icon_im_btn_voice)
            binding.mBottomTextView.visible()
            binding.mVoiceRecorderView.gone()
        } else {
            binding.mChatUIKitVoiceRecorderControlView.gone()
            binding.mBottomTextView.visible()
            binding.mVoiceRecorderView.gone()
            binding.mBottomSwitchView.gone()
        }
    }

    /**
     * 发送消息
     */
    fun sendMessage(message: String) {
        // The rate check runs before trimming, so even blank input shows the toast when sent too
        // soon. Otherwise "  hi " becomes "hi", and whitespace-only input returns silently.
        if (!IMConfig.canSendMessage()) {
            showInImToast("别着急慢点说")
            return
        }
        val trim = message.trim()
        if (TextUtils.isEmpty(trim)) {
            return
        }
        // While either mute flag is set, the text is dropped silently.
        if (!isAllMemberMuted && !isPersonageMemberMuted) {
            Logger.d(TAG, "sendMessage: $trim")
            //创建发送消息
            val message = mViewModel?.createTextSendMessage(trim, conversationId())
            //发送消息
            if (message != null) {
                sendMessageApi(message)
                //显示消息
                binding.layoutChatMessage.addLocalMessage(message, true)
                IMConfig.setLastSendTime(System.currentTimeMillis())
            }
        }
    }

    /**
     * 调用环信发送消息API
     */
    fun sendMessageApi(message: EMMessage, voiceMsg: String = "") {
        // Classroom attributes (user, RTM, lesson and class info plus any voice text) are attached
        // before the guards run. If a guard fails, only a report is made and the SDK send is
        // skipped.
        val send = mViewModel?.createMessageAddAttribute(
            message,
            voiceMsg,
            mRoomUserInfo,
            mRtmInfo,
            mLessonInfo,
            mClassInfo
        )
        if (!EMClient.getInstance().isSdkInited) {
            mViewModel?.imReport(
                "error",
                "消息发送失败",
                "-1", "环信SDK未初始化！"
            )
            return
        }
        if (!isLoginIm) {
            mViewModel?.imReport(
                "error",
                "消息发送失败",
                "-1", "环信未登录！"
            )
            return
        }
        if (!isJoinChatRoom) {
            mViewModel?.imReport(
                "error",
                "消息发送失败",
                "-1", "环信未加入聊天室！"
            )
            return
        }
        //发送消息
        send?.let {
            mViewModel?.sendMessage(it)
        }
    }

    /**
     * 返回会话id
     */
    private fun conversationId(): String {
        // Returns an empty id when no chat info or room id is present. Every room filter and fetch
        // below uses this value.
        val chatInfo = mChatInfo
        var chatRoomId = ""
        chatInfo?.let {
            val id = it.chatRoomId
            if (id != null) {
                chatRoomId = id
            }
        }
        return chatRoomId
    }

    private fun observe() {
        //登录监听
        mViewModel?.login?.observe(this, Observer {
            // Only a true result continues to the join; other values are ignored.
            if (it == true) {
                isLoginIm = true
                val chatInfo = mChatInfo
                chatInfo?.let { chatInfo ->
                    mViewModel?.joinChatRoom(
                        chatInfo.chatRoomId ?: "",
                        false,
                        mRoomUserInfo
                    )
                }

            }
        })
        //加入聊天室监听
        mViewModel?.joinChatRoom?.observe(this, Observer {
            if (it == true) {
                // Joining first runs the async mute-list check, whose result arrives through
                // isPersonageMemberMuted. Listeners are registered only after a successful join.
                isJoinChatRoom = true
                mViewModel?.asyncCheckIfInMuteList(conversationId())
                //监听消息
                addMessageListener()
            }
        })
        //更多历史消息
        mViewModel?.historyMessages?.observe(this, Observer {
            // The fetched page is reversed and inserted upward above the current list. For
            // example, 25 messages returned (fewer than 40) turns further loading off, while
            // exactly 40 allows another request. A null page just ends the load.
            if (it != null) {
                binding.layoutChatMessage.addHistoryMessages(
                    it.reversed(),
                    EMConversation.EMSearchDirection.UP
                )
                binding.layoutChatMessage.finishLoadMore()
                //最后一页
                if (it.size < pageSize) {
                    binding.layoutChatMessage.setHasMore(false)
                }
            } else {
                binding.layoutChatMessage.finishLoadMore()
            }
        })
        //撤回信息
        mViewModel?.recallMessage?.observe(this, Observer { recalled ->
            if (recalled != null) {
                val send = mViewModel?.createCustomSendMessage(
                    "我 撤回了一条消息",
                    studentId
                )
                send?.let {
                    binding.layoutChatMessage.replaceMessage(
                        recalled,
                        it
                    )
                }
            }
        })

        //判断是否是个人禁言状态
        mViewModel?.isPersonageMemberMuted?.observe(this, Observer {
            // Null values are ignored. The flag and overlay change only when the value differs
            // from the current one.
            if (it == null) {
                return@Observer
            }
            if (isPersonageMemberMuted != it) {
                isPersonageMemberMuted = it
                disableSendMsg()
            }
        })

        //学生上下台状态
        mLiveViewModel.seatDataLiveData.observe(viewLifecycleOwner) {
            if (it.isNullOrEmpty()) return@observe
            // The leader is the first seat with isLeader equal to 1. With no such seat,
            // null.toString() passes the text "null" to IMConfig. The list is refreshed afterwards
            // so items can re-render.
            val seatInfo = it.firstOrNull { seat -> seat.isLeader == 1 }
            IMConfig.setLeaderId(seatInfo?.studentId.toString())
            binding.layoutChatMessage.refresh()
        }

        //是否上墙
        mLiveViewModel.imWallLiveData.observe(viewLifecycleOwner) { mIMWallBean ->
            if (mIMWallBean != null) {
                binding.layoutChatMessage.updateWallStatus(
                    mIMWallBean.message_id,
                    mIMWallBean.isOnWall
                )
            }
        }

        //是否收藏点赞
        mLiveViewModel.imFavorLiveData.observe(viewLifecycleOwner) { mIMFavorBean ->
            if (mIMFavorBean != null) {
                binding.layoutChatMessage.updateFavorStatus(
                    mIMFavorBean.message_id, true
                )
            }
        }

        //全局禁言
        mLiveViewModel.imMuteLiveData.observe(viewLifecycleOwner) { mIMMuteBean ->
            if (mIMMuteBean != null) {
                // Repeated values are ignored, so disableSendMsg runs only on a real change of
                // room-wide mute.
                if (isAllMemberMuted == mIMMuteBean.isMuteStatus()) {
                    return@observe
                }
                isAllMemberMuted = mIMMuteBean.isMuteStatus()
                disableSendMsg()
            }
        }

        //禁用语音
        mLiveViewModel.imMuteVoiceLiveData.observe(viewLifecycleOwner) { mIMMuteVoiceBean ->
            if (mIMMuteVoiceBean != null) {
                // Only a real change shows the global toast and rebuilds the input bar through
                // muteVoiceStatus.
                if (isMuteVoiceStatus == mIMMuteVoiceBean.isMuteVoiceStatus()) {
                    return@observe
                }
                isMuteVoiceStatus = mIMMuteVoiceBean.isMuteVoiceStatus()
                if (!isMuteVoiceStatus) {
                    MessageUtil.showGlobalToast("语音功能已开启，你可用文字或语音发言~")
                } else {
                    MessageUtil.showGlobalToast("语音功能已关闭，你可用文字发言~")
                }
                muteVoiceStatus()
            }
        }
    }

    private fun setDisableSendMsgUi(isDisableSendMsg: Boolean, txt: String) {
        if (isDisableSendMsg) {
            binding.mDisableSendMsgView.visible()
            binding.mDisableSendMsgView.text = txt
        } else {
            binding.mDisableSendMsgView.gone()
        }
    }

    /**
     * Added and removed together with the message and room listeners. Only onTokenWillExpire acts
     * beyond logging: it asks LiveBootViewModel to renew the "im" token, passing an action that
     * holds this fragment.
     */
    private var connectionListener = object : EMConnectionListener {
        override fun onConnected() {
            Logger.d(
                TAG,
                "onConnected :: 成功连接到 chat 服务器时触发。"
            )
        }

        override fun onDisconnected(errorCode: Int) {
            Logger.d(
                TAG,
                "onDisconnected ::  SDK 与 chat 服务器断开连接时触发。 errorCode = $errorCode"
            )
        }

        override fun onLogout(errorCode: Int) {
            Logger.d(
                TAG,
                "onLogout ::  SDK 退出登录时触发。 errorCode = $errorCode"
            )
            connectionOnLogoutEven(errorCode)
        }

        override fun onTokenExpired() {
            Logger.d(
                TAG,
                "onTokenExpired :: token 已过期时触发。"
            )
        }

        override fun onTokenWillExpire() {
            Logger.d(
                TAG,
                "onTokenWillExpire :: token 即将过期时触发。"
            )
            mLiveViewModel.renewToken("im", LiveImTokenExpireAction(this@LiveImFragment))
        }
    }

    fun connectionOnLogoutEven(errorCode: Int) {

    }

    /**
     * A new RecallMenuItemListener is bound to the message just long-pressed, replacing the
     * previous one.
     */
    private fun setMenuItemClickListener(imMessage: EMMessage) {
        val listener = RecallMenuItemListener(imMessage, this)
        menuHelper.setOnMenuItemClickListener(listener)
    }

    /**
     * 消息监听
     */
    private var chatMessageListener: ChatMessageListener = object : ChatMessageListener() {
        // Messages are shown only when their target or conversation id equals this room id;
        // messages for other conversations are dropped.
        override fun onMessageReceived(messages: MutableList<EMMessage>?) {
            if (messages != null) {
                for (message in messages) {
                    Logger.d(
                        TAG,
                        "onMessageReceived： 收到消息 $messages ---- ${conversationId()} --- ${message.conversationId()}"
                    )
                    if (message.to == conversationId() || message.conversationId() == conversationId()) {
                        binding.layoutChatMessage.addMessage(message)
                    }
                }
            }
        }

        override fun onCmdMessageReceived(messages: MutableList<EMMessage>?) {
            super.onCmdMessageReceived(messages)
            if (!turnOnTyping) {
                return
            }
            if (messages != null)
                for (message in messages) {
                    // The cast expects every message delivered here to carry an EMCmdMessageBody.
                    val cmdMsgBody = message.body as EMCmdMessageBody
                    Logger.d(
                        TAG,
                        "Receive cmd message: " + cmdMsgBody.action() + " - " + cmdMsgBody.isDeliverOnlineOnly
                    )
                }
        }

        override fun onMessageRead(msgs: List<EMMessage?>?) {
            super.onMessageRead(msgs)
        }

        override fun onMessageDelivered(msgs: List<EMMessage?>?) {
            super.onMessageDelivered(msgs)
        }

        override fun onMessageRecalledWithExt(messages: List<EMRecallMessageInfo>?) {
            super.onMessageRecalledWithExt(messages)
            Logger.d(TAG, "onMessageRecalledWithExt")
            messages?.forEach { info ->
                val message = info.recallMessage ?: binding.layoutChatMessage.findMessage(info.recallMessageId)
                if (message?.from != null && message.from == mRoomUserInfo?.studentId.toString()) {
                    val send =
                        mViewModel?.createCustomSendMessage("我 撤回了一条消息", studentId)
                    send?.let {
                        binding.layoutChatMessage.replaceMessageById(info.recallMessageId, it)
                    }
                    // Moves on to the next recall event
                    return@forEach
                } else {
                    val messageAttributeUserInfoBean =
                        JSON.parseObject(message?.ext()?.get("user_info").toString(), MessageAttributeUserInfoBean::class.java)
                    var name = messageAttributeUserInfoBean?.name
                    // The "null" checks catch names that arrived as the text "null" rather than as
                    // an actual null.
                    if (name.isNullOrEmpty() || "null" == name) {
                        name = IMConfig.getUserInfo(info.recallBy)?.nickname
                    }
                    val recallMessageId = info.recallMessageId
                    if (name.isNullOrEmpty() || "null" == name) {
                        name = recallMessageId
                    }
                    val send =
                        mViewModel?.createCustomSendMessage(
                            "$name 撤回了一条消息",
                            studentId
                        )
                    send?.let {
                        binding.layoutChatMessage.replaceMessageById(recallMessageId, it)
                    }
                }
            }
        }

        override fun onReactionChanged(messageReactionChangeList: MutableList<EMMessageReactionChange>?) {
            super.onReactionChanged(messageReactionChangeList)
        }

        override fun onMessageChanged(message: EMMessage?, change: Any?) {
            super.onMessageChanged(message, change)
            Logger.d(TAG, "onMessageContentChanged， 收到消息变化，包括消息 ID 的变化")
        }

        override fun onMessageContentChanged(
            messageModified: EMMessage?,
            operatorId: String?,
            operationTime: Long
        ) {
            Logger.d(
                TAG,
                "onMessageContentChanged， 收到消息内容变化。， operatorId = $operatorId"
            )
        }

        override fun onMessagePinChanged(
            messageId: String?,
            conversationId: String?,
            pinOperation: EMMessagePinInfo.PinOperation?,
            pinInfo: EMMessagePinInfo?
        ) {
            Logger.d(
                TAG,
                "onMessagePinChanged: messageId:$messageId, conversationId:$conversationId, pinOperation:$pinOperation, pinInfo:$pinInfo"
            )
        }

    }

    /**
     * 添加消息监听
     */
    private fun addMessageListener() {
        // These three registrations mirror the three removals in removeMessageListener.
        EMClient.getInstance().chatManager().addMessageListener(chatMessageListener)
        EMClient.getInstance().chatroomManager().addChatRoomChangeListener(this)
        EMClient.getInstance().addConnectionListener(connectionListener)
    }

    /**
     * 获取历史消息
     */
    private fun getHistoryMessages() {
        // The oldest message currently in the list serves as the cursor for the next page.
        // setIsSave(true) asks the SDK to store the fetched messages locally, and the result comes
        // back through historyMessages.
        if (!EMClient.getInstance().isSdkInited) {
            return
        }
        //获取会话
        val type = EMConversation.EMConversationType.ChatRoom
        //获取查询条件
        val info = EMFetchMessageOption()
        info.setIsSave(true)
        //获取上一条消息id
        val lastMsgId = binding.layoutChatMessage.lastMessage
        Logger.d(TAG, "getHistoryMessages --- $lastMsgId")
        //获取历史消息
        mViewModel?.doAsyncFetchHistoryMessages(
            conversationId(),
            type,
            pageSize,
            lastMsgId,
            info
        )
    }

    /**
     * 移除消息监听
     */
    private fun removeMessageListener() {
        // Voice playback and the recognizer are released before the SDK check, so they are cleaned
        // up even when the SDK never initialized.
        context?.let {
            val player = VoicePlayer.getInstance(it)
            if (player.isPlaying) {
                player.stop()
            }
        }
        txSpeechRecognizer.release()
        if (!EMClient.getInstance().isSdkInited) {
            return
        }
        EMClient.getInstance().chatManager().removeMessageListener(chatMessageListener)
        EMClient.getInstance().chatroomManager().removeChatRoomListener(this)
        EMClient.getInstance().removeConnectionListener(connectionListener)
    }

    fun setLiveImInterface(mLiveImInterface: LiveImInterface) {
        this.mLiveImInterface = mLiveImInterface
    }


    fun setParentView(parentView: FrameLayout) {
        this.parentView = parentView
    }

    /**
     * Toasts are anchored on the host-supplied parentView rather than on this fragment's own view.
     */
    private fun showInImToast(msg: String) {
        MessageUtil.showToast(parentView, msg)
    }

    private fun afterRecognize(resultStr: String?) {
        Logger.d(TAG, "---语音识别结果---$resultStr")
        // An empty recognition result counts as a failed voice send; otherwise the text is handed
        // to the recorder view.
        if (TextUtils.isEmpty(resultStr)) {
            showInImToast("语音发送失败")
        } else {
            resultStr?.let {
                binding.mVoiceRecorderView.setResultStr(it)
            }
        }
    }

    /**
     * A reason dialog is shown before the system prompt, and a settings dialog appears when the
     * request can only be granted from settings. Voice mode is entered only when every requested
     * permission is granted.
     */
    private fun checkPermission() {
        PermissionRequester.init(this)
            .permissions(Manifest.permission.RECORD_AUDIO)
            .explainBeforeRequest()
            .onExplainReason { scope, pl, beforeRequest ->
                if (beforeRequest) {
                    scope.showReasonDialog(
                        PermissionRationaleDialog(
                            requireContext(),
                            "是否允许示例App申请录音权限用于录制语音",
                            pl
                        )
                    )
                }
            }
            .onForwardToSettings { scope, pl ->
                scope.showSettingsDialog(
                    PermissionRationaleDialog(
                        requireContext(),
                        "示例App申请录音权限用于录制语音，需要您在设置页面打开麦克风权限",
                        pl
                    )
                )
            }
            .request { allGranted, _, _ ->
                run {
                    if (allGranted) {
                        inputSwitch()
                    }
                }
            }
    }

    override fun getTargetView(): View? {
        return null
    }

    override fun getVMClass(): Class<LiveImViewModel> {
        return LiveImViewModel::class.java
    }

    override fun reloading() {
    }

    override fun onResume() {
        super.onResume()
        // The first resume comes right after initViews started a login, so it returns here; every
        // later resume goes through checkReLogin.
        if (isFirstOnResume) {
            // 首次不执行
            isFirstOnResume = false
            return
        }
        checkReLogin()
    }

    override fun onChatRoomDestroyed(roomId: String?, roomName: String?) {
    }

    /**
     * A parse failure is reported, and extUseInfo stays null so the fallback path runs. Without
     * ext, the participant must already be known to IMConfig or no notice is shown. With ext,
     * sender type 2 is skipped, and a true result from extToUserInfo refreshes the list before the
     * join notice is added.
     */
    override fun onMemberJoined(roomId: String?, participant: String?, ext: String?) {
        if (participant == null) return
        var extUseInfo: ExtUserInfoBean? = null
        try {
            extUseInfo = Gson().fromJson(ext, ExtUserInfoBean::class.java)
        } catch (e: Exception) {
            mViewModel?.imReportMsg(
                "error",
                "解析扩展字段时异常-用户加入聊天室",
                ext ?: "扩展字段为空",
                "",
                "roomId=$roomId",
                e.toString()
            )
            e.printStackTrace()
        }
        if (extUseInfo == null) {
            val value =
                IMConfig.findUserInfo(participant) ?: return
            val nickname = value.nickname ?: ""
            // Falls back to the raw participant id when the nickname is empty or the text "null".
            val name = if (nickname.isEmpty() || "null" == nickname) participant else nickname
            val message =
                mViewModel?.createCustomSendMessage(
                    "$name 进入教室",
                    roomId ?: studentId
                )
            binding.layoutChatMessage.addMessage(message)
        } else {
            if (extUseInfo.userSenderType == 2) {
                return
            }
            if (mViewModel?.extToUserInfo(
                    participant,
                    extUseInfo
                ) == true
            ) {
                binding.layoutChatMessage.refresh()
            }
            val userName = extUseInfo.userName
            val name = if (userName.isEmpty() || "null" == userName) participant else userName
            val message =
                mViewModel?.createCustomSendMessage(
                    "$name 进入教室",
                    roomId ?: studentId
                )
            binding.layoutChatMessage.addMessage(message)
        }
    }

    override fun onAnnouncementChanged(roomId: String?, announcement: String?) {
    }

    override fun onMemberExited(roomId: String?, roomName: String?, participant: String?) {
        Logger.d(
            TAG,
            "onMemberExited -- roomId = $roomId  roomName = $roomName participant = $participant"
        )
    }

    override fun onRemovedFromChatRoom(
        reason: Int,
        roomId: String?,
        roomName: String?,
        participant: String?
    ) {
    }

    override fun onMuteListAdded(
        roomId: String?,
        muteInfoList: MutableList<String>?,
        muteExpire: Long
    ) {
        Logger.d(TAG, "onMuteListAdded -- 个人禁言 true")
        // Each add event turns personal mute on; repeat events return early so the overlay is not
        // redrawn.
        if (isPersonageMemberMuted) {
            return
        }
        isPersonageMemberMuted = true
        disableSendMsg()
    }

    override fun onMuteListRemoved(roomId: String?, muteInfoList: MutableList<String>?) {
        Logger.d(TAG, "onMuteListRemoved -- 移除个人禁言 false")
        // Mirrors onMuteListAdded: only a change from muted to unmuted updates the overlay.
        if (!isPersonageMemberMuted) {
            return
        }
        isPersonageMemberMuted = false
        disableSendMsg()
    }

    override fun onAdminAdded(roomId: String?, admin: String?) {
    }

    override fun onAdminRemoved(roomId: String?, admin: String?) {
    }

    override fun onOwnerChanged(
        roomId: String?,
        newOwner: String?,
        oldOwner: String?
    ) {
    }

    override fun onWhiteListAdded(roomId: String?, whitelist: MutableList<String>?) {
    }

    override fun onWhiteListRemoved(roomId: String?, whitelist: MutableList<String>?) {
    }

    override fun onDestroy() {
        super.onDestroy()
        // IMConfig is released before the listeners are removed. conversationId still reads
        // mChatInfo here, so the view model gets the current room id.
        IMConfig.release()
        removeMessageListener()
        mViewModel?.onDestroy(conversationId())
    }

    override fun onAllMemberMuteStateChanged(chatRoomId: String?, isMuted: Boolean) {
        Logger.d(TAG,"onAllMemberMuteStateChanged -- 全体禁言 $isMuted")
        // Same change-only rule as imMuteLiveData, since both sources write isAllMemberMuted.
        if (isAllMemberMuted == isMuted) {
            return
        }
        isAllMemberMuted = isMuted
        disableSendMsg()
    }

}
