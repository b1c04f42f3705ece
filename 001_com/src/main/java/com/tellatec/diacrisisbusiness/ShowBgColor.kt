/*
 * Contract for an implementer to switch its background color with a flag.
 */
package com.tellatec.diacrisisbusiness

interface ShowBgColor {
    fun setBgColor(value: Boolean)
}
