/*
 * Negative speech-channel error codes from -61000 to -61009 with gaps between them. As const vals,
 * they are inlined at each use site.
 */
package com.sydetra.busi.digital.bean

object DigitalSpeechChannelErrorCode {
    const val AVATAR_DRIVER_UNAVAILABLE = -61000
    const val INVALID_SAMPLE_RATE = -61002
    const val OPEN_TIMEOUT = -61004
    const val SEND_FAILED = -61005
    const val SOCKET_CLOSED = -61006
    const val SOCKET_FAILURE = -61007
    const val BACKLOG_LIMIT = -61008
    const val RECONNECT_LIMIT = -61009
}
