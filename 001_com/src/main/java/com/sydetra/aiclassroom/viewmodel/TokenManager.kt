/*
 * Fetches a token for an app id in the background and stores it with its expiry time in the
 * key-value store, where getToken and isTokenExpired read it. A call made while a fetch is running
 * is dropped, not queued.
 */
package com.sydetra.aiclassroom.viewmodel

import com.sydetra.aiclassroom.repository.TokenRepository
import com.sydetra.component.net.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.kvstore.KeyValueStore
import app.classroom.util.DebugTrace
import app.classroom.util.Logger

internal object TokenManager {

    @JvmStatic
    private val tokenRepository by lazy { TokenRepository() }

    @JvmStatic
    private val scope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.Main) }

    @Volatile
    private var isRequesting = false

    fun requestToken(appId: String) {
        // The check and set are done under one lock so that two callers cannot both start a fetch.
        synchronized(this) {
            if (isRequesting) {
                return
            }
            isRequesting = true
        }
        scope.launch {
            try {
                val result = tokenRepository.getToken(appId)
                when (result) {
                    is Result.Error -> {
                        DebugTrace.trace()
                        // On error, only a log entry is made, and any previously stored token
                        // stays as it was.
                        Logger.logDebug("token接口获取失败 ${result.msg}")
                    }
                    is Result.Success -> {
                        val bean = result.data
                        bean?.let {
                            val currentTimeMillis = System.currentTimeMillis()
                            val realCurrentTimestamp = it.current_timestamp - currentTimeMillis + currentTimeMillis
                            // For example, current_timestamp 1,000,000 ms and expire_second 7200
                            // give an expiry of 8,200,000 ms.
                            val expireTimestamp = realCurrentTimestamp + it.expire_second * 1000

                            KeyValueStore.putLong("sp_token_expire_time", expireTimestamp)
                            KeyValueStore.putString("sp_token", it.token)
                        }
                    }
                }
            } finally {
                // This runs on success, error or cancellation, so a failed fetch never blocks
                // later requests.
                resetRequesting()
            }
        }
    }

    private fun resetRequesting() {
        isRequesting = false
    }


    @JvmStatic
    fun getToken(): String {
        return KeyValueStore.getString("sp_token", "")
    }

    // Counts as expired five minutes before the stored expiry time.
    @JvmStatic
    fun isTokenExpired(): Boolean {
        var result = false
        // When no expiry has been stored, the default 0 makes the token count as expired.
        val tokenExpireTimestamp = KeyValueStore.getLong("sp_token_expire_time", 0)
        if (System.currentTimeMillis() >= (tokenExpireTimestamp - 5 * 60 * 1000)) {
            result = true
        }
        return result
    }
}
