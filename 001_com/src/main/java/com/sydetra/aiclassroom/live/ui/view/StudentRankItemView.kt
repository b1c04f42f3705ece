/*
 * Fills one ranking row: setData takes the member's id, name, avatar and score, and Glide loads
 * the avatar with the default avatar as placeholder. The place text comes separately through
 * setRanking.
 */
package com.sydetra.aiclassroom.live.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.databinding.LivePkRvItemBinding
import com.bumptech.glide.Glide
import com.sydetra.aiclassroom.R

/**
 * One member in a team's ranking under the PK score bar (LivePkStudentGroupView): avatar, name,
 * place ("1ST", "2ND", "3RD") and total score.
 */
class StudentRankItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = LivePkRvItemBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Only setData changes it.
     */
    var studentId = ""
        private set

    /**
     * Setting the score also writes it to the score text, so setData and any later update both
     * refresh the row.
     */
    var totalScore = 0
        set(value) {
            field = value
            binding.diamondText.text = value.toString()
        }

    fun setData(student: StudentInfo) {
        studentId = student.studentId
        binding.mTvStudentName.text = student.studentName
        Glide.with(this).load(student.avatarUrl).placeholder(R.drawable.ds_icon_avatar_default)
            .into(binding.studentImage)
        totalScore = student.totalScore
    }

    fun setRanking(ranking: String) {
        binding.rankingText.text = ranking
    }
}
