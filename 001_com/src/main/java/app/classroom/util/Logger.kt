package app.classroom.util

import com.blankj.utilcode.util.LogUtils

object Logger {
    val logLevel = 0

    /**
     * This runs once, on the first access to Logger, before the first log call goes through.
     */
    init {
        LogUtils.r().x("classRoom").z(1)
        LogUtils.r().y(true)
    }

    // INFO级别日志
    fun logInfo(tag: String, vararg messages: Any?) {
        LogUtils.j(tag, messages)
    }

    // DEBUG级别日志
    fun logDebug(tag: String, vararg messages: Any?) {
        LogUtils.m(tag, messages)
    }

    // WARN级别日志
    fun logWarn(tag: String, vararg messages: Any?) {
        LogUtils.w(tag, messages)
    }

    // ERROR级别日志
    fun logError(tag: String, vararg messages: Any?) {
        LogUtils.N(tag, messages)
    }
}
