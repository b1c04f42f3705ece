/*
 * Shows a ranking reward list by handing the rewards and the current student's id to
 * RankingRewardAdapter.
 */
package com.tellatec.livenew.classroom.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.tellatec.livenew.classroom.bean.parse.CommCoinRewardParseBean
import com.tellatec.livenew.classroom.ui.adapter.RankingRewardAdapter
import com.tellatec.livenew.classroom.vm.LiveBootViewModel
import com.tellatec.livenew.databinding.DialogRankingRewardBinding

class RankingRewardDialogView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: DialogRankingRewardBinding


    init {
        binding = DialogRankingRewardBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Each call sets a new adapter in place of any earlier one; when userInfoLiveData has no value
     * yet, the student id falls back to 0.
     */
    fun bindRewards(data: MutableList<CommCoinRewardParseBean>, viewModel: LiveBootViewModel) {
        val info = viewModel.userInfoLiveData.value
        val studentId = info?.studentId ?: 0
        val adapter = RankingRewardAdapter(studentId, data)
        binding.recyclerview.adapter = adapter
    }
}
