/*
 * Shows a message with an optional hat image and can move the text to a centered position.
 */
package com.tellatec.livenew.classroom.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.tellatec.livenew.databinding.LayoutToastCenterBinding

/**
 * 显示提示文字的Toast视图
 */
class TipsCenterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: LayoutToastCenterBinding


    init {
        binding = LayoutToastCenterBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * With isCenter the text's bottom is tied to the parent's bottom and its top margin cleared;
     * with isCenter false the layout params are left as they are, so an earlier centering is not
     * undone. The cast requires the text to sit in a ConstraintLayout.
     */
    fun showTip(message: String, isCenter: Boolean, isHaveHat: Boolean) {
        binding.tvTip.text = message
        binding.ivHat.visibility = if (isHaveHat) VISIBLE else GONE
        if (isCenter) {
            val params = binding.tvTip.layoutParams as ConstraintLayout.LayoutParams
            params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            params.topMargin = 0
            binding.tvTip.layoutParams = params
        }
    }
}
