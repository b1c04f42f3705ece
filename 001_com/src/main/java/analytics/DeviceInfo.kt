/*
 * Static helpers in the companion object report device, display, package and identifier details.
 * Most values are read fresh on each call from Build, the context's resources or the package
 * manager. The reflection lookups for initial display density, Harmony detection and system
 * properties catch their failures and return -1, false or a caller default. The only shared state
 * is oaid: fetchOaid asks UMConfigure for it, the callback passes through onOaidResult to
 * saveOaid, and oaidRaw and oaidOrEmpty read whatever has been stored so far, which is null or
 * empty until that callback runs.
 */
package analytics

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Point
import android.os.Build
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.WindowManager
import app.core.Logger
import component.toolkit.utils.ScreenUtils
import channel.ChannelHelper
import com.tellatec.uicomponent.utils.NetHelper
import com.umeng.commonsdk.UMConfigure
import device.DeviceIdHelper
import kotlin.math.pow
import kotlin.math.roundToInt

/**
 * Has no members of its own; every helper lives in the companion object.
 */
class DeviceInfo {
 companion object DeviceInfoUtils{
   /** Callers reach these helpers as DeviceInfo.helper.x too. */
   val helper: DeviceInfoUtils
            get() = this

   /** APP loads this off the main thread at start-up and hands it to BaseActivity. */
   fun load(): DeviceInfo = DeviceInfo()

   /**
    * Example: brand "Foo" and model "X1" give "Foo_X1" on other systems, or "Foo_X1_Harmony_" plus
    * the version on Harmony (just "Foo_X1_Harmony_" if the version property is empty).
    */
   val deviceTag:String
            get() {
                val deviceTag = (brand + "_" + model + harmonySuffix)
                return deviceTag
            }

     fun getDisplayMetrics2(context: Context): DisplayMetrics {
         return context.getResources().displayMetrics
     }

        fun getVersionName(context: Context): String? {
            return getPackageInfo2(context)?.versionName
        }

        fun getVersionCode(context: Context): Int {
            // 0 stands for a failed package lookup.
            return getPackageInfo2(context)?.versionCode ?: 0
        }

        /**
         * Looks up this app's own package with flags 0. Only NameNotFoundException is caught, and
         * null then reaches the version and name helpers as null, 0 or the fallback package name.
         */
        fun getPackageInfo2(context: Context): PackageInfo? {
            try {
                return context.getPackageManager().getPackageInfo(context.packageName, 0)
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            return null
        }

        fun getPackageName(context: Context): String {
            return getPackageInfo2(context)?.packageName?:"com.example.app"
        }

        fun getChannel(context: Context): String {
            // "online" is the default handed to ChannelHelper; because of !!, a null from it
            // throws NullPointerException here.
            return ChannelHelper.getChannel(context, "online")!!
        }

        // 通过反射读取系统初始显示密度，失败时返回 -1
        val displayDensity: Int
            get() {
                try {
                    // Calls the static getWindowManagerService (the receiver passed to invoke is
                    // ignored), then getInitialDisplayDensity for display 0. A null result fails
                    // the cast to Int, lands in the catch as well, and gives -1.
                    val windowManagerClass = Class.forName("android.view.WindowManagerGlobal")
                    val windowManagerServiceMethod =
                        windowManagerClass.getMethod("getWindowManagerService")
                    windowManagerServiceMethod?.isAccessible = true
                    val windowManagerServiceObj = windowManagerServiceMethod?.invoke(windowManagerClass)
                    val getInitialDisplayDensity =
                        windowManagerServiceObj?.javaClass?.getMethod(
                            "getInitialDisplayDensity",
                            Int::class.javaPrimitiveType
                        )
                    getInitialDisplayDensity?.isAccessible = true
                    val rst = getInitialDisplayDensity?.invoke(windowManagerServiceObj, 0)
                    return rst as Int
                } catch (e: Exception) {

                    e.printStackTrace()
                }
                return -1
            }

        /**
         * Holds the last value passed to saveOaid; a null result overwrites an earlier value.
         */
        var oaid: String? = null


        fun onOaidResult(oaid: String?) {
            Logger.e("----星禾----设备ID----OAID----$oaid")
            saveOaid(oaid)
        }

        /**
         * Multiplies by density and rounds: 10 at density 2.75 gives 27.5, which rounds to 28.
         */
        fun dpToPx(context: Context, pxValue: Float): Int {
            val density: Float = context.getResources().getDisplayMetrics().density
            //提供四舍五入的方法
            return (pxValue * density).roundToInt()
        }

        // 屏幕宽高中较小值的 60%
        val maxBitmapSize: Int
            get() = (ScreenUtils.getScreenWidth().coerceAtMost(ScreenUtils.getScreenHeight()) * 0.6).toInt()

        /**
         * 品牌
         */
        val brand: String
            get() {
                return Build.BRAND
            }

        /**
         * model
         */
        val model: String
            get() {
                return Build.MODEL
            }

        /**
         * The reflection runs on every access with no caching; any Throwable, such as the class
         * being absent, yields false.
         */
        val isHarmonyOs: Boolean
            get() {
                try {
                    val buildExClass = Class.forName("com.huawei.system.BuildEx")
                    val osBrand = buildExClass.getMethod("getOsBrand").invoke(buildExClass)
                    return "harmony".equals(osBrand.toString(), ignoreCase = true)
                } catch (e: Throwable) {
                }
                return false
            }

        val harmonySuffix: String
            get() = if (isHarmonyOs) "_Harmony_$harmonyVersion" else ""

        /**
         * get OpenHarmony Version
         */
        val harmonyVersion: String
            get() {
                return getSystemProperty("hw_sc.build.platform.version", "")
            }

        /**
         * Reads the system property through SystemProperties.get(String) by reflection; an empty
         * value, a null that fails the cast, or any Throwable all return defaultValue.
         */
        fun getSystemProperty(property: String, defaultValue: String): String {
            try {
                val spClz = Class.forName("android.os.SystemProperties")
                val method = spClz.getDeclaredMethod("get", String::class.java)
                val value = method.invoke(spClz, property) as String
                return if (!TextUtils.isEmpty(value)) value else defaultValue
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            return defaultValue
        }



        val systemVersion: String
            get() = Build.VERSION.RELEASE

        fun getNetWorkName2(context: Context): String {
            return NetHelper.getNetWorkName(context)
        }

        fun getDeviceId(context: Context?): String {
            return DeviceIdHelper.getDeviceId(context)
        }

        // 保存OAID
        fun saveOaid(oaid: String?) {
            this.oaid = oaid
        }

        // 在需要使用OAID的地方获取已保存的OAID
        val oaidRaw: String?
            get() {
                return oaid
            }

        val oaidOrEmpty: String
            get() {
                // Turns a missing OAID into "".
                return oaidRaw ?: ""
            }

        /**
         * Passes the application context instead of the given one. The result arrives later
         * through the callback, so oaidRaw may still be null right after this returns.
         */
        fun fetchOaid(application: Context) {
            UMConfigure.getOaid(
                application.applicationContext
            ) { oaid: String? ->
                onOaidResult(oaid)
            }
        }

        fun getScreenWidth(context: Context): Int {
            return getDisplayMetrics2(context).widthPixels
        }

        fun getScreenHeight(context: Context): Int {
            return getDisplayMetrics2(context).heightPixels
        }

        // 宽_高
        fun getScreenSize(context: Context): String {
            // Example: "1080_2400", width first.
            return "${getScreenWidth(context)}_${getScreenHeight(context)}"
        }

        /**
         * Physical size is real pixels divided by dpi. For 1600x2560 at 320 dpi that is 5 by 8
         * inches, a diagonal of about 9.43, so it counts as a tablet. For 1080x2400 at 400 dpi it
         * is 2.7 by 6.0 inches, about 6.58, so it does not.
         */
        fun isTablet(context: Context, minTabletScreenInches: Float = 7.0f): Boolean {
            // 获取真实的屏幕尺寸
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val point = Point()
            // getRealSize gives the full display size without subtracting system decorations,
            // unlike getScreenWidth and getScreenHeight above.
            windowManager.defaultDisplay.getRealSize(point)

            val displayMetrics = context.resources.displayMetrics

            // 计算设备尺寸
            val widthInches = point.x / displayMetrics.xdpi
            val heightInches = point.y / displayMetrics.ydpi
            val diagonalInches = kotlin.math.sqrt(
                widthInches.pow(2) + heightInches.pow(2)
            )
            Logger.e(
                "----设备尺寸---" + diagonalInches + "---xdpi---" + displayMetrics.xdpi + "---ydpi---" + displayMetrics.ydpi +
                        "----density---" + displayMetrics.density + "---densityDpi---" + displayMetrics.densityDpi + "---width--" +
                        point.x + "---height---" + point.y
            )
            // 判断是否为平板，根据设备屏幕尺寸
            return diagonalInches >= minTabletScreenInches
        }

        /**
         * Example: a width of 1600 gives 1280, truncated.
         */
        val tabletWidth: Int
            get() = (ScreenUtils.getScreenWidth() * 0.8f).toInt()
 }


}
