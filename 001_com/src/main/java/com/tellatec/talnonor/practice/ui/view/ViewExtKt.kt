/*
 * View helpers: one clips a view to a rounded rectangle given in dp, and the other replaces only
 * the margins passed.
 */
package com.tellatec.talnonor.practice.ui.view

import android.graphics.Outline
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider

fun View.setRoundCorners(radiusDp: Float) {
    val radius =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radiusDp, resources.displayMetrics)

    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            // The outline uses the view's current size each time it is asked for, while the radius
            // is converted from dp only once.
            outline.setRoundRect(0, 0, view.width, view.height, radius)
        }
    }
    clipToOutline = true
}

fun View.setMargins(
    left: Int? = null,
    top: Int? = null,
    right: Int? = null,
    bottom: Int? = null
) {
    // Views whose layout params carry no margins are left unchanged.
    val lp = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    lp.setMargins(
        left ?: lp.leftMargin,
        top ?: lp.topMargin,
        right ?: lp.rightMargin,
        bottom ?: lp.bottomMargin
    )
    // Reassigning the params requests a new layout so that the new margins take effect.
    layoutParams = lp
}
