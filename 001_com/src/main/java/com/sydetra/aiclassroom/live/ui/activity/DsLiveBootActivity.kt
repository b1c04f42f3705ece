package com.sydetra.aiclassroom.live.ui.activity

import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.IntentCompat
import androidx.core.os.bundleOf
import com.sydetra.aiclassroom.R
import com.sydetra.aiclassroom.bean.UiStateAnnotation
import com.sydetra.aiclassroom.live.bean.EnterClassroomNode
import com.sydetra.aiclassroom.live.bean.EnterRoomLoadState
import com.sydetra.aiclassroom.live.bean.EnterRoomParamsBean
import com.sydetra.aiclassroom.live.bean.RoleConfigResponse
import com.sydetra.aiclassroom.live.observer.RtmObserver
import com.sydetra.aiclassroom.live.ui.fragment.PkGroupingFragment
import com.sydetra.aiclassroom.live.ui.dialog.ExitClassRoomDialog
import com.sydetra.aiclassroom.live.ui.dialog.MagicCoinDialog
import com.sydetra.aiclassroom.live.ui.dialog.MagicCoinRankDialog
import com.sydetra.aiclassroom.live.ui.dialog.SelectRoleDialog
import com.sydetra.aiclassroom.live.ui.dialog.SelectSeatDialog
import com.sydetra.aiclassroom.live.ui.view.FrameLayoutTipContainerView
import com.sydetra.aiclassroom.live.ui.view.GeneralLiveLoadingView
import androidx.fragment.app.Fragment
import com.sydetra.aiclassroom.live.digital.DigitalLiveListener
import com.sydetra.aiclassroom.live.im.ImUpdateListener
import com.sydetra.aiclassroom.live.im.LiveImFragment
import com.sydetra.aiclassroom.live.shopping.ShoppingCartFrameView
import com.sydetra.aiclassroom.live.ui.dialog.ShoppingShowDialog
import app.course2.ScreenCastHelper
import com.sydetra.aiclassroom.live.ui.fragment.AiCoursewareFragment
import com.sydetra.aiclassroom.live.ui.fragment.LiveRtcFragment
import com.sydetra.aiclassroom.live.ui.fragment.OneByOneDigitalFragment
import com.sydetra.aiclassroom.live.ui.view.GestureOverlayListener
import com.sydetra.aiclassroom.live.ui.view.InputKeyboardView
import com.sydetra.aiclassroom.live.ui.view.LiveTopNavLayout
import com.sydetra.aiclassroom.live.vm.LiveBootViewModel
import app.classroom.util.Logger

/**
 * The live classroom, started by ClassroomManager.enterLiveRoom with the room's ids as the
 * Parcelable extra "data". It keeps the screen on while it is open; without its ids it closes at
 * once. It enters the room (config, room info and theme skin, LiveBootViewModel.enterRoom) under
 * the enter-room loading view, whose retry enters again. Once in, it shows the teacher's live video
 * (LiveRtcFragment) under the top navigation, whose options open the seat picker, the coin ranking
 * and the user's coins where the room's config turns them on. Over them it shows what the teacher
 * launches: the AI courseware and the 1-to-1 digital human (each until it ends or is closed), and
 * the goods card of the shopping slot, whose goods open the shopping panel. Beside the video sits the
 * class chat (LiveImFragment), whose input line opens the text keyboard over the room. It joins the room's signalling
 * (RtmObserver; ParserMessageImpl shows what comes in the tip container) and the user picks a
 * role and then a seat where the room asks for them (SelectRoleDialog, SelectSeatDialog). Back asks first
 * (ExitClassRoomDialog); leaving reports user_out.
 */
class DsLiveBootActivity : AppCompatActivity() {

    var params: EnterRoomParamsBean? = null
        private set

    val viewModel: LiveBootViewModel by viewModels()

    /** Reports the room's screen-cast start and end (LiveBootScreenCallback) as classroom events. */
    val reporter = Reporter()

    lateinit var loadingView: GeneralLiveLoadingView
        private set

