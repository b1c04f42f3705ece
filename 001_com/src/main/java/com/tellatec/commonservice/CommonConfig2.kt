package com.tellatec.commonservice

/**
 * Process-wide mutable settings with no synchronization. Every field keeps its default here until
 * some caller assigns it.
 */
object CommonConfig2 {
    var logLevel: Int = 0

    var cacheVersion: Int = 0

    var deviceId: String = ""

    var userId: String = ""

    var channelName: String = ""

    // TrainingArchivesInfoManager keeps the default archive id in channelName and the archives
    // list as JSON in userId; the older training home reads them in call form.
    fun archiveId(): String = channelName
    fun archivesJson(): String = userId

    var maxCacheSize: Int = 0

    var token: String = ""

    var retryCount: Int = 0

    var appVersion: String = ""

    var sessionId: String = ""

    var isDebugEnabled: Boolean = false

    var uploadEnabled: Boolean = true

    var logEndpoint: String = "ap-beijing.cls.tencentcs.com"

    var clsPrimaryValue: String = "TPFfLwWDDT8dMu1Rkm13C2JwcgqIl9/1K+rUjIayaxupBlLLyazSGvHcyL09f0/L"

    var clsSecondaryValue: String = "ipsmn8bG/7fgnOpPZHEHyBXUm9Q2O2pHHuR5FpPSdrDDLzn8AkUvK+Pfwy7+0H42"

    var topicId: String = "YOUR_CLS_TOPIC_ID"

    var secondaryTopicId: String = "YOUR_CLS_SECONDARY_TOPIC_ID"
}
