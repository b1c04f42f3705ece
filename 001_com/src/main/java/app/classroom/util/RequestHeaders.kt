package app.classroom.util

import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.u_2
import com.sydetra.aiclassroom.manager.ClassroomBasicOption
import com.sydetra.aiclassroom.viewmodel.TokenManager

/**
 * A new map is built on every call, so the token and network type reflect the moment of the call.
 */
fun buildHeaders(): HashMap<String, Any> {
    val options = ClassroomBasicOption
    val headers = HashMap<String, Any>()
    headers["x-appId"] = options.appId
    // This is a fixed literal, unlike the app version values taken from options.
    headers["x-sdkVersion"] = "1.1.7"
    headers["x-deviceId"] = DeviceUtils.getUniqueDeviceId()
    headers["x-os"] = "Android"
    headers["x-osVersion"] = DeviceUtils.getSDKVersionName()
    headers["x-deviceModel"] = "${DeviceUtils.c()}" + "_" + "${DeviceUtils.d()}" + "_" + android.text.TextUtils.join(
        "_",
        DeviceUtils.a()
    )
    headers["x-channel"] = options.channel
    // The platform is sent as its numeric code in string form.
    headers["x-platform"] = options.platform.code.toString()
    headers["x-screenResolution"] = "${u_2.d()}_${u_2.c()}"
    headers["x-screenScale"] = "${u_2.b()}"
    headers["x-networkType"] = NetworkUtils.b().toString()
    headers["x-token"] = TokenManager.getToken()
    headers["x-appVersionName"] = options.appVersionName
    // appVersionCode is stored as-is, without toString, unlike x-platform.
    headers["x-appVersionCode"] = options.appVersionCode
    return headers
}
