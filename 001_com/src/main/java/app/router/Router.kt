package app.router

import android.app.Application
import android.content.Context
import android.net.Uri
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter

/**
 * The app's router: a thin front for ARouter. Pages and services are reached by their route path
 * (`build(path)...navigation()`), route extras are injected with `inject(this)`, and providers
 * are looked up by their interface with `navigation(Class)`.
 */
class Router private constructor() {

    fun build(path: String): Postcard = ARouter.getInstance().build(path)

    fun build(uri: Uri): Postcard = ARouter.getInstance().build(uri)

    fun inject(target: Any) {
        ARouter.getInstance().inject(target)
    }

    fun <T> navigation(service: Class<out T>): T = ARouter.getInstance().navigation(service)

    companion object {
        private val router = Router()

        /**
         * The generated tables ARouter starts from (the groups and providers of every module, and
         * ARouter's own). ARouter finds them by scanning the APK's dex files, or through the
         * register() calls that the arouter-register Gradle plugin writes into
         * LogisticsCenter.loadRouterMap. This build has neither (Maven, and under Robolectric plain
         * class files), so [init] hands ARouter the same list through ARouter's own route-map cache.
         */
        private val ROUTE_TABLES = listOf(
            "com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter\$\$Providers\$\$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$app",
            "com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$advertisingbusiness",
            "com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$albumbusiness",
            "com.alibaba.android.arouter.routes.ARouter\$\$Providers\$\$app",
            "com.alibaba.android.arouter.routes.ARouter\$\$Interceptors\$\$app",
            "com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$diacrisisbusiness",
            "com.alibaba.android.arouter.routes.ARouter\$\$Providers\$\$diacrisisbusiness",
            "com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$homebusiness",
            "com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$livebusiness",
            "com.alibaba.android.arouter.routes.ARouter\$\$Providers\$\$livebusiness",
            "com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$livenew",
            "com.alibaba.android.arouter.routes.ARouter\$\$Providers\$\$livenew",
            "com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$minebusiness",
            "com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$passservice",
            "com.alibaba.android.arouter.routes.ARouter\$\$Providers\$\$passservice",
            "com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$pay",
            "com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$talnonor",
            "com.alibaba.android.arouter.routes.ARouter\$\$Providers\$\$talnonor",
            "com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$throwscreenservice",
            "com.alibaba.android.arouter.routes.ARouter\$\$Providers\$\$throwscreenservice",
            "com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$reddotservice",
            "com.alibaba.android.arouter.routes.ARouter\$\$Providers\$\$reddotservice",
            "com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$videobusiness",
            "com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$webservice"
        )

        @JvmStatic
        fun getInstance(): Router = router

        @JvmStatic
        fun openDebug() = ARouter.openDebug()

        @JvmStatic
        fun openLog() = ARouter.openLog()

        /**
         * Starts ARouter. Before that it writes ARouter's route-map cache (SharedPreferences
         * "SP_AROUTER_CACHE": the table names under "ROUTER_MAP", and this package's version under
         * "LAST_VERSION_NAME"/"LAST_VERSION_CODE", which is what ARouter writes after a dex scan), so
         * that ARouter.init takes its "load router map from cache" branch and loads the tables
         * itself. Only the tables present in this build are listed: ARouter fails on a missing one.
         * In debug mode (openDebug) ARouter ignores the cache and scans the dex as before.
         */
        @JvmStatic
        fun init(app: Application) {
            val tables = ROUTE_TABLES.filter {
                try {
                    Class.forName(it, false, app.classLoader)
                    true
                } catch (e: ClassNotFoundException) {
                    false
                }
            }
            val info = app.packageManager.getPackageInfo(app.packageName, 0)
            @Suppress("DEPRECATION")
            val versionCode = info.versionCode
            app.getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE).edit()
                .putStringSet("ROUTER_MAP", tables.toSet())
                .putString("LAST_VERSION_NAME", info.versionName)
                .putInt("LAST_VERSION_CODE", versionCode)
                .commit()
            ARouter.init(app)
        }
    }
}
