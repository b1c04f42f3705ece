/*
 * Holds the WeChat result handler that PayManager sets, along with paySuccessId, and passes the
 * app id on to PayManager.
 */
package pay

import android.content.Context
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

object WxPayManager {
    var wxHandler: IWXAPIEventHandler? = null
    var paySuccessId = 0
        private set
    fun init(context: Context, appId: String, paySuccessId: Int) {
        PayManager.initAppId(appId)
        this.paySuccessId = paySuccessId
    }
}
