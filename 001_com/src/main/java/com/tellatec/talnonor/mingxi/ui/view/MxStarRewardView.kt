/*
 * Shows a star total and, when the total grows, floats a "+N" label upward while fading it out.
 * Callers go through updateStarCount, and the icon view is handed out through getStarIconView.
 */
package com.tellatec.talnonor.mingxi.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.tellatec.talnonor.databinding.LayoutMxStarRewardBinding

class MxStarRewardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: LayoutMxStarRewardBinding =
        LayoutMxStarRewardBinding.inflate(LayoutInflater.from(context), this)

    /**
     * 金币/星星 +N 上浮淡出
     */
    private fun showGoldPlusAnim(delta: Int) {
        val view = binding.tvMxStartRewardPlus
        // Cancelling and then resetting alpha, offset and visibility lets a new gain restart the
        // float from the beginning, even while the previous float is still running.
        view.animate().cancel()
        view.text = "+$delta"
        view.alpha = 1f
        view.translationY = 0f
        view.visibility = VISIBLE
        // 18dp converted to pixels, so the rise keeps the same physical size across screen
        // densities.
        val upPx = 18 * resources.displayMetrics.density
        view.animate()
            .translationY(-upPx)
            .alpha(0f)
            .setDuration(650L)
            .setInterpolator(DecelerateInterpolator())
            .withEndAction {
                // Hiding the label and zeroing its offset at the end leaves it ready for the next
                // call.
                view.visibility = GONE
                view.translationY = 0f
            }
            .start()
    }

    /**
     * 更新星星个数
     * @param total 当前总星数
     * @param delta 本次增加数量，>0 时播放 +N 动画
     */
    fun updateStarCount(total: Int, delta: Int = 0) {
        binding.tvMxStartRewardNum.text = total.toString()
        // A zero or negative delta only updates the number and plays no animation.
        if (delta > 0) {
            showGoldPlusAnim(delta)
        }
    }

    /**
     * 获取星星图标View
     */
    fun getStarIconView(): View {
        return binding.ivMxStarRewardIcon
    }
}
