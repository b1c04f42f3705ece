/*
 * Shows a centred notice that an interaction is not supported, with a single confirm text that
 * closes it. newInstance stores the message in the arguments bundle, and onViewCreated reads it
 * back, falling back to a built-in upgrade prompt when it is absent.
 */
package com.sydetra.aiclassroom.live.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.sydetra.core.base.dialg.DsBaseDialog
import app.databinding.LinearTextBinding

class NoSupportActionDialog : DsBaseDialog<ViewBinding>() {

    companion object Factory {

        private const val KEY_MESSAGE = "message"

        /**
         * 创建实例
         */
        fun newInstance(message: String): NoSupportActionDialog {
            // Keeping the message in arguments rather than in a field lets it survive when the
            // system recreates the fragment.
            return NoSupportActionDialog().apply {
                arguments = Bundle().apply {
                    putString(KEY_MESSAGE, message)
                }
            }
        }
    }

    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return LinearTextBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding as LinearTextBinding).apply {
            // The fallback covers instances created with the plain constructor instead of
            // newInstance.
            val message = arguments?.getString(KEY_MESSAGE) ?: "此互动该版本不支持\n请升级到最新版本再使用"
            secondText.text = message
            // 确定点击
            firstText.setOnClickListener {
                dismiss()
            }
        }
    }

    override fun isCancelableAndTouchOutside(): Boolean {
        return false
    }

    override fun windowAnimations(): Int {
        return 0
    }

    override fun setWidth(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun setGravity(): Int {
        return Gravity.CENTER
    }
}
