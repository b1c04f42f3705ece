/*
 * Reports whether the JVM proxy system properties name an HTTP or HTTPS proxy, and sends an
 * analytics event when one is set.
 */
package com.tellatec.helper

import android.text.TextUtils
import com.tellatec.uicomponent.utils.MobclickUtils
import app.core.Logger as LogUtils

object NetIPUtil {
    /**
     * 是否开了代理
     */
    fun isProxyEnabled(): Boolean {
        try {
            val httpHost = System.getProperty("http.proxyHost")
            // A proxy counts only when its host is non-empty and its port is present. A
            // non-numeric port makes toInt throw, and the catch then returns false.
            val httpPort = System.getProperty("http.proxyPort")?.toInt() ?: -1
            val httpsHost = System.getProperty("https.proxyHost")
            val httpsPort = System.getProperty("https.proxyPort")?.toInt() ?: -1
            val isHttpProxyAvailable = !TextUtils.isEmpty(httpHost) && httpPort != -1
            val isHttpsProxyAvailable = !TextUtils.isEmpty(httpsHost) && httpsPort != -1
            val isProxyEnabled = isHttpProxyAvailable || isHttpsProxyAvailable
            LogUtils.log("-----SafeHelper-----是否代理-----$isProxyEnabled")

            if (isProxyEnabled) {
                MobclickUtils.reportEvent(MobclickUtils.safeProxy)
            }
            return isProxyEnabled
        } catch (e: Exception) {
            return false
        }
    }
}
