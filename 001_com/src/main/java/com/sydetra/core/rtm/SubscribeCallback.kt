/*
 * Resumes a suspended subscribe call with a success flag and a message that names the channel. On
 * failure the message also carries the error code and reason, which read as null when no error
 * info arrives. In both cases the coroutine resumes normally rather than throwing.
 */
package com.sydetra.core.rtm

import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class SubscribeCallback(
    private val channelName: String,
    private val cont: CancellableContinuation<Pair<Boolean, String>>
) : ResultCallback<Void> {
    override fun onSuccess(responseInfo: Void?) {

        "rtm订阅成功 $channelName"
        //A successful  returns no value
        cont.resume(
            Pair(true, "rtm订阅成功 $channelName")
        )
    }

    override fun onFailure(errorInfo: ErrorInfo?) {
        "rtm订阅失败 频道：$channelName  errorCode：${errorInfo?.errorCode}  errorReason：${errorInfo?.errorReason}"

        cont.resume(
            Pair(
                false,
                "rtm订阅失败 频道：$channelName  errorCode：${errorInfo?.errorCode}  errorReason：${errorInfo?.errorReason}"
            )
        )

    }
}
