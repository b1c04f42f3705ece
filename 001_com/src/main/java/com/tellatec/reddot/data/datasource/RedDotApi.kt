/*
 * Sends synchronous HTTP requests for badge data to the configured base URL, each with the common
 * query parameters, and casts the unwrapped response to the expected model. The home badge fetch
 * needs no login. The user badge fetch and the mark-read call return null unless the login service
 * reports a logged-in user, and they send its token under "Authorization".
 */
package com.tellatec.reddot.data.datasource

import android.text.TextUtils
import app.response.ResponseHelper
import com.tellatec.commonservice.AppOptions
import com.tellatec.commonservice.HostConfig
import com.tellatec.manager.AppServiceManager
import com.tellatec.reddotinterface.model.RedDotInfoResponse
import com.tellatec.reddotinterface.model.ReportRedDotResponse
import app.http.HttpClient

object RedDotApi {
    private const val userBadgesPath = "/users/userBadges"
    private const val homeBadgesPath = "/home/badges"
    private const val markReadPath = "/users/userBadges/read"

    fun fetchCommonRedDot(): RedDotInfoResponse {
        // The non-null cast throws if unwrapResponse yields null or another type, so failures
        // reach the caller as exceptions rather than null.
        return ResponseHelper.unwrapResponse(HttpClient.getInstance().doGet()
            .addQueryParams(AppOptions.CommonConfig.getCommonParams())
            .setUrl(HostConfig.instance.getBaseUrl() + homeBadgesPath)
            .build()
            .execute(RedDotInfoResponse::class.java)) as RedDotInfoResponse
    }

    /**
     * Null here means only that the user is logged out; a failed request still throws from the
     * cast below.
     */
    fun fetchRedDotInfo(): RedDotInfoResponse? {

        // Throws when the login service or its state is missing
        if (!AppServiceManager.loginService?.isLoggedIn()!!) {
            return null
        }

        // The token is read again here rather than cached, so a token change between the login
        // check and this call is picked up.
        return ResponseHelper.unwrapResponse(HttpClient.getInstance().doGet()
            .addQueryParams(AppOptions.CommonConfig.getCommonParams())
            .addParam("Authorization", AppServiceManager.loginService?.getToken())
            .setUrl(HostConfig.instance.getBaseUrl() + userBadgesPath)
            .build()
            .execute(RedDotInfoResponse::class.java)) as RedDotInfoResponse
    }

    /**
     * Marks one badge as read with a POST that carries the badge id as the "badgeId" query
     * parameter.
     */
    fun reportRedDot(id: String): ReportRedDotResponse? {
        if (!AppServiceManager.loginService?.isLoggedIn()!!) {
            return null
        }

        // This runs after the login check, so an empty id with a logged-out user also returns null
        // and makes no request.
        if (TextUtils.isEmpty(id)) {
            return null
        }

        return ResponseHelper.unwrapResponse(HttpClient.getInstance().doPost()
            .addQueryParams(AppOptions.CommonConfig.getCommonParams())
            .addParam("Authorization", AppServiceManager.loginService?.getToken())
            .addQueryParam("badgeId", id)
            .setUrl(HostConfig.instance.getBaseUrl() + markReadPath)
            .build()
            .execute(ReportRedDotResponse::class.java)) as ReportRedDotResponse
    }
}
