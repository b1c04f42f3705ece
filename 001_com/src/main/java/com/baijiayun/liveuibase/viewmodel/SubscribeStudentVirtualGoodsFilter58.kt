/*
 * Predicate that ignores the virtual goods model and passes only when the current user's type is
 * Student; every other user type is rejected.
 */
package com.baijiayun.liveuibase.viewmodel

import com.baijiayun.livebase.context.LPConstants
import com.baijiayun.livecore.models.roomresponse.LPResVirtualGoodsModel

class SubscribeStudentVirtualGoodsFilter58(
  private val routerViewModel: RouterViewModel
) : (LPResVirtualGoodsModel) -> Boolean {
  override fun invoke(it: LPResVirtualGoodsModel): Boolean {
    return routerViewModel.liveRoom.currentUser.type == LPConstants.LPUserType.Student
  }

}
