/*
 * Reports RTM token renewal to a lambda as a success flag and a message. On failure the message
 * ends with the error info's string form.
 */
package com.sydetra.core.rtm

import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback

class RenewTokenCallback(private val block: (Boolean, String) -> Unit) : ResultCallback<Void> {
    override fun onSuccess(responseInfo: Void?) {
        //A successful RenewToken returns no value
        block(true, "rtm的Token更新成功")

    }

    override fun onFailure(errorInfo: ErrorInfo?) {
        block(false, "rtm的Token更新失败$errorInfo")
    }
}
