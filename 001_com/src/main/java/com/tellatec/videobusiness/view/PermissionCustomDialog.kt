/*
 * PermissionX rationale dialog with its own layout. The library reads the two buttons and the
 * permission list through the overridden getters.
 */
package com.tellatec.videobusiness.view

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.tellatec.videobusiness.R
import com.permissionx.guolindev.dialog.RationaleDialog

class PermissionCustomDialog(
    context: Context,
    message: String,
    private val permissions: List<String>
) : RationaleDialog(context, R.style.d_dialog) {

    private lateinit var negativeBtn: TextView
    private lateinit var positiveBtn: TextView


    /**
     * Both buttons are lateinit and assigned in onCreate, so the button getters must not be called
     * before the dialog is created, or they throw.
     */
    override fun getNegativeButton(): View {
        return negativeBtn

    }

    override fun getPermissionsToRequest(): List<String> {
        return permissions
    }

    override fun getPositiveButton(): View {
        return positiveBtn
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.view_permissionx_speech_follow)
        negativeBtn = findViewById(R.id.tv_permissionx_negative)
        positiveBtn = findViewById(R.id.tv_permissionx_positive)
    }
}
