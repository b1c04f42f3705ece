/*
 * Sends a POST through WebNetRepo with a JSON body when a Content-Type header mentions
 * application/json, or with form parameters otherwise, then converts the response and delivers it.
 */
package com.tellatec.webservice.net

import com.alibaba.fastjson.JSONObject
import com.tellatec.webservice.net.repo.WebNetRepo
import com.facebook.stetho.common.LogUtil

suspend fun WebNetViewModel.requestPost(headers: Map<String, Any>?, url: String, data: JSONObject?, httpResponse: ((String) -> Unit)?) {
    var jsonType = false
    val mHeader = mutableMapOf<String, String>()
    headers?.let {
        (it.entries).forEach { item ->
            if (item.key.contains("Content-Type", true)) {
                if (item.value.toString().contains("application/json", true)) {
                    jsonType = true
                }
            } else
                mHeader[item.key] = item.value.toString()
        }
    }
    val bean = if (!jsonType) {
        val params = mutableMapOf<String, String>()
        // Null data sends an empty parameter map.
        data?.let {
            data.forEach { item ->
                params[item.key] = data.getString(item.key)
            }
        }
        WebNetRepo.getNetworkRequestPost(url, params, mHeader)
    } else
        WebNetRepo.getNetworkRequestPostJson(url, data?.toJSONString(), mHeader)

    // The callback receives the output of conversion, not the raw bean.
    val result = conversion(bean)
    LogUtil.d("WebNetViewModel", "POST请求成功，结果为: " + result)
    httpResponse?.invoke(result)
}
