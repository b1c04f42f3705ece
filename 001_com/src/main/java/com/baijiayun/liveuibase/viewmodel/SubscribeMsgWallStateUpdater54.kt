/*
 * Callback that writes each received message model into routerViewModel.actionMsgWallState,
 * overwriting its previous value.
 */
package com.baijiayun.liveuibase.viewmodel

import com.baijiayun.livecore.models.LPMessageModel

class SubscribeMsgWallStateUpdater54(
  private val routerViewModel: RouterViewModel
) : (LPMessageModel) -> Unit {
  override fun invoke(model: LPMessageModel) {
    routerViewModel.actionMsgWallState.value = model
  }

}
