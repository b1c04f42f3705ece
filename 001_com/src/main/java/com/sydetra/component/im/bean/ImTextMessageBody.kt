/*
 * Message body carrying plain text, one of the ImMessageBody implementations.
 */
package com.sydetra.component.im.bean

data class ImTextMessageBody(
    val text: String
) : ImMessageBody
