/*
 * Pairs an event identifier with its payload, kept as a plain string.
 */
package com.sydetra.aiclassroom.live.bean.parse

import androidx.annotation.Keep

@Keep
data class RtmMessageBean(var eventId:String,var payload:String)
