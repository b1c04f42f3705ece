/*
 * Reports web-loading events as JSON under the tag "WebLoad"; serializeNulls keeps null fields in
 * that output.
 */
package com.sydetra.aiclassroom.web

import com.sydetra.aiclassroom.log.LogReport
import com.google.gson.GsonBuilder

object WebLogs {
    val gson = GsonBuilder()
        .serializeNulls()
        .create()

    object Reporter {
        fun log(level: String, msg: String) {
            // The message is wrapped as {"msg": ...}; logWithUrl adds a "url" key.
            val p = gson.toJson(mapOf("msg" to msg))
            LogReport.getInstance().report(
                level, "WebLoad", "", p
            )
        }

        fun logWithUrl(level: String, msg: String, url: String) {
            val p = gson.toJson(mapOf("msg" to msg, "url" to url))
            LogReport.getInstance().report(
                level, "WebLoad", "", p
            )
        }
    }
}
