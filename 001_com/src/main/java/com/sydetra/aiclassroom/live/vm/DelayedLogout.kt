/*
 * Waits the given seconds on the IO dispatcher, then leaves the RTC channel, logs out of IM and
 * posts true to muteAllFlag.
 */
package com.sydetra.aiclassroom.live.vm

import android.os.SystemClock
import com.sydetra.component.im.ImManager
import com.sydetra.component.rtc.RtcManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun LiveBootViewModel.delayedLogout(delayedSeconds: Long) {
    withContext(Dispatchers.IO) {
        val start = SystemClock.uptimeMillis()
        val elapsed = delayedSeconds * 1000
        // Checks uptime once a second, so zero or negative seconds skip the wait.
        while (SystemClock.uptimeMillis() < start + elapsed) {
            delay(1000)
        }
        RtcManager.instance.leaveChannel(null)
        ImManager.instance.logout()
        muteAllFlag.postValue(true)
    }
}
