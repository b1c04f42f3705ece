/*
 * Runs each RedDotApi call inside withContext on a dispatcher, Dispatchers.IO by default, so
 * suspending callers don't run the request on their own thread. Results, nulls and exceptions pass
 * through unchanged.
 */
package com.tellatec.reddot.data.datasource

import com.tellatec.reddotinterface.model.RedDotInfoResponse
import com.tellatec.reddotinterface.model.ReportRedDotResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object RedDotRepo {

    /**
     * Any exception from the API call is rethrown to the suspended caller.
     */
    suspend fun getCommonRedDot(defaultDispatcher: CoroutineDispatcher = Dispatchers.IO): RedDotInfoResponse = withContext(defaultDispatcher) {
        RedDotApi.fetchCommonRedDot()
    }

    suspend fun getRedDotInfo(defaultDispatcher: CoroutineDispatcher = Dispatchers.IO): RedDotInfoResponse? = withContext(defaultDispatcher) {
        RedDotApi.fetchRedDotInfo()
    }

    suspend fun reportRedDot(id: String, defaultDispatcher: CoroutineDispatcher = Dispatchers.IO): ReportRedDotResponse? = withContext(defaultDispatcher) {
        RedDotApi.reportRedDot(id)
    }
}
