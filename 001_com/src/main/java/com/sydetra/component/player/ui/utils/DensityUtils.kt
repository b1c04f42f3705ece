/*
 * Converts between dp, sp and pixels with the context's display metrics, reads the full display
 * size, and measures a view that may have no layout params. The dp-to-pixel variants round in
 * different ways: dip2px adds 0.5 and truncates, dip2pxforInt uses roundToInt, and dp2px and sp2px
 * truncate the TypedValue result. getMeasuredWidth and getMeasuredHeight both run measureView,
 * which calls measure on the view itself.
 */
package com.sydetra.component.player.ui.utils

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import kotlin.math.roundToInt

object DensityUtils {
    
    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    fun dip2px(context: Context, dpValue: Int): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds to the nearest pixel, for example 10 dp at density
        // 2.75 gives 27.5 + 0.5 = 28.
        return (dpValue * scale + 0.5).toInt()
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px
     */
    fun dip2px(context: Context, rect: Rect): Rect {
        return Rect(
            dip2px(context, rect.left),
            dip2px(context, rect.top),
            dip2px(context, rect.right),
            dip2px(context, rect.bottom)
        )
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px
     */
    fun dip2px(context: Context, rect: Rect, offset: Point?): Rect {
        // The offset is added in dp before scaling, so left 10 with offset x 5 at density 2 gives
        // 30 px.
        return if (offset != null) {
            Rect(
                dip2px(context, rect.left + offset.x),
                dip2px(context, rect.top + offset.y),
                dip2px(context, rect.right + offset.x),
                dip2px(context, rect.bottom + offset.y)
            )
        } else {
            Rect(
                dip2px(context, rect.left),
                dip2px(context, rect.top),
                dip2px(context, rect.right),
                dip2px(context, rect.bottom)
            )
        }
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    fun dip2pxforInt(context: Context, pxValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        // roundToInt rounds ties upward, so 1.5 at density 3 gives 4.5, which becomes 5.
        return (pxValue * scale).roundToInt()
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px
     */
    fun dp2px(context: Context, dpVal: Float): Int {
        // applyDimension returns a float that toInt truncates, so 10 dp at density 2.75 gives 27,
        // where dip2px gives 28.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVal, context.resources.displayMetrics).toInt()
    }

    fun getMeasuredHeight(view: View): Int {
        // Index 1 of measureView's result is the height; the call also replaces the view's own
        // measured size.
        return measureView(view)[1]
    }

    fun getMeasuredWidth(view: View): Int {
        return measureView(view)[0]
    }

    /**
     * 获取屏幕高度
     */
    fun getScreenHeight(context: Context): Int {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val point = Point()
        // getRealSize reports the whole display, without subtracting system decorations such as
        // the navigation bar.
        windowManager.defaultDisplay.getRealSize(point)
        return point.y
    }

    /**
     * 获取屏幕宽度
     */
    fun getScreenWidth(context: Context): Int {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val point = Point()
        windowManager.defaultDisplay.getRealSize(point)
        return point.x
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    fun px2dip(context: Context, pxValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        // Rounds to the nearest dp, for example 55 px at density 2.75 gives 20 + 0.5, which
        // truncates to 20.
        return (pxValue / scale + 0.5f).toInt()
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    fun px2dipForInt(context: Context, pxValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (pxValue / scale + 0.5f).toInt()
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    fun px2dp(context: Context, pxVal: Float): Float {
        // Left unrounded, so 55 px at density 2.2 stays 25.0.
        return pxVal / context.resources.displayMetrics.density
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 sp
     */
    fun px2sp(context: Context, pxVal: Float): Float {
        // scaledDensity includes the user's font-size setting, so the result follows that setting
        // and not only the screen density.
        val fontScale = context.resources.displayMetrics.scaledDensity
        return pxVal / fontScale
    }

    /**
     * 测量View的宽高
     */
    fun measureView(view: View): IntArray {
        var layoutParams = view.layoutParams
        if (layoutParams == null) {
            // Views without layout params yet are measured as if they were MATCH_PARENT wide and
            // WRAP_CONTENT high.
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        // With a parent spec of 0 (UNSPECIFIED) and no padding, a fixed width is measured EXACTLY,
        // while MATCH_PARENT or WRAP_CONTENT becomes UNSPECIFIED so the view reports its content
        // width.
        val widthMeasureSpec = ViewGroup.getChildMeasureSpec(
            0,
            0,
            layoutParams.width
        )

        val height = layoutParams.height
        // Only a positive height is fixed; MATCH_PARENT, WRAP_CONTENT and 0 are measured
        // UNSPECIFIED, so the view reports its content height.
        val heightMeasureSpec = if (height > 0) {
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        } else {
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        }

        view.measure(widthMeasureSpec, heightMeasureSpec)
        return intArrayOf(view.measuredWidth, view.measuredHeight)
    }

    /**
     * sp转px
     */
    fun sp2px(context: Context, spVal: Float): Int {
        // Uses scaledDensity through COMPLEX_UNIT_SP and truncates, so 14 sp at 3.0 gives 42.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spVal, context.resources.displayMetrics).toInt()
    }
}
