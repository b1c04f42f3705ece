/*
 * Defines the callback for receiving a result text with its result, or an error code with its
 * message.
 */
package com.tellatec.webservice.net

interface ResponseCallback {
    fun onResult(resultText: String, result: String)
    fun onError(errorCode: Int, errorMsg: String)
}
