package rtc

/** What an RtcClient reads when its engine is created. */
interface RtcInitConfig {
    /** The SDK's log file; null or empty keeps the SDK's own location. */
    fun logFilePath(): String?
}
