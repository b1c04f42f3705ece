/*
 * Predicate that passes a JSON model only when its data is non-null and the current user is
 * neither teacher or assistant nor group teacher or assistant.
 */
package com.baijiayun.liveuibase.viewmodel

import com.baijiayun.livebase.models.LPJsonModel

class SubscribeNotStaffJsonWithDataFilter17(
  private val routerViewModel: RouterViewModel
) : (LPJsonModel) -> Boolean {
  override fun invoke(it: LPJsonModel): Boolean {
    return !routerViewModel.liveRoom.isTeacherOrAssistant &&
        !routerViewModel.liveRoom.isGroupTeacherOrAssistant &&
        it.data != null
  }
}
