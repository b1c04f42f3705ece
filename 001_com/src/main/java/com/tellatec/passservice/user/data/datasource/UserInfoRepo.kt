/*
 * Wraps the UserInfoApi calls as suspend functions using withContext. This moves each request onto
 * a dispatcher, Dispatchers.Default unless the caller supplies another. The nullable
 * UserInfoResponse is returned to the calling coroutine.
 */
package com.tellatec.passservice.user.data.datasource

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/*
 **数据获取仓库 从网络层获取用户信息
 * 通过 withContext 切换到指定的调度器（默认 Dispatchers.Default）进行网络请求
 * */
object UserInfoRepo {
    suspend fun getUserInfo(defaultDispatcher: CoroutineDispatcher = Dispatchers.Default) =
        withContext(defaultDispatcher) {
            //用户信息接口请求
            UserInfoApi.fetchUserInfo()
        }

    suspend fun updateUserInfo(
        params: Map<String, String>,
        defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
    ) = withContext(defaultDispatcher) {
        //更新用户信息接口请求
        UserInfoApi.updateUserInfo(params)
    }
}
