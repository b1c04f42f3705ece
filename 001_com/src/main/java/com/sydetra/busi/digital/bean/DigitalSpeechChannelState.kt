/*
 * Two outcomes a speech channel can report: connected or failed.
 */
package com.sydetra.busi.digital.bean

import androidx.annotation.Keep

@Keep
enum class DigitalSpeechChannelState {
    CONNECTED,
    FAILED
}
