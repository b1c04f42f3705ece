/*
 * Screen-share listener that relays screen-share events to the activity's routerViewModel. START
 * requests a PPT/video switch to true for a presenter user. STOP or ERROR switches it back for a
 * presenter, flags a background end when the app is not in the foreground, and may detach local
 * video. Any other state does nothing.
 */
package com.baijiayun.liveuibase.base

import com.baijiayun.bjyutils.kt.isAppForeground
import com.baijiayun.livebase.context.LPConstants.LPScreenShareState
import com.baijiayun.liveuibase.toolbox.screenshare.ScreenShareHelper
import com.baijiayun.liveuibase.viewmodel.RouterViewModel

class LiveRoomActivityObserveActions1_12_1(
    private val model: RouterViewModel,
    private val activity: LiveRoomActivity
) : ScreenShareHelper.ScreenShareListener {
    override fun doOnScreenShare(isOn: Boolean) {
        activity.routerViewModel.setDoOnStartScreenShare(isOn)
    }

    override fun onScreenShareState(state: LPScreenShareState) {
        if (state == LPScreenShareState.START) {
            if (model.liveRoom.speakQueueVM.isPresenterUser(model.liveRoom.currentUser)) {
                activity.routerViewModel.requestPPTVideoSwitch(true)
            }
        } else if (state == LPScreenShareState.STOP || state == LPScreenShareState.ERROR) {
            if (model.liveRoom.speakQueueVM.isPresenterUser(model.liveRoom.currentUser)) {
                activity.routerViewModel.requestPPTVideoSwitch(false)
            }
            // The background-end signal is sent only when the app is not in the foreground.
            if (!isAppForeground(activity)) {
                activity.routerViewModel.screenShareEndBackstage.value = Unit
            }
            // Restores the state from before sharing: local video is detached only if it was off
            // before the share began.
            if (!activity.isVideoOnBeforeScreenShare) {
                activity.routerViewModel.actionAttachLocalVideo.value = false
            }
        }
    }

    override fun onScreenShareStop() {
        activity.closeScreenShareDialog()
    }
}
