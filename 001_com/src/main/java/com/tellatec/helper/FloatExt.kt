/*
 * Passes the receiver to DensityUtils2.dpToPx and returns its Int result.
 */
package com.tellatec.helper

import app.core.DensityUtils2

fun Float.toPixels(): Int {
    return DensityUtils2.dpToPx(toFloat())
}
