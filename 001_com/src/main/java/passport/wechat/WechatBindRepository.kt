/*
 * Sends WeChat bind and unbind requests as POSTs to fixed passport paths on HostConfig.cdnHost and
 * unwraps the BindWxModel response. Each call adds the common params, then the caller's body
 * params, and sends LoginManager.token as the Authorization header. Both URLs are built once, when
 * the object is first used.
 */
package passport.wechat

import app.response.unwrapResponse
import com.tellatec.commonservice.AppOptions
import com.tellatec.commonservice.HostConfig
import com.tellatec.passservice.bindWx.data.model.BindWxModel
import com.tellatec.passservice.login.LoginManager
import app.http.HttpClient

object WechatBindRepository{
    private val BIND_URL = HostConfig.cdnHost+"/passport/wechat/bind"
    private val UNBIND_URL = HostConfig.cdnHost+"/passport/wechat/unbound"

    /**
     * 绑定微信
     * @param params Body 参数
     */
    fun bindWechat(params:Map<String,String>):BindWxModel {
        return HttpClient.getInstance().doPost().params(AppOptions.CommonConfig.getCommonParams()).params(params).addHeader("Authorization", LoginManager.token).url(BIND_URL).build().execute(BindWxModel::class.java).unwrapResponse()
    }

    /**
     * 解绑微信
     * @param params Body 参数
     */
    fun unbindWechat(params:Map<String,String>):BindWxModel {
        return HttpClient.getInstance().doPost().params(AppOptions.CommonConfig.getCommonParams()).params(params).addHeader("Authorization", LoginManager.token).url(UNBIND_URL).build().execute(BindWxModel::class.java).unwrapResponse()
    }
}
