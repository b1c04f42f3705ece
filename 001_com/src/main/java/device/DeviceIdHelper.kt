package device

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import app.core.AppHolder

/** The device id the app reports: the system's ANDROID_ID ("" when there is none). */
object DeviceIdHelper {
    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getDeviceId(context: Context?): String {
        val ctx = context ?: AppHolder.getInstance().app
        return Settings.Secure.getString(ctx.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
    }
}
