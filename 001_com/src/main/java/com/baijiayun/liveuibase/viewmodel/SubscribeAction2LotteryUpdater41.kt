/*
 * Callback that writes each received lottery result into routerViewModel.action2Lottery,
 * overwriting its previous value.
 */
package com.baijiayun.liveuibase.viewmodel

import com.baijiayun.livecore.models.LPLotteryResultModel

class SubscribeAction2LotteryUpdater41(
  private val routerViewModel: RouterViewModel
) : (LPLotteryResultModel) -> Unit {
  override fun invoke(model: LPLotteryResultModel) {
    routerViewModel.action2Lottery.value = model
  }
}
