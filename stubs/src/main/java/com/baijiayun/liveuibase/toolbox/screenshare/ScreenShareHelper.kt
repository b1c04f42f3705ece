// Stand-in for the Baijiayun live UI's screen-share helper (the vendor's toolbox and its capture are absent): the
// listener it tells of a share being turned on or off, its states and its end.
package com.baijiayun.liveuibase.toolbox.screenshare

import com.baijiayun.livebase.context.LPConstants.LPScreenShareState

class ScreenShareHelper {
    interface ScreenShareListener {
        fun doOnScreenShare(isOn: Boolean)

        fun onScreenShareState(state: LPScreenShareState)

        fun onScreenShareStop()
    }
}
