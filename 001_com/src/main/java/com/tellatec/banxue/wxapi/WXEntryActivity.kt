/*
 * Receives WeChat SDK callbacks for mini program launches and sign-in authorization, then closes.
 * Each onStart builds an IWXAPI and hands it the current intent, which makes the SDK call onReq or
 * onResp here; onNewIntent does the same for a later intent. For sign-in, onResp turns the result
 * into an EventMessage sent through EventDispatcher to listeners elsewhere.
 */
package com.tellatec.banxue.wxapi

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.core.Logger
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import component.event.EventDispatcher
import app.event.EventMessage

class WXEntryActivity : AppCompatActivity(), IWXAPIEventHandler {

    private var api: IWXAPI? = null

    override fun onStart() {
        super.onStart()
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true)

        api?.apply {
            try {
                handleIntent(intent, this@WXEntryActivity)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Storing the new intent keeps getIntent current for the next onStart, which handles
        // whatever getIntent returns.
        setIntent(intent)
        api!!.handleIntent(intent, this)
    }

    /**
     * 微信发送请求到第三方应用时，会回调到该方法
     *
     * @param req 微信请求信息
     */
    override fun onReq(req: BaseReq?) {
    }

    /**
     * 第三方应用发送到微信的请求处理后的响应结果，会回调到该方法
     *
     * @param resp 微信响应信息
     */
    override fun onResp(resp: BaseResp?) {
        if (resp?.type == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            val response = resp as WXLaunchMiniProgram.Resp
            Logger.log("微信-extraData-" + response.extMsg)
        } else if (resp?.type == ConstantsAPI.COMMAND_SENDAUTH) {
            // Only ERR_OK, ERR_AUTH_DENIED and ERR_USER_CANCEL dispatch anything: success sends
            // the code under -101, the two refusals send a message under -102, and other codes are
            // only logged.
            val response = resp as SendAuth.Resp
            Logger.log("微信-授权登录-" + response.errCode + "code:" + response.code)
            // 判断结果码
            if (response.errCode == BaseResp.ErrCode.ERR_OK) {
                // 获取授权的code
                EventDispatcher.getInstance().dispatch(EventMessage(-101, response.code))
            } else if (response.errCode == BaseResp.ErrCode.ERR_AUTH_DENIED) {
                // 拒绝授权
                EventDispatcher.getInstance().dispatch(EventMessage(-102, "您拒绝了授权"))
            } else if (response.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                // 已取消授权
                EventDispatcher.getInstance().dispatch(EventMessage(-102, "您取消了授权"))
            }
        }
        // Runs for every response type, closing the activity once WeChat has answered.
        finish()
    }
}
