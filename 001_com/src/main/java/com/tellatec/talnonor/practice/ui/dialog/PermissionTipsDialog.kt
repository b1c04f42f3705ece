/*
 * Supplies PermissionX with a custom rationale dialog: it inflates its own layout and exposes that
 * layout's positive and negative buttons and the permission list through the overridden getters.
 * The buttons are lateinit and are assigned only in onCreate, so PermissionX must call the button
 * getters after the dialog has been created.
 */
package com.tellatec.talnonor.practice.ui.dialog

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.sydetra.aiclassroom.R
import com.permissionx.guolindev.dialog.RationaleDialog

/**
 * PermissionX 权限弹窗
 */
class PermissionTipsDialog(context: Context, val message: String, permissions: List<String>) : RationaleDialog(context, R.style.Theme_AIClassroom_Dialog) {

    private lateinit var  permissionList: List<String>

    private lateinit var positiveBtn : TextView
    private lateinit var negativeBtn: TextView

    init {
        // getPermissionsToRequest returns this list exactly as it was passed in.
        permissionList = permissions
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ds_dialog_permission_tips)

        negativeBtn = findViewById(R.id.tv_permissionx_negative)
        positiveBtn = findViewById(R.id.tv_permissionx_positive)

        // An empty message leaves the layout's default content text in place.
        if (!TextUtils.isEmpty(message)) {
            val content = findViewById<TextView>(R.id.tv_permissionx_content)
            content.text = message
        }
    }

    override fun getNegativeButton(): View {
        return negativeBtn
    }

    override fun getPermissionsToRequest(): List<String> {
        return permissionList
    }

    override fun getPositiveButton(): View {
        return positiveBtn
    }
}
