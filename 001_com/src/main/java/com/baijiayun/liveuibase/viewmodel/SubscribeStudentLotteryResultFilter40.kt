/*
 * Predicate that ignores the lottery result model and passes only when the current user's type is
 * Student, read fresh on every call.
 */
package com.baijiayun.liveuibase.viewmodel

import com.baijiayun.livebase.context.LPConstants
import com.baijiayun.livecore.models.LPLotteryResultModel

class SubscribeStudentLotteryResultFilter40(
  private val routerViewModel: RouterViewModel
) : (LPLotteryResultModel) -> Boolean {
  override fun invoke(it: LPLotteryResultModel): Boolean {
    return routerViewModel.liveRoom.currentUser.type == LPConstants.LPUserType.Student
  }

}
