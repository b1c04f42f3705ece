/*
 * Asks the user to confirm an unbind action with two buttons. Either button dismisses the dialog
 * and then reports the choice to an optional UnbindWXListener as onConfirm or onCancel. Views are
 * bound in onCreate before the click handlers are attached, and onStart centres the window.
 */
package com.tellatec.minebusiness.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.tellatec.minebusiness.R
import com.tellatec.uicomponent.dialog.DDialog

class UnbindWXDialog(context: Context) : DDialog<UnbindWXDialog>(context), View.OnClickListener {

    /**
     * Both views are bound in initViews and are unusable until onCreate has run.
     */
    lateinit var tvClose: TextView
    lateinit var tvConfirm: TextView
    private var listener: UnbindWXListener? = null

    private fun initListeners() {
        tvClose.setOnClickListener(this)
        tvConfirm.setOnClickListener(this)
    }

    private fun initViews() {
        tvClose = findViewById(R.id.privacy_tv_close)
        tvConfirm = findViewById(R.id.privacy_tv_confirm)
    }

    /**
     * In both branches dismiss runs before the callback, so a listener that reopens the dialog
     * does so after it has closed.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.privacy_tv_confirm -> {
                dismiss()
                listener?.onConfirm()
            }

            R.id.privacy_tv_close -> {
                dismiss()
                listener?.onCancel()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_unbind_wx)
        initViews()
        initListeners()
    }

    override fun onStart() {
        super.onStart()
        if (window != null) {
            window?.setGravity(Gravity.CENTER)
        }
    }

    fun setOnListener(listener: UnbindWXListener?) {
        this.listener = listener
    }

    interface UnbindWXListener {
        fun onConfirm()
        fun onCancel()
    }
}
