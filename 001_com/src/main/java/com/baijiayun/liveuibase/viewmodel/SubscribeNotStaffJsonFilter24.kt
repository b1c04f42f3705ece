/*
 * Predicate that ignores the JSON model and passes only when the current user is neither teacher
 * or assistant nor group teacher or assistant.
 */
package com.baijiayun.liveuibase.viewmodel

import com.baijiayun.livebase.models.LPJsonModel

class SubscribeNotStaffJsonFilter24(
  private val routerViewModel: RouterViewModel
) : (LPJsonModel) -> Boolean {
  override fun invoke(it: LPJsonModel): Boolean {
    return !routerViewModel.liveRoom.isTeacherOrAssistant && !routerViewModel.liveRoom.isGroupTeacherOrAssistant
  }
}
