/*
 * A non-cancelable loading dialog built from a fixed layout and style. show() does nothing when
 * the context is null, the activity is finishing or the dialog is already visible, so repeated
 * loading signals open it only once.
 */
package com.sydetra.aiclassroom.setting

import android.app.Activity
import android.app.Dialog

import com.sydetra.aiclassroom.R

class LiveSettingDialog(context: LiveSettingActivity) : Dialog(context, R.style.Theme_Dialog_Setting_Loading) {

    init {
        setCancelable(false)
        setContentView(R.layout.ds_dialog_setting_loading)
        initViews()
    }

    private fun initViews() {
    }

    override fun show() {
        if (context == null) {
            return
        }

        if (context is Activity && (context as Activity).isFinishing) {
            return
        }

        if (isShowing) {
            return
        }

        super.show()
    }
}
