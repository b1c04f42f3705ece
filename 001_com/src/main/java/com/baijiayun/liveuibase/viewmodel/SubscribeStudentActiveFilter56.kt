/*
 * Predicate that ignores the active model and passes only when the current user's type is Student,
 * checked again on every call.
 */
package com.baijiayun.liveuibase.viewmodel

import com.baijiayun.livebase.context.LPConstants
import com.baijiayun.livecore.models.roomresponse.LPResActiveModel

class SubscribeStudentActiveFilter56(
  private val routerViewModel: RouterViewModel
) : (LPResActiveModel) -> Boolean {
  override fun invoke(it: LPResActiveModel): Boolean {
    return routerViewModel.liveRoom.currentUser.type == LPConstants.LPUserType.Student
  }

}
