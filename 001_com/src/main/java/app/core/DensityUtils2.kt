/*
 * Converts density-independent sizes to pixels using the application's display metrics, so no
 * Activity is needed. The many aliases all route to dpToPx, or to dp2pxF for unrounded values.
 */
package app.core

import android.content.Context
import android.util.TypedValue

object DensityUtils2 {
    @JvmStatic
    fun dpToPx(dpValue: Float): Int {
        val scale = AppHolder.getInstance().app.resources.displayMetrics.density
        // Adds 0.5 before truncating to round to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28.0, so 28 px.
        return (dpValue * scale + 0.5f).toInt()
    }

    @JvmStatic fun dp2px(dpValue: Float): Int = dpToPx(dpValue)
    @JvmStatic fun dip2px(dpValue: Float): Int = dpToPx(dpValue)
    @JvmStatic fun dp2px(context: Context?, dpValue: Float): Int = dpToPx(dpValue)
    @JvmStatic fun dpToPxRounded(dpValue: Int): Int = dpToPx(dpValue.toFloat())
    @JvmStatic fun sizeToPx(dpValue: Int): Int = dpToPx(dpValue.toFloat())
    @JvmStatic fun toPx(dpValue: Int): Int = dpToPx(dpValue.toFloat())
    @JvmStatic fun toPx(dpValue: Float): Int = dpToPx(dpValue)

    /** Unrounded pixels for dp. */
    @JvmStatic
    fun dp2pxF(dpValue: Float): Float = dpValue * AppHolder.getInstance().app.resources.displayMetrics.density

    @JvmStatic fun dp(dpValue: Float): Float = dp2pxF(dpValue)

    /** Pixels for a value in the given TypedValue unit (for example COMPLEX_UNIT_SP). */
    @JvmStatic
    fun toPx(value: Float, unit: Int): Float =
        TypedValue.applyDimension(unit, value, AppHolder.getInstance().app.resources.displayMetrics)

    /**
     * A null context falls back to the application context; the width comes from its current
     * display metrics.
     */
    @JvmStatic
    fun getScreenWidth(context: Context?): Int =
        (context ?: AppHolder.getInstance().app).resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(context: Context?): Int =
        (context ?: AppHolder.getInstance().app).resources.displayMetrics.heightPixels
}
