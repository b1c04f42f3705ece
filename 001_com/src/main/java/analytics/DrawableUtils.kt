/*
 * Builds rounded-rectangle GradientDrawables from dp sizes, and adds Int and Float pixel
 * extensions that pass their values to DensityUtils2.toPx. JvmName shows these to Java callers as
 * static DrawableUtils methods.
 */
@file:JvmName("DrawableUtils")

package analytics

import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import app.core.DensityUtils2

fun createRoundRect(
    backgroundColor: Int,
    cornerRadiusDp: Float,
    strokeWidthDp: Float,
    strokeColor: Int
): GradientDrawable {
    val gd = GradientDrawable()
    gd.setColor(backgroundColor)

    // 设置圆角半径
    val r: Float = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        cornerRadiusDp,
        Resources.getSystem().displayMetrics
    )
    // Sizes use the system display metrics: 8dp at density 3 gives 24px.
    gd.setCornerRadius(r)

    // 设置描边宽度和颜色
    if (strokeWidthDp > 0) {
        val w: Float = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            strokeWidthDp,
            Resources.getSystem().displayMetrics
        )
        // Width is truncated: 1.5dp at density 2.75 gives 4px. A width of zero or less draws no
        // border and ignores strokeColor.
        gd.setStroke(w.toInt(), strokeColor)
    }
    return gd
}

// 像素转换工具
fun Int.roundIntPx(): Int = DensityUtils2.toPx(this)
fun Float.roundFloatPx(): Int = DensityUtils2.toPx(this)
