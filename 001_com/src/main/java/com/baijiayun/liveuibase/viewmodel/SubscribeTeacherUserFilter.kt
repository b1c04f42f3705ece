/*
 * Predicate that passes a user model only when that given user's own type is Teacher, not the
 * current user's.
 */
package com.baijiayun.liveuibase.viewmodel

import com.baijiayun.livebase.context.LPConstants
import com.baijiayun.livebase.models.imodels.IUserModel

object SubscribeTeacherUserFilter :
  (IUserModel) -> Boolean {
  override fun invoke(it: IUserModel): Boolean {
    return it.type == LPConstants.LPUserType.Teacher
  }
}
