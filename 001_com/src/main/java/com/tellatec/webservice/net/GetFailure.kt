/*
 * Turns a failed GET into a fixed failure payload and hands it to the caller as JSON.
 */
package com.tellatec.webservice.net

import com.alibaba.fastjson.JSON
import com.tellatec.webservice.net.model.WebNetCallbackBean
import com.facebook.stetho.common.LogUtil

fun WebNetViewModel.onGetFailure(e: Exception, httpResponse: ((result: String) -> Unit)?) {
    val fail = WebNetCallbackBean()
    // The payload is status 0 with statusText "fail" and null data; the exception message goes
    // only to the log.
    fail.status = 0
    fail.statusText = "fail"
    fail.data = null

    val result = JSON.toJSONString(fail)
    LogUtil.e("WebNetViewModel", "GET请求失败，errMsg=${e.message ?: ""}，结果为: $result")

    // With a null callback, the result is only logged.
    httpResponse?.invoke(result)
}
