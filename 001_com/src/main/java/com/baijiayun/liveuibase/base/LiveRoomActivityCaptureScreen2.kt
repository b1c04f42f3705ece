/*
 * Callback that ignores its Boolean, stores the result code and Intent in ScreenshotService's
 * shared fields, and then starts the screenshot service for the activity.
 */
package com.baijiayun.liveuibase.base

import android.content.Intent

import com.baijiayun.livebase.utils.ScreenshotService
import com.baijiayun.livebase.utils.ScreenshotUtil

internal class LiveRoomActivityCaptureScreen2(
    private val resultCode: Int,
    private val data: Intent?,
    private val activity: LiveRoomActivity
) : Function1<Boolean, Unit> {
    override fun invoke(result: Boolean) {
        ScreenshotService.resultCode = resultCode
        ScreenshotService.data = data
        ScreenshotUtil.startService(activity)
    }
}
