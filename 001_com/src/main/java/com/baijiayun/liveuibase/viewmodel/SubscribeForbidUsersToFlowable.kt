package com.baijiayun.liveuibase.viewmodel

import com.baijiayun.livecore.models.LPForbidUserModel

import io.reactivex.Flowable
import org.reactivestreams.Publisher

/**
 * Wraps the forbid user list with Flowable.fromIterable so it can be chained downstream.
 */
object SubscribeForbidUsersToFlowable : (List<LPForbidUserModel>) -> Publisher<out LPForbidUserModel> {
  override fun invoke(it: List<LPForbidUserModel>): Publisher<out LPForbidUserModel> = Flowable.fromIterable(it)
}
