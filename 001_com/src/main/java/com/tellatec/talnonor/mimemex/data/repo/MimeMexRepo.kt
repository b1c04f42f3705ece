/*
 * Exposes a single, lazily built MimeMexApi as suspend calls to fetch config and info, start and
 * stop interaction recording, and send reports. Each method moves to the given dispatcher (IO by
 * default), makes one API call there, and hands its result back in the caller's context.
 */
package com.tellatec.talnonor.mimemex.data.repo

import com.tellatec.archservice.data.ov.EmptyResponse
import com.tellatec.talnonor.mimemex.data.model.MimeMexConfig
import com.tellatec.talnonor.mimemex.data.model.MimeMexInfoBean
import com.tellatec.talnonor.mimemex.data.model.MimeMexReportRequestBean
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mimemex.MimeMexApi

object MimeMexRepo {

    /**
     * Built on first use by any method and then shared by all of them; lazy's default mode
     * synchronizes this creation across threads.
     */
    private val mimeMexDataSource: MimeMexApi by lazy { MimeMexApi() }

    /**
     * Any exception thrown by the API call passes out of withContext to the caller.
     */
    suspend fun getMimeMexConfig(
        mimeMexId: Int,
        defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
    ): MimeMexConfig =
        withContext(defaultDispatcher) {
            mimeMexDataSource.getMimeMexConfig(mimeMexId)
        }

    suspend fun getMimeMexInfo(
        mimeMexId: Int,
        pageSource: Int,
        defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
    ): MimeMexInfoBean =
        withContext(defaultDispatcher) {
            mimeMexDataSource.getMimeMexInfo(mimeMexId, pageSource)
        }

    suspend fun startCloudRecord(
        mimeMexId: Int,
        defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
    ): EmptyResponse =
        withContext(defaultDispatcher) {
            mimeMexDataSource.startInteractRecord(mimeMexId)
        }

    /**
     * Counterpart of startCloudRecord: it calls stopInteractRecord for the same mimeMexId.
     */
    suspend fun mimeMexInteractEnd(
        mimeMexId: Int,
        defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
    ): EmptyResponse =
        withContext(defaultDispatcher) {
            mimeMexDataSource.stopInteractRecord(mimeMexId)
        }

    /**
     * The request bean goes to reportInteract unchanged.
     */
    suspend fun mimeMexReport(
        param: MimeMexReportRequestBean,
        defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
    ): EmptyResponse =
        withContext(defaultDispatcher) {
            mimeMexDataSource.reportInteract(param)
        }
}
