package com.sydetra.aiclassroom.live.ui.activity

import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.IntentCompat
import com.sydetra.aiclassroom.R
import com.sydetra.aiclassroom.bean.UiStateAnnotation
import com.sydetra.aiclassroom.live.bean.EnterRoomLoadState
import com.sydetra.aiclassroom.live.bean.EnterRoomParamsBean
import com.sydetra.aiclassroom.live.ui.dialog.ExitClassRoomDialog
import com.sydetra.aiclassroom.live.ui.view.GeneralLiveLoadingView
import com.sydetra.aiclassroom.live.ui.view.GestureOverlayListener
import com.sydetra.aiclassroom.live.vm.LiveBootViewModel
import app.classroom.util.Logger

/**
 * The live classroom, started by ClassroomManager.enterLiveRoom with the room's ids as the
 * Parcelable extra "data". It keeps the screen on while it is open; without its ids it closes at
 * once. It enters the room (config, room info and theme skin, LiveBootViewModel.enterRoom) under
 * the enter-room loading view, whose retry enters again. Back asks first (ExitClassRoomDialog);
 * leaving reports user_out.
 */
class DsLiveBootActivity : AppCompatActivity() {

    var params: EnterRoomParamsBean? = null
        private set

    val viewModel: LiveBootViewModel by viewModels()

    /** Reports the room's screen-cast start and end (LiveBootScreenCallback) as classroom events. */
    val reporter = Reporter()

    lateinit var loadingView: GeneralLiveLoadingView
        private set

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
                UiStateAnnotation.SUCCESS -> loadingView.setLoadState(EnterRoomLoadState.SUCCESS)
                UiStateAnnotation.ERROR -> loadingView.setLoadState(EnterRoomLoadState.FAIL)
            }
        }
        viewModel.enterRoom(params!!)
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
