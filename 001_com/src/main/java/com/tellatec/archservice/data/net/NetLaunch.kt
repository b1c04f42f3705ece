/*
 * Runs a suspend block and routes any Exception it throws to one of three outcomes: a cancel
 * callback, a global warning event, or an error callback. Failures that are neither cancellations
 * nor warnings go through handleException, which sends a DException to handleDException and
 * anything else to wrapException. handleDException handles session and warning codes itself by
 * dispatching events and returning null, so the error callback fires only for failures that remain
 * after that step. Whatever reaches the error callback is always a DException.
 */
package com.tellatec.archservice.data.net

import app.core.Logger
import app.core.ToastUtils2
import com.tellatec.manager.AppServiceManager
import component.event.EventDispatcher
import app.event.EventMessage
import org.apache.http.conn.ConnectTimeoutException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

/**
 * 网络错误快捷解析
 */
class NetLaunch {

    companion object{
        /**
         * Exceptions thrown by block never leave launch; when cancel or error is null, the
         * matching exception is dropped after its stack trace is printed.
         */
        suspend fun launch(
            block: suspend () -> Unit,
            error: (suspend (Exception) -> Unit)? = null,
            cancel: (suspend (Exception) -> Unit)? = null
        ) {
            try {
                block.invoke()
            }catch (e: Exception){
                e.printStackTrace()
                // Cancellation is checked first so that it is never mapped to an error code or
                // passed to the error callback.
                if (e  is CancellationException) {
                    cancel?.invoke(e)
                } else if (e is WarningException) {
                    // A WarningException skips the error callback; its data is forwarded as the
                    // payload of the dispatched event.
                    Logger.d("GlobalWarning" , "接口:100130，发送Event 通知！id：${e.data?.localWarningId}")
                    EventDispatcher.getInstance().dispatch(
                        EventMessage(1048630, e.data)
                    )
                } else {
                    val exception = handleException(e)
                    // A null result means handleDException already handled the code, so the caller
                    // is not notified.
                    if (exception != null)  {
                        error?.invoke(exception)
                    }
                }
            }

        }

        /**
         * Returns null for codes it handles itself and the same DException otherwise; for example,
         * code 401 marks the user logged out and returns null, while code 500 returns e unchanged.
         */
        fun handleDException(e: DException) : Exception? {
            return when(e.code) {
                //设备解绑
                ErrorCodes.unbindCode,ErrorCodes.unauthorizedCode -> {
                    // The login state is cleared before the two events are dispatched and the
                    // toast is shown.
                    AppServiceManager.loginService.updateLoginState(false)
                    EventDispatcher.getInstance().dispatch(
                        EventMessage(5242881, null)
                    )
                    EventDispatcher.getInstance().dispatch(
                        EventMessage(5242886  , null)
                    )
                    ToastUtils2.show("当前设备已被解绑")
                    null
                }
                //警告
                ErrorCodes.warningCode -> {
                    // Only an event without a payload is sent; unlike a WarningException, no
                    // warning data travels with it.
                    EventDispatcher.getInstance().dispatch(
                        EventMessage(1048628, null)
                    )
                    null
                }
                else -> {
                    e
                }
            }

        }
        /**
         * 错误快捷处理
         */
        fun handleException(e: Exception): Exception? {
            // A DException already has a code, so it is not wrapped again; every other type is
            // translated by wrapException.
            return if(e is DException){
                return handleDException(e)
            }else{
                return wrapException(e)
            }
        }

        /**
         * Never returns null despite its type: each branch, including the fallback, builds a
         * DException with a code from ErrorCodes. Branch order matters: ConnectException is a
         * SocketException, so it is excluded at the SocketException test and reaches the
         * netErrorCode branch instead. For example, a refused connection yields code 101 with the
         * network-error message, not 103.
         */
        fun wrapException(e: Exception): Exception? {
            if (e  is SocketTimeoutException){
               return DException(
                   code = ErrorCodes.timeoutCode,
                    msg = "网络连接超时"
               )
            }else if(e is ConnectTimeoutException){
                return DException(
                    code = ErrorCodes.timeoutCode,
                    msg = "网络连接超时"
                )
            }else if(e is component.net.exception.NetWorkException){
                return DException(
                    code = ErrorCodes.loadFailCode,
                    msg = "加载失败，请稍后重试"
                )
            } else if (e is SocketException && e !is ConnectException){
                return DException(
                    code = ErrorCodes.loadFailCode,
                    msg = "您的网络已断开"
                )
            }else if (e is com.alibaba.fastjson.JSONException){
                return DException(
                    code = ErrorCodes.parseErrorCode,
                    msg = "加载失败，请稍后重试"
                )
            }else if (e is UnknownHostException || e is ConnectException) {
                return DException(
                    code = ErrorCodes.netErrorCode,
                    msg = "网络异常"
                )
            }else{
                // Any unmatched exception, such as an IllegalStateException, maps to
                // unknownErrorCode 999.
                return DException(
                    code = ErrorCodes.unknownErrorCode,
                    msg = "加载失败，请稍后重试"
                )
            }
        }
    }
}
