/*
 * Reports the unsubscribe result for one channel to a lambda as a flag and a message. The failure
 * message names the channel but has no error details.
 */
package com.sydetra.core.rtm

import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback

class UnsubscribeCallback(
    private val channelName: String,
    private val block: (Boolean, String) -> Unit
) : ResultCallback<Void> {
    override fun onSuccess(responseInfo: Void?) {
        "rtm解除订阅成功:${channelName}"
        //A successful UnsubscribeCallback returns no value
        block(true, "rtm解除订阅成功:${channelName}")

    }

    override fun onFailure(errorInfo: ErrorInfo?) {
        "rtm解除订阅失败:${channelName}"

        block(false, "rtm解除订阅失败:${channelName}")
    }
}
