/*
 * Asks the user to confirm deleting a plan and reports the answer to a PlanDataListener: confirm
 * calls onSubmit with null, cancel calls onComplete, and each tap then dismisses. Back or an
 * outside touch also closes the dialog, and neither runs a button handler.
 */
package com.tellatec.talnonor.plan.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import analytics.DeviceInfo
import com.tellatec.talnonor.R
import com.tellatec.talnonor.plan.ui.PlanDataListener
import com.tellatec.uicomponent.dialog.DDialog

class DeletePlanDialog(context: Context) : DDialog<DeletePlanDialog>(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.delete_plan_confirm_dialog)
        bindButtons()
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }

    override fun onStart() {
        if (window != null) {
            // Every device starts from tabletWidth, and tablets switch to maxBitmapSize; the
            // height wraps its content.
            var width = DeviceInfo.helper.tabletWidth
            if (DeviceInfo.helper.isTablet(context)) {
                width = DeviceInfo.helper.maxBitmapSize
            }
            window?.setGravity(Gravity.CENTER)
            window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        super.onStart()
    }

    /**
     * Optional; while it is null, the buttons only dismiss the dialog.
     */
    private var listener: PlanDataListener? = null

    fun setListener(clickListener: PlanDataListener) {
        listener = clickListener
    }

    /**
     * Looks up views inflated by setContentView, so it must run after that call in onCreate.
     */
    fun bindButtons() {
        findViewById<View>(R.id.delete_dialog_confirm).setOnClickListener {
            listener?.onSubmit(null)
            dismiss()
        }
        findViewById<View>(R.id.delete_dialog_cancel).setOnClickListener {
            listener?.onComplete()
            dismiss()
        }
    }
}
