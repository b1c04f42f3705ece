/*
 * Predicate that ignores the command lottery model and passes only when the current user's type is
 * Student, read fresh on every call.
 */
package com.baijiayun.liveuibase.viewmodel

import com.baijiayun.livebase.context.LPConstants
import com.baijiayun.livecore.models.LPCommandLotteryModel

class SubscribeStudentCommandLotteryFilter42(
  private val routerViewModel: RouterViewModel
) : (LPCommandLotteryModel) -> Boolean {
  override fun invoke(it: LPCommandLotteryModel): Boolean {
    return routerViewModel.liveRoom.currentUser.type == LPConstants.LPUserType.Student
  }
}
