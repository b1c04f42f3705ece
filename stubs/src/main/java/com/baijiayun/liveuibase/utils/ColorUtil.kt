// Stand-in for the Baijiayun live UI's avatar colours (the vendor's live-room UI is absent): a user number's
// colour as HSV, its hue taken from the number so that one user keeps one colour.
package com.baijiayun.liveuibase.utils

object ColorUtil {
    @JvmStatic
    fun getColor(userNumber: String) = floatArrayOf(Math.floorMod(userNumber.hashCode(), 360).toFloat(), 0.5f, 0.9f)
}
