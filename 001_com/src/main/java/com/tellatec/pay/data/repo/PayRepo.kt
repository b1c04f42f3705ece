/*
 * Wraps two PayApi calls, checking an order's status and creating a pay order. Each call runs on
 * the given dispatcher (IO by default), and the caller suspends until the result arrives, which
 * may be null.
 */
package com.tellatec.pay.data.repo

import app.pay2.PayApi
import com.tellatec.pay.data.model.OrderPayResponse
import com.tellatec.pay.data.model.PayResultResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object PayRepo {

    suspend fun checkPayResult(
        orderId: Long,
        defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
    ): PayResultResponse? = withContext(defaultDispatcher) {
        PayApi.checkOrderStatus(orderId)
    }

    /**
     * The goods id, order id and pay channel each default to 0 and are passed unchanged to
     * createPayOrder.
     */
    suspend fun getPayInfo(
        goodsId: Long = 0,
        orderId: Long = 0,
        payChannel: Int = 0,
        defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
    ): OrderPayResponse? = withContext(defaultDispatcher) {
        PayApi.createPayOrder(goodsId, orderId, payChannel)
    }
}
