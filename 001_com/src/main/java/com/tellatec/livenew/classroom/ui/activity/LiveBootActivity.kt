/*
 * Runs a live classroom screen. Classroom, user and lesson JSON from the launching intent are
 * parsed into fields in onCreateAfter, and initViewModel hands them to LiveBootViewModel. initView
 * then drives a chain of FlowNode steps: role selection, the door-opening animation with player,
 * RTM and chat setup, joining the channel, and seat selection. Each node hands control on through
 * nextNode(), and the role step can pause the chain through showSelectRoleDialogLiveData until a
 * role is chosen. Player screen-state callbacks resize the video and slide the chat panel, and the
 * top bar's options open dialogs or start screen casting through the view model and
 * ScreenCastManager.
 */
package com.tellatec.livenew.classroom.ui.activity

import android.animation.ValueAnimator
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import cache.SaveInstanceStateManager
import chat.ChatRoomManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSONObject
import com.tellatec.archservice.ui.BaseVMActivity
import com.tellatec.commonservice.CommonConfig2
import com.tellatec.commonservice.PlaybackCallback
import com.tellatec.commonservice.ScreenCastManager
import com.tellatec.livenew.R
import com.tellatec.livenew.classroom.bean.BigClassroom
import com.tellatec.livenew.classroom.bean.Classroom
import com.tellatec.livenew.classroom.bean.LessonInfo
import com.tellatec.livenew.classroom.bean.RoleInfo
import com.tellatec.livenew.classroom.bean.RoomConfigInfo
import com.tellatec.livenew.classroom.bean.RoomUserInfo
import com.tellatec.livenew.classroom.manager.ClassroomEventListener
import com.tellatec.livenew.classroom.manager.ClassroomStateManager
import com.tellatec.livenew.classroom.manager.DefinitionState
import com.tellatec.livenew.classroom.manager.LineState
import com.tellatec.livenew.classroom.manager.PlayerScreenState
import com.tellatec.livenew.classroom.observer.KeyboardHeightObserver
import com.tellatec.livenew.classroom.observer.RtmObserver
import com.tellatec.livenew.classroom.ui.dialog.ExitClassRoomDialog
import com.tellatec.livenew.classroom.ui.dialog.MagicCoinDialog
import com.tellatec.livenew.classroom.ui.dialog.MagicCoinRankDialog
import com.tellatec.livenew.classroom.ui.dialog.SelectRoleDialog
import com.tellatec.livenew.classroom.ui.dialog.SelectSeatDialog
import com.tellatec.livenew.classroom.ui.fragment.VideoPlayerFragment
import com.tellatec.livenew.classroom.ui.view.LiveTopNavLayout
import com.tellatec.livenew.classroom.vm.LiveBootViewModel
import com.tellatec.livenew.databinding.ActivityLiveBootBinding
import com.tellatec.livenew.im.LiveImFragment
import com.tellatec.livenew.im.LiveImInterface
import com.tellatec.livenew.util.MessageUtil
import com.tellatec.manager.AppServiceManager
import com.google.gson.Gson
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import analytics.AnalyticsReporter
import liveboot.FlowNode
import app.core.Logger
import app.norrevan.ScreenStateListener
import app.core.NetworkUtils2 as NetworkUtil
import app.core.SpHelper
import app.core.ToastUtils2 as ToastUtil2

/**
 * 直播教室
 */
@Route(path = "/liveNew/liveBoot")
class LiveBootActivity : BaseVMActivity<LiveBootViewModel>(), ClassroomEventListener {
    /**
     * Parsed from intent JSON in onCreateAfter. Each stays null if its string is empty (Gson
     * returns null for empty input) or if parsing throws, so every reader uses safe calls.
     * mClassroomInfo and mConfig are both taken from mBigClassroomInfo.custome.
     */
    private var mBigClassroomInfo: BigClassroom? = null
    private var mUserInfo: RoomUserInfo? = null
    private var mClassroomInfo: Classroom? = null
    private var mLessonInfo: LessonInfo? = null
    private var mConfig: RoomConfigInfo? = null

    /*** 视频播放器 ui fragment*/
    private var videoPlayerFragment: VideoPlayerFragment? = null

