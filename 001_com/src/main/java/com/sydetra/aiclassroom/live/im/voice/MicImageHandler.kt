package com.sydetra.aiclassroom.live.im.voice

import android.os.Handler
import android.os.Looper
import android.os.Message

/**
 * A null looper throws here, so callers must pass a started thread's looper.
 */
class MicImageHandler(looper: Looper?) : Handler(looper!!) {
    override fun handleMessage(msg: Message) {
        // The mic level is read but not shown anywhere.
        msg.arg1
    }
}
