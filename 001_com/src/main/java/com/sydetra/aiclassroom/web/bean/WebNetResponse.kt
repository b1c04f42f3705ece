/*
 * Models a call result as Success carrying status and generic ResponseData, or Error carrying only
 * status and text.
 */
package com.sydetra.aiclassroom.web.bean

sealed class WebNetResponse {
    data class Success(val status: Int, val statusText: String, val data: ResponseData<*>) :
        WebNetResponse()

    data class Error(val status: Int, val statusText: String) : WebNetResponse()

    data class ResponseData<T>(val code: Int, val msg: String, val data: T?)
}
