/*
 * A themed dialog built from R.layout.dialog_k_player with OK and cancel buttons. Both buttons
 * close it, and only OK then passes the click on to the listener given to the constructor. Every
 * dismissal dispatches an event.
 */
package com.tellatec.videobusiness.view

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.core.ImmersiveHelper
import com.tellatec.videobusiness.R
import component.event.EventDispatcher
import app.event.EventMessage

class ConfirmDialog(context: Context, themeResId: Int,onClickListener:View.OnClickListener) : Dialog(context,themeResId) {
    init {
        bindViews(onClickListener)
    }

    private fun bindViews(onClickListener:View.OnClickListener) {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_k_player, null)
        setContentView(view)
        val btnOK = view.findViewById<TextView>(R.id.dialog_ok_tv)
        val btnCancel = view.findViewById<TextView>(R.id.dialog_cancel_tv)
        btnOK.setOnClickListener {
            dismiss()
            // dismiss() runs first, so its event is dispatched before the listener's onClick.
            onClickListener.onClick(it)
        }
        btnCancel.setOnClickListener {
            dismiss()
        }
    }

    override fun dismiss() {
        super.dismiss()
        EventDispatcher.getInstance().dispatch(EventMessage(1048645, null));
    }

    override fun show() {
        // With no window nothing is shown. The not-focusable flag is set before super.show() and
        // cleared only after immersive mode is entered.
        val window = window ?: return
        ImmersiveHelper.setNotFocusable(window)
        super.show()
        ImmersiveHelper.enterImmersive(window)
        ImmersiveHelper.clearNotFocusable(window)
    }


}
