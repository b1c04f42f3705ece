/*
 * Builds the intents that install a downloaded APK or relaunch this app, and checks whether an APK
 * archive has the same first signing certificate as the installed package. installApk and
 * createInstallPendingIntent share createInstallIntent, so the notification action and the direct
 * start open the same installer view. verifySignature reads both packages with one flag set and
 * compares what firstSignature returns for each.
 */
package com.tellatec.updateservice

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import app.core.AppHolder as App
import app.core.AppInfo as AppUtils
import component.toolkit.utils.encrypt.MD5Utils
import java.io.File

object UpdateHelper {
    fun installApk(file: File) {
        val intent = createInstallIntent(file)
        App.getInstance().app.startActivity(intent)
    }

    /**
     * From Android N a FileProvider content URI with a read grant is used, because handing a file
     * URI to another app is rejected there. FLAG_ACTIVITY_NEW_TASK is added after the assignment
     * because the intent is started from the application context.
     */
    private fun createInstallIntent(apkFile: File): Intent {
        val application = App.getInstance().app
        val intent = Intent(Intent.ACTION_VIEW)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            val apkUri =
                FileProvider.getUriForFile(application, getFileProviderAuthority(), apkFile)
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive")
        } else {
            intent.setDataAndType(
                Uri.fromFile(apkFile),
                "application/vnd.android.package-archive"
            )
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return intent
    }

    /**
     * Must equal the authority of a FileProvider declared for this package, otherwise
     * getUriForFile throws.
     */
    fun getFileProviderAuthority(): String {
        return App.getInstance().app.packageName + ".fileprovider"
    }

    fun createInstallPendingIntent(
        downloadPath: String,
        requestCode: Int
    ): PendingIntent? {
        val intent = createInstallIntent(File(downloadPath))
        return PendingIntent.getActivity(App.getInstance().app, requestCode, intent, 0)
    }

    /**
     * The launch intent is null when the package has no launcher activity. CLEAR_TOP with
     * SINGLE_TOP reuses an existing instance instead of stacking a new one, and
     * FLAG_UPDATE_CURRENT refreshes a PendingIntent already held under the same request code.
     */
    fun createRestartPendingIntent(requestCode: Int): PendingIntent? {
        val application = App.getInstance().app
        val intent = application.packageManager
            .getLaunchIntentForPackage(application.packageName)
        if (intent != null) {
            intent.action = Intent.ACTION_VIEW
        }
        intent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent?.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return PendingIntent.getActivity(
            App.getInstance().app,
            requestCode,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    /**
     * Returns true only when both the installed package and the archive yield a signature and the
     * MD5 values of their bytes are equal. A null or missing file, a missing signature or any
     * exception gives false.
     */
    fun verifySignature(file: File?): Boolean {
        val context: Context = App.getInstance().app
        var resultFlag = false
        if (file == null || !file.exists()) {
            return false
        }
        try {
            val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                PackageManager.GET_SIGNING_CERTIFICATES
            } else {
                PackageManager.GET_SIGNATURES
            }
            //当前已安装版本签名
            val existSignature: Signature? = firstSignature(
                context.packageManager.getPackageInfo(
                    AppUtils.getPkgName(),
                    flags
                )
            )
            //下载的更新文件
            val archiveInfo = context.packageManager.getPackageArchiveInfo(
                file.absolutePath,
                flags
            )
            val uploadSignature: Signature? = firstSignature(archiveInfo)
            if (existSignature != null && uploadSignature != null) {
                resultFlag = MD5Utils.md5Bytes(existSignature.toByteArray()) == MD5Utils.md5Bytes(
                    uploadSignature.toByteArray()
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            resultFlag = false
        }
        return resultFlag
    }

    /**
     * From Android P it reads signingInfo: the content signers if there are several, otherwise the
     * certificate history. Older versions use the signatures array. Only the first entry is
     * compared.
     */
    private fun firstSignature(info: PackageInfo?): Signature? {
        if (info == null) {
            return null
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val signingInfo = info.signingInfo ?: return null
            val signers = if (signingInfo.hasMultipleSigners()) {
                signingInfo.apkContentsSigners
            } else {
                signingInfo.signingCertificateHistory
            }
            return signers?.firstOrNull()
        }
        return info.signatures?.firstOrNull()
    }
}
