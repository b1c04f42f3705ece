/*
 * Clips a view to a rectangle that fills its current width and height, with corners rounded to 16
 * dp.
 */
package com.tellatec.videobusiness.audio.ui

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import app.core.DensityUtils2 as DensityUtils

class RoundRectOutlineProvider : ViewOutlineProvider() {
    override fun getOutline(view: View?, outline: Outline?) {
        // With a null outline the method returns early, so no shape is set.
        outline ?: return
        val width = view!!.width
        val height = view.height
        outline.setRoundRect(0, 0, width, height, DensityUtils.dp2pxF(16f))
    }

}