    // 投屏状态变化时控制直播声音
    private val throwActionListener = object : ScreenStateListener {
        // throwActionListener is passed to ScreenCastManager.play in norreVan. A disconnect or
        // reset restores the live audio that onStateChanged muted.
        override fun onDisconnect() {
            mViewModel?.muteVoice(false)
        }

        override fun onStateChanged(state: Int) {
            // Live audio is muted only for state 1. Other states leave it as is, and a disconnect
            // or reset unmutes.
            if (1 == state) {
                mViewModel?.muteVoice(true)
            }
        }

        // Connecting alone does not mute; muting waits for state 1 in onStateChanged.
        override fun onConnect() {}

        override fun onReset() {
            mViewModel?.muteVoice(false)
        }
    }

    /**
     * Created in initChatRoom while OpenDoorNode runs. It is null before then, which is why the
     * send callback and the IM interface calls use safe calls.
     */
    private var liveImFragment: LiveImFragment? = null

    /**
     * Assigned in getLayout. Every view access in this class depends on that having run first.
     */
    private lateinit var binding: ActivityLiveBootBinding

    /**
     * Set by the role dialog's choose listener before the next flow node resumes, then passed to
     * both seat dialogs. It stays null when SelectRoleNode skips role selection.
     */
    private var currentSelectRoleInfo: RoleInfo? = null


    /**
     * A back press first closes a visible input keyboard. Otherwise it shows the exit dialog, and
     * super is never called, so back alone never closes the screen.
     */
    override fun onBackPressed() {
        if (binding.mInputKeyboardView.hideIfVisible()) return
        ExitClassRoomDialog.newInstance().show(this)
    }

    override fun onCreateAfter() {
        super.onCreateAfter()
        // Missing extras become "", which Gson parses to null objects instead of throwing.
        val userInfoStr = intent.getStringExtra("userInfo") ?: ""
        val lessonInfoStr = intent.getStringExtra("lessonInfo") ?: ""
        // The intent extra wins. Otherwise the classroom JSON is read from
        // SaveInstanceStateManager and removed at once, so each cached value is used a single
        // time. A missing value becomes "".
        val classroomInfoStr = if (intent.hasExtra("classroom")) {
            intent.getStringExtra("classroom")
        } else {
            val cacheClassroom =
                SaveInstanceStateManager.getInstance().get("classroom")
            SaveInstanceStateManager.getInstance().remove("classroom")
            cacheClassroom ?: ""
        } ?: ""
        Logger.d(TAG, "classroom:$classroomInfoStr")
        Logger.d(TAG, "userInfo:$userInfoStr")
        Logger.d(TAG, "lessonInfo:$lessonInfoStr")
        // The raw strings are logged as a successful entry before parsing, so this record is sent
        // even when parsing below fails.
        val logObj = JSONObject().apply {
            put("msg", "进入教室成功！")
            put("classroom", classroomInfoStr)
            put("userInfo", userInfoStr)
            put("lessonInfo", lessonInfoStr)
        }
        AnalyticsReporter.log("info", "", logObj)
        // One try block covers all parses. If the classroom JSON throws, user and lesson info stay
        // null and no server-time offset is stored.
        try {
            val gson = Gson()
            mBigClassroomInfo = gson.fromJson(classroomInfoStr, BigClassroom::class.java)
            mClassroomInfo = mBigClassroomInfo?.custome
            mConfig = mBigClassroomInfo?.custome?.config
            mUserInfo = gson.fromJson(userInfoStr, RoomUserInfo::class.java)
            mLessonInfo = gson.fromJson(lessonInfoStr, LessonInfo::class.java)
            // A null studentId becomes the text "null" here.
            AnalyticsReporter.bindUser(mUserInfo?.studentId.toString(), mClassroomInfo)
            // Offset between the server clock and the device clock. For example, nowTime 1,000,500
            // against a device reading of 1,000,000 stores 500. Without rtmInfo, 0 is stored.
            val diffServerTime = mClassroomInfo?.rtmInfo?.let { it.nowTime - System.currentTimeMillis() } ?: 0L
            SpHelper.getInstance("sp_live").put("sp_diff_server_time", diffServerTime)
        } catch (e: Exception) {
            e.printStackTrace()
            AnalyticsReporter.log("error", "", JSONObject().apply { put("msg", "进入直播间数据解析失败, e=${e.message}") })
        }
    }

    /**
     * The keep-screen-on flag set here is cleared again in onDestroy.
     */
    override fun getLayout(): Any {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            binding = ActivityLiveBootBinding.inflate(layoutInflater)
            return binding.root
        }

