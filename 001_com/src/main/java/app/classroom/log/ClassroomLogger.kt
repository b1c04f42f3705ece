/*
 * Tags classroom events with the current session IDs and sends them to LogReport under the theme
 * "Live". Callers set the ID fields, and each log helper wraps its text under the key "msg" and
 * passes a fixed node name to reportEvent. reportEvent adds studentId and the IDs that belong to
 * that node, then sends the map as JSON. The fields are read when each event is reported, so
 * events logged before an ID is set carry an empty string for it.
 */
package app.classroom.log

import com.sydetra.aiclassroom.log.LogReport
import com.google.gson.GsonBuilder

/**
 * 课堂上统一埋点
 */
object ClassroomLogger {
    /**
     * 学员id
     */
    var studentId = ""

    /**
     * Rtm 相关参数
     */
    var rtmMemberId = ""
    var studentChannelId = ""
    var subclassChannelId = ""

    /**
     * 声网相关参数
     */
    var channelId = ""
    var liveRoomId = ""

    /**
     * 聊天室id
     */
    var chatroomId = ""

    /**
     * serializeNulls writes any null map value as a JSON null instead of leaving the key out.
     */
    private val gson = GsonBuilder().serializeNulls().create()
    /**
     * This writes into the caller's map and keeps insertion order. For example,
     * logRtcEvent("joined") produces {"msg":"joined","studentId":…,"liveRoomId":…,"channelId":…}.
     * A key the caller already set is overwritten but keeps its original position. The level is
     * passed on without the name check that ClsLogBridge applies.
     */
    fun reportEvent(
        level: String,
        node: String,
        detail: LinkedHashMap<String, String>
    ) {
        detail["studentId"] = studentId
        // Nodes other than ChatRoom, RTM, RTC and Stage (Oral, Game, StageToSpeak, Digital,
        // Shopping, AICourseware) carry only studentId.
        when (node) {
            "ChatRoom" -> {
                detail["chatroomId"] = chatroomId
            }
            "RTM" -> {
                detail["rtmMemberId"] = rtmMemberId
                detail["studentChannelId"] = studentChannelId
                detail["subclassChannelId"] = subclassChannelId
            }
            "RTC", "Stage" -> {
                detail["liveRoomId"] = liveRoomId
                detail["channelId"] = channelId
            }
        }
        LogReport.getInstance().report(
            level, "Live", node, gson.toJson(detail)
        )
    }

    /**
     * 连麦埋点
     */
    fun logStageEvent(msg: String, level: String = "info") {
        // Stage events get the same liveRoomId and channelId fields as RTC events. The level
        // defaults to "info" when not given.
        reportEvent(
            level,
            "Stage",
            linkedMapOf(
                "msg" to msg
            )
        )
    }

    /**
     * 连麦埋点
     */
    fun logStageInfo(msg: String) {
        // Same as logStageEvent(msg) at the default "info" level.
        logStageEvent(msg)
    }

    /**
     * RTC事件打点
     */
    fun logRtcEvent(msg: String, level: String = "info") {
        reportEvent(
            level,
            "RTC",
            linkedMapOf(
                "msg" to msg
            )
        )
    }

    /**
     * RTC事件打点
     */
    fun logRtcInfo(msg: String) {
        logRtcEvent(msg)
    }

    /**
     * RTM事件打点
     */
    fun logRtmEvent(level: String, msg: String) {
        // Here level comes before msg, the reverse of logStageEvent and logRtcEvent, so positional
        // calls must follow each signature.
        reportEvent(
            level,
            "RTM",
            linkedMapOf(
                "msg" to msg
            )
        )
    }

    /**
     * OralEvent 开口说埋点
     */
    fun logOralEvent(level: String, msg: String) {
        reportEvent(
            level,
            "Oral",
            linkedMapOf(
                "msg" to msg
            )
        )
    }

    /**
     * 聊天室埋点
     */
    fun logChatRoomEvent(level: String, msg: String) {
        reportEvent(
            level,
            "ChatRoom",
            linkedMapOf(
                "msg" to msg
            )
        )
    }

    /**
     * 游戏事件埋点
     */
    fun logGameEvent(level: String, msg: String) {
        reportEvent(
            level,
            "Game",
            linkedMapOf(
                "msg" to msg
            )
        )
    }

    /**
     * 上台发言事件埋点
     */
    fun logStageToSpeakInfo(msg: String) {
        // The level is always "info", and no IDs beyond studentId are added.
        reportEvent(
            "info",
            "StageToSpeak",
            linkedMapOf(
                "msg" to msg
            )
        )
    }

    /**
     * 数字人事件埋点
     */
    fun logDigitalEvent(level: String, msg: String) {
        reportEvent(
            level,
            "Digital",
            linkedMapOf(
                "msg" to msg
            )
        )
    }

    /**
     * 购物事件埋点
     */
    fun logShoppingInfo(msg: String) {
        reportEvent(
            "info",
            "Shopping",
            linkedMapOf(
                "msg" to msg
            )
        )
    }

    /**
     * AI课件事件埋点
     */
    fun logCoursewareEvent(level: String, msg: String) {
        // The node name "AICourseware" gets no extra IDs, so only msg and studentId are sent.
        reportEvent(
            level,
            "AICourseware",
            linkedMapOf(
                "msg" to msg
            )
        )
    }

}
