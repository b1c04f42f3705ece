/*
 * Forwards log messages to LogReport under one fixed tag, with a second tag naming the area: empty
 * for course logs, or digital, camp or zip download.
 */
package app.telterex.log

import com.alibaba.fastjson.JSONObject
import com.tellatec.log.LogReport

object TelteRexLog {
    private const val SUPER_READ = "TelteRex"
    private const val READ_DIGITAL = "Digital"
    private const val READ_CAMP = "TelteRexCamp"
    private const val ZIP_DOWNLOAD = "ZipDownload"

    // Callers reach the logger as TelteRexLog.instance as well.
    val instance: TelteRexLog get() = this

    // 课程/课件 -> 日志
    fun log(level: String, msg: String) {
        LogReport.getInstance().report(level, SUPER_READ, "", msg)
    }


    //json 日志
    fun reportJson(level: String, msg: String, url: String? = null) {
        // Wraps the message and the optional url into one JSON object, so both travel in the
        // single message string.
        val params = JSONObject().apply {
            put("msg", msg)
            put("url", url)
        }
        LogReport.getInstance().report(level, SUPER_READ, "", params.toJSONString())
    }

    //听声 -> 日志
    fun reportDigital(level: String, msg: String) {
        LogReport.getInstance().report(level, SUPER_READ, READ_DIGITAL, msg)
    }

    //赛场 -> 日志
    fun reportCamp(level: String, msg: String) {
        LogReport.getInstance().report(level, SUPER_READ, READ_CAMP, msg)
    }

    //资源下载 -> 日志
    fun reportZipDownload(level: String, msg: String) {
        LogReport.getInstance().report(level, SUPER_READ, ZIP_DOWNLOAD, msg)
    }
}
