/*
 * Runs environment checks and reports their results to analytics. isVirtualEnvironment judges the
 * app's cache directory path, and when it returns true, reportVirtualDevice sends a JSON event
 * with build fields and the user id. isProxyEnabled reads the JVM proxy system properties.
 * checkProxyAndWarn combines that with login state and a feature flag to mark the login service
 * for remote login and show a blocking warning once. The proxyWarningShown flag is shared across
 * the whole object, so the warning stays suppressed until its button is pressed.
 */
package com.tellatec.banxue

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import app.core.Logger
import app.core.ToastUtils2
import analytics.AnalyticsEvents
import com.tellatec.commonservice.FeatureFlags
import com.tellatec.serviceinterface.interfacc.ILoginService
import com.tellatec.serviceinterface.interfacc.IUserInfoService
import java.io.File
import java.io.Serializable

object SafeHelper {
    private var proxyWarningShown = false // 标志位，记录是否已经弹出过提示弹窗

    /**
     * Bound to the warning's only button; since the dialog cannot be cancelled, this is the only
     * path that resets the flag.
     */
    fun onWarningConfirmed(dialog: DialogInterface?, which: Int) {
        proxyWarningShown = false // 允许再次弹出提示弹窗
        dialog?.dismiss()
    }

    /**
     * Returns the same result as isVirtualEnvironment and sends the analytics event only when it
     * is true, with the details nested as one JSON string under virtual_device.
     */
    fun reportVirtualDevice(context:Context,userInfoService: IUserInfoService):Boolean{
        val isVirtualEnvironment =  isVirtualEnvironment(context)
        if(isVirtualEnvironment){
            val mVirtualDeviceInfo = VirtualDeviceInfo()
            mVirtualDeviceInfo.uid = userInfoService.uid
            mVirtualDeviceInfo.cacheDir = context.cacheDir.absolutePath
            mVirtualDeviceInfo.id = Build.ID
            mVirtualDeviceInfo.display = Build.DISPLAY
            mVirtualDeviceInfo.product = Build.PRODUCT
            mVirtualDeviceInfo.device = Build.DEVICE
            mVirtualDeviceInfo.board = Build.BOARD
            mVirtualDeviceInfo.cpu_abi = Build.CPU_ABI
            mVirtualDeviceInfo.cpu_abi2 = Build.CPU_ABI2
            mVirtualDeviceInfo.manufacturer = Build.MANUFACTURER
            mVirtualDeviceInfo.brand = Build.BRAND
            mVirtualDeviceInfo.model = Build.MODEL

            val json = JSON.toJSONString(mVirtualDeviceInfo)
            val map = mutableMapOf<String, Any>()
            map["virtual_device"] = json
            Logger.error("-------json-------$json")
            AnalyticsEvents.logEventWithParams(AnalyticsEvents.safeVirtualDevice,map)

        }
        return isVirtualEnvironment
    }

    /**
     * 判断虚拟环境
     */
    fun isVirtualEnvironment(context: Context):Boolean{
        return try {
            val cacheDir: String = context.cacheDir.absolutePath
            val split: List<String> = cacheDir.split(*arrayOf(File.separator))
            // A normal path such as /data/user/0/<package>/cache splits into six parts starting
            // with an empty string, with the package at index 4; any other depth or owner counts
            // as virtual.
            if (split.size != 6 || split[4] != context.packageName) {
                Logger.error("-----SafeHelper-----虚拟环境-----true-----$cacheDir")
                true
            } else {
                false.also { Logger.error("-----SafeHelper-----虚拟环境-----false") }
            }
        } catch (e: java.lang.Exception) {
            // Any error while reading or splitting the path counts as not virtual.
            false
        }
    }

    /**
     * 判断代理环境
     */
    fun isProxyEnabled(): Boolean {
        return try {
            val httpHost = System.getProperty("http.proxyHost")
            // A missing port becomes -1 and counts as unset; a port that is not a number throws,
            // and the catch below returns false.
            val httpPort = (System.getProperty("http.proxyPort")?:"-1").toInt()

            val httpsHost = System.getProperty("https.proxyHost")
            val httpsPort = (System.getProperty("https.proxyPort")?:"-1").toInt()

            // Host and port are both needed, so a host without a port, or a port without a host,
            // is not treated as a proxy.
            val isHttpProxySet = !TextUtils.isEmpty(httpHost) && httpPort != -1
            val isHttpsProxySet = !TextUtils.isEmpty(httpsHost) && httpsPort != -1


            val isProxyEnabled = isHttpProxySet || isHttpsProxySet
            // 埋点事件仅在有代理设置时触发
            if (isProxyEnabled) {
                AnalyticsEvents.logEvent(AnalyticsEvents.safeProxy)
            }

            isProxyEnabled
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 判断是否用了网络代理且是否在已登录的情况下，提示用户主动登录处理
     */
    fun checkProxyAndWarn(context: Context, loginService: ILoginService) {
        //如果没有弹窗提示且有网络代理且已登录
        if (!proxyWarningShown && isProxyEnabled() && (loginService.isLoggedIn) && !FeatureFlags.instance.isProxyCheckDisabled()) {
            // The flag is set before the dialog is built, so repeated calls skip this block until
            // the button resets it; isProxyEnabled, and its analytics event, only runs while the
            // flag is still false.
            proxyWarningShown = true
            // Marks the login service for remote login before anything is shown, whatever the user
            // then does with the dialog.
            loginService.setRemoteLogin(true)
            val builder: AlertDialog.Builder = AlertDialog.Builder(context)
            builder.setTitle("提示")
            builder.setCancelable(false)
            builder.setMessage("检测到您正在使用网络代理，为了保证您的数据安全，请关闭网络代理重新登录！")
            builder.setPositiveButton("我知道了") { dialog, which -> onWarningConfirmed(dialog, which) }
            val dialog = builder.create()
            // A freshly created dialog is not yet showing, so this check always passes and the
            // dialog is shown; the same text also goes out as a toast.
            if (!dialog.isShowing) {
                dialog.show()
            }
            ToastUtils2.show("检测到您正在使用网络代理，为了保证您的数据安全，请关闭网络代理重新登录！")
        }
    }


    /**
     * Every field starts as an empty string and is filled in reportVirtualDevice before fastjson
     * serializes the object.
     */
    class VirtualDeviceInfo : Serializable{
        var uid: String? = ""
        var cacheDir: String? = ""
        var id: String? = ""
        var display: String? = ""
        var product: String? = ""
        var device: String? = ""
        var board: String? = ""
        var cpu_abi: String? = ""
        var cpu_abi2: String? = ""
        var manufacturer: String? = ""
        var brand: String? = ""
        var model: String? = ""
    }
}
