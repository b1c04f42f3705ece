/*
 * Holds the WeChat result handler and the pay mode, and passes the app id to PayUtil at init.
 */
package com.tellatec.pay

import android.content.Context
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

object PayManager {

    var callback: IWXAPIEventHandler? = null
    var payMode: Int = 0
        private set

    fun init(context: Context, appId: String, payMode: Int) {
        PayUtil.setAppId(appId)
        this.payMode = payMode
    }
}
