/*
 * Animation listener that, once the animation is dismissed, shows the held lottery result through
 * the activity and then removes lotteryAnimFragment.
 */
package com.baijiayun.liveuibase.base

import com.baijiayun.livecore.models.LPLotteryResultModel
import com.baijiayun.liveuibase.toolbox.lottery.LotteryAnimFragment

class LiveRoomActivityObserveActions1_10_1_1(
    private val activity: LiveRoomActivity,
    private val model: LPLotteryResultModel
) : LotteryAnimFragment.AnimListener {
    override fun onAnimDismiss() {
        activity.showLotteryInfo(model)
        activity.removeFragment(activity.lotteryAnimFragment)
    }
}
