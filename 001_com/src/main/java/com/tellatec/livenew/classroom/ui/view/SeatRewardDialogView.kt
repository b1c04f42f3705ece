/*
 * Fills a seat reward dialog with a three-column grid of seat positions whose first item spans the
 * whole row, the seat name, the coin amount as number images and, when above 1, a multiplier. The
 * grid's background image is sized from the RecyclerView only after layout, through post, because
 * the list's width and height are zero before then.
 */
package com.tellatec.livenew.classroom.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.tellatec.livenew.classroom.bean.parse.CommCoinRewardParseBean
import com.tellatec.livenew.classroom.ui.adapter.SeatRewardAdapter
import com.tellatec.livenew.classroom.ui.decoration.GridSpaceItemDecoration
import com.tellatec.livenew.databinding.DialogSeatRewardBinding
import app.classroom.util.NumberImageBuilder as CoinViewFactory
import app.core.DensityUtils2 as DensityUtil

class SeatRewardDialogView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: DialogSeatRewardBinding


    init {
        binding = DialogSeatRewardBinding.inflate(LayoutInflater.from(context), this, true)
    }


    //调整bg_recyclerview的宽高
    private fun adjustBackgroundSize(margin: Int) {
        // Example: a 300 by 400 px list with an 18 px margin gives width 300 - 36 = 264 and height
        // 400 / 4 * 3 - 36 = 264; the integer division runs first, so a height of 401 still gives
        // 300 before the margins.
        val layoutParams = binding.ivBgRecyclerview.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.apply {
            //宽度等于recyclerView的宽度减去两倍margin
            width = binding.recyclerview.width - margin * 2
            height = (binding.recyclerview.height / 4 * 3) - margin * 2
        }
        binding.ivBgRecyclerview.layoutParams = layoutParams
    }

    fun renderView(rewardBean: CommCoinRewardParseBean) {
        val layoutManager = GridLayoutManager(context, 3)
        // Position 0 takes all 3 spans as a full-width header row; every other position fills one
        // cell, three per row.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                if (position == 0) {
                    return 3
                }
                return 1
            }

        }
        binding.recyclerview.layoutManager = layoutManager
        // Uses the same span count and lookup as the layout manager, so the spacing matches the
        // header row and the grid cells.
        binding.recyclerview.addItemDecoration(
            GridSpaceItemDecoration(
                3,
                DensityUtil.dp2px(context, 2f),
                DensityUtil.dp2px(context, 3f),
                layoutManager.spanSizeLookup
            )
        )
        binding.recyclerview.adapter = SeatRewardAdapter(rewardBean.seat_position)
        val margin = DensityUtil.dp2px(context, 6f)
        //布局完成后再获取recyclerview的宽高
        binding.recyclerview.post {
            adjustBackgroundSize(margin)
        }
        binding.tvLevelName.text = rewardBean.seat_name
        CoinViewFactory.createNumberImages(context, rewardBean.amount, false).forEach {
            binding.llGoldContainer.addView(it)
        }
        //奖励有倍数的显示倍数
        if (rewardBean.multiple.toFloat() > 1f) {
            binding.llMultipleLayout.visibility = VISIBLE
            CoinViewFactory.createNumberImages(context, rewardBean.multiple, true).forEach {
                binding.llMultipleContainer.addView(it)
            }
        } else {
            binding.llMultipleLayout.visibility = GONE
        }
    }
}
