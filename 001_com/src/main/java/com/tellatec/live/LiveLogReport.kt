/*
 * Reports live-room errors. bjyLiveErrorReport does its work in a GlobalScope coroutine, so it
 * returns at once. The coroutine builds one flat string map from three parts: the error node, a
 * JSON error-detail string from getErrorDetail, and app, device, network and user fields from
 * getCommonParams. It then passes the map to TxBoxReporter for upload. The helpers read shared
 * singletons for every report, and any exception is logged and swallowed, so callers never see a
 * failure.
 */
package com.tellatec.live

import com.alibaba.fastjson.JSONObject
import com.tellatec.manager.AppServiceManager
import analytics.DeviceInfo.DeviceInfoUtils as DeviceUtil
import com.tellatec.helper.IpHelper
import com.tellatec.report.txbox.TxBoxReporter
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.core.AppHolder as AppHelper
import app.core.Logger
import app.core.SpHelper

object LiveLogReport {

    /**
     * Missing keys in params do not fail the report: getErrorDetail turns each one into a default
     * value.
     */
    fun bjyLiveErrorReport(node: String, params: JSONObject) {
        GlobalScope.launch {
            try {
                val map = mutableMapOf<String, String>()
                map["error_node"] = node
                map["error_detail"] = getErrorDetail(params)
                // The common fields are merged last, so a common key with the same name would
                // replace error_node or error_detail, but the keys shown here are all different.
                map.putAll(getCommonParams())
                TxBoxReporter.initReporter().upload(map)
            } catch (e: Exception) {
                Logger.d("Live_Call", "enterRoomReport-error:$e")
                e.printStackTrace()
            }
        }
    }

    /**
     * Every value is a string, and a null version name becomes an empty string.
     */
    private fun getCommonParams(): Map<String, String> {
        val map = mutableMapOf<String, String>()
        val deviceUtil = DeviceUtil
        map["app_v"] = deviceUtil.getVersionName(AppHelper.getInstance().app.applicationContext) ?: ""
        map["package_name"] = deviceUtil.getPackageName(AppHelper.getInstance().app.applicationContext)
        map["product"] = "1"
        map["sys"] = "2"
        map["source"] = "1"
        map["platform"] = "3"
        map["from"] = deviceUtil.getChannel(AppHelper.getInstance().app.applicationContext)
        map["dev"] = deviceUtil.deviceTag
        map["screen"] = deviceUtil.getScreenSize(AppHelper.getInstance().app.applicationContext)
        map["sys_v"] = deviceUtil.systemVersion
        map["imei"] = deviceUtil.getDeviceId(AppHelper.getInstance().app.applicationContext)
        map["oaid"] = deviceUtil.oaidOrEmpty
        map["net_env"] = deviceUtil.getNetWorkName2(AppHelper.getInstance().app.applicationContext)
        // If the preference key has never been written, the default true makes this "1".
        map["httpDNS"] = if (SpHelper.getSp("sp_main").getBoolean("key_app_httpdns", true)) "1" else "0"
        map["localIp"] = IpHelper.getLocalIp(AppHelper.getInstance().app)
        map["remoteIp"] = IpHelper.remoteIp
        // "0" means a direct connection and "1" means any other connection.
        map["proxy"] = if (IpHelper.isDirectConnect) "0" else "1"
        map["uid"] = AppServiceManager.userInfoService.uid
        // Integer division truncates milliseconds to whole Unix seconds, so 5999 ms gives "5".
        map["time"] = (System.currentTimeMillis() / 1000).toString()
        return map
    }

    /**
     * Builds an object with code, desc and a nested params object, and returns it serialized as
     * one JSON string.
     */
    private fun getErrorDetail(params: JSONObject): String {
        val errorDetailObj = JSONObject()
        // code is left out only when err_code is exactly "-1". A missing err_code is null, which
        // is not equal to "-1", so it produces "code":"".
        if ("-1" != params.getString("err_code")) {
            errorDetailObj["code"] = params.getString("err_code") ?: ""
        }
        errorDetailObj["desc"] = params.getString("err_msg") ?: ""
        val paramsObj = JSONObject()
        paramsObj["bjyRoomId"] = params.getString("roomId") ?: ""
        paramsObj["bjySign"] = params.getString("sign") ?: ""
        paramsObj["bjyUid"] = params.getString("uid") ?: ""
        paramsObj["bjyName"] = params.getString("userName") ?: ""
        paramsObj["bjyAvatar"] = params.getString("userAvatar") ?: ""
        // Unlike the other fields, groupId and role fall back to "0" instead of an empty string.
        paramsObj["bjyGroupId"] = params.getString("groupId") ?: "0"
        paramsObj["bjyRole"] = params.getString("role") ?: "0"
        paramsObj["bjyPrivateDomain"] = params.getString("privateDomain") ?: ""
        paramsObj["bjyJoinCode"] = params.getString("joinCode") ?: ""
        paramsObj["lessonId"] = params.getString("lessonId") ?: ""
        // Storing the object itself, not its string, keeps params nested in the output instead of
        // as an escaped string.
        errorDetailObj["params"] = paramsObj
        return errorDetailObj.toJSONString()
    }
}
