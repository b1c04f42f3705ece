/*
 * Wraps an activity-result launcher that starts a captcha screen and hands the returned bundle to
 * a callback. register must be called before launch, because launch uses the lateinit launcher.
 * When the screen returns, the handler reads the bundle extra, adds the activity result code to it
 * and invokes the callback.
 */
package captcha

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

/**
 * 图形验证码回调
 */
class CaptchaLauncher {
    lateinit var launcher: ActivityResultLauncher<Intent>

    companion object{
        private fun handleResult(callBack: (Bundle?) -> Unit, result: ActivityResult) {
            try {
                // With no result data or no bundle, the callback still runs with null; any
                // exception is printed and swallowed.
                val bundle2 = result.data?.getBundleExtra("returnCaptchaResult")
                bundle2?.putInt("response_code_type", result.resultCode)
                callBack.invoke(bundle2)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 注册验证码回调
     */
    fun register(activity: ComponentActivity, callback: (Bundle?) -> Unit) {
        // registerForActivityResult must run before the activity reaches the started state, so
        // register belongs in early setup.
        val launcher = activity.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            handleResult(callback,result)
        }
        this.launcher = launcher
    }


    fun launch(
        mContext: Context, cls: Class<*>, resultCode: Int, scene: String, phone: String
    ) {
        val captchaIntent = Intent()
        captchaIntent.putExtra("resultCode", resultCode)
        captchaIntent.putExtra("sendFrom", scene)
        captchaIntent.putExtra("phone", phone)
        captchaIntent.setClass(mContext, cls)
        launcher.launch(captchaIntent)
    }

}
