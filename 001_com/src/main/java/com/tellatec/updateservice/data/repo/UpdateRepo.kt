/*
 * Runs the update check on a given dispatcher, IO by default, so a caller on the main thread
 * suspends instead of blocking.
 */
package com.tellatec.updateservice.data.repo

import app.update.UpdateApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 升级仓库
 */
object UpdateRepo {
    suspend fun checkVersion(defaultDispatcher: CoroutineDispatcher = Dispatchers.IO) = withContext(defaultDispatcher){
        UpdateApi.checkUpdate()
    }
}
