/*
 * Fetches a signature response by passing the given params to SignatureRequester on a background
 * dispatcher.
 */
package com.tellatec.data.repo

import com.tellatec.data.model.TXSecretKeyResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import signature.SignatureRequester

object TXSecretKeyRepo {

    suspend fun getTXSecretKey(
        params: Map<String, String>,
        defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
    ): TXSecretKeyResponse {
        // Suspends the caller until fetchSignature returns; pass a different dispatcher to change
        // which thread runs it.
        return withContext(defaultDispatcher) {
            SignatureRequester.fetchSignature(params)
        }
    }
}
