/*
 * OkHttp event listener whose factory creates a fresh instance per call, while the two log buffers
 * are companion state shared by all instances.
 */
package com.tellatec.report.txbox

import okhttp3.Call
import okhttp3.EventListener

class LogEventListener : EventListener() {
    companion object {
        val factory = Factory { call ->
            LogEventListener()
        }
        var callLog = StringBuilder()
        var connectLog = StringBuilder()
        fun clearLogs(){
            callLog.clear()
            connectLog.clear()
        }
    }
}
