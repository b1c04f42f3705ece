/*
 * Starting points for a permission request from an activity or a fragment, plus a plain runtime
 * check. from, init and with do the same: each builds a PermissionHelper for the host given.
 */
package permission.request

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Entry point: PermissionRequester.from(activity or fragment).permissions(...)...request { }.
 */
object PermissionRequester {

    @JvmStatic
    fun from(activity: FragmentActivity) = PermissionHelper(activity)

    @JvmStatic
    fun from(fragment: Fragment) = PermissionHelper(fragment)

    @JvmStatic
    fun init(activity: FragmentActivity) = PermissionHelper(activity)

    @JvmStatic
    fun init(fragment: Fragment) = PermissionHelper(fragment)

    @JvmStatic
    fun with(activity: FragmentActivity) = PermissionHelper(activity)

    @JvmStatic
    fun with(fragment: Fragment) = PermissionHelper(fragment)

    /**
     * Reads only the runtime permission state; PermissionBuilder checks its special permissions
     * through their own settings before falling back to this.
     */
    @JvmStatic
    fun isGranted(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /**
     * Same result as isGranted.
     */
    @JvmStatic
    fun hasPermission(context: Context, permission: String): Boolean = isGranted(context, permission)
}
