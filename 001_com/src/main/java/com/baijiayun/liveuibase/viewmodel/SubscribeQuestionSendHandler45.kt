/*
 * Handler for a sent-question event that raises new-Q&A flags on liveRoomViewModel's router view
 * model, while role and sender checks read the constructor's routerViewModel; the first matching
 * branch wins.
 */
package com.baijiayun.liveuibase.viewmodel

import com.baijiayun.livecore.models.LPQuestionSendModel
import com.baijiayun.liveuibase.toolbox.questionanswer.QuestionStatus
import com.baijiayun.liveuibase.utils.isAdmin

class SubscribeQuestionSendHandler45(
  private val routerViewModel: RouterViewModel,
  private val liveRoomViewModel: LiveRoomViewModel
) : (LPQuestionSendModel) -> Unit {
  override fun invoke(model: LPQuestionSendModel) {
    if (isAdmin(routerViewModel.liveRoom)) {
      liveRoomViewModel.routerViewModel.hasNewQa.value = true
    } else if (model.status and QuestionStatus.QuestionPublished.status != 0) {
      liveRoomViewModel.routerViewModel.hasNewQaPublished.value = true
      liveRoomViewModel.routerViewModel.hasNewQa.value = true
    } else if (model.from.number == routerViewModel.liveRoom.currentUser.number) {
      liveRoomViewModel.routerViewModel.hasNewQa.value = true
    }
  }
}
