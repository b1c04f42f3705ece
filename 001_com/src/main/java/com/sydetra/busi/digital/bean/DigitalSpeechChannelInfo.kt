/*
 * Reports whether streaming started; driveId, code and message default to null.
 */
package com.sydetra.busi.digital.bean

import androidx.annotation.Keep

@Keep
data class DigitalSpeechChannelInfo(
    val hasStartedStreaming: Boolean,
    val driveId: String? = null,
    val code: Int? = null,
    val message: String? = null
)
