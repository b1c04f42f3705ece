/*
 * Passes the RTM logout result to a lambda as a success flag and a message, adding the error text
 * on failure.
 */
package com.sydetra.core.rtm

import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback

class LogoutCallback(private val block: (Boolean, String) -> Unit) : ResultCallback<Void> {
    override fun onSuccess(responseInfo: Void?) {
        //登出成功,无返回值
        block(true, "rtm登出成功")
    }

    override fun onFailure(errorInfo: ErrorInfo?) {

        block(false, "rtm登出失败 ${errorInfo?.toString()}")
    }

}
