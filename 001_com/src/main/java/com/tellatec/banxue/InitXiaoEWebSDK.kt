/*
 * Initializes the XiaoEWeb SDK on a coroutine, reading appId and clientId from a JSON string in
 * the "config" preference store and turning on its local log.
 */
package com.tellatec.banxue

import android.app.Application
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.xiaoe.shop.webcore.core.XiaoEWeb
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.core.Logger as AppLogger
import app.core.SpHelper as ConfigStore

object InitXiaoEWebSDK {

    fun init(application: Application) {
        // 在协程中初始化小鹅通
        GlobalScope.launch {
            initXiaoEWeb(application)
        }
    }

    /**
     * 初始化小鹅通
     */
    private fun initXiaoEWeb(application: Application) {
        val config = ConfigStore.getInstance("config")
        val info = config.getString("dbj_android_xe_sdk_config")
        // If parsing gives null, both ids are null, and null or empty ids fall back to the fixed
        // strings passed below.
        val sdkConfigJson = JSON.parseObject(info)
        val appId = sdkConfigJson?.getString("appId")
        val clientId = sdkConfigJson?.getString("clientId")
        AppLogger.info("initXiaoEWeb:::::$info --- $appId   ---  $clientId")
        XiaoEWeb.init(
            application,
            if (TextUtils.isEmpty(appId)) {
                "YOUR_XIAOE_APP_ID"
            } else {
                appId
            },
            if (TextUtils.isEmpty(clientId)) {
                "YOUR_XIAOE_CLIENT_ID"
            } else {
                clientId
            },
            XiaoEWeb.WebViewType.X5
        )
        //开启本地日志功能。
        XiaoEWeb.isOpenLog(true)
    }

}
