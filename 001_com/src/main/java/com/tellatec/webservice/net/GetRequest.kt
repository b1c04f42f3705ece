/*
 * Performs a GET through WebNetRepo and passes the converted response to the caller's callback.
 */
package com.tellatec.webservice.net

import com.sydetra.aiclassroom.web.bean.WebNetBean
import com.tellatec.webservice.net.repo.WebNetRepo
import com.facebook.stetho.common.LogUtil

suspend fun WebNetViewModel.getGet(
    headers: Map<String, Any>?,
    url: String,
    httpResponse: ((result: String) -> Unit)?
) {
    val headersMap = mutableMapOf<String, Any>()
    // Every header value is turned into a string, so callers may pass numbers or other objects.
    headers?.forEach { (key, headerValue) ->
        headersMap[key] = headerValue.toString()
    }
    val bean: WebNetBean? = WebNetRepo.getNetworkRequestGet(url, headersMap)
    // conversion receives a nullable bean, and its output string is what the callback gets.
    val result = this.conversion(bean)
    LogUtil.d("WebNetViewModel", "GET请求成功，结果为: $result")
    httpResponse?.invoke(result)
}
