/*
 * Runs each login-related request on a coroutine dispatcher, Dispatchers.IO unless the caller
 * passes another, and returns whatever LoginRemoteDataSource gives back. Every method forwards its
 * string map of parameters unchanged. The object keeps no state of its own, so its calls can be
 * made in any order. Any exception from the data source surfaces from withContext to the caller.
 */
package com.tellatec.passservice.login.data.datasource

import com.tellatec.passservice.login.data.model.ForgetVerifyCodeResponse
import com.tellatec.passservice.login.data.model.IdentifyCodeResponse
import com.tellatec.passservice.login.data.model.LoginAuthMobileResponse
import com.tellatec.passservice.login.data.model.LoginResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * As an object this is one shared instance with no fields, so concurrent calls share nothing at
 * this level.
 */
object LoginRepo {

    /**
     * withContext suspends the caller until the remote call finishes, then resumes it in its own
     * context, so a caller on the main thread gets the result back there.
     */
    suspend fun loginCommit(params: Map<String, String>, defaultDispatcher: CoroutineDispatcher = Dispatchers.IO): LoginResponse {
        return withContext(defaultDispatcher) {
            LoginRemoteDataSource.login(params)
        }
    }

    /**
     * The result is typed Any, so callers learn the outcome only from normal completion or a
     * thrown exception.
     */
    suspend fun resetPassword(params: Map<String, String>, defaultDispatcher: CoroutineDispatcher = Dispatchers.IO): Any {
        return withContext(defaultDispatcher) {
            LoginRemoteDataSource.resetPassword(params)
        }
    }

    /**
     * Takes no parameters, so any user or session data the request needs is not supplied from
     * here.
     */
    suspend fun skipResetPassword(defaultDispatcher: CoroutineDispatcher = Dispatchers.IO): Any {
        return withContext(defaultDispatcher) {
            LoginRemoteDataSource.skipResetPassword()
        }
    }

    /**
     * Calls sendSmsCode, a different remote call from the sendSmsCaptcha used by sendCaptcha,
     * though both yield IdentifyCodeResponse.
     */
    suspend fun getIdentifyCode(params: Map<String, String>, defaultDispatcher: CoroutineDispatcher = Dispatchers.IO): IdentifyCodeResponse {
        return withContext(defaultDispatcher) {
            LoginRemoteDataSource.sendSmsCode(params)
        }
    }

    suspend fun sendCaptcha(params: Map<String, String>, defaultDispatcher: CoroutineDispatcher = Dispatchers.IO): IdentifyCodeResponse {
        return withContext(defaultDispatcher) {
            LoginRemoteDataSource.sendSmsCaptcha(params)
        }
    }

    suspend fun sendVoiceCaptcha(params: Map<String, String>, defaultDispatcher: CoroutineDispatcher = Dispatchers.IO): IdentifyCodeResponse {
        return withContext(defaultDispatcher) {
            LoginRemoteDataSource.sendVoiceCaptcha(params)
        }
    }

    /**
     * Logout reuses the IdentifyCodeResponse type of the code-sending calls.
     */
    suspend fun loginOut(defaultDispatcher: CoroutineDispatcher = Dispatchers.IO): IdentifyCodeResponse {
        return withContext(defaultDispatcher) {
            LoginRemoteDataSource.logout()
        }
    }

    /**
     * 绑定推送的设备信
     */
    suspend fun messageDeviceBind(defaultDispatcher: CoroutineDispatcher = Dispatchers.IO): Any {
        return withContext(defaultDispatcher) {
            LoginRemoteDataSource.bindDevice()
        }
    }

    /**
     * 解绑推送的设备信
     */
    suspend fun messageDeviceUnBind(defaultDispatcher: CoroutineDispatcher = Dispatchers.IO): Any {
        return withContext(defaultDispatcher) {
            LoginRemoteDataSource.unbindDevice()
        }
    }

    /**
     * Only this call yields a ForgetVerifyCodeResponse.
     */
    suspend fun forgetVerifyCode(params: Map<String, String>, defaultDispatcher: CoroutineDispatcher = Dispatchers.IO): ForgetVerifyCodeResponse {
        return withContext(defaultDispatcher) {
            LoginRemoteDataSource.verifyForgetCode(params)
        }
    }

    suspend fun loginAuthMobile(params: Map<String, String>, defaultDispatcher: CoroutineDispatcher = Dispatchers.IO): LoginAuthMobileResponse {
        return withContext(defaultDispatcher) {
            LoginRemoteDataSource.authMobile(params)
        }
    }

    /**
     * Shares the LoginAuthMobileResponse result type with loginAuthMobile and wxBindMobile.
     */
    suspend fun loginWeiXin(params: Map<String, String>, defaultDispatcher: CoroutineDispatcher = Dispatchers.IO): LoginAuthMobileResponse {
        return withContext(defaultDispatcher) {
            LoginRemoteDataSource.wechatLogin(params)
        }
    }

    suspend fun wxBindMobile(params: Map<String, String>, defaultDispatcher: CoroutineDispatcher = Dispatchers.IO): LoginAuthMobileResponse {
        return withContext(defaultDispatcher) {
            LoginRemoteDataSource.wechatBindMobile(params)
        }
    }

    /**
     * Calls sendVoiceCode, a different remote call from the sendVoiceCaptcha used by
     * sendVoiceCaptcha.
     */
    suspend fun getVoiceCode(params: Map<String, String>, defaultDispatcher: CoroutineDispatcher = Dispatchers.IO): IdentifyCodeResponse {
        return withContext(defaultDispatcher) {
            LoginRemoteDataSource.sendVoiceCode(params)
        }
    }
}
