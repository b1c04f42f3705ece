/*
 * Opens a custom web page for a String URL. It appends the class_id, user_number and user_name
 * query parameters and attaches a close/show callback. It then either reloads the dialog if it is
 * already added, or configures the dialog and shows it. Size and position come from the partner
 * config, using the portrait variants when isLiveEE is true.
 */
package com.baijiayun.liveuibase.base

import android.net.Uri
import android.os.Bundle

import com.baijiayun.liveuibase.viewmodel.RouterViewModel

internal class LiveRoomActivityObserveSuccess2_6(
    private val model: RouterViewModel,
    private val activity: LiveRoomActivity
) : Function1<String, Unit> {
    override fun invoke(rawUrl: String) {
        // Existing query parameters are kept; Uri.Builder appends the three new ones after them
        // and encodes them.
        val url = Uri.parse(rawUrl).buildUpon()
                .appendQueryParameter("class_id", model.liveRoom.roomInfo.roomId.toString())
                .appendQueryParameter("user_number", model.liveRoom.currentUser.number)
                .appendQueryParameter("user_name", model.liveRoom.currentUser.name).toString()
        // The listener is reset on each call so the callback carries the latest URL.
        activity.customWebPageDialogFragment.setListener(LiveRoomActivityObserveSuccess2_6_1(url, activity))
        if (activity.customWebPageDialogFragment.isAdded) {
            activity.customWebPageDialogFragment.loadUrl(url)
        } else {
            val bundle = Bundle()
            val size: FloatArray = if (activity.routerViewModel.isLiveEE) {
                activity.routerViewModel.liveRoom.partnerConfig.liveCustomWebpageSizePortrait
            } else {
                activity.routerViewModel.liveRoom.partnerConfig.liveCustomWebpageSize
            }
            val position: FloatArray = if (activity.routerViewModel.isLiveEE) {
                activity.routerViewModel.liveRoom.partnerConfig.liveCustomWebpagePositionPortrait
            } else {
                activity.routerViewModel.liveRoom.partnerConfig.liveCustomWebpagePosition
            }
            // Each array must hold at least two values: index 0 is the width or x, and index 1 is
            // the height or y.
            bundle.putFloat("width", size[0])
            bundle.putFloat("height", size[1])
            bundle.putFloat("x", position[0])
            bundle.putFloat("y", position[1])
            bundle.putString("url", url)
            activity.customWebPageDialogFragment.arguments = bundle
            activity.showDialogFragment(activity.customWebPageDialogFragment)
        }
    }
}
