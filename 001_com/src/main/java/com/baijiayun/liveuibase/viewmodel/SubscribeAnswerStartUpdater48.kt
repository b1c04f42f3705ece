/*
 * Callback that writes each received answer model into routerViewModel.answerStart, overwriting
 * its previous value.
 */
package com.baijiayun.liveuibase.viewmodel

import com.baijiayun.livecore.models.LPAnswerModel

class SubscribeAnswerStartUpdater48(
  private val routerViewModel: RouterViewModel
) : (LPAnswerModel) -> Unit {
  override fun invoke(model: LPAnswerModel) {
    routerViewModel.answerStart.value = model
  }
}
