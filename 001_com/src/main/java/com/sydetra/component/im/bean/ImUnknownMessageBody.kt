/*
 * Message body for unknown messages, keeping only a text value.
 */
package com.sydetra.component.im.bean

data class ImUnknownMessageBody(
    val text: String
) : ImMessageBody
