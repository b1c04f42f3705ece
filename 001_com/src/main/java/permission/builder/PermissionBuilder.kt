/*
 * Runs one permission request in stages. request works out what is still denied, then finishes at
 * once, gives the list to the explain callback first, or asks through a headless
 * PermissionFragment. After the system answers, denied permissions the system would explain go
 * back to the explain callback, the rest to the settings callback, and with neither the request
 * ends. The scopes' dialogs come back through showDialog, whose buttons ask again, open the
 * settings page or finish. finish re-reads the device state, so the result reflects what is
 * granted at that moment.
 */
package permission.builder

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.permissionx.guolindev.dialog.RationaleDialog
import permission.request.ExplainReasonCallback
import permission.request.ExplainScope
import permission.request.ForwardScope
import permission.request.ForwardToSettingsCallback
import permission.request.PermissionFragment
import permission.request.PermissionRequester
import permission.request.RequestCallback
import permission.special.SpecialPermissions

/**
 * One permission request: which permissions, the explain/settings hooks, then request { }.
 * Special permissions are checked through their own settings and requested as the normal ones.
 */
class PermissionBuilder(
    fragmentActivity: FragmentActivity?,
    private val fragment: Fragment?,
    private val normalPermissions: MutableSet<String>,
    private val specialPermissions: MutableSet<String>
) {
    /**
     * With both arguments null the !! throws; a fragment not attached to an activity makes
     * requireActivity throw.
     */
    internal val activity: FragmentActivity = fragmentActivity ?: fragment!!.requireActivity()
    /**
     * Has effect only when an explain callback is also set.
     */
    private var explainBeforeRequest = false
    private var explainCallback: ExplainReasonCallback? = null
    private var forwardCallback: ForwardToSettingsCallback? = null
    private var requestCallback: RequestCallback? = null

    /**
     * Rebuilt on each read from the set union, so a permission named in both sets appears once.
     */
    private val allPermissions: List<String>
        get() = (normalPermissions + specialPermissions).toList()

    fun explainBeforeRequest(): PermissionBuilder {
        explainBeforeRequest = true
        return this
    }

    fun explainReasonBeforeRequest() = explainBeforeRequest()

    fun onExplainReason(callback: ExplainReasonCallback): PermissionBuilder {
        explainCallback = callback
        return this
    }

    /**
     * This, onExplainReason and onRationale all replace the one explain callback; the last call
     * wins.
     */
    fun onExplainRequestReason(callback: ExplainReasonCallback) = onExplainReason(callback)

    fun onRationale(callback: ExplainReasonCallback) = onExplainReason(callback)

    fun onForwardToSettings(callback: ForwardToSettingsCallback): PermissionBuilder {
        forwardCallback = callback
        return this
    }

    /**
     * The settings callback is consulted only after a system request, never before one.
     */
    fun onDenied(callback: ForwardToSettingsCallback) = onForwardToSettings(callback)

    /**
     * Example: if nothing is denied, finish reports allGranted true and no dialog or fragment is
     * shown.
     */
    fun request(callback: RequestCallback) {
        requestCallback = callback
        val denied = deniedList()
        if (denied.isEmpty()) {
            finish()
        } else if (explainBeforeRequest && explainCallback != null) {
            // true tells the callback this explanation comes before any request, unlike the one
            // after a refusal.
            explainCallback!!.onExplainReason(ExplainScope(this), denied, true)
        } else {
            requestNow(denied)
        }
    }

    private fun deniedList() = allPermissions.filter { !isGranted(it) }

    /** A special permission is read from its own setting, which the runtime check does not see. */
    private fun isGranted(permission: String): Boolean {
        val sdk = Build.VERSION.SDK_INT
        return when {
            // Each special branch holds only from the API level where its setting exists; below it
            // the permission falls through to the runtime check, as ACCESS_BACKGROUND_LOCATION
            // always does.
            permission == SpecialPermissions.SYSTEM_ALERT_WINDOW && sdk >= Build.VERSION_CODES.M -> Settings.canDrawOverlays(activity)
            permission == SpecialPermissions.WRITE_SETTINGS && sdk >= Build.VERSION_CODES.M -> Settings.System.canWrite(activity)
            permission == SpecialPermissions.REQUEST_INSTALL_PACKAGES && sdk >= Build.VERSION_CODES.O -> activity.packageManager.canRequestPackageInstalls()
            permission == SpecialPermissions.MANAGE_EXTERNAL_STORAGE && sdk >= Build.VERSION_CODES.R -> Environment.isExternalStorageManager()
            else -> PermissionRequester.isGranted(activity, permission)
        }
    }

    private fun requestNow(permissions: List<String>) {
        // A calling fragment hosts the headless fragment in its own child manager.
        val fragmentManager = fragment?.childFragmentManager ?: activity.supportFragmentManager
        val permissionFragment = PermissionFragment()
        // commitNow attaches the fragment at once; its launcher refuses to start before the
        // fragment is created.
        fragmentManager.beginTransaction().add(permissionFragment, TAG).commitNow()
        permissionFragment.request(permissions) {
            // The system's result map is ignored; the denied list is read again from the device.
            val denied = deniedList()
            // Denied ones the system would still explain go to onExplainReason; the others can
            // only be granted in the settings page.
            val explainable = denied.filter { activity.shouldShowRequestPermissionRationale(it) }
            // Example: denied [CAMERA, RECORD_AUDIO] with a rationale only for CAMERA gives the
            // explain callback [CAMERA] alone; with no explain callback both go to the settings
            // callback.
            if (explainable.isNotEmpty() && explainCallback != null) {
                explainCallback!!.onExplainReason(ExplainScope(this), explainable, false)
            } else if (denied.isNotEmpty() && forwardCallback != null) {
                forwardCallback!!.onForwardToSettings(ForwardScope(this), denied)
            } else {
                finish()
            }
        }
    }

    /**
     * Positive: ask again (or open the settings page); negative: end with what is granted now.
     */
    fun showDialog(dialog: RationaleDialog, toSettings: Boolean) {
        dialog.show()
        dialog.getPositiveButton().setOnClickListener {
            dialog.dismiss()
            if (toSettings) {
                // lateinit lets the result callback unregister the launcher it belongs to.
                lateinit var settingsLauncher: ActivityResultLauncher<Intent>
                settingsLauncher = activity.activityResultRegistry.register(
                    SETTINGS_KEY,
                    ActivityResultContracts.StartActivityForResult()
                ) {
                    // Unregistering frees the fixed SETTINGS_KEY for the next settings trip.
                    settingsLauncher.unregister()
                    finish()
                }
                settingsLauncher.launch(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        .setData(Uri.fromParts("package", activity.packageName, null))
                )
            } else {
                // Asks again for the dialog's own list, which may be fewer than all denied.
                requestNow(dialog.getPermissionsToRequest())
            }
        }
        // getNegativeButton may return null; then only the positive button is wired.
        dialog.getNegativeButton()?.setOnClickListener {
            dialog.dismiss()
            finish()
        }
    }

    private fun finish() {
        val denied = deniedList()
        // Example: all [CAMERA, STORAGE] with STORAGE still denied gives onResult(false, [CAMERA],
        // [STORAGE]).
        requestCallback?.onResult(denied.isEmpty(), allPermissions - denied.toSet(), denied)
    }

    companion object {
        private const val TAG = "PermissionFragment"
        private const val SETTINGS_KEY = "PermissionSettings"
    }
}
