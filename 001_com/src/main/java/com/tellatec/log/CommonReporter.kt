/*
 * Sends one log record per call to the shared ReportServiceManager under a fixed topic id. Each
 * record merges the caller's fields and the user's uid with a device and app map that is built
 * once, then adds network state read at send time.
 */
package com.tellatec.log

import analytics.DeviceInfo.DeviceInfoUtils
import com.tellatec.helper.NetIPUtil
import com.tellatec.manager.AppServiceManager
import app.core.AppHolder
import app.core.SpHelper

/**
 * 公用的上报
 */
object CommonReporter {

    /**
     * Built once, when the object is first used, so every later report reuses these device and app
     * values unchanged; a null lookup becomes an empty string.
     */
    private val commonParams = mutableMapOf<String, String>().apply {
        put("app_v", DeviceInfoUtils.getVersionName(AppHolder.getInstance().app.applicationContext) ?: "")
        put("package_name", DeviceInfoUtils.getPackageName(AppHolder.getInstance().app.applicationContext) ?: "")
        put("product", "1")
        put("sys", "2")
        put("source", "1")
        put("platform", "3")
        put("from", DeviceInfoUtils.getChannel(AppHolder.getInstance().app.applicationContext))
        put("dev", DeviceInfoUtils.deviceTag)
        put("screen", DeviceInfoUtils.getScreenSize(AppHolder.getInstance().app.applicationContext))
        put("sys_v", DeviceInfoUtils.systemVersion)
        put("imei", DeviceInfoUtils.getDeviceId(AppHolder.getInstance().app.applicationContext) ?: "")
        put("oaid", DeviceInfoUtils.oaidOrEmpty)
    }

    private const val appKey = "YOUR_TOPIC_ID"

    /**
     * Runs on each report because network type, proxy and the HTTP DNS switch can change; a thrown
     * exception is only printed, so keys set before it stay and the record is still sent.
     */
    private fun addNetworkParams(attr: MutableMap<String, String>) {
        try {
            attr["net_env"] = DeviceInfoUtils.getNetWorkName2(AppHolder.getInstance().app.applicationContext)
            // "0" only when no HTTP(S) proxy is set.
            attr["isProxy"] = if (!NetIPUtil.isProxyEnabled()) {
                "0"
            } else {
                "1"
            }
            val spHelper = SpHelper.getSp("sp_main")
            // A missing key counts as enabled.
            val enableHttpDns = spHelper.getBoolean("key_app_httpdns", true)
            attr["isHttpDNSOpen"] = if (enableHttpDns) {
                "1"
            } else {
                "0"
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun report(level: String, theme: String, node: String?, detail: String) {
        val topicParams = mutableMapOf<String, String>().apply {
            put("level", level)
            put("theme", theme)
            put("node", node ?: "")
            put("detail", detail)
            put("uid", AppServiceManager.getUserInfoService().uid)
        }
        // Added after the topic fields, so a common key with the same name would overwrite the
        // caller's value.
        topicParams.putAll(commonParams)
        addNetworkParams(topicParams)
        ReportServiceManager.instance.report(appKey, topicParams)
    }
}
