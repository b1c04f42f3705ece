/*
 * Shows one coin reward: showReward looks up the event's icon and name images through iconsOf,
 * then adds one view per NumberImageBuilder result to the gold container for the amount. When the
 * multiple is above 1 it adds the multiple's views to the multiple container; otherwise it hides
 * the multiple row. The number views are added after whatever the containers already hold.
 */
package com.sydetra.aiclassroom.live.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.classroom.util.NumberImageBuilder
import app.databinding.CommonRewardBinding
import com.sydetra.aiclassroom.R
import com.sydetra.aiclassroom.live.bean.parse.CommCoinRewardParseBean

/**
 * The magic-coin reward tip of the reward events that share one look (answering, the right
 * option, first to answer, red envelopes, sunshine for all, team battle, oral test): the event's
 * icon and name, the coins won and, above 1, the multiple.
 */
class CoinRewardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding = CommonRewardBinding.inflate(LayoutInflater.from(context), this)

    fun showReward(eventId: String, reward: CommCoinRewardParseBean) {
        val (icon, name) = iconsOf(eventId)
        binding.goldIcon.setImageResource(icon)
        // A name of 0 comes from iconsOf for an event id it does not list, and the tip image then
        // stays as the layout left it.
        if (name != 0) binding.tipIcon.setImageResource(name)
        NumberImageBuilder.buildNumberViews(context, reward.amount, false)
            .forEach { binding.goldContainer.addView(it) }
        // For example, a multiple of 2 shows the row with its digits, while a multiple of 1 or
        // less hides it.
        if (reward.multiple.toFloat() > 1.0f) {
            binding.multipleLayout.visibility = VISIBLE
            // The multiple's number views are built with the flag set to true, unlike the
            // amount's.
            NumberImageBuilder.buildNumberViews(context, reward.multiple, true)
                .forEach { binding.multipleContainer.addView(it) }
        } else {
            binding.multipleLayout.visibility = GONE
        }
    }

    /**
     * Maps an event id to its (icon, name) drawables, and sunshine and both team-battle ids share
     * the all-member pair. An id not listed gets the answer icon and 0.
     */
    private fun iconsOf(eventId: String): Pair<Int, Int> = when (eventId) {
        "magicCoin_QuestionPartIn" -> Pair(R.drawable.ds_icon_answer, R.drawable.ds_icon_answer_reward_name)
        "magicCoin_QuestionOptions" -> Pair(R.drawable.ds_icon_answer, R.drawable.ds_icon_answer_right_reward_name)
        "magicCoin_RedEnvelopes" -> Pair(R.drawable.ds_icon_answer, R.drawable.ds_icon_single_member_reward_name)
        "magicCoin_SunShines", "magicCoin_TeamBattleAll", "magicCoin_TeamBattleTopN" ->
            Pair(R.drawable.ds_icon_all_member_reward, R.drawable.ds_icon_all_member_reward_name)
        "magicCoin_FirstPerson" -> Pair(R.drawable.ds_icon_answer, R.drawable.ds_icon_answer_first_person_name)
        "magicCoin_OralPartIn" -> Pair(R.drawable.ds_icon_answer, R.drawable.ds_icon_oral_reward_name)
        else -> Pair(R.drawable.ds_icon_answer, 0)
    }
}
