// Stand-in for the Baijiayun pad live room's activity (the vendor's live-room UI is absent): opened by the SDK's
// room entry with the room, its sign and the user, it enters the room (its view model subscribed to the room
// server's events), shows staff the pre-class preview and joins the room on BLive, closing when BLive refuses
// the entry or leaves the room, and leaving BLive when destroyed. A lottery result shows its animation, and a
// custom web page that the room server sends opens in its dialog. Its router view model, made by its own factory
// piece, is shared with the fragments it hosts; the views, dialogs and state that its pieces (the
// LiveRoomActivity* lambdas) reach are kept here. The room's screens and layouts are not rebuilt: the responder
// views and the message wall's text are whatever the room sets, and a lottery result is kept as shown.
package com.baijiayun.liveuibase.base

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.baijiayun.blive.context.BLive
import com.baijiayun.blive.context.BLiveDef
import com.baijiayun.blive.listener.BLiveListener
import com.baijiayun.live.ui.LiveRoomEntry
import com.baijiayun.live.ui.preview.VideoPreviewFragment
import com.baijiayun.livebase.context.LPConstants
import com.baijiayun.livecore.context.LiveRoom
import com.baijiayun.livecore.models.LPLotteryResultModel
import com.baijiayun.livecore.models.LPUserModel
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.toolbox.lottery.LotteryAnimFragment
import com.baijiayun.liveuibase.viewmodel.LiveRoomViewModel
import com.baijiayun.liveuibase.viewmodel.RouterViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

open class LiveRoomActivity : FragmentActivity() {
    val routerViewModel: RouterViewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T = modelClass.cast(LiveRoomActivityOnCreate1())!!
        })[RouterViewModel::class.java]
    }
    val customWebPageDialogFragment by lazy(LiveRoomActivityCustomWebPageDialogFragment2)
    var lotteryAnimFragment: LotteryAnimFragment? = null
    var lotteryInfo: LPLotteryResultModel? = null
    var responderButtonContainer: ViewGroup? = null
    var responderPrepareView: View? = null
    var responderRobButton: View? = null
    var msgWallTextView: TextView? = null
    var isVideoOnBeforeScreenShare = false
    var disposableOfReport: Disposable? = null
    lateinit var liveRoomViewModel: LiveRoomViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val roomId = intent.getLongExtra(LiveRoomEntry.EXTRA_ROOM_ID, 0)
        val user = intent.getSerializableExtra(LiveRoomEntry.EXTRA_USER) as LPUserModel
        routerViewModel.liveRoom = LiveRoom(roomId, user)
        liveRoomViewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T = modelClass.cast(LiveRoomViewModel(routerViewModel))!!
        })[LiveRoomViewModel::class.java].apply { subscribe() }
        routerViewModel.action2Lottery.observe(this) { model ->
            lotteryAnimFragment = LotteryAnimFragment().also {
                it.animListener = LiveRoomActivityObserveActions1_10_1_1(this, model)
                supportFragmentManager.beginTransaction().add(it, "lottery").commitNow()
            }
        }
        liveRoomViewModel.compositeDisposable.add(routerViewModel.liveRoom.observableOfCustomWebpage
            .observeOn(AndroidSchedulers.mainThread()).subscribe(LiveRoomActivityObserveSuccess2_6(routerViewModel, this)))
        if (savedInstanceState == null && user.type != LPConstants.LPUserType.Student) {
            supportFragmentManager.beginTransaction().add(android.R.id.content, VideoPreviewFragment.newInstance()).commitNow()
        }
        val role = if (user.type == LPConstants.LPUserType.Student) BLiveDef.BLiveRoleType.BLiveRoleAudience
            else BLiveDef.BLiveRoleType.BLiveRoleAnchor
        val live = BLive.sharedInstance(this)
        live.setListener(object : BLiveListener {
            override fun onError(errCode: Int, errMsg: String?, extraInfo: Bundle?) {}
            override fun onEnterBLiveRoom(result: Long) {
                if (result < 0) finish()
            }
            override fun onExitBLiveRoom(reason: Int) = finish()
        })
        live.enterRoom(BLiveDef.BLiveParams("", roomId.toString(), user.userId,
            intent.getStringExtra(LiveRoomEntry.EXTRA_SIGN), role))
    }

    override fun onDestroy() {
        BLive.destroySharedInstance()
        super.onDestroy()
    }

    fun showLotteryInfo(model: LPLotteryResultModel) {
        lotteryInfo = model
    }

    fun removeFragment(fragment: Fragment?) {
        if (fragment != null) supportFragmentManager.beginTransaction().remove(fragment).commitNowAllowingStateLoss()
    }

    fun showDialogFragment(fragment: DialogFragment) {
        fragment.showNow(supportFragmentManager, fragment.javaClass.simpleName)
    }

    /** The screen-share dialog is the absent room's: there is none here to close. */
    fun closeScreenShareDialog() {
    }

    /** The responder's rob button takes the place of its countdown. */
    fun showResponderButton() {
        responderRobButton = Button(this).apply { setText(R.string.live_room_responder_rob) }.also { responderButtonContainer?.addView(it) }
    }
}
