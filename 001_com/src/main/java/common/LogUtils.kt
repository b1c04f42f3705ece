package common

import app.classroom.util.Logger

/** The room chat's log lines (LiveImFragment), written to the classroom log. */
object LogUtils {
    fun logInfo(tag: String, message: String) = Logger.logInfo(tag, message)

    fun logEvent(tag: String, message: String) = Logger.logInfo(tag, message)
}
