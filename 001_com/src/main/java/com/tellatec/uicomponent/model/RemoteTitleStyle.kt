/*
 * Holds a title's text and color string, resolving a null text to an empty string.
 */
package com.tellatec.uicomponent.model

import android.graphics.Color

data class RemoteTitleStyle(
    var text: String? = "",
    var textColor: String? = "#FFFFFFFF",
) {
    fun resolvedColor(): Int = parseColor(textColor, Color.parseColor("#333333"))

    fun resolvedText(): String = text.orEmpty()
}
