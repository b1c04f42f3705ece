/*
 * Links the developer dialog back to AboutViewModel: confirming runs the listener, saves and shows
 * developer mode, and resets click counting.
 */
package com.tellatec.minebusiness.vm

import com.tellatec.minebusiness.ui.dialog.DevDialog

class DevModeCallback(
    private val clickListener: (() -> Unit)?,
    private val model: AboutViewModel,
) : DevDialog.DevDialogListener {
    override fun onConfirm() {
        clickListener?.invoke()
        model.setDevModeSwitch(true)
        model._showDevMode.value = true
        model.clickCountInTwoSecond = 0
        model.lastClickTime = 0
    }

    /**
     * Closing changes nothing, so the click counter is not reset.
     */
    override fun onClose(isRunBackground: Boolean) {
    }
}
