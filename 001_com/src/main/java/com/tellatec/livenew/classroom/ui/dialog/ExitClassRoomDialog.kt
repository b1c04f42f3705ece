/*
 * A dialog whose confirm button dismisses itself and finishes the hosting activity. Type 1 shows a
 * cancel button and allows dismissal by back press or an outside touch. Any other type hides
 * cancel, swaps the icon and relabels confirm, leaving confirm as the only way out.
 */
package com.tellatec.livenew.classroom.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.tellatec.livenew.R
import com.tellatec.livenew.databinding.DialogExitRoomBinding
import com.tellatec.uicomponent.widget.dialog.BaseDialog

class ExitClassRoomDialog : BaseDialog<DialogExitRoomBinding>(R.layout.dialog_exit_room) {
    /**
     * Holds 1 until onViewCreated stores the argument, and isCancelableAndTouchOutside reads this
     * field.
     */
    private var type = 1

    companion object {
        fun newInstance(type: Int = 1, message: String = "确定离开教室？"): ExitClassRoomDialog {
            return ExitClassRoomDialog().also {
                it.arguments = Bundle()
                it.arguments?.putInt("type", type)
                it.arguments?.putString("message", message)
            }
        }
    }

    override fun isCancelableAndTouchOutside(): Boolean {
        return type == 1
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val message = arguments?.getString("message")
        // Bundle.getInt returns 0 for a missing key, so the non-cancel layout is used whenever
        // arguments exist without "type". The fallback of 1 applies only when arguments are null.
        type = arguments?.getInt("type") ?: 1
        if (type == 1) {
            binding.ivIcon.setImageResource(R.drawable.ic_exit_class_room)
            binding.exitClassRoomCancel.visibility = View.VISIBLE
            binding.exitClassRoomCancel.setOnClickListener {
                dismiss()
            }
        } else {
            binding.ivIcon.setImageResource(R.drawable.ic_exit_class_room2)
            binding.exitClassRoomCancel.visibility = View.GONE
            binding.exitClassRoomConfirm.text = "我知道了"
        }
        binding.tvMessage.text = message
        // Dismissing first and then finishing the activity means confirm always leaves the current
        // screen, whatever the type.
        binding.exitClassRoomConfirm.setOnClickListener {
            dismiss()
            requireActivity().finish()
        }
    }

    override fun setGravity(): Int {
        return Gravity.CENTER
    }

    override fun setWidth(): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT

    }
    override fun windowAnimations(): Int {
        return 0
    }
}
