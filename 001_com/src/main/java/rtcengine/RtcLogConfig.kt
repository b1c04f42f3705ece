package rtcengine

import rtc.RtcInitConfig

/** The engine's start settings: where the SDK writes its log. */
class RtcLogConfig : RtcInitConfig {
    private var logFilePath: String? = null

    fun setLogFilePath(path: String?) {
        logFilePath = path
    }

    override fun logFilePath(): String? = logFilePath
}
