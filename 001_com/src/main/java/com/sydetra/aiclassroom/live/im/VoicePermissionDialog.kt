/*
 * Permission rationale dialog built on PermissionX's RationaleDialog. It inflates its own layout
 * in onCreate, then gives the library its two buttons and the list of permissions to request.
 */
package com.sydetra.aiclassroom.live.im

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.sydetra.aiclassroom.R
import com.permissionx.guolindev.dialog.RationaleDialog

class VoicePermissionDialog(
        context: Context,
        private val message: String,
        private val permissions: List<String>
) : RationaleDialog(context, R.style.Theme_AIClassroom_Dialog) {
    /**
     * Both buttons are assigned in onCreate, so the getters below throw if they are called before
     * the dialog is created.
     */
    private lateinit var negativeBtn: TextView
    private lateinit var positiveBtn: TextView

    override fun getNegativeButton(): View? {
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
        val contentView = R.layout.ds_voice_permission_dialog
        setContentView(contentView)
        negativeBtn = findViewById(R.id.tv_permissionx_negative)
        positiveBtn = findViewById(R.id.tv_permissionx_positive)
        // An empty message keeps the text the layout already holds.
        if (!TextUtils.isEmpty(message)) {
            findViewById<TextView>(R.id.tv_permissionx_content).text = message
        }
    }
}