    /** The role picked before class; the seat dialog shows its avatar on the chosen seat. */
    private var chosenRole: RoleConfigResponse? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        params = IntentCompat.getParcelableExtra(intent, "data", EnterRoomParamsBean::class.java)
        if (params == null) {
            Logger.logWarn(TAG, "进入教室参数为空")
            finish()
            return
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setContentView(R.layout.ds_activity_live_boot)
        loadingView = GeneralLiveLoadingView(this)
        findViewById<ViewGroup>(R.id.fl_classroom_container).addView(loadingView)
        loadingView.setLiveLoadCallBack(object : GestureOverlayListener {
            override fun onGestureStart() {}

            override fun onGestureEnd() {
                params?.let { viewModel.enterRoom(it) }
            }
        })
        viewModel.uiState.observe(this) {
            when (it.state) {
                UiStateAnnotation.LOADING -> loadingView.setLoadState(EnterRoomLoadState.START)
                UiStateAnnotation.SUCCESS -> {
                    loadingView.setLoadState(EnterRoomLoadState.SUCCESS)
                    showRoom()
                    initRtm()
                    enterFlow().flow()
                }
                UiStateAnnotation.ERROR -> loadingView.setLoadState(EnterRoomLoadState.FAIL)
            }
        }
        observeInteractions()
        viewModel.enterRoom(params!!)
    }

    /**
     * The teacher's launches over the live video (AI courseware, 1-to-1 digital human, team PK); a
     * close message or the fragment's own exit ends them.
     */
    private fun observeInteractions() {
        viewModel.coursewareLaunchData.observe(this) {
            showInteraction(it?.takeIf { it.first }?.let { launch ->
                AiCoursewareFragment().apply {
                    arguments = bundleOf("config" to launch.second, "digitalParse" to launch.third)
                    exitListener = DigitalLiveListener { viewModel.setCoursewareLaunch(false, null, null) }
                }
            }, AiCoursewareFragment::class.java)
        }
        viewModel.digitalLaunchData.observe(this) {
            showInteraction(it?.takeIf { it.first }?.let { launch ->
                OneByOneDigitalFragment().apply {
                    arguments = bundleOf("config" to launch.second, "digitalParse" to launch.third)
                    setListener { viewModel.setDigitalLaunch(false, null, null) }
                }
            }, OneByOneDigitalFragment::class.java)
        }
        viewModel.groupPkLaunchData.observe(this) {
            showInteraction(it?.takeIf { it.first }?.let { launch ->
                PkGroupingFragment().apply {
                    arguments = bundleOf("pkGroupingLaunchParse" to launch.second)
                    digitalListener = DigitalLiveListener { viewModel.groupPkLaunchData.value = Pair(false, null) }
                }
            }, PkGroupingFragment::class.java)
        }
        val shoppingCart = findViewById<ShoppingCartFrameView>(R.id.mShoppingCartFrameView)
        viewModel.shoppingCardData.observe(this) { card ->
            val goods = viewModel.goodsList.orEmpty()
            shoppingCart.setShoppingCardFrameData(goods.find { it.id == card.explain?.entityId })
            shoppingCart.setShoppingCardPopData(goods.find { it.id == card.recommend?.entityId })
        }
        shoppingCart.onShoppingCartFrameClickListener = { link ->
            val classInfo = viewModel.roomInfo?.classInfo
            ShoppingShowDialog().apply {
                arguments = bundleOf(
                    "ops_url" to link, "classroom_id" to "${classInfo?.roomId ?: ""}",
                    "class_name" to (classInfo?.className ?: "")
                )
            }.show(this)
        }
    }

    /** Replaces the interaction of this type with the new one, or removes it (null). */
    private fun showInteraction(fragment: Fragment?, type: Class<out Fragment>) {
        val current = supportFragmentManager.findFragmentById(R.id.fl_classroom_interaction)
        val transaction = supportFragmentManager.beginTransaction()
        if (fragment != null) {
            transaction.replace(R.id.fl_classroom_interaction, fragment)
        } else if (type.isInstance(current)) {
            transaction.remove(current!!)
        }
        transaction.commitAllowingStateLoss()
    }

