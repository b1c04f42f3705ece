/*
 * Reports a failed speech-to-text call to the listener with code 1000.
 */
package com.tellatec.webservice.net

fun reportAsrFailure(e: Exception, audioToTextListener: ResponseCallback) {
    "".plus(e.message)
    audioToTextListener.onError(1000, "语音转文字失败")
}
