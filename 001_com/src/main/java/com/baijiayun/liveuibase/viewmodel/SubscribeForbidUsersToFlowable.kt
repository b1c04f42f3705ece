package com.baijiayun.liveuibase.viewmodel

import com.baijiayun.livecore.models.LPForbidUserModel

import io.reactivex.Observable
import io.reactivex.ObservableSource

/**
 * Wraps the forbid user list with Observable.fromIterable so it can be chained downstream.
 */
object SubscribeForbidUsersToFlowable : (List<LPForbidUserModel>) -> ObservableSource<out LPForbidUserModel> {
  override fun invoke(it: List<LPForbidUserModel>): ObservableSource<out LPForbidUserModel> = Observable.fromIterable(it)
}
