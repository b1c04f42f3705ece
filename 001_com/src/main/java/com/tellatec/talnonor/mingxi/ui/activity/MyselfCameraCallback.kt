/*
 * Builds a callback that does nothing unless its flag says all were granted; otherwise it starts
 * the RTC preview, sets the self view to Streaming2, marks the camera as previewing and reports
 * it.
 */
package com.tellatec.talnonor.mingxi.ui.activity

import com.sydetra.component.rtc.RtcManager
import com.tellatec.talnonor.databinding.ActivityMingxiLayoutBinding
import com.tellatec.talnonor.mingxi.ui.view.MxVideoPlayerView

internal val MingXiCoursewareActivity.myselfCameraCallback: (Boolean, List<String>) -> Unit
    get() {
        val activity = this
        return callback@{ allGranted, _ ->
            if (!allGranted) return@callback
            RtcManager.instance.startPreview()
            (activity.binding as ActivityMingxiLayoutBinding).clMxMyself.setState(MxVideoPlayerView.VideoState.Streaming2)
            activity.isMyCameraPreview = true
            activity.report(data = "开启摄像头")
        }
    }
