/*
 * Predicate that passes a media model only while the speak queue's mix mode is off and its user id
 * is not "-1"; mix mode is read on every call.
 */
package com.baijiayun.liveuibase.viewmodel

import com.baijiayun.livecore.models.imodels.IMediaModel

class SubscribeNotMixModeRealUserFilter(
  private val routerViewModel: RouterViewModel
) : (IMediaModel) -> Boolean {
  override fun invoke(it: IMediaModel): Boolean {
    return !routerViewModel.liveRoom.speakQueueVM.isMixModeOn() && it.user.userId != "-1"
  }
}
