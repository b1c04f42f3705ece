/*
 * Puts a centered toast layout inside this frame and fills it per call: the tip text, whether the
 * hat icon shows, and whether the tip is pinned to the bottom of its parent.
 */
package com.sydetra.aiclassroom.live.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import app.databinding.ToastCenterBinding

class MessageHatView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    val binding = ToastCenterBinding.inflate(LayoutInflater.from(context), this)
    fun showMessage(message: String, isAdjustHatTop: Boolean, isVisibleHatIcon: Boolean) {
        binding.tip.text  = message
        binding.hatIcon.visibility = if (isVisibleHatIcon) View.VISIBLE else View.GONE
        // Only the true case changes the constraints, and nothing here resets them. A later call
        // with false on the same view keeps the zero top margin and the bottom constraint.
        if (isAdjustHatTop) {
            binding.tip.updateLayoutParams<ConstraintLayout.LayoutParams> {
                topMargin = 0
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            }
        }
    }
}
