/*
 * Calls the payment endpoints: one reads an order's payment status, and the other creates a
 * payment for a goods and order pair on a chosen channel. Both send the login token as
 * Authorization, parse the body into a response class and return whatever
 * ResponseHelper.unwrapResponse gives, which may be null.
 */
package app.pay2

import app.http.HttpClient
import app.response.ResponseHelper
import com.tellatec.commonservice.AppOptions
import com.tellatec.commonservice.HostConfig
import com.tellatec.manager.AppServiceManager
import com.tellatec.pay.data.model.OrderPayResponse
import com.tellatec.pay.data.model.PayResultResponse

object PayApi {
    /**
     * The CDN host is read once, when the object first initialises, so a later change of host is
     * not reflected in these paths.
     */
    private var payUrl = HostConfig.instance.getCdnHost() + "/trades/pay"

    private var orderUrl = HostConfig.instance.getCdnHost() + "/orders/orders/"

    /**
     * The order id sits inside the path, so orderId 42 yields a path ending in
     * /orders/orders/42/checkOrderStatus.
     */
    fun checkOrderStatus(orderId: Long): PayResultResponse? {
        val response = HttpClient.getInstance()
            .doGet()
            .setBaseUrl(AppOptions.CommonConfig.instance.getBaseUrl())
            .addHeader("Authorization", AppServiceManager.loginService.getToken())
            .setUrl("$orderUrl$orderId/checkOrderStatus")
            .build()
            .parse(PayResultResponse::class.java)
        return ResponseHelper.unwrapResponse(response)
    }

    /**
     * 创建支付订单
     */
    fun createPayOrder(goodsId: Long, orderId: Long, payChannel: Int): OrderPayResponse? {
        // goodsId, orderId and payChannel go out as string params with the login token.
        val response = HttpClient.getInstance()
            .doPost()
            .setBaseUrl(AppOptions.CommonConfig.instance.getBaseUrl())
            .addHeader("Authorization", AppServiceManager.loginService.getToken())
            .addParam("goodsId", goodsId.toString())
            .addParam("orderId", orderId.toString())
            .addParam("payChannel", payChannel.toString())
            .addParam("payWay", 1.toString())
            .setUrl(payUrl)
            .build()
            .parse(OrderPayResponse::class.java)
        return ResponseHelper.unwrapResponse(response)
    }
}
