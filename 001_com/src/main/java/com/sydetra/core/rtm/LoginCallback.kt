/*
 * Turns the RTM login result into the value of a suspended coroutine. Success and failure both
 * resume the continuation normally with a Boolean flag and a message, so the waiting caller never
 * gets an exception from here.
 */
package com.sydetra.core.rtm

import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class LoginCallback(private val cont: CancellableContinuation<Pair<Boolean, String>>) :
    ResultCallback<Void> {
    override fun onSuccess(responseInfo: Void?) {
        //A successful login returns no value
        cont.resume(Pair(true, ("rtm登录成功")))

    }

    override fun onFailure(errorInfo: ErrorInfo?) {
        "rtm登录失败, ${errorInfo?.errorReason}"
        cont.resume(
            Pair(false, ("rtm登录失败 errorCode：${errorInfo?.errorCode}  errorReason：${errorInfo?.errorReason}"))
        )

    }

}
