/*
 * Fills a reward card from a reward type string and a CommCoinRewardParseBean. The type picks an
 * icon and a title image, and NumberImageBuilder turns the amount into number views inside the
 * gold row. A second row of number views is added for the multiplier only when it is above 1.
 */
package com.tellatec.livenew.classroom.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.tellatec.livenew.R
import com.tellatec.livenew.classroom.bean.parse.CommCoinRewardParseBean
import com.tellatec.livenew.databinding.LayoutCommonRewardBinding
import app.classroom.util.NumberImageBuilder as CoinViewFactory

class CommonRewardDialogView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: LayoutCommonRewardBinding =
        LayoutCommonRewardBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Number views are appended to the existing children of each container, so calling this again
     * on the same view adds to what earlier calls placed there.
     */
    fun bindReward(type: String, rewardBean: CommCoinRewardParseBean) {
        val iconResources = getIconResources(type)
        binding.ivIcon.setImageResource(iconResources.first)
        binding.ivTip.setImageResource(iconResources.second)

        CoinViewFactory.createCoinViews(context, rewardBean.amount, false).forEach {
            binding.llGoldContainer.addView(it)
        }

        // A multiplier of 1 or less hides the whole row, so a value of 1 shows nothing and 1.5
        // shows the multiplier row.
        if (rewardBean.multiple.toFloat() > 1.0f) {
            binding.llMultipleLayout.visibility = View.VISIBLE
            // The true flag is the only difference from the amount row above, where false is
            // passed.
            CoinViewFactory.createCoinViews(context, rewardBean.multiple, true).forEach {
                binding.llMultipleContainer.addView(it)
            }
        } else {
            binding.llMultipleLayout.visibility = View.GONE
        }
    }

    /**
     * 根据type获取对应的icon和tip图片
     * 返回Pair<iconResId, tipResId>
     */
    fun getIconResources(type: String): Pair<Int, Int> {
        // Five types share icon_answer and differ only in the title image, while
        // magicCoin_SunShines uses its own icon as well.
        return when (type) {
            "magicCoin_QuestionPartIn" -> {
                Pair(R.drawable.icon_answer, R.drawable.icon_answer_reward_name)
            }
            "magicCoin_QuestionOptions" -> {
                Pair(R.drawable.icon_answer, R.drawable.icon_answer_right_reward_name)
            }
            "magicCoin_RedEnvelopes" -> {
                Pair(R.drawable.icon_answer, R.drawable.icon_single_member_reward_name)
            }
            "magicCoin_SunShines" -> {
                Pair(R.drawable.icon_all_member_reward, R.drawable.icon_all_member_reward_name)
            }
            "magicCoin_FirstPerson" -> {
                Pair(R.drawable.icon_answer, R.drawable.icon_answer_first_person_name)
            }
            "magicCoin_OralPartIn" -> {
                Pair(R.drawable.icon_answer, R.drawable.icon_oral_reward_name)
            }
            else -> {
                // 默认值
                Pair(R.drawable.icon_answer, 0)
            }
        }
    }
}
