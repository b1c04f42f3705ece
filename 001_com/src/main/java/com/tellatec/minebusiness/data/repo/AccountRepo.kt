/*
 * Exposes passport account calls (binding and unbinding WeChat, saving and verifying a new mobile
 * number, and sending and checking a device-change SMS token) as suspend functions that each run
 * one PassportApi call on a dispatcher, IO by default. The object holds no state, so the calls
 * need no set order. Each returns PassportApi's result unchanged, which may be null, and any
 * exception from the call reaches the caller.
 */
package com.tellatec.minebusiness.data.repo

import mine.api.PassportApi
import com.tellatec.minebusiness.data.model.AccountModel
import com.tellatec.minebusiness.data.model.PhoneReplaceVerifyBean
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object AccountRepo {

    /**
     * 三方账户绑定
     */
    suspend fun bindWX(
        params: Map<String, String>,
        defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
    ): AccountModel? {
        // withContext suspends the caller until the block returns; a different dispatcher, such as
        // a test one, can replace the IO default.
        return withContext(defaultDispatcher) {
            PassportApi.instance.bindWechat(params)
        }
    }

    /**
     * 保存新手机号
     */
    suspend fun mobileSave(
        params: Map<String, String>,
        defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
    ): Any? {
        return withContext(defaultDispatcher) {
            PassportApi.instance.saveNewMobile(params)
        }
    }

    /**
     * 验证新手机号
     */
    suspend fun newMobileVerify(
        params: Map<String, String>,
        defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
    ): Any? {
        return withContext(defaultDispatcher) {
            PassportApi.instance.verifyNewMobile(params)
        }
    }

    /**
     * 换机获取短信验证码
     */
    suspend fun tokenSend(
        defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
    ): Any? {
        return withContext(defaultDispatcher) {
            // Takes no parameters, unlike the verify step that follows it.
            PassportApi.instance.sendSmsToken()
        }
    }

    /**
     * 换机验证短信验证码
     */
    suspend fun tokenVerify(
        params: Map<String, String>,
        defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
    ): PhoneReplaceVerifyBean? {
        // Unlike the other mobile and token calls, which return Any?, this result is typed.
        return withContext(defaultDispatcher) {
            PassportApi.instance.verifySmsToken(params)
        }
    }

    /**
     * 三方账户解绑
     */
    suspend fun unbindWX(
        defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
    ): AccountModel? {
        return withContext(defaultDispatcher) {
            PassportApi.instance.unbindWechat()
        }
    }
}
