/*
 * Builds intents for installing a downloaded APK and for relaunching the app, and compares a
 * downloaded APK's first signature with the installed app's. Every method takes the application
 * context from AppHolder instead of a caller-supplied one. createInstallIntent is the shared core:
 * install starts it directly, and createInstallPendingIntent wraps it for a notification. On API
 * 24 and above the file is exposed through a FileProvider whose authority is the package name plus
 * ".fileprovider", so a provider with that authority must be declared.
 */
package update

import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import app.core.AppInfo as AppConfig
import app.core.AppHolder
import java.io.File
import app.util.HashUtils

object ApkInstaller {
    /**
     * Starting an activity from the application context works because createInstallIntent adds
     * FLAG_ACTIVITY_NEW_TASK.
     */
    fun install(file: File) {
        val context = AppHolder.getInstance().app
        context.startActivity(createInstallIntent(file))
    }

    fun createInstallPendingIntent(downloadPath: String, requestCode: Int): PendingIntent {
        val context = AppHolder.getInstance().app
        return PendingIntent.getActivity(
            context,
            requestCode,
            createInstallIntent(File(downloadPath)),
            0
        )
    }

    fun createLaunchPendingIntent(requestCode: Int): PendingIntent {
        val context = AppHolder.getInstance().app
        // Reuses the launcher intent with ACTION_VIEW. CLEAR_TOP together with SINGLE_TOP brings
        // an existing launch activity forward instead of stacking a new one, and NEW_TASK is
        // required because the context is not an activity.
        val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)?.apply {
            action = Intent.ACTION_VIEW
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // FLAG_UPDATE_CURRENT lets a later call with the same requestCode (UpdateManager passes
        // 3000) update the existing PendingIntent.
        return PendingIntent.getActivity(
            context,
            requestCode,
            launchIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    /**
     * Returns true only when both the installed package and the archive have at least one
     * signature and the hashes of their first signatures are equal. A null or missing file,
     * unreadable archive info, a missing signature or any exception gives false.
     */
    fun verifyApkSignature(file: File?): Boolean {
        val context = AppHolder.getInstance().app
        if (file == null || !file.exists()) return false
        var sigValid = false
        try {
            val currentSignature = context.packageManager.getPackageInfo(
                AppConfig.packageName(),
                PackageManager.GET_SIGNATURES or PackageManager.GET_SIGNING_CERTIFICATES
            ).signatures?.firstOrNull()
            val packageInfo = context.packageManager.getPackageArchiveInfo(
                file.absolutePath,
                PackageManager.GET_SIGNATURES or PackageManager.GET_SIGNING_CERTIFICATES
            )
            // getPackageArchiveInfo returns null for a file it cannot parse. requireNotNull then
            // throws, and the catch below turns that into false.
            requireNotNull(packageInfo)
            val downloadSignature = packageInfo.signatures?.firstOrNull()
            if (currentSignature != null && downloadSignature != null) {
                val currentHash = HashUtils.hash(currentSignature.toByteArray())
                val downloadHash = HashUtils.hash(downloadSignature.toByteArray())
                sigValid = currentHash == downloadHash
            }
        } catch (e: Exception) {
            e.printStackTrace()
            sigValid = false
        }
        return sigValid
    }

    fun createInstallIntent(file: File): Intent {
        val context = AppHolder.getInstance().app
        val intent = Intent(Intent.ACTION_VIEW)
        if (Build.VERSION.SDK_INT >= 24) {
            // setFlags replaces all existing flags, which is why NEW_TASK is added afterwards with
            // addFlags.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.setDataAndType(
                FileProvider.getUriForFile(context, getFileProviderAuthority(), file),
                "application/vnd.android.package-archive"
            )
        } else {
            intent.setDataAndType(
                Uri.fromFile(file),
                "application/vnd.android.package-archive"
            )
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return intent
    }

    fun getFileProviderAuthority(): String {
        return AppHolder.getInstance().app.packageName + ".fileprovider"
    }
}
