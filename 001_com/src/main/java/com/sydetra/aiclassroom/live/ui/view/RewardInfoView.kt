/*
 * Shows a coin reward: the title from the bean, the amount drawn as number image views, and a
 * multiplier row that appears only when the multiple is above one. bindReward only appends views
 * to the containers and never clears them. Each call on the same instance therefore adds to
 * whatever an earlier call placed there.
 */
package com.sydetra.aiclassroom.live.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.classroom.util.NumberImageBuilder
import app.databinding.SignRewardDialogBinding
import com.sydetra.aiclassroom.live.bean.parse.CommCoinRewardParseBean

class RewardInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    val binding = SignRewardDialogBinding.inflate(LayoutInflater.from(context), this)
    fun bindReward(rewardBean: CommCoinRewardParseBean) {
        binding.title.text = rewardBean.reward_desc
        // 添加数字图片
        val numberViews = NumberImageBuilder.buildNumberViews(
            context,
            rewardBean.amount, false
        )
        // The cells are appended in the order the builder returns them.
        for (cell in numberViews) {
            binding.llGoldContainer.addView(cell)
        }
        // The comparison is strict after toFloat: a multiple of 1.5 shows the row, while exactly 1
        // hides it.
        if (rewardBean.multiple.toFloat() > 1.0f) {
            binding.llMultipleLayout.visibility = VISIBLE
            val numberViews =
                NumberImageBuilder.buildNumberViews(context, rewardBean.multiple, true)
            for (cell in numberViews) {
                binding.llMultipleContainer.addView(cell)
            }
        } else {
            binding.llMultipleLayout.visibility = GONE
        }
    }
}
