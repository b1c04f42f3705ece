/*
 * Activity-result contract that launches PickerActivity with a PickerConfigBean under the "key"
 * extra and turns its reply into the string list from the "returnData" extra.
 */
package component.imagepicker

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import component.imagepicker.model.PickerConfigBean
import component.imagepicker.ui.PickerActivity

internal class PickerContract : ActivityResultContract<PickerConfigBean, List<String>>() {
    override fun createIntent(context: Context, input: PickerConfigBean): Intent {
        return Intent(context, PickerActivity::class.java).apply {
            putExtra("key", input)
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): List<String> {
        // A non-OK result code, a missing intent or a missing extra each yield an empty list,
        // never null.
        return if (resultCode == Activity.RESULT_OK && intent != null) {
            intent.getStringArrayListExtra("returnData") ?: arrayListOf()
        } else {
            arrayListOf()
        }
    }
}
