/*
 * Handles the chat's sign-in. login and refreshToken suspend until the SDK answers, and both share
 * resultCallback to turn that answer into a ResultModel<Boolean>. logout stays callback-based.
 * isLoggedIn checks the live connection, while isReady checks that the SDK was set up with a
 * signed-in user, so the two can disagree while the connection is down.
 */
package com.tellatec.livenew.im.hyphenate

import com.hyphenate.EMCallBack
import com.hyphenate.chat.EMClient
import com.tellatec.livenew.im.data.model.ResultModel
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/** The chat's sign-in with the room's IM token: login, token renewal and logout. */
object TokenManager {

    /** The IM connection is up. */
    fun isLoggedIn(): Boolean = EMClient.getInstance().isConnected

    /** The SDK is set up and a user is signed in. */
    fun isReady(): Boolean = EMClient.getInstance().isSdkInited && EMClient.getInstance().isLoggedIn

    /**
     * Suspends until the SDK calls back. Cancelling the coroutine does not end the wait. t is true
     * only on success.
     */
    suspend fun login(account: String, token: String): ResultModel<Boolean> = suspendCoroutine {
        EMClient.getInstance().loginWithToken(account, token, resultCallback(it))
    }

    /**
     * Hands the new token to the SDK and uses the same result mapping as login.
     */
    suspend fun refreshToken(token: String): ResultModel<Boolean> = suspendCoroutine {
        EMClient.getInstance().renewToken(token, resultCallback(it))
    }

    /**
     * The true first argument is the SDK's unbind-token flag. A null error reaches onError as an
     * empty string.
     */
    fun logout(onSuccess: () -> Unit, onError: (code: Int, error: String) -> Unit) {
        EMClient.getInstance().logout(true, object : EMCallBack {
            override fun onSuccess() = onSuccess()
            override fun onError(code: Int, error: String?) = onError(code, error ?: "")
        })
    }

    /**
     * Success gives t = true with code 0. Failure gives t = false with the SDK's code and error.
     * Each continuation is resumed once, by whichever callback the SDK fires.
     */
    private fun resultCallback(continuation: kotlin.coroutines.Continuation<ResultModel<Boolean>>) =
        object : EMCallBack {
            override fun onSuccess() = continuation.resume(ResultModel<Boolean>().apply { t = true })
            override fun onError(code: Int, error: String?) =
                continuation.resume(ResultModel<Boolean>().apply {
                    this.code = code
                    this.error = error
                    t = false
                })
        }
}
