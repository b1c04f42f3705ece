/*
 * Runs each advertising data-source call inside withContext, so callers can use it from any
 * coroutine while the work runs on the given dispatcher, which defaults to Dispatchers.IO. Each
 * method passes its arguments straight through and returns the data source's result unchanged, and
 * no state is kept between calls.
 */
package com.tellatec.banxue.advertising.data.repo

import com.tellatec.advertisingbusiness.data.model.AdvertisingResponse
import com.tellatec.advertisingbusiness.data.model.MainSpokeResponse
import com.tellatec.advertisingbusiness.data.model.OperationResponse
import com.tellatec.minebusiness.data.model.OperationUpload

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import remote.AdvertisingDataSource

object AdvertisingRepo {
    suspend fun getAdvertisingInfo(dispatcher: CoroutineDispatcher = Dispatchers.IO): AdvertisingResponse =
        withContext(dispatcher) {
            AdvertisingDataSource.getAdvertisingInfo()
        }

    suspend fun getMainSpokeInfo(type: String, dispatcher: CoroutineDispatcher = Dispatchers.IO): MainSpokeResponse =
        withContext(dispatcher) {
            AdvertisingDataSource.getMainSpokeInfo(type)
        }

    suspend fun getOperateDialogInfo(
        type: String,
        dispatcher: CoroutineDispatcher = Dispatchers.IO
    ): OperationResponse =
        withContext(dispatcher) {
            AdvertisingDataSource.getOperateDialogInfo(type)
        }

    suspend fun uploadDialogInfo(
        id: String,
        type: String,
        orderNo: String,
        dispatcher: CoroutineDispatcher = Dispatchers.IO
    ): OperationUpload = withContext(dispatcher) {
        // All three Strings are forwarded positionally as id, type, orderNo; swapping them would
        // still compile but send wrong values.
        AdvertisingDataSource.uploadDialogInfo(id, type, orderNo)
    }

    suspend fun uploadMainSpokeInfo(id: String, dispatcher: CoroutineDispatcher = Dispatchers.IO): OperationUpload =
        withContext(
            dispatcher
        ) {
            // Takes only an id, yet returns the same OperationUpload type as uploadDialogInfo.
            AdvertisingDataSource.uploadMainSpokeInfo(id)
        }
}
