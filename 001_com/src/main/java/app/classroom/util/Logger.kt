/*
 * Routes tagged messages at four levels through LogUtils. The init block sets the global tag
 * "classRoom", a stack depth of 1 and turns logging on before the first call. The short-named
 * methods forward to the four level methods, spreading their arguments again.
 */
package app.classroom.util

import com.blankj.utilcode.util.LogUtils

object Logger {
    val logLevel = 0

    init {
        // Runs once, when the object is first touched, so every method below logs with this
        // config.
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

    // The shorter names the classroom's files call these levels by.
    fun i(tag: String, vararg messages: Any?) = logInfo(tag, *messages)
    fun info(tag: String, vararg messages: Any?) = logInfo(tag, *messages)
    fun information(tag: String, vararg messages: Any?) = logInfo(tag, *messages)
    fun log(tag: String, vararg messages: Any?) = logInfo(tag, *messages)
    fun d(tag: String, vararg messages: Any?) = logDebug(tag, *messages)
    fun debug(tag: String, vararg messages: Any?) = logDebug(tag, *messages)
    fun verbose(tag: String, vararg messages: Any?) = logDebug(tag, *messages)
    fun error(tag: String, vararg messages: Any?) = logError(tag, *messages)
}
