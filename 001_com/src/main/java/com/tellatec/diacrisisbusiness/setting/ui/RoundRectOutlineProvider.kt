/*
 * Gives a view a rounded-rectangle outline over its full width and height, with a 2 dp corner
 * radius converted to pixels by toPixels.
 */
package com.tellatec.diacrisisbusiness.setting.ui

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import com.tellatec.helper.toPixels

internal class RoundRectOutlineProvider : ViewOutlineProvider() {
    override fun getOutline(view: View?, outline: Outline?) {
        // 圆角大小
        val radiusDp = 2f
        if (outline != null) {
            outline.setRoundRect(0, 0, view?.width!!, view?.height!!, radiusDp.toPixels().toFloat())
        }
    }
}
