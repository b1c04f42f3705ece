/*
 * Names of permissions granted outside the runtime dialog; PermissionBuilder gives four of them
 * their own checks, and getAll returns a new set of all five on each call.
 */
package permission.special

import android.Manifest

/**
 * Permissions that aren't granted through the runtime permission dialog.
 */
object SpecialPermissions {
    const val SYSTEM_ALERT_WINDOW = Manifest.permission.SYSTEM_ALERT_WINDOW
    const val WRITE_SETTINGS = Manifest.permission.WRITE_SETTINGS
    const val MANAGE_EXTERNAL_STORAGE = "android.permission.MANAGE_EXTERNAL_STORAGE"
    const val REQUEST_INSTALL_PACKAGES = "android.permission.REQUEST_INSTALL_PACKAGES"
    /**
     * PermissionBuilder has no own check for this one, so it is read through the runtime check.
     */
    const val ACCESS_BACKGROUND_LOCATION = "android.permission.ACCESS_BACKGROUND_LOCATION"

    @JvmStatic
    fun getAll(): Set<String> = setOf(
        SYSTEM_ALERT_WINDOW, WRITE_SETTINGS, MANAGE_EXTERNAL_STORAGE,
        REQUEST_INSTALL_PACKAGES, ACCESS_BACKGROUND_LOCATION
    )
}
