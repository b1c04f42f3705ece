/*
 * Confirmation dialog built from its own layout: OK dismisses and then forwards the click to the
 * caller's listener, while cancel only dismisses. Every dismissal also dispatches an app-wide
 * event, and show() wraps the platform call in fullscreen and immersive navigation-bar handling.
 */
package com.tellatec.videobusiness.view

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.TextView
import com.tellatec.uicomponent.utils.NavBarUtil
import com.tellatec.videobusiness.R
import app.event.EventMessage
import component.event.EventDispatcher

class KExitDialog(
    context: Context, themeResId: Int,
    onClickListener: View.OnClickListener
) : Dialog(context, themeResId) {
    init {
        setupButtons(onClickListener)
    }

    fun setupButtons(onClickListener: View.OnClickListener?) {
        val root = LayoutInflater.from(context).inflate(R.layout.dialog_k_player, null)
        setContentView(root)

        val btnOk = root.findViewById<TextView>(R.id.dialog_ok_tv)
        val btnCancel = root.findViewById<TextView>(R.id.dialog_cancel_tv)
        btnOk.setOnClickListener {
            // Dismissing first means the listener runs after the dismissal event has already been
            // dispatched.
            dismiss()
            onClickListener?.onClick(it)
        }
        btnCancel.setOnClickListener {
            dismiss()
        }
    }


    override fun dismiss() {
        super.dismiss()
        // Overriding dismiss() makes OK, cancel and any other dismissal dispatch event 1048645
        // with a null payload.
        EventDispatcher.getInstance().dispatch(EventMessage(1048645, null))
    }

    override fun show() {
        val window = this.window ?: return
        NavBarUtil.setFullscreenFlag(window)
        super.show()
        NavBarUtil.setupImmersive(window)
        NavBarUtil.clearFullscreenFlag(window)
    }
}
