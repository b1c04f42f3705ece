/*
 * Wraps the token request: getAIToken runs CysaFenLogin.instance.login on the given dispatcher, IO
 * by default, and returns its response, throwing a NullPointerException if login returns null.
 */
package com.tellatec.diacrisisbusiness.cysafen.data.repo

import app.cysafen.login.CysaFenLogin
import com.tellatec.diacrisisbusiness.cysafen.data.model.CysaFenLoginResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object AITrainingRepo {
    suspend fun getAIToken(
        params: MutableMap<String, String>,
        defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
    ): CysaFenLoginResponse = withContext(defaultDispatcher) {
        return@withContext CysaFenLogin.instance.login(params)!!
    }
}
