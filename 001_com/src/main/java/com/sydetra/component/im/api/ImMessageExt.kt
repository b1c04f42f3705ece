/*
 * Copies the message with extra merged into ext, and duplicate keys take extra's values.
 */
package com.sydetra.component.im.api

import com.sydetra.component.im.bean.ImMessage

fun ImMessage.withExt(extra: Map<String, Any>): ImMessage {
    val ext = HashMap(this.ext)
    ext.putAll(extra)
    return this.copy(ext = ext)
}
