/*
 * Wraps three TelveTixApi calls as suspend functions. Each call runs inside withContext on a
 * dispatcher that defaults to Dispatchers.IO, so blocking network work stays off the caller's
 * thread. The params map is passed through unchanged, and the nullable API result is returned as
 * is. A caller can pass another dispatcher, for example a test dispatcher.
 */
package com.tellatec.talnonor.sports.data.repo

import com.tellatec.talnonor.sports.data.model.TelveTixResponse
import com.tellatec.talnonor.sports.data.model.TelveTixUploadResponse
import com.tellatec.talnonor.sports.data.model.TelveTixUploadSubmitResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.telvetix.TelveTixApi

object TelveTixUploadRepo {

    /**
     * Returns whatever getUploadSignature yields, including null, without retry or validation.
     */
    suspend fun getSignature(
        params: Map<String, String>,
        defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
    ): TelveTixUploadResponse? {
        return withContext(defaultDispatcher) {
            TelveTixApi.getUploadSignature(params)
        }
    }

    suspend fun getSubmitVideo(
        params: Map<String, String>,
        defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
    ): TelveTixResponse? {
        return withContext(defaultDispatcher) {
            TelveTixApi.getSubmitVideoResult(params)
        }
    }

    /**
     * Unlike getSubmitVideo, which fetches a result, this forwards the params to the submitting
     * endpoint.
     */
    suspend fun submitVideo(
        params: Map<String, String>,
        defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
    ): TelveTixUploadSubmitResponse? {
        return withContext(defaultDispatcher) {
            TelveTixApi.submitVideo(params)
        }
    }
}
