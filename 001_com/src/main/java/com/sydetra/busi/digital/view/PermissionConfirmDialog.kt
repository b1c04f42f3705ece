/*
 * Supplies PermissionX with a themed rationale dialog built from its own layout. It exposes the
 * permission list given at construction and the two button views found in that layout.
 */
package com.sydetra.busi.digital.view

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.sydetra.busi.digital.R
import com.permissionx.guolindev.dialog.RationaleDialog

class PermissionConfirmDialog(
    context: Context,
    private val message: String,
    private val permissions: List<String>
) : RationaleDialog(
    context,
    R.style.Theme_Busi_Digital_Dialog
) {

    /**
     * Assigned only in onCreate, so the button getters throw if the library asks for them before
     * the dialog is created.
     */
    lateinit var negativeBtn: TextView
    lateinit var positiveBtn: TextView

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
        setContentView(R.layout.busi_digital_permission_confirm)

        // 获取视图控件
        negativeBtn = findViewById(R.id.tv_permissionx_negative)
        positiveBtn = findViewById(R.id.tv_permissionx_positive)
        // An empty message leaves the layout's own text in place.
        if (!TextUtils.isEmpty(message)) {
            findViewById<TextView>(R.id.tv_permissionx_content).text = message
        }
    }
}
