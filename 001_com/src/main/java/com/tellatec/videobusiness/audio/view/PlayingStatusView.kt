/*
 * A horizontal row of eight bars used as a playing indicator. The constructors add the bars at
 * fixed heights in a mirrored pattern. startAnimation starts a Timer that every 150 ms posts an
 * update to the UI thread, giving every bar a new random height. stopAnimation cancels the timer,
 * and detaching from the window calls it. The view's context must be an Activity, because the
 * timer task posts through runOnUiThread.
 */
package com.tellatec.videobusiness.audio.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.children
import app.core.DensityUtils2
import app.core.Logger
import com.tellatec.videobusiness.R
import java.util.Timer
import java.util.TimerTask

class PlayingStatusView : LinearLayout {

    private val maxBarHeight: Int = DensityUtils2.dp2px(35f)
    /**
     * If dp2px gives 105 px for 35dp, halfBarHeight is 52 and midBarHeight is (52 * 1.5) truncated
     * to 78.
     */
    private val halfBarHeight: Int = maxBarHeight / 2
    private val midBarHeight: Int = (halfBarHeight * 1.5f).toInt()
    private val barWidth: Int = DensityUtils2.dp2px(5f)
    private val barMargin: Int = DensityUtils2.dp2px(2f)
    /**
     * Null until startAnimation. Calling stopAnimation before that does nothing.
     */
    private var timer: Timer? = null

    /**
     * Each constructor asserts a non-null context, so a null context throws NullPointerException.
     */
    constructor(context: Context?) : super(context!!) {
        initBars()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        initBars()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context!!,
        attrs,
        defStyleAttr
    ) {
        initBars()
    }

    fun stopAnimation() {
        timer?.cancel()
        Logger.e("--------动画-----取消------")
    }

    private fun initBars() {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // The bar heights run half, mid, max, half, half, max, mid, half, mirrored about the
        // centre.
        for (i in 1..8) {
            val bar = View(context)
            var layoutParams: LayoutParams? = null
            when (i) {
                1, 4, 5, 8 -> layoutParams = LayoutParams(barWidth, halfBarHeight)
                2, 7 -> layoutParams = LayoutParams(barWidth, midBarHeight)
                3, 6 -> layoutParams = LayoutParams(barWidth, maxBarHeight)
            }
            // Every i in 1..8 matches a when branch, so layoutParams is always set by this point.
            layoutParams?.leftMargin = barMargin
            layoutParams?.rightMargin = barMargin
            bar.setBackgroundResource(R.drawable.bg_playing_status)
            bar.layoutParams = layoutParams
            addView(bar)
        }
    }


    /**
     * 开始动画效果
     */
    fun startAnimation() {
        timer = Timer()
        timer!!.schedule(object : TimerTask() {
            // This runs on the Timer's background thread, so the height change is posted to the UI
            // thread.
            override fun run() {
                (context as Activity).runOnUiThread { updateBarHeights(this@PlayingStatusView) }
            }
        }, 0, 150)
    }

    private fun updateBarHeights(playingStatusView: PlayingStatusView) {
        for (bar in playingStatusView.children) {
            val layoutParams = bar.layoutParams
            // Math.random is in [0, 1), so each height falls in [halfBarHeight, 2 *
            // halfBarHeight). With half at 52, that is 52 to 103 px.
            layoutParams.height = (halfBarHeight * (1 + Math.random())).toInt()
            bar.layoutParams = layoutParams
        }
    }

    override fun onDetachedFromWindow() {
        // Cancelling on detach stops the timer from posting updates once the view has left its
        // window.
        stopAnimation()
        super.onDetachedFromWindow()
    }
}
