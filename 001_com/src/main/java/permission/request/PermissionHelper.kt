/*
 * Sorts requested permission names into normal and special groups and wraps them, with the owning
 * activity or fragment, in a PermissionBuilder. Each instance is bound to an activity or a
 * fragment by its constructor, and the varargs and permissions overloads all funnel into
 * createRequest.
 */
package permission.request

import android.Manifest
import android.os.Build
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import permission.builder.PermissionBuilder
import permission.special.SpecialPermissions

class PermissionHelper {
    var fragment: Fragment? = null
    var activity: FragmentActivity? = null
    constructor(activity: FragmentActivity) {
        this.activity = activity
    }

    constructor(fragment: Fragment) {
        this.fragment = fragment
    }
    fun createRequest(permissions: List<String>): PermissionBuilder {
        // Sets drop duplicate names given in the input list.
        val normalPermissions = mutableSetOf<String>()
        val specialPermissions = mutableSetOf<String>()
        val sdkInt = Build.VERSION.SDK_INT
        // Falls back to the fragment only when activity is null; the fragment must then be
        // attached, since both !! calls throw on null.
        val targetSdkVersion =
            activity?.run { applicationInfo.targetSdkVersion } ?: run {
                fragment!!.context!!.applicationInfo.targetSdkVersion
            }

        permissions.forEach { permission ->
            if (SpecialPermissions.getAll().contains(permission)) {
                specialPermissions.add(permission)
            } else {
                normalPermissions.add(permission)
            }
        }
        if (specialPermissions.contains(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
            // On API 29, or on API 30 when the app targets below 30, background location moves
            // into the normal set; e.g. an API 30 device with targetSdkVersion 29 moves it, while
            // targetSdkVersion 30 keeps it special.
            if (sdkInt == Build.VERSION_CODES.Q ||
                    (sdkInt == Build.VERSION_CODES.R && targetSdkVersion < Build.VERSION_CODES.R)) {
                specialPermissions.remove(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                normalPermissions.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            }
        }
        return PermissionBuilder(activity, fragment, normalPermissions, specialPermissions)
    }

    fun createRequestVarargs(vararg permissions: String): PermissionBuilder {
        return createRequest(permissions.toList())
    }

    fun permissions(permissions: List<String>) = createRequest(permissions)

    fun permissions(vararg permissions: String) = createRequest(permissions.toList())



}
