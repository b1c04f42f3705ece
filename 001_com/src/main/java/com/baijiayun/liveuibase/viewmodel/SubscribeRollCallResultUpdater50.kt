/*
 * Callback that writes each received roll call result model into
 * routerViewModel.actionRollCallResult, overwriting its previous value.
 */
package com.baijiayun.liveuibase.viewmodel

import com.baijiayun.livecore.models.LPRoomRollCallResultModel

class SubscribeRollCallResultUpdater50(
  private val routerViewModel: RouterViewModel
) : (LPRoomRollCallResultModel) -> Unit {
  override fun invoke(model: LPRoomRollCallResultModel) {
    routerViewModel.actionRollCallResult.value = model
  }

}
