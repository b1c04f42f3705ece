/*
 * Mapping function that takes a room forbid list response and hands back its userList property
 * with no filtering or other changes.
 */
package com.baijiayun.liveuibase.viewmodel

import com.baijiayun.livecore.models.roomresponse.LPResRoomForbidListModel
import com.baijiayun.livecore.models.LPForbidUserModel

object SubscribeForbidUserListExtractor : (LPResRoomForbidListModel) -> List<LPForbidUserModel> {
  override fun invoke(it: LPResRoomForbidListModel): List<LPForbidUserModel> {
    return it.userList
  }

}
