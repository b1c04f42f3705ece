/*
 * Sends log lines through LogReport under the fixed tag "MingXi". logEvent wraps the message, plus
 * a URL when one is given, in JSON under node "Courseware". logNodeEvent sends its raw text to any
 * node.
 */
package app.courseware.log

import com.tellatec.log.LogReport
import org.json.JSONObject

class CoursewareLog {
    companion object {
        fun logEvent(level: String, msg: String, url: String?) {
            val params = JSONObject()
            params.put("msg", msg)
            if (!url.isNullOrBlank()) {
                params.put("url", url)
            }
            LogReport.getInstance().report(level, "MingXi", "Courseware", params.toString())
        }

        /**
         * 日志上报到指定节点。
         * @param level 日志级别
         * @param node 节点标识
         * @param msg 日志内容
         */
        fun logNodeEvent(level: String, node: String, msg: String) {
            LogReport.getInstance().report(level, "MingXi", node, msg)
        }
    }
}
