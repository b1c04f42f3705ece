package app.classroom.util

import com.blankj.utilcode.util.LogUtils

object Logger {
    val logLevel = 0

    /**
     * This runs once, on the first access to Logger, before the first log call goes through.
     */
    init {
        LogUtils.getConfig().setGlobalTag("classRoom").setStackDeep(1)
        LogUtils.getConfig().setLogSwitch(true)
    }

    // INFO级别日志
    fun logInfo(tag: String, vararg messages: Any?) {
        LogUtils.iTag(tag, messages)
    }

    // DEBUG级别日志
    fun logDebug(tag: String, vararg messages: Any?) {
        LogUtils.dTag(tag, messages)
    }

    // WARN级别日志
    fun logWarn(tag: String, vararg messages: Any?) {
        LogUtils.wTag(tag, messages)
    }

    // ERROR级别日志
    fun logError(tag: String, vararg messages: Any?) {
        LogUtils.eTag(tag, messages)
    }
}
