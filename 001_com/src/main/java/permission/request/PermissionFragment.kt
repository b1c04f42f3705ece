/*
 * Asks the system for a list of runtime permissions and passes the raw grant map to one callback.
 * On the answer, the fragment removes itself before calling back.
 */
package permission.request

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

/**
 * Headless fragment that asks for runtime permissions and hands back the result map.
 */
class PermissionFragment : Fragment() {
    private var onResult: ((Map<String, Boolean>) -> Unit)? = null

    private val launcher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        val callback = onResult
        // The callback is taken and cleared first, so it runs once per request.
        onResult = null
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        callback?.invoke(it)
    }

    fun request(permissions: List<String>, onResult: (Map<String, Boolean>) -> Unit) {
        this.onResult = onResult
        launcher.launch(permissions.toTypedArray())
    }
}
