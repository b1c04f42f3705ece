/*
 * Builds a new map of request headers on each call, from the app options, device, screen and
 * network state and the current token. The JvmName lets Java callers use
 * RequestHeaders.buildHeaders().
 */
@file:JvmName("RequestHeaders")

package app.classroom.util

import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ScreenUtils
import com.sydetra.aiclassroom.manager.ClassroomBasicOption
import com.sydetra.aiclassroom.viewmodel.TokenManager

fun buildHeaders(): HashMap<String, String> {
    val options = ClassroomBasicOption
    val headers = HashMap<String, String>()
    headers["x-appId"] = options.appId
    headers["x-sdkVersion"] = "1.1.7"
    headers["x-deviceId"] = DeviceUtils.getUniqueDeviceId()
    headers["x-os"] = "Android"
    headers["x-osVersion"] = DeviceUtils.getSDKVersionName()
    // Joins manufacturer, model and every supported ABI with underscores. For example, maker "X",
    // model "Y" and ABIs arm64-v8a and armeabi-v7a give "X_Y_arm64-v8a_armeabi-v7a".
    headers["x-deviceModel"] = "${DeviceUtils.getManufacturer()}" + "_" + "${DeviceUtils.getModel()}" + "_" + android.text.TextUtils.join(
        "_",
        DeviceUtils.getABIs()
    )
    headers["x-channel"] = options.channel
    headers["x-platform"] = options.platform.code.toString()
    headers["x-screenResolution"] = "${ScreenUtils.getScreenWidth()}_${ScreenUtils.getScreenHeight()}"
    headers["x-screenScale"] = "${ScreenUtils.getScreenDensity()}"
    headers["x-networkType"] = NetworkUtils.getNetworkType().toString()
    headers["x-token"] = TokenManager.getToken()
    headers["x-appVersionName"] = options.appVersionName
    headers["x-appVersionCode"] = options.appVersionCode
    return headers
}
