/*
 * reportFailure packs the scene, phone, reason and URL into a JSON object and hands it to
 * reportError. reportError then launches a GlobalScope coroutine that serializes that object under
 * a fixed error node. It merges in device, network and user fields from buildCommonParams and
 * uploads the map through TxBoxReporter. Both calls return without waiting for the upload.
 */
package com.tellatec.passservice

import com.alibaba.fastjson.JSONObject
import com.tellatec.manager.AppServiceManager
import com.tellatec.report.txbox.TxBoxReporter
import app.core.AppHolder as AppHelper
import app.core.Logger
import app.core.SpHelper
import com.tellatec.helper.IpHelper
import analytics.DeviceInfo.DeviceInfoUtils as DeviceUtil
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object AccountLogReport {
    fun reportError(params: JSONObject) {
        // The catch covers only the launch call; the block itself runs later in its own coroutine.
        try {
            GlobalScope.launch {
                val txBoxParams = mutableMapOf<String, String>()
                txBoxParams["error_node"] = "图形验证码"
                txBoxParams["error_detail"] = params.toJSONString()
                // Common fields are added after the error fields, so a key with the same name
                // would replace them.
                txBoxParams.putAll(buildCommonParams())
                TxBoxReporter.initReporter().upload(txBoxParams)
            }
        } catch (error: Exception) {
            Logger.d("Live_Call", "enterRoomReport-error:$error");
            error.printStackTrace()
        }
    }

    fun reportFailure(scene: String, phone: String, reason: String, url: String) {
        val params = JSONObject()
        params["sendFrom"] = scene
        params["phone"] = phone
        params["reason"] = reason
        params["url"] = url
        reportError(params)
    }

    /**
     * The map is rebuilt on each call, so values such as time, network and IPs reflect the moment
     * of reporting.
     */
    private fun buildCommonParams(): Map<String, String> {
        return mutableMapOf<String, String>().apply {
            put("app_v", DeviceUtil.getVersionName(AppHelper.getInstance().app.applicationContext) ?: "")
             put("package_name", DeviceUtil.getPackageName(AppHelper.getInstance().app.applicationContext))
             put("product", "1")
             put("sys", "2")
             put("source", "1")
             put("platform", "3")
             put("from", DeviceUtil.getChannel(AppHelper.getInstance().app.applicationContext))
             put("dev", DeviceUtil.deviceTag)
             put("screen", DeviceUtil.getScreenSize(AppHelper.getInstance().app.applicationContext))
             put("sys_v", DeviceUtil.systemVersion)
             put("imei", DeviceUtil.getDeviceId(AppHelper.getInstance().app.applicationContext))
             put("oaid", DeviceUtil.oaidOrEmpty)
             put("net_env", DeviceUtil.getNetWorkName2(AppHelper.getInstance().app.applicationContext))
             // When the preference has never been written, the value counts as enabled and gives
             // "1".
             put("httpDNS", if (SpHelper.getSp("sp_main").getBoolean("key_app_httpdns", true)) "1" else "0")
             put("localIp", IpHelper.getLocalIp(AppHelper.getInstance().app))
             put("remoteIp", IpHelper.remoteIp)
             // Gives "0" for a direct connection and "1" otherwise.
             put("proxy", if (IpHelper.isDirectConnect) "0" else "1")
             put("uid", AppServiceManager.userInfoService.uid)
             // Milliseconds are divided down to whole seconds, e.g. 123456789 ms becomes "123456".
             put("time", (System.currentTimeMillis() / 1000).toString()) //时间戳，这个为共有字段，每次自动赋值，无需手动赋值
        }
    }
}
