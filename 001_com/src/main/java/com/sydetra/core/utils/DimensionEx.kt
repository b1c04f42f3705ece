/*
 * Converts dp and sp values to pixels using the system display metrics, for Int and Float
 * receivers, plus a plain function for Java callers.
 */
package com.sydetra.core.utils

import android.content.res.Resources
import android.util.TypedValue

fun Int.dp2px(): Float = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), Resources.getSystem().displayMetrics)
fun Int.sp2px(): Float = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_SP, this.toFloat(), Resources.getSystem().displayMetrics)


/**
 * The JvmName is needed because the Float.dp2px extension also compiles to a static dp2px(float),
 * so the two would clash.
 */
@JvmName("dp2pxOf")
fun dp2px(dp: Float): Float = dp.dp2px()

fun Float.dp2px(): Float = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics)
fun Float.sp2px(): Float = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_SP, this, Resources.getSystem().displayMetrics)
