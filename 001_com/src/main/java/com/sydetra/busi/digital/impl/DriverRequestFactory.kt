/*
 * Turns an AvatarDriver into an OkHttp Request for its wss_address, and attaches a
 * driver_session_id header only when the session id is present.
 */
package com.sydetra.busi.digital.impl

import com.sydetra.busi.digital.bean.AvatarDriver
import okhttp3.Request

object DriverRequestFactory {

    fun buildRequest(avatarDriver: AvatarDriver): Request {
        val url = avatarDriver.wss_address
        // A null address fails here with an IllegalArgumentException, before the builder is
        // created.
        requireNotNull(url) { "wss_address is required" }

        return Request.Builder().apply {
            url(url)
            // A blank session id is left out of the headers
            val sessionId = avatarDriver.driver_session_id
                ?.takeIf { it.isNotBlank() }
            if (sessionId != null) {
                addHeader("driver_session_id", sessionId)
            }
        }.build()
    }
}
