/*
 * Requests an SDK token for an app id through a TokenApi built from the API client on first use,
 * with safeApiCall turning the suspend call into a Result.
 */
package com.sydetra.aiclassroom.repository

import app.classroom.net.ClassroomApiClient
import com.sydetra.aiclassroom.bean.TokenResponseBean
import com.sydetra.aiclassroom.repository.api.TokenApi
import com.sydetra.component.net.BaseRepository
import com.sydetra.component.net.Result

class TokenRepository : BaseRepository() {
    private val tokenApi: TokenApi by lazy {
        ClassroomApiClient.instance.getService(TokenApi::class.java)
    }

    // Retried up to 3 times, 1000 ms apart
    suspend fun getToken(appId: String): Result<TokenResponseBean> =
        safeApiCall({ tokenApi.getToken(appId) }, maxRetries = 3, initialDelayMs = 1000L)
}
