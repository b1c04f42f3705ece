/*
 * Wraps the four AdvertisingApi calls as suspend functions. Each one runs its call inside
 * withContext on a dispatcher the caller can pass in, defaulting to Dispatchers.Default, so a
 * caller on the main thread suspends instead of blocking. The object keeps no state and needs no
 * call order.
 */
package com.tellatec.advertisingbusiness.data.repo

import app.advertising.api.AdvertisingApi
import com.tellatec.advertisingbusiness.data.model.AdvertisingResponse
import com.tellatec.advertisingbusiness.data.model.BottomTipsResponse
import com.tellatec.advertisingbusiness.data.model.OperationResponse
import com.tellatec.minebusiness.data.model.OperationUpload
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object AdvertisingRepo {

    /**
     * 获取开屏广告页信息
     */
    suspend fun getAdvertisingInfo(defaultDispatcher: CoroutineDispatcher = Dispatchers.Default): AdvertisingResponse = withContext(defaultDispatcher) {
        // The API result is returned unchanged, and any exception thrown by the call propagates to
        // the caller's coroutine.
        return@withContext AdvertisingApi.getAdvertising()
    }

    /**
     * 获取底部提示信息
     */
    suspend fun getBottomTips(defaultDispatcher: CoroutineDispatcher = Dispatchers.Default): BottomTipsResponse = withContext(defaultDispatcher) {
        return@withContext AdvertisingApi.getBottomTips()
    }

    /**
     * 获取推广弹窗信息
     * @param type 类型
     */
    suspend fun getOperateDialogInfo(type: String, defaultDispatcher: CoroutineDispatcher = Dispatchers.Default): OperationResponse {
        // This is the same dispatcher switch as above, written as a block body, with type passed
        // through unchanged.
        return withContext(defaultDispatcher) {
            return@withContext AdvertisingApi.getOperation(type)
        }
    }

    /**
     * 上传广告信息
     * @param id 广告id
     * @param type 类型
     * @param orderNo 订单号
     */
    suspend fun uploadDialogInfo(id: String,type:String, orderNo:String, defaultDispatcher: CoroutineDispatcher = Dispatchers.Default): OperationUpload {
        // Arguments are forwarded in the order id, type, orderNo; all three are Strings, so
        // swapping them would still compile.
        return withContext(defaultDispatcher) {
            return@withContext AdvertisingApi.uploadOperation(id,type, orderNo)
        }
    }
}
