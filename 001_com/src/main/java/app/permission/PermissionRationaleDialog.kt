/*
 * A PermissionX rationale dialog that inflates its own layout, shows the given message and gives
 * the library its two buttons and the permission list to request.
 */
package app.permission

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.tellatec.archservice.R
import com.permissionx.guolindev.dialog.RationaleDialog

open class PermissionRationaleDialog(
    context: Context,
    private val message: String,
    private val permissions: MutableList<String>
) : RationaleDialog(context, R.style.d_dialog) {

    private lateinit var negativeBtn: TextView
    private lateinit var positiveBtn: TextView

    /**
     * The button fields are lateinit and are set only here, so getPositiveButton and
     * getNegativeButton throw if called before onCreate has run.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.view_permissionx_speech_follow)

        negativeBtn = findViewById(R.id.tv_permissionx_negative)
        positiveBtn = findViewById(R.id.tv_permissionx_positive)
        // An empty message leaves the layout's own text in the message view.
        if (!TextUtils.isEmpty(message)) {
            val tvMessage = findViewById<TextView>(R.id.tv_permissionx_txt)
            tvMessage.text = message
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