    private fun showRoom() {
        if (supportFragmentManager.findFragmentById(R.id.fl_classroom_rtc) == null) {
            val rtc = LiveRtcFragment()
            supportFragmentManager.beginTransaction().replace(R.id.fl_classroom_rtc, rtc).commitNow()
            rtc.applyClassroomConfig(viewModel.classroomConfig, viewModel.roomInfo)
        }
        if (supportFragmentManager.findFragmentById(R.id.fl_classRoom_chat) == null) {
            val chat = LiveImFragment()
            val keyboard = findViewById<InputKeyboardView>(R.id.mInputKeyboardView)
            chat.parentView = findViewById(R.id.fl_classRoom_chat)
            chat.voicePanel = ImUpdateListener { keyboard.showKeyboard() }
            keyboard.setSendCallBack { chat.sendTextMessage(it) }
            supportFragmentManager.beginTransaction().replace(R.id.fl_classRoom_chat, chat).commitNow()
            chat.applyClassroomConfig()
            chat.loginAndJoinIm()
        }
        val config = viewModel.classroomConfig?.config
        val classInfo = viewModel.roomInfo?.classInfo
        val ids = bundleOf(
            MagicCoinRankDialog.STUDENT_ID to "${viewModel.roomInfo?.userInfo?.studentId ?: ""}",
            MagicCoinRankDialog.CLASS_ID to "${classInfo?.classId ?: ""}",
            MagicCoinRankDialog.SUBCLASS_ID to "${classInfo?.subclassId ?: ""}",
            MagicCoinRankDialog.CLASSROOM_ID to "${classInfo?.roomId ?: ""}",
            MagicCoinRankDialog.SCHEDULE_CLASS_ID to "${classInfo?.scheduleClassId ?: ""}"
        )
        findViewById<LiveTopNavLayout>(R.id.v_classroom_topNav).apply {
            setTitle(classInfo?.lessonName)
            setOnBackClickListener { onBackPressed() }
            setOptionsViewVisible(listOfNotNull(
                "seat".takeIf { config?.seatEnable() == true },
                "norreVan".takeIf { config?.displayScreenEnable() == true },
                "coinRank".takeIf { config?.magicCoinRankEnable() == true },
                "myCoin".takeIf { config?.myMagicCoinEnable() == true }
            ))
            setOptionsItemClickListener { name ->
                when (name) {
                    "seat" -> SelectSeatDialog().apply {
                        arguments = bundleOf("isCancelable" to true, "roleInfo" to chosenRole)
                    }.show(this@DsLiveBootActivity)
                    "coinRank" -> MagicCoinRankDialog().apply { arguments = ids }.show(this@DsLiveBootActivity)
                    "myCoin" -> MagicCoinDialog().apply { arguments = ids }.show(this@DsLiveBootActivity)
                    "norreVan" -> viewModel.getLiveNorreVanCastConfig()
                }
            }
        }
        // The cast type picks the TV; the live stream's address is asked for once a TV is chosen; the
        // picker's 投屏帮助 opens the cast help page.
        viewModel.screenCastType.observe(this) { type ->
            ScreenCastHelper.bindScreenShareAction(this)
            ScreenCastHelper.startScreenCast(this, findViewById(R.id.fl_classroom_cast), 1, type ?: "",
                releaseList = { viewModel.requestNorreVanUrl() }, moreListener = LiveBootScreenCallback(this))
        }
    }

    /** The student's and the subclass's RTM channels, under the member id the room hands out. */
    private fun initRtm() {
        val rtm = viewModel.roomInfo?.rtmInfo
        lifecycle.addObserver(
            RtmObserver(
                rtm?.aid ?: "", rtm?.rtmMemberId ?: "0", rtm?.token ?: "",
                arrayListOf(rtm?.studentChannelId ?: "", rtm?.subclassChannelId ?: ""),
                findViewById<FrameLayoutTipContainerView>(R.id.fl_tip_container), viewModel
            )
        )
    }

    /**
     * After entering: the role, unless the room turns roles off or offers none; then the seat,
     * unless the room turns seats off or the user already holds one (seat id 0 is none).
     */
    private fun enterFlow(): EnterClassroomNode {
        val config = viewModel.classroomConfig
        val roleNode = object : EnterClassroomNode() {
            override fun flow() {
                if (config?.config?.roleEnable() == false || config?.roleList.isNullOrEmpty()) {
                    next?.flow()
                    return
                }
                SelectRoleDialog().apply {
                    onRoleChosen = {
                        chosenRole = it
                        next?.flow()
                    }
                }.show(this@DsLiveBootActivity)
            }
        }
        roleNode.addNext(object : EnterClassroomNode() {
            override fun flow() {
                val seat = viewModel.roomInfo?.seatInfo
                if ((seat == null || seat.seatId == 0) && config?.config?.seatEnable() != false) {
                    SelectSeatDialog().apply {
                        arguments = bundleOf("isCancelable" to false, "roleInfo" to chosenRole)
                    }.show(this@DsLiveBootActivity)
                }
                next?.flow()
            }
        })
        return roleNode
    }

    override fun onBackPressed() {
        ExitClassRoomDialog.newInstance(ExitClassRoomDialog.DEFAULT_TYPE, "确定离开教室？").show(this)
    }

    override fun onDestroy() {
        if (params != null) {
            viewModel.leaveClassroom()
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onDestroy()
    }

    inner class Reporter {
        fun report(event: String) = viewModel.sendLiveScreenCastEvent(event)
    }

    companion object {
        private const val TAG = "DsLiveBootActivity"

        /** Read by LiveBootScreenCallback with each report; the room sets no flags. */
        @JvmField
        val bootFlags = 0
    }
}
