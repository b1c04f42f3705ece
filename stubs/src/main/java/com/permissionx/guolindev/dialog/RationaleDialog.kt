package com.permissionx.guolindev.dialog

import android.app.Dialog
import android.content.Context
import android.view.View

/**
 * Stand-in for PermissionX's RationaleDialog (com.guolindev.permissionx:permissionx), with only
 * what the app's dialogs override. The permission scopes show it and read its buttons and
 * permissions.
 */
abstract class RationaleDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    abstract fun getPositiveButton(): View

    abstract fun getNegativeButton(): View?

    abstract fun getPermissionsToRequest(): List<String>
}
