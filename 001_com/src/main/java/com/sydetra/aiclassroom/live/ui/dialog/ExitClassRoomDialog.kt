/*
 * Shows a centred dialog whose icon and buttons depend on an integer type that newInstance passes
 * through arguments. Types 2 and 3 show their own icon, hide the cancel button and relabel
 * confirm. Any other type shows the default icon with a cancel button that only dismisses the
 * dialog. In every case, confirm dismisses the dialog and finishes the host activity.
 */
package com.sydetra.aiclassroom.live.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import app.databinding.ExitClassRoomDialogBinding

import com.sydetra.aiclassroom.R
import com.sydetra.core.base.dialg.DsBaseDialog

class ExitClassRoomDialog : DsBaseDialog<ViewBinding>() {

    /**
     * isCancelableAndTouchOutside returns true only while this value is 1. It holds 1 until
     * onViewCreated reads the argument.
     */
    private var dialogType: Int = 1

    override fun setGravity() = Gravity.CENTER

    override fun isCancelableAndTouchOutside() = dialogType == 1

    override fun windowAnimations() = 0

    override fun setWidth() = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return ExitClassRoomDialogBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val message = arguments?.getString("message")
        // Bundle.getInt returns 0 for a missing key, so the ?: 1 fallback applies only when
        // arguments is null. Type 0 falls into the default branch below.
        dialogType = arguments?.getInt("type") ?: 1
        (binding as ExitClassRoomDialogBinding).let { b ->
            if (dialogType == 3 || dialogType == 2) {
                val iconRes =
                    if (dialogType == 3) {
                        R.drawable.ds_ic_exit_class_room3
                    } else {
                        R.drawable.ds_ic_exit_class_room2
                    }
                b.ivIcon.setImageResource(iconRes)
                b.exitClassRoomCancel.visibility = View.GONE
                b.exitClassRoomConfirm.text = "我知道了"
            } else {
                b.ivIcon.setImageResource(R.drawable.ds_ic_exit_class_room)
                b.exitClassRoomCancel.visibility = View.VISIBLE
                b.exitClassRoomCancel.setOnClickListener {
                    dismiss()
                }
            }
            b.tvMessage.text = message
            b.exitClassRoomConfirm.setOnClickListener {
                dismiss()
                requireActivity().finish()
            }
        }
    }

    companion object Factory {
        /**
         * DEFAULT_TYPE is 0, which shows the default icon with a cancel button.
         */
        const val DEFAULT_TYPE = 0

        fun newInstance(type: Int, message: String): ExitClassRoomDialog {
            val dialog = ExitClassRoomDialog()
            val bundle = Bundle()
            bundle.putInt("type", type)
            bundle.putString("message", message)
            dialog.arguments = bundle
            return dialog
        }
    }
}
