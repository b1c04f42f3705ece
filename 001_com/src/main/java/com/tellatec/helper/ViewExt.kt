/*
 * Clips a view to a rounded rectangle whose corner radius is half its shorter side, so a square
 * view becomes a circle.
 */
package com.tellatec.helper

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * 设置圆形切割
 */
fun View.setCircleClip() {
    this.outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View?, outline: Outline?) {
            var radius = 0f
            try {
                // Example: a view 200 wide and 80 high gives radius 40, a pill shape.
                radius = if (view!!.width > view.height) {
                    view.height / 2.0f
                } else {
                    view.width / 2.0f
                }
            } catch (e: Exception) {

            }
            outline?.setRoundRect(0, 0, view!!.width, view.height, radius)
        }
    }
    this.clipToOutline = true
}
