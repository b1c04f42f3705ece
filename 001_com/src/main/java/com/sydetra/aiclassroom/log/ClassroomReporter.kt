/*
 * Sends one log report per call to the configured url through ReportServiceManager. Each report
 * merges the caller's fields, uid, shared headers, the HTTP DNS flag and the network type.
 */
package com.sydetra.aiclassroom.log

import com.blankj.utilcode.util.NetworkUtils
import com.sydetra.aiclassroom.manager.ClassroomDnsOption
import com.sydetra.aiclassroom.manager.ClassroomManager
import com.tellatec.log.ReportServiceManager
import app.classroom.util.buildHeaders

object ClassroomReporter {
    @JvmField
    var url = ""

    private val commonHeaders: MutableMap<String, String> = mutableMapOf()

    /**
     * Headers are built once, on first use; the network type is removed here and read fresh on
     * each report instead.
     */
    init {
        commonHeaders.putAll(buildHeaders())
        commonHeaders.remove("x-networkType")
    }

    @JvmStatic
    fun report(level: String, theme: String, node: String?, detail: String) {
        // Reports are dropped silently while url is empty.
        if (url.isEmpty()) return
        val params = mutableMapOf<String, String>()
        params["level"] = level
        params["theme"] = theme
        params["node"] = node ?: ""
        params["detail"] = detail
        params["uid"] = ClassroomManager.getUid()
        // Header keys are added after the caller's fields, so a header with the same name
        // overwrites that field.
        params.putAll(commonHeaders)
        params["isHttpDnsOpen"] = if (ClassroomDnsOption.isOpenHttpDns) "1" else "0"
        // If reading the network type fails, the trace is printed and the report is still sent
        // without that key.
        try {
            params["x-networkType"] = NetworkUtils.getNetworkType().toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        ReportServiceManager.instance.report(url, params)
    }
}
