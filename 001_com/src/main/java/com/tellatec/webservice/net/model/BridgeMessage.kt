package com.tellatec.webservice.net.model

import androidx.annotation.Keep
import com.alibaba.fastjson.JSONObject

/**
 * handler：java中的handler
 * action：handler中的action
 * params：请求的参数
 * callbackFunction：h5的回调方法名
 * callbackId ：h5请求的唯一id，回调时使用
 */
@Keep
data class BridgeMessage(
    val handler: String?,
    val action: String?,
    val callbackFunction: String?,
    val callbackId: String?,
    val params: JSONObject?
)
