/*
 * Static helpers that read device, display, package and OS details. Display values come from the
 * resources' DisplayMetrics. Package values come from one PackageManager lookup that yields null
 * when the package is not found. Build and Harmony details come from Build fields or reflection,
 * and each reflective lookup catches its failures and falls back to a default value, false or -1.
 * getDeviceInfo joins the brand, the model and, on Harmony, the Harmony version into one string.
 */
package com.tellatec.uicomponent.utils

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Point
import android.os.Build
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.WindowManager
import com.meituan.android.walle.WalleChannelReader
import app.core.Logger as LogUtils
import device.DeviceIdHelper as DeviceId
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sqrt

class DeviceUtil {
    companion object {
        fun getDisplayMetrics2(context: Context): DisplayMetrics {
            return context.resources.displayMetrics
        }

        fun getScreenWidth(context: Context): Int {
            return getDisplayMetrics2(context).widthPixels
        }

        fun getScreenHeight(context: Context): Int {
            return getDisplayMetrics2(context).heightPixels
        }

        /**
         * Example: 1080 wide and 2340 high gives "1080_2340"; the order follows whatever width and
         * height DisplayMetrics reports at the time of the call.
         */
        fun getScreenKey(context: Context): String {
            val w = getScreenWidth(context)
            val h = getScreenHeight(context)
            return "${w}_${h}"
        }

        /**
         * Flags 0 requests no extra fields. A NameNotFoundException is printed and null is
         * returned, which the getters below turn into null, 0 or a fixed package name.
         */
        fun getPackageInfo2(context: Context): PackageInfo? {
            var packageInfo: PackageInfo? = null
            try {
                packageInfo =
                    context.packageManager.getPackageInfo(context.packageName, 0)
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            return packageInfo
        }

        fun getVersionName(context: Context): String? {
            val packageInfo = getPackageInfo2(context)
            return packageInfo?.versionName
        }

        fun getVersionCode(context: Context): Int {
            val packageInfo = getPackageInfo2(context)
            return packageInfo?.versionCode ?: 0
        }

        fun getChannel2(context: Context): String {
            // Reads the channel that Walle wrote into the APK, falling back to "online" when none
            // is found.
            return WalleChannelReader.getChannel(context, "online")!!
        }

        fun getPackageName(context: Context): String? {
            val packageInfo = getPackageInfo2(context)
            return packageInfo?.packageName ?: "com.tellatec.banxue"
        }

        fun getBrand(): String? {
            return Build.BRAND
        }

        fun getModel(): String? {
            return Build.MODEL
        }

        /**
         * 传递一个默认值，以防key不存在
         */
        private fun getSystemProperty(key: String, defaultValue: String): String? {
            var value: String? = defaultValue
            try {
                // SystemProperties.get is a hidden static method reached by reflection, so the
                // receiver passed to invoke is ignored. An empty result or any thrown error leaves
                // defaultValue as the return value.
                val c = Class.forName("android.os.SystemProperties")
                val get = c.getDeclaredMethod("get", String::class.java)
                value = get.invoke(c, key) as String
                if (TextUtils.isEmpty(value)) value = defaultValue
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            return value
        }

        /**
         * Calls BuildEx.getOsBrand reflectively and compares the result with "harmony", ignoring
         * case. When the class is absent, the catch returns false.
         */
        fun isHarmonyOs() = try {
            val buildExClass = Class.forName("com.huawei.system.BuildEx")
            val osBrand = buildExClass.getMethod("getOsBrand").invoke(buildExClass)
            "harmony".equals(osBrand.toString(), ignoreCase = true)
        } catch (e: Throwable) {
            false
        }

        fun getOsVersion(): String {
            return Build.VERSION.RELEASE
        }

        fun getDeviceId(context: Context?): String? {
            return DeviceId.getDeviceId(context)
        }

        fun getNetworkName(context: Context): String {
            return NetHelper.getNetWorkName(context)
        }

        /**
         * Uses an empty default, so a missing property yields an empty string.
         */
        fun getHarmonyVersion() = getSystemProperty("hw_sc.build.platform.version", "")

        /**
         * Example: on Harmony with version 3.0 the suffix is "_Harmony_3.0", and getDeviceInfo
         * returns a value such as "Brand_Model_Harmony_3.0"; on other devices the suffix is empty.
         */
        private fun getHarmonySuffix() = if (isHarmonyOs()) "_Harmony_${getHarmonyVersion()}" else ""

        fun getDeviceInfo() = "${getBrand()}_${getModel()}${getHarmonySuffix()}"

        /**
         * Example: 16 dp at density 2.625 is 42.0 px. 10 dp at density 2.75 is 27.5, which
         * roundToInt turns into 28.
         */
        fun dpToPx(context: Context, dp: Float): Int {
            val displayMetrics = context.resources.displayMetrics
            return (dp * displayMetrics.density).roundToInt()
        }

        /**
         * Asks the window manager service, through hidden WindowManagerGlobal APIs, for the
         * initial density of display 0, which is its density before any override. Any reflection
         * failure is printed and -1 is returned.
         */
        fun getInitialDisplayDensity(): Int {
            try {
                val windowManagerGlobalClass = Class.forName("android.view.WindowManagerGlobal")
                val getWindowManagerServiceMethod =
                    windowManagerGlobalClass.getMethod("getWindowManagerService")
                getWindowManagerServiceMethod.isAccessible = true
                val iWindowManager = getWindowManagerServiceMethod.invoke(windowManagerGlobalClass)

                val getInitialDisplayDensityMethod =
                    iWindowManager.javaClass.getMethod(
                        "getInitialDisplayDensity",
                        Int::class.java
                    )
                getInitialDisplayDensityMethod.isAccessible = true
                return getInitialDisplayDensityMethod.invoke(iWindowManager, 0) as Int
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return -1
        }

        /**
         * getRealSize includes the areas under the system bars, so the diagonal covers the whole
         * panel. Example: 1600 × 2560 px at 320 dpi on both axes is 5 and 8 inches, and sqrt(25 +
         * 64) ≈ 9.43, which returns true for the default 7-inch threshold.
         */
        fun isLargeScreen(context: Context, minInches: Float = 7.0f): Boolean {
            val windowManager =
                context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val point = Point()
            windowManager.defaultDisplay.getRealSize(point)
            val metrics = context.resources.displayMetrics
            val x = (point.x / metrics.xdpi).toDouble().pow(2.0).toFloat()
            val y = (point.y / metrics.ydpi).toDouble().pow(2.0).toFloat()
            val screenInches = sqrt(x + y)
            LogUtils.e("----设备尺寸---${screenInches}---xdpi---${metrics.xdpi}---ydpi---${metrics.ydpi}----density---${metrics.density}---densityDpi---${metrics.densityDpi}---width--${point.x}---height---${point.y}")
            return screenInches >= minInches
        }
    }
}
