/*
 * Predicate that ignores the component destroy model and passes only when the current user's type
 * is Teacher or Assistant; every other user type, Student included, is rejected.
 */
package com.baijiayun.liveuibase.viewmodel

import com.baijiayun.livebase.context.LPConstants
import com.baijiayun.livecore.models.LPComponentDestroyModel

class SubscribeTeacherOrAssistantDestroyFilter46(
  private val routerViewModel: RouterViewModel
) : (LPComponentDestroyModel) -> Boolean {
  override fun invoke(it: LPComponentDestroyModel): Boolean {
    return routerViewModel.liveRoom.currentUser.type == LPConstants.LPUserType.Teacher
        || routerViewModel.liveRoom.currentUser.type == LPConstants.LPUserType.Assistant
  }
}
