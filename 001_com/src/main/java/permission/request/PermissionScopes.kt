package permission.request

import android.widget.TextView
import app.permission.PermissionRationaleDialog
import com.permissionx.guolindev.dialog.RationaleDialog
import permission.builder.PermissionBuilder

/**
 * Given to onExplainReason: shows why the permissions are needed; the positive button asks for
 * them, the negative one ends the request with them denied.
 */
class ExplainScope internal constructor(private val builder: PermissionBuilder) {
    fun showReasonDialog(dialog: RationaleDialog) = builder.showDialog(dialog, false)

    fun showRequestReasonDialog(dialog: RationaleDialog) = showReasonDialog(dialog)

    fun showDialog(dialog: RationaleDialog) = showReasonDialog(dialog)

    fun showReasonDialog(permissions: List<String>, message: String, positiveText: String) {
        val dialog = PermissionRationaleDialog(builder.activity, message, permissions.toMutableList())
        showReasonDialog(dialog)
        (dialog.positiveButton as? TextView)?.text = positiveText
    }
}

/**
 * Given to onForwardToSettings: the positive button opens the app's settings page.
 */
class ForwardScope internal constructor(private val builder: PermissionBuilder) {
    fun showSettingsDialog(dialog: RationaleDialog) = builder.showDialog(dialog, true)

    fun showForwardToSettingsDialog(dialog: RationaleDialog) = showSettingsDialog(dialog)

    fun showDialog(dialog: RationaleDialog) = showSettingsDialog(dialog)
}
