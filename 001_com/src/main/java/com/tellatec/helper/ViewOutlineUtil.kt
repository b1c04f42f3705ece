/*
 * Extension functions that clip a view to a rounded or circular outline and switch its visibility,
 * plus an object that forwards view-argument calls to them. Clipping works by installing a
 * ViewOutlineProvider and turning on clipToOutline, so the shape follows the view's size each time
 * the outline is computed.
 */
package com.tellatec.helper

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import kotlin.math.min

// 给View设置轮廓及显示状态的扩展方法

/**
 * 设置圆角
 */
fun View.setRoundCorners(radius: Int) {
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View?, outline: Outline?) {
            // radius is in pixels and applies to all four corners.
            outline?.setRoundRect(0, 0, view!!.width, view.height, radius.toFloat())
        }
    }
    clipToOutline = true
}

/**
 * 设置圆形
 */
fun View.setCircleOutline() {
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View?, outline: Outline?) {
            var radius = 0f
            try {
                val width = view!!.width
                val height = view.height
                // Half the shorter side gives a circle for a square view and a pill shape
                // otherwise; 100x60 gives radius 30.
                val min = min(width, height)
                radius = min / 2f
            } catch (e: Exception) {
            }
            outline?.setRoundRect(0, 0, view!!.width, view.height, radius)
        }
    }
    clipToOutline = true
}

/**
 * 控制View显示
 */
fun View.setGone(){
    visibility = View.GONE
}

fun View.setInvisible(){
    visibility = View.INVISIBLE
}

fun View.setVisible(){
    visibility = View.VISIBLE
}

/** Object form of the extensions above, for callers that write ViewOutlineUtil.setGone(view). */
object ViewOutlineUtil {
    fun setCircleOutline(view: View) = view.setCircleOutline()
    fun setGone(view: View) = view.setGone()
    fun setInvisible(view: View) = view.setInvisible()
    fun setVisible(view: View) = view.setVisible()
    fun show(view: View) = view.setVisible()
    fun hide(view: View) = view.setGone()
    fun setRoundCorners(view: View, radius: Int) = view.setRoundCorners(radius)
}
