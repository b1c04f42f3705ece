/*
 * Fills a ranking list with reward entries. The adapter gets the current student's id from the
 * view model's room info, together with the reward data.
 */
package com.sydetra.aiclassroom.live.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.databinding.RankingRewardBinding
import com.sydetra.aiclassroom.live.bean.parse.CommCoinRewardParseBean
import com.sydetra.aiclassroom.live.ui.adapter.RewardAdapter
import com.sydetra.aiclassroom.live.vm.LiveBootViewModel

class StudentRankView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr:Int = 0
):FrameLayout(context, attrs, defStyleAttr) {
    val binding = RankingRewardBinding.inflate(LayoutInflater.from(context), this)
    fun bindStudents(viewModel: LiveBootViewModel, data: MutableList<CommCoinRewardParseBean>) {
        // Falls back to 0 when the room info, the user info or the id is null, so the adapter
        // always receives a value.
        val studentId = viewModel.roomInfo?.userInfo?.studentId?:0
        binding.recyclerView.adapter = RewardAdapter(studentId, data)

    }

}