    override fun initView() {
        //初始化教室顶部标题栏
        initTitleNavView()

        //定义启动节点
        val selectRoleNode = SelectRoleNode()
        // The nodes are linked before the first execute because SelectRoleNode can call nextNode()
        // synchronously. SeatNode is given no next node here, so the chain ends after it.
        val openDoorNode = OpenDoorNode()
        val joinChannelNode = JoinChannelNode()
        val seatNode = SeatNode()

        //串联节点
        selectRoleNode.setNextNode(openDoorNode)
        openDoorNode.setNextNode(joinChannelNode)
        joinChannelNode.setNextNode(seatNode)

        //启动流程
        selectRoleNode.execute()
    }

    /**
     * Release pairs with the ClassroomStateManager.addListener call in initLiveRoom.
     */
    override fun onDestroy() {
        super.onDestroy()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        ClassroomStateManager.release()

        AnalyticsReporter.log("info", "", JSONObject().apply { put("msg", "离开教室！") })
        AnalyticsReporter.release()
    }

    /**
     * 流程起始节点
     */
    inner class SelectRoleNode : FlowNode() {
        /**
         * The step is skipped when roleEnable() is explicitly false or the role list is null or
         * empty. A null mConfig gives a null roleList, so it is skipped too. Otherwise, after 500
         * ms the next node (not this one) is posted to showSelectRoleDialogLiveData. Its observer
         * in initViewModel shows the role dialog and runs that node once a role is chosen.
         */
        override fun execute() {
            if (false == mConfig?.componentConfig?.roleEnable() || mConfig?.roleList.isNullOrEmpty()) {
                nextNode()?.execute()
            } else {
                lifecycleScope.launch {
                    delay(500)
                    // lifecycleScope runs on the main thread, which setting LiveData.value
                    // requires. The coroutine is cancelled if the activity is destroyed during the
                    // delay.
                    mViewModel?.showSelectRoleDialogLiveData?.value = nextNode()
                }
            }
        }
    }

    /**
     * 打开教室门
     */
    inner class OpenDoorNode : FlowNode() {
        /**
         * The finish listener is registered before showLoading so the end of the animation cannot
         * be missed. The listener clears itself so it fires only once. The player, RTM and chat
         * are initialised while the door animates, and the chain moves on only when the animation
         * finishes.
         */
        override fun execute() {
            binding.openDoorView.setOnOpenDoorFinishListener {
                binding.openDoorView.setOnOpenDoorFinishListener(null)
                binding.openDoorView.onDoorOpenEnd()
                //开门完毕，初始化播放器相关的ui层
                videoPlayerFragment?.addSubControlLayer(binding.rlClassRoomTopNav)
                nextNode()?.execute()
            }

            binding.openDoorView.showLoading()
            initLiveRoom()
            initRtm()
            initChatRoom()
        }
    }

    /**
     * 联通接口
     */
    inner class JoinChannelNode : FlowNode() {
        /**
         * The chain does not wait for joinChannel to finish; the seat step runs immediately
         * afterwards.
         */
        override fun execute() {
            mViewModel?.joinChannel()
            nextNode()?.execute()
        }
    }

    /**
     * 座位
     */
    inner class SeatNode : FlowNode() {
        /**
         * The seat dialog appears only when there is no seat or the seatId is "0", and
         * seatEnable() is not explicitly false. A null config counts as enabled. The dialog cannot
         * be cancelled, yet the chain continues without waiting for a seat choice. A seatId such
         * as "12" skips the dialog. All three branches call the next node.
         */
        override fun execute() {
            val seatInfo = mClassroomInfo?.seatInfo
            if (null == seatInfo || "0" == seatInfo.seatId) {
                if (mConfig?.componentConfig?.seatEnable() != false) {
                    SelectSeatDialog.create(
                        isCancelable = false,
                        roleInfo = currentSelectRoleInfo
                    ).show(this@LiveBootActivity)
                    nextNode()?.execute()
                } else {
                    nextNode()?.execute()
                }
            } else {
                nextNode()?.execute()
            }
        }
    }

