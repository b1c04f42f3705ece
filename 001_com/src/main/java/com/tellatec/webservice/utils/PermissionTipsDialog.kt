/*
 * A PermissionX rationale dialog with its own layout. onCreate sets the content view, binds the
 * two buttons and optionally replaces the text, and the library reads the buttons and the
 * permission list through the overridden getters.
 */
package com.tellatec.webservice.utils

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.sydetra.aiclassroom.R
import com.permissionx.guolindev.dialog.RationaleDialog

class PermissionTipsDialog(
    context: Context,
    val message: String,
    val permissions: List<String>
) :
    RationaleDialog(context, R.style.Theme_AIClassroom_Dialog) {
    /**
     * Assigned only in onCreate, so the button getters throw if called before it has run.
     */
    private lateinit var negativeBtn: TextView
    private lateinit var positiveBtn: TextView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ds_dialog_permission_tips)
        negativeBtn = findViewById(R.id.tv_permissionx_negative)
        positiveBtn = findViewById(R.id.tv_permissionx_positive)
        // 自定义提示文案
        if (!TextUtils.isEmpty(message)) {
            findViewById<TextView>(R.id.tv_permissionx_content).text = message
        }

    }

    override fun getNegativeButton(): View {
        return negativeBtn
    }

    override fun getPermissionsToRequest(): List<String> {
        return permissions
    }

    override fun getPositiveButton(): View {
        return positiveBtn
    }
}
