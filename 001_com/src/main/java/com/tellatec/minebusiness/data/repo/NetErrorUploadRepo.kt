/*
 * Runs a single network-error report on a background dispatcher, IO by default, and returns the
 * API's nullable result as is.
 */
package com.tellatec.minebusiness.data.repo

import com.tellatec.report.data.model.NetErrorUploadRepoBean
import mine.api.NetErrorUploadApi
import net.rentarex.Triple2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object NetErrorUploadRepo {
    /**
     * 上报接口异常
     */
    suspend fun netErrorUpload(
        params: Triple2<String?, String?, String?>,
        defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
    ): NetErrorUploadRepoBean? {
        // params goes to reportNetError unmodified.
        return withContext(defaultDispatcher) {
            NetErrorUploadApi.instance.reportNetError(params)
        }
    }
}