    /**
     * The fragment commit is asynchronous, so liveImFragment is configured by direct reference
     * before it is attached. commitAllowingStateLoss avoids an exception if state was already
     * saved.
     */
    private fun initChatRoom() {
        ChatRoomManager.getInstance().init(applicationContext)
        //添加直播互动功能UI
        supportFragmentManager.beginTransaction().apply {
            liveImFragment = LiveImFragment()
            replace(R.id.fl_classRoom_chat, liveImFragment!!)
        }.commitAllowingStateLoss()
        binding.mInputKeyboardView.setSendCallBack {
            liveImFragment?.sendMessage(it)
        }
        //设置输入框跟随键盘高度变化
        lifecycle.addObserver(KeyboardHeightObserver(this) { bottom ->
            binding.mInputKeyboardView.setViewHeightChange(bottom)
        })
        liveImFragment?.setLiveImInterface(object : LiveImInterface {
            override fun onInputClick() {
                binding.mInputKeyboardView.showKeyboard()
            }

            override fun onHideInput() {
                binding.mInputKeyboardView.hideIfVisible()
            }
        })
        liveImFragment?.setParentView(binding.flClassRoomChat)
    }

    /**
     * 初始化直播播放器
     */
    private fun initLiveRoom() {
        // Registering the listener here routes player screen, line and definition events to this
        // activity until onDestroy releases it. The fragment is looked up by tag so an existing
        // instance is reused rather than duplicated. The tag string in findFragmentByTag and in
        // replace must stay identical.
        ClassroomStateManager.addListener(this)
        //先仅做视频播放层，ui层后期在关闭开门动画后添加
        videoPlayerFragment =
            supportFragmentManager.findFragmentByTag("com.tellatec.live.VideoPlayerFragment") as? VideoPlayerFragment
        if (null == videoPlayerFragment) {
            videoPlayerFragment = VideoPlayerFragment.newInstance(
                mClassroomInfo?.liveInfo?.aid,
                mClassroomInfo?.liveInfo?.channelId,
                mClassroomInfo?.classInfo?.teacherId
            )
            supportFragmentManager.beginTransaction().apply {
                replace(
                    R.id.fl_classRoom_video,
                    videoPlayerFragment!!,
                    "com.tellatec.live.VideoPlayerFragment"
                )
            }.commitAllowingStateLoss()
        }
    }

    /**
     * 初始化 RTM 信令
     */
    private fun initRtm() {
        // Missing RTM fields fall back to "" ("0" for the member id). The channel list therefore
        // always has two entries, possibly empty. The observer is added only when mViewModel is
        // non-null.
        val aid = mClassroomInfo?.rtmInfo?.aid ?: ""
        val rtmMemberId = mClassroomInfo?.rtmInfo?.rtmMemberId ?: "0"
        val rtcToken = mClassroomInfo?.rtmInfo?.token ?: ""
        val studentChannelId = mClassroomInfo?.rtmInfo?.studentChannelId ?: ""
        val subclassChannelId = mClassroomInfo?.rtmInfo?.subclassChannelId ?: ""
        val rtmChannelIdList = listOf(studentChannelId, subclassChannelId)
        mViewModel?.let {
            lifecycle.addObserver(
                RtmObserver(
                    aid, rtmMemberId, rtcToken, rtmChannelIdList,
                    binding.flTipContainer, it
                )
            )
        }
    }

    /**
     * The cast and seat options appear only when their flags are exactly true. Unlike SeatNode, a
     * missing config hides the seat option here. Rank and magic are always added.
     */
    private fun initTitleNavView() {
        val navView = binding.rlClassRoomTopNav
        navView.setTitle(mLessonInfo?.lessonName ?: "")
        navView.setOnBackClickListener {
            ExitClassRoomDialog.newInstance().show(this)
        }
        navView.setOptionsView(
            ArrayList<LiveTopNavLayout.OptionItemData>().apply {
                if (mConfig?.componentConfig?.displayScreenEnable() == true) {
                    add(LiveTopNavLayout.OptionItemData("norreVan", R.drawable.icon_top_nav_tv))
                }
                if (mConfig?.componentConfig?.seatEnable() == true) {
                    add(LiveTopNavLayout.OptionItemData("seat", R.drawable.icon_top_nav_seat))
                }
                add(LiveTopNavLayout.OptionItemData("rank", R.drawable.icon_top_nav_rank))
                add(LiveTopNavLayout.OptionItemData("magic", R.drawable.icon_top_nav_magic))
            }
        )
        navView.setOptionsItemClickListener { _, name ->
            when (name) {
                "rank" -> {
                    // String templates turn null ids into the text "null".
                    MagicCoinRankDialog.newInstance(
                        "${mUserInfo?.studentId}", "${mLessonInfo?.classId}",
                        "${mLessonInfo?.subclassId}", "${mLessonInfo?.roomId}",
                        "${mLessonInfo?.scheduleClassId}"
                    ).show(this@LiveBootActivity)
                }

                "magic" -> {
                    MagicCoinDialog.newInstance(
                        "${mUserInfo?.studentId}",
                        "${mLessonInfo?.roomId}",
                        "${mLessonInfo?.scheduleClassId}"
                    ).show(this@LiveBootActivity)
                }

                "seat" -> {
                    // Unlike SeatNode's dialog, this one is cancellable (the first argument,
                    // true).
                    SelectSeatDialog.create(true, currentSelectRoleInfo).show(this@LiveBootActivity)
                }

                "norreVan" -> {
                    // The cast option is disabled only when the config request is actually sent;
                    // an offline tap leaves it enabled.
                    if (!NetworkUtil.isConnected()) {
                        ToastUtil2.show("当前网络不可用！")
                    } else {
                        // The option stays disabled until norreVanTypeLiveData delivers a value
                        // and its observer enables it again.
                        navView.setOptionEnabled("norreVan", false)
                        mViewModel?.getLiveNorreVanCastConfig()
                    }
                }
            }
        }
    }

