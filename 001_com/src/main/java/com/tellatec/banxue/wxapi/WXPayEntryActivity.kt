/*
 * Receives WeChat Pay results from the SDK and passes them on to WxPayManager's handler, closing
 * right after. onStart creates the IWXAPI and hands it the launching intent, and onNewIntent does
 * the same for later intents, which leads the SDK to call onResp.
 */
package com.tellatec.banxue.wxapi

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import pay.WxPayManager

class WXPayEntryActivity : AppCompatActivity(), IWXAPIEventHandler {

    private var api: IWXAPI? = null

    override fun onStart() {
        super.onStart()
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true)
        api?.apply {
            try {
                handleIntent(intent, this@WXPayEntryActivity)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        api!!.handleIntent(intent, this)
    }


    override fun onReq(baseReq: BaseReq?) {
    }

    override fun onResp(baseResp: BaseResp) {
        //支付回调
        if (baseResp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Skipped silently when no handler is registered, so the result is dropped.
            WxPayManager.wxHandler?.onResp(baseResp)
        }
        finish()
    }
}
