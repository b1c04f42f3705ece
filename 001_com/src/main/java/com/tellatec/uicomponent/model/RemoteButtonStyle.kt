/*
 * Holds a remote button's style as raw strings. The resolved accessors turn these into usable
 * values and fall back to a default when a color is null, blank or can't be parsed.
 */
package com.tellatec.uicomponent.model

import android.graphics.Color

data class RemoteButtonStyle(
    var text: String? = "",
    var textColor: String? = "",
    var outlineWidth: Int = 0,
    var outlineColor: String? = "",
    var bgColor: String? = "",
    var clickEvent: String? = "",
) {
    fun resolvedTextColor(): Int = parseColor(textColor, Color.parseColor("#333333"))
    fun resolvedBgColor(): Int = parseColor(bgColor, Color.TRANSPARENT)
    fun resolvedClickEvent(): String = clickEvent ?: ""
    fun resolvedOutlineColor(): Int = parseColor(outlineColor, Color.TRANSPARENT)
    fun resolvedText(): String = text ?: ""
}
