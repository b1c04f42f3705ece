/*
 * Sends a web-load log entry at the given level under the tag "WebLoad", with the message and URL
 * packed into one JSON string.
 */
package app.webview

import com.alibaba.fastjson.JSONObject
import com.tellatec.log.LogReport

class WebLoadLogger {
    companion object {
        fun reportWebLoad(level: String, msg: String, url: String) {
            val params = JSONObject().apply {
                put("msg", msg);
                put("url", url);
            }
            LogReport.getInstance().report(level, "WebLoad", "", params.toJSONString())
        }
    }
}
