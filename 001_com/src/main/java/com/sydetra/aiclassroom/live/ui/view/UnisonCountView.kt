package com.sydetra.aiclassroom.live.ui.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import app.databinding.DialogInUnisonBinding
import com.sydetra.aiclassroom.live.bean.parse.InUnisonParseBean

/**
 * The "in unison" tip (RTM im_one_voice): the message the class sent together and its count,
 * counted up to the total (from ten below it when there are more than ten).
 */
class UnisonCountView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding = DialogInUnisonBinding.inflate(LayoutInflater.from(context), this)

    fun showUnison(bean: InUnisonParseBean) {
        binding.content.text = bean.message_text
        val from = if (bean.count > 10) bean.count - 10 else 1
        binding.number.text = "x$from"
        ValueAnimator.ofInt(from, bean.count).apply {
            addUpdateListener { binding.number.text = "x${it.animatedValue}" }
            duration = if (bean.count > 10) 2000 else bean.count * 200L
            interpolator = AccelerateDecelerateInterpolator()
            start()
        }
    }
}
