/*
 * Answers the app's package name and version name from the application held in AppHolder, so
 * calling these before AppHolder.app is set throws.
 */
package app.core

import android.content.Context

/** The app's own package name and version name. */
object AppInfo {
    @JvmStatic
    fun packageName(context: Context = AppHolder.getInstance().app): String = context.packageName

    @JvmStatic fun getPkgName(): String = packageName()

    @JvmStatic
    fun versionName(): String? {
        val app = AppHolder.getInstance().app
        return app.packageManager.getPackageInfo(app.packageName, 0).versionName
    }

    @JvmStatic fun getVersionName(): String? = versionName()
}
