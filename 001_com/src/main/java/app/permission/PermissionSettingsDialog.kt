package app.permission

import android.content.Context

/**
 * Asks the user to allow the denied permissions on the app's settings page; the positive button
 * opens it (ForwardScope.showSettingsDialog).
 */
class PermissionSettingsDialog(context: Context, message: String, permissions: List<String>) :
    PermissionRationaleDialog(context, message, permissions.toMutableList())
