/*
 * Shows a PermissionX rationale dialog built from the ds_dialog_permission_setting layout.
 * onCreate inflates the layout and puts the given message into its text view. PermissionX then
 * gets the layout's two buttons and the permission list back through the three overridden getters.
 */
package com.sydetra.aiclassroom.live.ui.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.sydetra.aiclassroom.R
import com.permissionx.guolindev.dialog.RationaleDialog

class PermissionSettingDialog(
    context: FragmentActivity,
    private val message: String,
    private val permissions: List<String>
) : RationaleDialog(context, R.style.Theme_AIClassroom_Dialog) {

    /**
     * Both buttons are assigned only in onCreate, so the button getters must not run before the
     * dialog is created.
     */
    private lateinit var negativeBtn: TextView
    private lateinit var positiveBtn: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ds_dialog_permission_setting)
        negativeBtn = findViewById(R.id.tv_permissionx_negative)
        positiveBtn = findViewById(R.id.tv_permissionx_positive)
        // An empty message leaves the layout's own text unchanged.
        if (!TextUtils.isEmpty(message)) {
            val txtView: TextView = findViewById(R.id.tv_permissionx_txt)
            txtView.text = message
        }
    }

    override fun getNegativeButton(): View = negativeBtn

    override fun getPositiveButton(): View = positiveBtn

    override fun getPermissionsToRequest(): List<String> = permissions
}
