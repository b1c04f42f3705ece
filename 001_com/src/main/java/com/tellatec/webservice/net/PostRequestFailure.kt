/*
 * Turns a failed POST into a serialized fail bean with status 0 and null data, logs it with the
 * exception message, and passes it to the optional callback.
 */
package com.tellatec.webservice.net

import com.alibaba.fastjson.JSON
import com.tellatec.webservice.net.model.WebNetCallbackBean
import com.facebook.stetho.common.LogUtil

fun reportPostFailure(e: Exception, httpResponse: ((String) -> Unit)?) {
    val bean = WebNetCallbackBean()
    bean.status = 0
    bean.statusText = "fail"
    bean.data = null
    val result = JSON.toJSONString(bean)
    LogUtil.e("WebNetViewModel", "POST请求失败，errMsg=" + (e.message ?: "") + "，结果为: " + result)
    httpResponse?.invoke(result)
}
