/*
 * Starts an Alipay or WeChat payment from an order string and routes the outcome to the caller's
 * callbacks. pay stores both callbacks and then picks a path by payType. Type 1 runs the Alipay
 * SDK on a new thread and posts the result map to a handler built in init, which maps the status
 * to success, cancel or failure. Type 2 parses the string into a WeChat request, stores the WeChat
 * handler in PayManager.callback, and sends the request through the WeChat API. setAppId should be
 * called before a WeChat payment, because registerApp uses the stored id.
 */
package com.tellatec.pay

import android.app.Activity
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.alipay.sdk.app.PayTask
import com.tellatec.pay.R
import com.tellatec.pay.data.AliPayResultEntity
import com.tellatec.pay.data.WxPayEntity
import com.tellatec.pay.ui.AliPayCallback
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.core.AppHolder as App
import component.toolkit.utils.ToastUtils

object PayUtil {

    private var appId: String? = null
    private var aliPayCallback: AliPayCallback? = null
    private var wxCallback: IWXAPIEventHandler? = null

    /**
     * Created in init with the no-argument Handler constructor, so it binds to the looper of the
     * thread that first touches PayUtil, and Alipay results are delivered there.
     */
    private val handler: Handler

    private fun doAliPay(activity: Activity, payInfo: String) {
        val alipay = PayTask(activity)
        // payV2 blocks until the Alipay flow ends, which is why it is only called from the
        // background thread.
        val result: Map<String, String?> = alipay.payV2(payInfo, true)
        val msg = Message().apply {
            // 1001: Alipay result message
            this.what = 1001
            this.obj = result
        }
        // Hands the result back to the handler's thread, where the callback is invoked.
        handler.sendMessage(msg)
    }

    private fun isWxPaySupported(iwxapi: IWXAPI): Boolean {
        // Requires both an installed WeChat app and a supported API level at or above the given
        // constant.
        return iwxapi.isWXAppInstalled && iwxapi.wxAppSupportAPI >= 570425345
    }

    private fun startAliPayAsync(activity: Activity, payInfo: String) {
        // An empty order string is ignored, so no callback fires.
        if (payInfo.isNullOrEmpty()) {
            return
        }
        Thread {
            doAliPay(activity, payInfo)
        }.start()
    }

    private fun startWxPay(activity: Activity, payInfo: String){
        if(payInfo.isNullOrEmpty()){
            return
        }
        // Malformed JSON makes fastjson throw here, before any request is sent.
        val wxPayEntity: WxPayEntity = JSON.parseObject(payInfo, WxPayEntity::class.java)
        val iwxapi: IWXAPI = WXAPIFactory.createWXAPI(activity, null)
        iwxapi.registerApp(appId)

        // Set before the support check, so the handler is stored even when WeChat is missing and
        // only a toast is shown.
        PayManager.callback = wxCallback
        if (isWxPaySupported(iwxapi)) {
            val req = PayReq()
            req.appId = wxPayEntity.appId
            req.partnerId = wxPayEntity.partnerId
            req.prepayId = wxPayEntity.prepayId
            req.packageValue = wxPayEntity.packageValue
            req.nonceStr = wxPayEntity.nonceStr
            req.timeStamp = wxPayEntity.timeStamp
            req.sign = wxPayEntity.sign
            iwxapi.sendReq(req)
        } else {
            ToastUtils.showTextToast(App.getInstance().context.getString(R.string.toast_pay_uninstall_weixin))
        }
    }

    fun setAppId(appId: String) {
        PayUtil.appId = appId
    }

    fun pay(
        activity: Activity,
        payType: Int,
        payInfo: String,
        payCallBack: AliPayCallback,
        wxCallback: IWXAPIEventHandler
    ){
        // Each call replaces the stored callbacks, and an Alipay result goes to whichever callback
        // is stored when it arrives.
        aliPayCallback = payCallBack
        this.wxCallback = wxCallback
        // Any other payType does nothing.
        when(payType){
            // WeChat Pay
            2 ->{
                startWxPay(activity,payInfo)
            }
            // Alipay
            1 ->{
                startAliPayAsync(activity, payInfo)
            }
            else ->{}
        }

    }
    init {
        handler = object : Handler() {
            override fun handleMessage(msg: Message) {
                when (msg.what) {
                    // A result that arrives while no callback is set is dropped.
                    1001 -> if (aliPayCallback != null) {
                        val result = msg.obj as Map<String, String>
                        val ali = AliPayResultEntity(result)
                        val resultInfo = ali.resultInfo ?: ""
                        val resultStatus = ali.resultStatus ?: ""
                        // Status 9000 calls onPaySuccess and 6001 calls onPayCancel. Any other
                        // value, including a missing one read as empty, calls onPayFail with
                        // resultInfo; for example, status 4000 with no info calls onPayFail("").
                        if (TextUtils.equals(resultStatus, "9000")) {
                            aliPayCallback?.onPaySuccess()
                        } else {
                            // 判断resultStatus 为非“9000”则代表可能支付失败
                            if (TextUtils.equals(resultStatus, "6001")) {
                                aliPayCallback?.onPayCancel()
                            } else {
                                aliPayCallback?.onPayFail(resultInfo)
                            }
                        }
                    }
                }
            }
        }
    }

}
