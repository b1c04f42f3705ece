/*
 * Decides from stored settings whether HTTP requests should be intercepted, and which hosts and
 * MIME types qualify. The JSON config is read again from the "config" store on every call through
 * getHttpDnsConfig, so each check parses it anew. shouldInterceptHttp combines a local switch with
 * isXpageEnabled, which needs isFullOpenHttpDns plus matching version, system and channel lists.
 * isHostInHttpDnsList and isMimeIntercepted depend instead on isHttpDnsConfigValid. For MIME
 * types, the code falls back to a default list of web types when the config is absent or
 * unparsable, and also when isHttpDnsConfigValid is not true or httpdnsResourceMime is empty.
 */
package com.tellatec.commonservice

import analytics.DeviceInfo
import app.core.AppHolder
import app.core.Logger
import app.core.SpHelper
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray

class HttpDnsUtils {
    companion object HttpDnsSwitch {
        const val TAG = "HttpDdsXpageUtils"

        /**
         * 获取配置
         */
        fun getHttpDnsConfig(): String? {
            val sp = SpHelper.getSp("config")
            val dbjId = sp.getString("dbj_android_httpdns_config")
            return dbjId
        }


        /**
         * 本地开关 & xpage
         */
        fun shouldInterceptHttp(): Boolean {
            // The remote check always runs, and it runs before the local switch is read; either
            // one being true is enough to intercept.
            var isXpageEnabled = isXpageEnabled()
            val sp = SpHelper.getSp("sp_main")
            val isLocalEnabled = sp.getBoolean("key_host_httpdns", false)
            Logger.i(
                TAG,
                "本地开关:$isLocalEnabled, xpage:$isXpageEnabled"
            )

            return if (isLocalEnabled || isXpageEnabled) {
                Logger.i(TAG, "拦截 Http请求")
                true
            } else {
                Logger.i(TAG, "不拦截 Http请求")
                false
            }
        }

        /**
         * 通过Xpage配置，开关控制本地是否需要拦截
         */
        fun isXpageEnabled(): Boolean {
            var httpDnsConfig = getHttpDnsConfig()
            Logger.i(TAG, "我是x配置数据: $httpDnsConfig")
            if (httpDnsConfig.isNullOrEmpty()) {
                Logger.i(TAG, "x配置数据为空，不拦截")
                return false
            }
            try {
                // Malformed JSON or a missing key or array lets a null reach non-null Kotlin code,
                // which throws; the catch turns that into false.
                val config = JSON.parseObject(httpDnsConfig)
                val isFullOpenHttpDns = config.getBoolean("isFullOpenHttpDns")
                var channel = config.getJSONArray("channel")
                var systems = config.getJSONArray("systems")
                var versions = config.getJSONArray("versions")
                // Checks run in a fixed order: the full-open flag, then versions, systems and
                // channel. The first one that fails returns false.
                if (!isFullOpenHttpDns) {
                    return false
                }
                if (matchesVersion(versions) == false) {
                    return false
                }
                if (matchesSystem(systems) == false) {
                    return false
                }
                if (matchesChannel(channel) == false) {
                    return false
                }
                return true
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return false
        }
        /**
         * 校验是否支持该接口
         */
        fun isHostInHttpDnsList(hostName: String?): Boolean {
            var httpDnsConfig = getHttpDnsConfig()
            if (httpDnsConfig.isNullOrEmpty()) {
                return false
            }
            try {
                val config = JSON.parseObject(httpDnsConfig)
                val isHttpDnsConfigValid = config.getBoolean("isHttpDnsConfigValid")
                val httpDnsHosts =
                    config.getString("httpdnsResourceHosts").toString()
                // Only an explicit true passes; null or false falls through to false. The test is
                // a substring search on the raw httpdnsResourceHosts text, so a host "img.a.com"
                // matches a config string that contains "cdn.img.a.com".
                if (isHttpDnsConfigValid == true) {
                    //并且判断 url 是否合法
                    return httpDnsHosts.contains(hostName.toString())
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return false
        }

        /**
         * 判断是否包含系统
         */
        fun matchesSystem(systems: JSONArray): Boolean {
            // An empty list rejects and "all" accepts any device. Otherwise the device's
            // systemVersion must be non-empty and must equal one entry.
            if (systems.isEmpty()) {
                return false
            }
            if (systems.contains("all")) {
                return true
            }
            val systemName = DeviceInfo.systemVersion
            if (TextUtils.isEmpty(systemName) == false && systems.contains(systemName)) {
                return true
            }
            Logger.i(TAG, "systemsContains, systemName=" + systemName + ", result:" + "系统版本不匹配")
            return false
        }
        /**
         * 判断该版本，是否需要支持
         */
        fun matchesVersion(versions: JSONArray): Boolean {
            // Same rule as matchesSystem, applied to the app's version name.
            if (versions.isEmpty()) {
                return false
            }
            if (versions.contains("all")) {
                return true
            }
            val versionName =
                DeviceInfo.getVersionName(AppHolder.getInstance().app.applicationContext)
            if (TextUtils.isEmpty(versionName) == false && versions.contains(versionName)) {
                return true
            }
            Logger.d(
                TAG, "versionsContains, versionName:" + versionName + ", result:" + "版本名称不匹配"
            )
            return false
        }

        /**
         * 判断是否包含渠道号
         */
        fun matchesChannel(xChannel: JSONArray): Boolean {
            if (xChannel.isEmpty()) {
                return false
            }
            if (xChannel.contains("all")) {
                return true
            }
            // This matcher, unlike the other two, does not check the channel name for emptiness;
            // the result is whether the list holds it.
            val chanelName =
                DeviceInfo.getChannel(AppHolder.getInstance().app.applicationContext)
            return xChannel.contains(chanelName)
        }

        /**
         * 判断是否需要拦截请求
         */
        fun isMimeIntercepted(mime: String?): Boolean {
            if (mime == null) {
                return false
            }
            // With no stored config, the default web types decide. With a config, the configured
            // prefixes decide only when isHttpDnsConfigValid is true and httpdnsResourceMime is
            // non-empty.
            val httpDnsConfig = getHttpDnsConfig()
            if (httpDnsConfig.isNullOrEmpty()) {
                if (isDefaultWebMime(mime)) {
                    return true
                }
                return false
            }
            val config = try {
                JSON.parseObject(httpDnsConfig)
            } catch (e: Exception) {
                e.printStackTrace()
                return isDefaultWebMime(mime)
            }
            val isHttpDnsConfigValid = config.getBoolean("isHttpDnsConfigValid")
            val httpDnsResourceMime =
                config.getString("httpdnsResourceMime").toString()

            if (isHttpDnsConfigValid == true && httpDnsResourceMime.isEmpty() == false) {
                val mimeList =
                    httpDnsResourceMime.split(",")
                for (str in mimeList) {
                    if (mime.startsWith(str)) {
                        return true
                    }
                }
                return false
            } else {
                //默认
                if (isDefaultWebMime(mime)) {
                    return true
                }
                return false
            }
        }

        /**
         * 默认拦截格式
         */
        fun isDefaultWebMime(mime: String): Boolean {
            // Matches by prefix, so "image/png" and "text/css" pass while "application/json" does
            // not.
            if (mime.startsWith("image") || mime.startsWith("audio") || mime.startsWith("video") || mime.startsWith(
                    "text"
                ) || mime.startsWith("application/javascript") || mime.startsWith("text/javascript")
            ) {
                Logger.e("$TAG --- responseCode  $mime")
                return true
            }
            Logger.e("$TAG --- webMimeTypeDefault  false")
            return false
        }
    }
}
