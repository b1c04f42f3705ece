/*
 * Holds response data for the named H5 callback function and callback id.
 */
package com.tellatec.webservice.net.model

import androidx.annotation.Keep

@Keep
data class HttpRequest2JsBean(
    val callbackFunction: String?,
    val callbackId: String?,
    val responseData: String
)
