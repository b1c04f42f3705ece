package app.picker2

import app.core.AppHolder

object DensityUtils2 {
    fun dpToPx(dpValue: Float): Int {
        val scale = AppHolder.getInstance().app.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds to the nearest pixel: 3 dp at density 1.5 is 4.5 +
        // 0.5, which gives 5 px.
        return (dpValue * scale + 0.5f).toInt()
    }
}
