/*
 * Voice message body with optional local and remote locations and length in seconds.
 */
package com.sydetra.component.im.bean

data class ImVoiceMessageBody(
    val localUri: String?,
    val remoteUrl: String?,
    val lengthSeconds: Int
) : ImMessageBody
