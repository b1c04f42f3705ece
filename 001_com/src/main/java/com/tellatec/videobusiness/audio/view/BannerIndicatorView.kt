/*
 * Draws one dot per page of a ViewPager2 and keeps the dot of the shown page white and the rest
 * grey.
 */
package com.tellatec.videobusiness.audio.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import app.core.DensityUtils2

/** The picture pager's page dots: one per page, the current one white, the others grey. */
class BannerIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var callback: ViewPager2.OnPageChangeCallback? = null

    fun setupWithViewPager(pager: ViewPager2) {
        // Drops the callback from an earlier setup, so a second call does not leave two callbacks
        // repainting the dots.
        callback?.let { pager.unregisterOnPageChangeCallback(it) }
        removeAllViews()
        // The page count is read only once, here; pages added to the adapter later get no dot
        // until this runs again. A missing adapter gives zero dots.
        val count = pager.adapter?.itemCount ?: 0
        val size = DensityUtils2.dp2px(6f)
        repeat(count) {
            // Each dot is 6dp square with 3dp on each side, so neighbouring dots sit 6dp apart.
            addView(View(context), LayoutParams(size, size).apply { marginStart = size / 2; marginEnd = size / 2 })
        }
        // Paints the starting page now, because the callback only fires on later page changes.
        select(pager.currentItem)
        callback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = select(position)
        }.also { pager.registerOnPageChangeCallback(it) }
    }

    /**
     * Every call gives each dot a new oval drawable. A position outside the dot range leaves all
     * the dots grey.
     */
    private fun select(position: Int) {
        for (i in 0 until childCount) {
            getChildAt(i).background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(if (i == position) Color.WHITE else Color.GRAY)
            }
        }
    }
}
