package analytics

import com.google.gson.Gson
import com.sydetra.aiclassroom.log.LogReport
import com.tellatec.livenew.classroom.bean.Classroom

/**
 * The live classroom's log reports (also imported as d4., liveboot., logging., report.): each call
 * becomes one LogReport record under theme "Live", with the message as {"msg": ...} and the node
 * that names the classroom part (RTC, RTM, IM, or LiveNew for the rest). Once the room has bound
 * its user, each record also carries the student and the live channel.
 */
object AnalyticsReporter {
    private const val NODE = "LiveNew"
    private val gson = Gson()
    private var user: Map<String, String> = emptyMap()

    /** The student and the room that the room's later records name (LiveBootActivity, on entry). */
    fun bindUser(studentId: String, classroom: Classroom?) {
        user = mapOf("student_id" to studentId, "channel_id" to (classroom?.liveInfo?.channelId ?: ""))
    }

    /** The reporter in the form the stage list calls it: message first, then the level. */
    val instance = Tracker

    object Tracker {
        fun log(msg: String, level: String = "info") = send(level, NODE, msg)
        fun track(msg: String) = send("info", NODE, msg)
    }

    fun report(msg: String?) = send("info", NODE, msg)
    fun report(level: String, msg: String?) = send(level, NODE, msg)
    fun report(code: Int, msg: String?) = send("error", NODE, "code:$code, msg:$msg")

    /** A record whose fields the caller has filled, after the bound user's. */
    fun report(level: String, detail: Map<String, *>) =
        LogReport.getInstance().report(level, "Live", NODE, gson.toJson(user + detail))

    /** With [detail], the message is added to its fields (an empty message adds nothing). */
    fun log(level: String, msg: String, detail: Map<String, *>? = null) {
        if (detail == null) return send(level, NODE, msg)
        val fields = LinkedHashMap<String, Any?>(detail)
        if (msg.isNotEmpty()) fields["msg"] = msg
        report(level, fields)
    }

    fun debug(msg: String?) = send("debug", NODE, msg)
    fun info(msg: String?) = send("info", NODE, msg)
    fun warn(msg: String?) = send("warn", NODE, msg)
    fun reportEvent(msg: String?) = send("info", "Event", msg)
    fun logRtcInfo(msg: String?) = send("info", "RTC", msg)
    fun logRtcWarn(msg: String?) = send("warn", "RTC", msg)
    fun logRtm(level: String, msg: String?) = send(level, "RTM", msg)
    fun logIm(level: String, msg: String?) = send(level, "IM", msg)

    /** Leaving the room unbinds its user; LogReport keeps its own queue. */
    fun release() {
        user = emptyMap()
    }

    private fun send(level: String, node: String, msg: String?) =
        LogReport.getInstance().report(level, "Live", node, gson.toJson(user + mapOf("msg" to (msg ?: ""))))
}
