package com.tellatec.helper

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * 隐藏
 */
fun View.setGone() {
    // GONE also frees the view's layout space, while INVISIBLE keeps it.
    this.visibility = View.GONE
}

/**
 * 隐藏
 */
fun View.setInvisible() {
    this.visibility = View.INVISIBLE
}

/**
 * 显示
 */
fun View.setVisible() {
    this.visibility = View.VISIBLE
}

/**
 * 设置圆角
 */
fun View.setRoundCorners(radius: Int) {
    this.outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View?, outline: android.graphics.Outline?) {
            // Reads the size on each outline request, so the corners follow later size changes.
            outline?.setRoundRect(0, 0, view!!.width, view.height, radius.toFloat())
        }
    }
    // Without clipToOutline the outline shapes only the shadow, not the drawn content.
    this.clipToOutline = true
}
/**
 * 设置圆形切割
 */
fun View.setCircleClip() {
    this.outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View?, outline: Outline?) {
            var radius = 0f
            try {
                // Half the shorter side gives a circle. A 200x100 view gets radius 50.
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
