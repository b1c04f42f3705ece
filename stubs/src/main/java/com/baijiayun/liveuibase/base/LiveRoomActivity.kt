// Stand-in for the Baijiayun pad live room's activity (the vendor's live-room UI is absent): its router view
// model, made by its own factory piece and shared with the fragments it hosts, and the views, dialogs and state
// that its pieces (the LiveRoomActivity* lambdas) reach. The room's screens and layouts are not rebuilt: the
// responder views and the message wall's text are whatever the room sets, and a lottery result is kept as shown.
package com.baijiayun.liveuibase.base

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.baijiayun.livecore.models.LPLotteryResultModel
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.toolbox.lottery.LotteryAnimFragment
import com.baijiayun.liveuibase.viewmodel.RouterViewModel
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