    /**
     * On API 30 and above the system bars are hidden through the insets controller. Older versions
     * use FLAG_FULLSCREEN.
     */
    override fun setStatusBarColor() {
        super.setStatusBarColor()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // 隐藏系统栏，滑动时临时显示
            window.insetsController?.apply {
                hide(WindowInsets.Type.systemBars())
                systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
    }

    /// 播放器状态回调

    /**
     * 分辨率
     */
    override fun onDefinitionEvent(lastState: DefinitionState, nextState: DefinitionState) {
    }

    /**
     * 线路
     */
    override fun onLineEvent(last: LineState, next: LineState) {
    }

    /**
     * Any state other than FULL_SCREEN takes the portrait branch, which restores the margins and
     * slides the chat panel back in.
     */
    override fun onScreenEvent(lastState: PlayerScreenState, nextState: PlayerScreenState) {
        //播放窗口变化
        if (PlayerScreenState.FULL_SCREEN == nextState) {
            //全屏
            fullScreenAnim(1.0f, 0.0f)
            binding.rlClassRoomTopNav.isFixed = false
        } else {
            //竖屏
            fullScreenAnim(0.0f, 1.0f)
            binding.rlClassRoomTopNav.isFixed = true
        }
    }

    /**
     * The animated fraction scales every margin over 300 ms. For example, a 20 px left margin at
     * fraction 0.5 gives 10 px. Going full screen animates from 1 to 0, so the margins reach 0 and
     * the chat slides right by its own width. The bottom margin reuses the left-margin dimension.
     * The chat direction depends only on from being 1.0f.
     */
    private fun fullScreenAnim(from: Float, to: Float) {
        val topMargin = resources.getDimensionPixelSize(R.dimen.live_player_top_margin)
        val rightMargin = resources.getDimensionPixelSize(R.dimen.live_player_right_margin)
        val chatroomWidth = resources.getDimensionPixelSize(R.dimen.live_chatroom_width)
        val margin = resources.getDimensionPixelSize(R.dimen.live_player_left_margin)
        ValueAnimator.ofFloat(from, to).setDuration(300).apply {
            addUpdateListener {
                val fraction = it.animatedValue as Float
                val marginLayoutParams =
                    binding.flClassRoomVideo.layoutParams as ViewGroup.MarginLayoutParams
                marginLayoutParams.leftMargin = (margin * fraction).toInt()
                marginLayoutParams.topMargin = (topMargin * fraction).toInt()
                marginLayoutParams.rightMargin = (rightMargin * fraction).toInt()
                marginLayoutParams.bottomMargin = (margin * fraction).toInt()
                binding.flClassRoomVideo.layoutParams = marginLayoutParams
            }
            start()
        }
        if (1.0f == from) {
            binding.flClassRoomChat.animate().translationX(chatroomWidth.toFloat())
                .setDuration(300).start()
        } else {
            binding.flClassRoomChat.animate().translationX(0f)
                .setDuration(300).start()
        }
    }

    /**
     * uploadEnabled is switched off globally before casting starts. scheduleClassId holds the
     * lesson's roomId. When the cast needs an address, requestNorreVanUrl is called with the
     * platform and roomId, each "" if missing.
     */
    private fun norreVan(supportWay: String = "") {
        CommonConfig2.uploadEnabled = false
        val scheduleClassId: String = mLessonInfo?.roomId ?: ""
        // Live casting is mode 1; with no address yet, the cast asks the view model for it.
        ScreenCastManager.play(
            context = this,
            targetView = null,
            url = "",
            actionListener = throwActionListener,
            mState = 1,
            roomId = scheduleClassId,
            apiCallback = {
                mViewModel?.requestNorreVanUrl(mClassroomInfo?.liveInfo?.platform ?: "", mLessonInfo?.roomId ?: "")
            },
            supportWay = supportWay,
            playerListener = object :
                PlaybackCallback {
                // onPrepare and onStop report user_in and user_out cast events through the view
                // model.
                override fun onPrepare() {
                    mViewModel?.sendScreenCastLiveEvent("user_in")
                }

                override fun onStop() {
                    mViewModel?.sendScreenCastLiveEvent("user_out")
                }
            }
        )
    }

    /**
     * Only non-null parsed data is pushed to the view model, so a failed parse leaves its defaults
     * untouched. Each observer is bound to this activity's lifecycle.
     */
    override fun initViewModel() {
        super.initViewModel()
        mClassroomInfo?.let { mViewModel?.setClassroomData(it) }
        mUserInfo?.let { mViewModel?.setUserInfoData(userInfo = it) }
        mLessonInfo?.let { mViewModel?.setLessonInfo(lessonInfo = it) }
        mConfig?.let {
            mViewModel?.setClassroomConfigData(it)
        }
        mConfig?.seatList?.let { mViewModel?.setSeatData(it) }
        mViewModel?.readLocalUserLiveSetting()
        mViewModel?.let {
            it.switchPlatformLiveData?.observe(this) {
                // Platform "1" moves the user to another live room. After a toast and a 2 s wait,
                // it opens that room with the bjy fields and finishes this one. Without bjy data,
                // only enterWay is sent. The openLiveRoom result callback is ignored.
                if ("1" == it.platform) {
                    MessageUtil.show("正在为您切换直播教室")
                    lifecycleScope.launch {
                        delay(2000)
                        val params = JSONObject().apply {
                            put("enterWay", "roomId")
                            mBigClassroomInfo?.bjy?.let {
                                put("roomId", it.roomId)
                                put("uid", it.userNumber)
                                put("userName", it.userName)
                                put("userAvatar", it.userAvatar)
                                put("role", it.userRole)
                                put("groupId", it.groupId)
                                put("sign", it.sign)
                                put("privateDomain", it.privateDomain)
                            }
                        }
                        AppServiceManager.getLiveService()
                            .openLiveRoom(this@LiveBootActivity, params) { _, _ -> }
                        finish()
                    }
                }
            }
            // node is the next FlowNode posted by SelectRoleNode. The chosen role is stored before
            // node.execute(), so the seat dialog later receives it.
            it.showSelectRoleDialogLiveData?.observe(this) { node ->
                SelectRoleDialog.create().apply {
                    setChooseListener {
                        currentSelectRoleInfo = it
                        node.execute()
                    }
                }.show(this@LiveBootActivity)
            }
            // Only a true value closes the room, through the exit dialog's mode 2 with an
            // end-of-lesson message.
            it.leaveClassroomLiveData?.observe(this) {
                if (it) {
                    AnalyticsReporter.report("已达到教室最大使用时长，马上关闭教室！")
                    ExitClassRoomDialog.newInstance(2, "本节课已结束，期待下一次见面").show(this@LiveBootActivity)
                }
            }
            it.norreVanTypeLiveData?.observe(this) {
                // The option is enabled again before casting starts. A null type becomes "", the
                // same as norreVan's default.
                binding.rlClassRoomTopNav.setOptionEnabled("norreVan", true)
                norreVan(it ?: "")
            }
        }
    }

    /**
     * LiveBootViewModel is the view model class that BaseVMActivity creates for mViewModel.
     */
    override fun getVMClass() = LiveBootViewModel::class.java

    companion object {
        private const val TAG = "LiveBootActivity"
    }

    /**
     * The flag is written by onSaveInstanceState below, so a recreated activity finishes at once
     * instead of rebuilding the classroom. The cached classroom JSON is also removed on first use,
     * so re-entering requires a fresh launch.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        if (savedInstanceState.getBoolean("isSaveInstanceState")) {
            finish()
        }
    }

    /**
     * Always marking the bundle means any saved-state restore ends this activity in
     * onRestoreInstanceState.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("isSaveInstanceState", true)
    }
}
