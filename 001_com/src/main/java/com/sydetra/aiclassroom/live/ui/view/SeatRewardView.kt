/*
 * Shows a seat reward: a three-column grid of seat positions whose first item fills a whole row,
 * the seat name, the coin amount as number images, and an optional multiplier row. bindReward sets
 * the grid manager, span lookup, spacing decoration and adapter. It then posts a resize, so the
 * background behind the list is sized from the list's measured size after layout.
 */
package com.sydetra.aiclassroom.live.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import app.classroom.util.NumberImageBuilder
import app.databinding.SeatRewardDialogBinding
import app.grid.GridSpacingDecoration
import com.sydetra.aiclassroom.live.bean.parse.CommCoinRewardParseBean
import com.sydetra.aiclassroom.live.ui.adapter.SeatRewardAdapter
import com.sydetra.core.utils.dp2px

/**
 * 席位奖励
 */
class SeatRewardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    val binding = SeatRewardDialogBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Position 0 takes all three spans and sits alone on the first row. Every later position takes
     * one span, so three share each row.
     */
    class SeatSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            return if (position == 0) 3 else 1
        }
    }

    companion object {

        /**
         * Makes the background the list's width minus the margin on both sides, and three quarters
         * of its height minus the margin top and bottom. For example, a 300 by 400 px list with
         * margin 18 gives 264 by 264.
         */
        fun resizeToParent(seatView: SeatRewardView, margin: Int) {
            val ivBgRecyclerview = seatView.binding.ivBgRecyclerview
            // 获取当前布局参数
            val layoutParams = ivBgRecyclerview.layoutParams as ViewGroup.MarginLayoutParams

            // 计算宽度（列表宽度减去左右边距）
            val width = seatView.binding.recyclerview.width
            val leftRightMargin = margin * 2
            layoutParams.width = width - leftRightMargin

            // 计算高度（列表高度的3/4减去上下边距）
            val height = seatView.binding.recyclerview.height
            // The division comes first in integer math, so the remainder is dropped: a height of
            // 401 gives 100 * 3 = 300.
            val terHeight = height / 4 * 3
            val topBottomMargin = margin * 2
            layoutParams.height = terHeight - topBottomMargin
            // Assigning the params back is what makes the view lay itself out again with the new
            // size.
            ivBgRecyclerview.layoutParams = layoutParams
        }
    }

    fun bindReward(rewardBean: CommCoinRewardParseBean) {
        val gridLayoutManager = GridLayoutManager(context, 3)
        gridLayoutManager.spanSizeLookup = SeatRewardView.SeatSpanSizeLookup()
        binding.recyclerview.layoutManager = gridLayoutManager
        binding.recyclerview.addItemDecoration(
            GridSpacingDecoration(
                2f.dp2px().toInt(),
                3f.dp2px().toInt(),
                gridLayoutManager.spanSizeLookup
            )
        )
        binding.recyclerview.adapter = SeatRewardAdapter(rewardBean.seat_position)
        val mgMargin = 6f.dp2px().toInt()
        // The list's width and height are read in this posted block, after a layout pass has given
        // them real values. Read directly at this point, they could still be zero.
        binding.recyclerview.post {
            resizeToParent(this, mgMargin)
        }
        binding.tvLevelName.text = rewardBean.seat_name
        val numberViews = NumberImageBuilder.buildNumberViews(
            context, rewardBean.amount, false
        )
        for (cell in numberViews) {
            binding.llGoldContainer.addView(cell)
        }
        // Same rule as the amount's multiplier: the row is shown only for a multiple strictly
        // above one.
        if (rewardBean.multiple.toFloat() > 1.0f) {
            binding.llMultipleLayout.visibility = View.VISIBLE
            val numberViews = NumberImageBuilder.buildNumberViews(
                context, rewardBean.multiple, true
            )
            for (cell in numberViews) {
                binding.llMultipleContainer.addView(cell)
            }
        } else {
            binding.llMultipleLayout.visibility = View.GONE
        }
    }
}
