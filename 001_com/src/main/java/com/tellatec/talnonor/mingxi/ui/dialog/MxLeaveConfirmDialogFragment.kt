/*
 * Shows a centered dialog with a leave button and a continue button. newInstance keeps the two
 * callbacks in fields and puts only the cancelable flag in the arguments bundle. If the fragment
 * is recreated, the callbacks are gone, so onViewCreated dismisses the dialog at once.
 */
package com.tellatec.talnonor.mingxi.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.tellatec.talnonor.R
import com.tellatec.talnonor.databinding.DialogMxLeaveConfirmBinding
import com.tellatec.uicomponent.widget.dialog.BaseDialog

/**
 * 描述：离开确认弹窗。
 */
class MxLeaveConfirmDialogFragment : BaseDialog<DialogMxLeaveConfirmBinding>(R.layout.dialog_mx_leave_confirm) {

    companion object {
        private const val ARG_CANCELABLE = "arg_cancelable"

        fun newInstance(
            cancelable: Boolean,
            onLeave: () -> Unit,
            onContinue: () -> Unit = {},
        ): MxLeaveConfirmDialogFragment {
            return MxLeaveConfirmDialogFragment().apply {
                this.onLeave = onLeave
                this.onContinue = onContinue
                // Only the flag goes into the arguments, because lambdas cannot be stored in a
                // Bundle, so the callbacks live only as long as this instance.
                arguments = Bundle().apply {
                    putBoolean(ARG_CANCELABLE, cancelable)
                }
            }
        }
    }

    private var onLeave: (() -> Unit)? = null
    private var onContinue: (() -> Unit)? = null

    /**
     * 绑定离开/继续学习的弹窗行为。
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only onLeave is checked; a null value means the instance was recreated or was not built
        // through newInstance.
        if (onLeave == null) {
            // 系统重建后回调不再存在，关闭弹窗以免用户无法离开
            dismissAllowingStateLoss()
            return
        }
        // Leave does not dismiss the dialog; closing is left to the onLeave callback.
        binding.btnLeave.setOnClickListener { onLeave?.invoke() }
        binding.btnContinue.setOnClickListener {
            // Continue dismisses the dialog first and then runs its callback.
            dismissAllowingStateLoss()
            onContinue?.invoke()
        }
    }

    fun show(activity: FragmentActivity, tag: String = this::class.java.name) {
        show(activity.supportFragmentManager, tag)
    }

    /**
     * Both overrides read the same flag and return false when the arguments are missing.
     */
    override fun isCancelableAndTouchOutside(): Boolean {
        return arguments?.getBoolean(ARG_CANCELABLE) ?: false
    }

    override fun isCanceledOnTouchOutside(): Boolean {
        return arguments?.getBoolean(ARG_CANCELABLE) ?: false
    }

    override fun windowAnimations(): Int = com.tellatec.uicomponent.R.style.custom_common_dialog_animation

    override fun setDimAmount(): Float = 0.6f

    override fun setGravity(): Int = Gravity.CENTER
}
