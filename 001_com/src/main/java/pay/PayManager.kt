/*
 * Starts an Alipay or WeChat payment and reports the outcome to the caller. pay stores the
 * callbacks in singleton state, then dispatches on payType. For Alipay, the blocking payV2 call
 * runs on a new thread and posts its result map to resultHandler, which maps the status to
 * onPaySuccess, onPayCancel or onPayFail. For WeChat, a PayReq is built from the JSON order and
 * the WeChat handler is handed to WxPayManager, so initAppId must run first to supply the app id.
 */
package pay

import android.app.Activity
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.alipay.sdk.app.PayTask
import com.tellatec.pay.R
import com.tellatec.pay.ui.PayCallback
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.core.AppHolder
import app.core.ToastUtils2
import app.pay.PayInfo
import app.pay.PayResult

/**
 * 支付工具
 */
object PayManager {
    private var appId: String? = null
    /**
     * Only the latest pay call's callbacks are kept, so a second payment started before the first
     * one reports replaces them.
     */
    private var payCallBack: PayCallback? = null
    private var wxCallback: IWXAPIEventHandler? = null
    /**
     * The no-argument Handler binds to the Looper of the thread that first initializes PayManager,
     * so that thread must have one, and every result callback runs there.
     */
    private val resultHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1001 -> {
                    payCallBack?.let {
                        val result = msg.obj as Map<String, String>
                        val payResult = PayResult(result)
                        val resultInfo = payResult.result ?: ""
                        val resultStatus = payResult.resultStatus ?: ""
                        // Status 9000 maps to success and 6001 to cancel; any other status,
                        // including an empty or missing one, goes to onPayFail with the result
                        // text.
                        if (TextUtils.equals(resultStatus, "9000")) {
                            payCallBack?.onPaySuccess()
                        } else if (TextUtils.equals(resultStatus, "6001")) {
                            payCallBack?.onPayCancel()
                        } else {
                            payCallBack?.onPayFail(resultInfo)
                            "resultInfo: $resultInfo"
                        }
                    }
                }
            }
        }
    }

    /**
     * 支付宝支付
     */
    private fun payAlipay(activity: Activity, payInfo: String) {
        // Empty payInfo starts nothing, and the stored callback is never invoked.
        if (!TextUtils.isEmpty(payInfo)) {
            val payRunnable = Runnable {
                val alipay = PayTask(activity)
                val result: Map<String, String> = alipay.payV2(payInfo, true)
                val msg = Message()
                msg.what = 1001
                msg.obj = result
                resultHandler.sendMessage(msg)
            }
            val payThread = Thread(payRunnable)
            payThread.start()
        }
    }

    /**
     * 微信支付
     */
    private fun payWeChat(activity: Activity, payInfo: String) {
        if (!TextUtils.isEmpty(payInfo)) {
            val wxPayRequest: PayInfo = JSON.parseObject(payInfo, PayInfo::class.java)
            val api = WXAPIFactory.createWXAPI(activity, null)
            api.registerApp(appId)
            // The handler is stored in WxPayManager so that the code receiving the WeChat response
            // can reach it, because sendReq returns no payment result.
            WxPayManager.wxHandler = wxCallback
            if (isWeChatReady(api)) {
                val req = PayReq()
                req.appId = wxPayRequest.appId
                req.partnerId = wxPayRequest.partnerId
                req.prepayId = wxPayRequest.prepayId
                req.packageValue = wxPayRequest.packageValue
                req.nonceStr = wxPayRequest.nonceStr
                req.timeStamp = wxPayRequest.timeStamp
                req.sign = wxPayRequest.sign
                api.sendReq(req)
            } else {
                ToastUtils2.show(AppHolder.instance.app.getString(R.string.toast_pay_uninstall_weixin))
            }
        }
    }

    fun pay(activity: Activity, payType: Int, payInfo: String, payCallBack: PayCallback, wxCallback: IWXAPIEventHandler) {
        this.payCallBack = payCallBack
        this.wxCallback = wxCallback
        // Any payType other than 1 or 2 still overwrites the stored callbacks but starts no
        // payment.
        when (payType) {
            1 -> {
                payAlipay(activity, payInfo)
            }
            2 -> {
                payWeChat(activity, payInfo)
            }
        }
    }

    /**
     * 判断微信是否安装且版本支持
     */
    private fun isWeChatReady(wxApi: IWXAPI): Boolean {
        return wxApi.isWXAppInstalled && wxApi.wxAppSupportAPI >= 570425345
    }

    fun initAppId(appID: String) {
        appId = appID
    }
}
