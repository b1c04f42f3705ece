/*
 * Custom message body: an event name plus parameters, empty by default.
 */
package com.sydetra.component.im.bean

data class ImCustomMessageBody(
    val event: String,
    val params: Map<String, Any> = emptyMap()
) : ImMessageBody
