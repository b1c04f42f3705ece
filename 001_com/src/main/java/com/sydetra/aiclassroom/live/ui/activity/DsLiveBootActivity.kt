package com.sydetra.aiclassroom.live.ui.activity

import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.IntentCompat
import com.sydetra.aiclassroom.R
import com.sydetra.aiclassroom.live.bean.EnterRoomParamsBean
import app.classroom.util.Logger

/**
 * The live classroom, started by ClassroomManager.enterLiveRoom with the room's ids as the
 * Parcelable extra "data". It keeps the screen on while it is open; without its ids it closes at
 * once.
 */
class DsLiveBootActivity : AppCompatActivity() {

    var params: EnterRoomParamsBean? = null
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
    }

    override fun onDestroy() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onDestroy()
    }

    companion object {
        private const val TAG = "DsLiveBootActivity"
    }
}
