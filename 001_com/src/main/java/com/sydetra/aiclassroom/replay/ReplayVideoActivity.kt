package com.sydetra.aiclassroom.replay

import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.IntentCompat
import app.classroom.util.Logger
import app.norrevan.ScreenStateListener
import com.sydetra.aiclassroom.R
import com.sydetra.aiclassroom.live.bean.EnterReplayParamsBean

/**
 * The class replay, started by ClassroomManager.enterReplayVideo with the room and subclass ids
 * as the Parcelable extra "data". It keeps the screen on while it is open; without its ids it
 * closes at once.
 */
class ReplayVideoActivity : AppCompatActivity() {

    var params: EnterReplayParamsBean? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        params = IntentCompat.getParcelableExtra(intent, "data", EnterReplayParamsBean::class.java)
        if (params == null) {
            Logger.logWarn(TAG, "回放参数为空")
            finish()
            return
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setContentView(R.layout.ds_activity_live_player)
    }

    override fun onDestroy() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onDestroy()
    }

    /** Told how casting the replay to a TV goes (ScreenCastHelper hands it to the cast service). */
    interface ChangeListener : ScreenStateListener

    companion object {
        private const val TAG = "ReplayVideoActivity"
    }
}
