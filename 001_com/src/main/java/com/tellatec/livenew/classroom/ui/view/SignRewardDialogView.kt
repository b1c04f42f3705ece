/*
 * Fills a reward dialog with the reward description, the coin amount as number images and a
 * multiplier row shown only when the multiple exceeds 1.
 */
package com.tellatec.livenew.classroom.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.tellatec.livenew.classroom.bean.parse.CommCoinRewardParseBean
import com.tellatec.livenew.databinding.DialogSignRewardBinding
import app.classroom.util.NumberImageBuilder as CoinViewFactory

class SignRewardDialogView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: DialogSignRewardBinding


    init {
        binding = DialogSignRewardBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun renderView(rewardBean: CommCoinRewardParseBean) {
        binding.title.text = rewardBean.reward_desc
        // Each image from createNumberImages is added to the coin container in the order it is
        // returned.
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
