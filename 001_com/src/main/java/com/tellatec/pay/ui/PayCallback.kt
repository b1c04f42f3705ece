package com.tellatec.pay.ui

//支付接口回调
interface PayCallback {
    /**
     * 支付成功
     */
    fun onPaySuccess()

    /**
     * 支付失败
     */
    fun onPayFail(msg: String)

    /**
     * 支付取消
     */
    fun onPayCancel()
}
