/*
 * Sends a log line through LogReport, wrapping the message in a JSON object under "msg" with fixed
 * tags.
 */
package app.logging

import com.alibaba.fastjson.JSONObject
import com.tellatec.log.LogReport

object ReportLogger {

    @JvmStatic
    fun report(level: String, msg: String) {
        val params = JSONObject()
        params["msg"] = msg
        LogReport.getInstance().report(level, "AfterClass", "SpringEnglish", params.toJSONString())
    }
}
