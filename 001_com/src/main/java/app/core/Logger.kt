/*
 * Every name here forwards to one of the four level methods d, i, w and e, so logToFile,
 * logMessage and the other error aliases all write to logcat through Log.e.
 */
package app.core

import android.util.Log

/**
 * The app's log facade over android.util.Log. Calls without a tag log under [TAG] (Kotlin's
 * one-string calls pick the tag form, which then logs the string as the message); several
 * messages are joined with spaces.
 */
object Logger {
    private const val TAG = "Logger"

    /**
     * joinToString calls toString on each element, so a null message prints as null.
     */
    private fun text(messages: Array<out Any?>) = messages.joinToString(" ")

    /**
     * Any?.toString gives "null" for null, so a null message still logs rather than throwing.
     */
    @JvmStatic fun d(msg: Any?) { Log.d(TAG, msg.toString()) }
    /**
     * With no extra arguments the tag is the message: d("ready") logs "ready" under Logger, while
     * d("Net", "code", 5) logs "code 5" under Net.
     */
    @JvmStatic fun d(tag: String?, vararg msg: Any?) { if (msg.isEmpty()) d(tag as Any?) else Log.d(tag, text(msg)) }
    @JvmStatic fun debug(msg: Any?) = d(msg)
    @JvmStatic fun debug(tag: String?, vararg msg: Any?) = d(tag, *msg)
    @JvmStatic fun log(msg: Any?) = d(msg)
    @JvmStatic fun log(tag: String?, vararg msg: Any?) = d(tag, *msg)
    @JvmStatic fun logWithTag(tag: String?, vararg msg: Any?) = d(tag, *msg)

    @JvmStatic fun i(msg: Any?) { Log.i(TAG, msg.toString()) }
    @JvmStatic fun i(tag: String?, vararg msg: Any?) { if (msg.isEmpty()) i(tag as Any?) else Log.i(tag, text(msg)) }
    @JvmStatic fun info(msg: Any?) = i(msg)
    @JvmStatic fun info(tag: String?, vararg msg: Any?) = i(tag, *msg)

    @JvmStatic fun w(msg: Any?) { Log.w(TAG, msg.toString()) }
    @JvmStatic fun w(tag: String?, vararg msg: Any?) { if (msg.isEmpty()) w(tag as Any?) else Log.w(tag, text(msg)) }
    @JvmStatic fun warn(tag: String?, vararg msg: Any?) = w(tag, *msg)

    @JvmStatic fun e(msg: Any?) { Log.e(TAG, msg.toString()) }
    /**
     * The same rule as d: e("boom") logs under Logger, and e("Io", err) logs err's text under Io.
     */
    @JvmStatic fun e(tag: String?, vararg msg: Any?) { if (msg.isEmpty()) e(tag as Any?) else Log.e(tag, text(msg)) }
    @JvmStatic fun error(msg: Any?) = e(msg)
    @JvmStatic fun error(tag: String?, vararg msg: Any?) = e(tag, *msg)
    @JvmStatic fun logE(msg: Any?) = e(msg)
    @JvmStatic fun logError(msg: Any?) = e(msg)
    @JvmStatic fun logMessage(msg: Any?) = e(msg)
    /**
     * Writes through Log.e to logcat, with the same tag rule as e.
     */
    @JvmStatic fun logToFile(tag: String?, vararg msg: Any?) = e(tag, *msg)
}
