/*
 * Kinds of message content, including custom events alongside text and media.
 */
package com.sydetra.component.im.api

enum class ImMessageType {
    TEXT, VOICE, CUSTOM, IMAGE, VIDEO, FILE
}
