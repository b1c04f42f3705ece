/*
 * Target for drawing one remote user's video in a channel.
 */
package com.sydetra.component.rtc.bean

import android.view.View

/**
 * The view may be null, and fitMode is a plain Int.
 */
class RemoteVideoCanvas(
    var channelId: String,
    var remoteUid: String,
    var view: View?,
    var fitMode: Int,
)
