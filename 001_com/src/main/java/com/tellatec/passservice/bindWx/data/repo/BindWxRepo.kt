/*
 * Runs the WeChat bind and unbind calls on a dispatcher, IO by default, so callers can suspend
 * from any thread without blocking it. Each returns the model from WechatBindRepository, and its
 * exceptions propagate unchanged to the caller, which in the manager turns them into a toast and
 * event -104.
 */
package com.tellatec.passservice.bindWx.data.repo

import com.tellatec.passservice.bindWx.data.model.BindWxModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import passport.wechat.WechatBindRepository

object BindWxRepo {
    suspend fun bindWX(
        params: Map<String, String>,
        defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
    ): BindWxModel = withContext(defaultDispatcher) {
        WechatBindRepository.bindWechat(params)
    }

    suspend fun unbindWX(
        params: Map<String, String>,
        defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
    ): BindWxModel = withContext(defaultDispatcher) {
        WechatBindRepository.unbindWechat(params)
    }
}
