/*
 * A PermissionX rationale dialog that uses its own layout. Its overrides return the layout's
 * positive and negative buttons and the permission list from the constructor. The message text
 * replaces the layout's text only when the message is non-empty.
 */
package com.tellatec.videobusiness.audio.view

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.tellatec.videobusiness.R
import com.permissionx.guolindev.dialog.RationaleDialog

/**
 * 权限弹框
 */
class AudioPermissionDialog(
    context: Context, private val message: String,
    private val permissions: List<String>
) : RationaleDialog(context, R.style.d_dialog) {

    /**
     * Both buttons are assigned in onCreate. Reading them through the getters before onCreate
     * throws UninitializedPropertyAccessException.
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
        setContentView(R.layout.audio_permission_dialog)
        negativeBtn = findViewById(R.id.tv_permissionx_negative)
        positiveBtn = findViewById(R.id.tv_permissionx_positive)
        // An empty message keeps whatever text the layout defines.
        if (!TextUtils.isEmpty(message)) {
            findViewById<TextView>(R.id.tv_permissionx_txt).text = message
        }
    }
}
