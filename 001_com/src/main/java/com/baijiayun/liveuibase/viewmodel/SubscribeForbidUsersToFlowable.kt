package com.baijiayun.liveuibase.viewmodel

import com.baijiayun.livecore.models.LPForbidUserModel

import vd.p_2
import vd.u_2

/**
 * Wraps the forbid user list with p_2.fromIterable so it can be chained downstream.
 */
object SubscribeForbidUsersToFlowable : (List<LPForbidUserModel>) -> u_2<out LPForbidUserModel> {
  override fun invoke(it: List<LPForbidUserModel>): u_2<out LPForbidUserModel> = p_2.fromIterable(it)
}
