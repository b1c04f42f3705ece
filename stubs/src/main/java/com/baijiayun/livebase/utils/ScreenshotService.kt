// Stand-in for the Baijiayun live SDK's screenshot service and its starter (absent): the screen capture over the
// media projection that the activity's result grants is a device's and is not rebuilt; the service keeps the grant
// it is started with.
package com.baijiayun.livebase.utils

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder

class ScreenshotService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        @JvmField
        var resultCode = 0

        @JvmField
        var data: Intent? = null
    }
}

object ScreenshotUtil {
    @JvmStatic
    fun startService(context: Context) {
        context.startService(Intent(context, ScreenshotService::class.java))
    }
}
