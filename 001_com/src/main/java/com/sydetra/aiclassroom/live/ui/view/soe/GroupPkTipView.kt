package com.sydetra.aiclassroom.live.ui.view.soe

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.databinding.VoiceReadingLikePkBinding
import com.sydetra.aiclassroom.live.bean.parse.GroupPkTipParseBean

/**
 * The team battle's tip to the speaker (RTM interact_team_battle_tip): tip type 1 praises the
 * answer, any other type asks to keep trying.
 */
class GroupPkTipView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding = VoiceReadingLikePkBinding.inflate(LayoutInflater.from(context), this)

    fun show(bean: GroupPkTipParseBean) {
        val like = bean.tipType == TIP_LIKE
        binding.ivLike.visibility = if (like) VISIBLE else GONE
        binding.ivKeepTrying.visibility = if (like) GONE else VISIBLE
    }

    companion object {
        const val TIP_LIKE = 1
    }
}
