/*
 * Callback that writes each received command lottery model into
 * routerViewModel.actionCommandLotteryStart, overwriting whatever value it held before.
 */
package com.baijiayun.liveuibase.viewmodel

import com.baijiayun.livecore.models.LPCommandLotteryModel

class SubscribeActionCommandLotteryStartUpdater43(
  private val routerViewModel: RouterViewModel
) : (LPCommandLotteryModel) -> Unit {
  override fun invoke(model: LPCommandLotteryModel) {
    routerViewModel.actionCommandLotteryStart.value = model
  }
}
