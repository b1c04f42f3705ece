/*
 * Predicate that ignores the key-value model and passes only when isTeacherOrAssistant is false
 * for the current user.
 */
package com.baijiayun.liveuibase.viewmodel

import com.baijiayun.livecore.models.LPKVModel

class SubscribeNotStaffKvFilter38(
  private val routerViewModel: RouterViewModel
) : (LPKVModel) -> Boolean {
  override fun invoke(it: LPKVModel): Boolean {
    return !routerViewModel.liveRoom.isTeacherOrAssistant
  }

}
