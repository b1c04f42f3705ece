/*
 * A PermissionX rationale dialog that shows an explanatory tips layout and exposes its positive
 * and negative views and the permission list for the library to wire up. onCreate must run before
 * either button getter, because reading an unset lateinit field throws.
 */
package com.tellatec.talnonor.telteRex.dialog

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.sydetra.aiclassroom.R
import com.permissionx.guolindev.dialog.RationaleDialog

class PermissionTipsDialog : RationaleDialog {

    private val message: String
    private val permissions: List<String>
    private lateinit var negativeBtn: TextView
    private lateinit var positiveBtn: TextView

    constructor(context: Context, message: String, permissions: List<String>) : super(
        context, R.style.Theme_AIClassroom_Dialog
    ) {
        this.message = message
        this.permissions = permissions
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ds_dialog_permission_tips)
        negativeBtn = findViewById<TextView>(R.id.tv_permissionx_negative)
        positiveBtn = findViewById<TextView>(R.id.tv_permissionx_positive)
        // When the message is empty, the content view keeps the text from the layout rather than
        // being blanked.
        if (!TextUtils.isEmpty(message)) {
            findViewById<TextView>(R.id.tv_permissionx_content).text = message
        }
    }

    override fun getNegativeButton(): View = negativeBtn

    /**
     * The list is handed back exactly as the caller supplied it.
     */
    override fun getPermissionsToRequest(): List<String> = permissions

    override fun getPositiveButton(): View = positiveBtn
}
