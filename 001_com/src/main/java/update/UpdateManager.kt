/*
 * Runs the in-app update. checkUpdate copies server data into the shared updateEntity, validates
 * it and opens the update screen. Later, startUpdate downloads the APK to one fixed file in the
 * app's files directory and installs it. The update type chooses how progress and results are
 * reported: a normal update uses a system notification with id 1001, and a forced update uses only
 * the DownloadApkView passed in. The nested DownloadCallback reads this state back through the
 * getters, checks signature and MD5, and hands the file to ApkInstaller. checkUpdate must run
 * before startUpdate, and a second startUpdate replaces the reporting targets of the first.
 */
package update

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import app.core.AppHolder
import app.core.Logger
import app.update.notification.BaseUpdateNotifier
import com.tellatec.updateservice.data.model.UpdateEntity
import com.tellatec.updateservice.view.UpdateActivity
import com.tellatec.updateservice.widget.NotifyOreoProgressBar
import com.tellatec.updateservice.widget.NotifyProgressBar
import app.http.listener.DownloadListener
import app.http.HttpClient
import java.io.File
import kotlin.math.max
import app.download2.DownloadCallback as DownloadApkView
import component.toolkit.utils.FileUtils

object UpdateManager {
    /**
     * Set only for normal updates. During a forced update it is null, so every notifier?. call
     * does nothing.
     */
    private var notifier: BaseUpdateNotifier? = null
    /**
     * Set only for forced updates; null otherwise.
     */
    private var downloadCallback: DownloadApkView? = null

    private val cacheDir: String = AppHolder.getInstance().app.filesDir.absolutePath
    /**
     * Every download is saved to and read back from this one path, which lets startDownload reuse
     * an earlier matching file.
     */
    private val apkPath: String = cacheDir + File.separator + "default.apk"
    /**
     * Shared with UpdateActivity through showUpdateActivity and used by startUpdate. Its fields
     * are overwritten on each check.
     */
    val updateEntity = UpdateEntity()
    /**
     * The last reported percent and time, which onDownloading uses to throttle reports. Both are
     * reset at the start of each download.
     */
    private var lastProgress = 0
    private var lastProgressTime = 0L

    fun checkUpdate(context: Context, params: UpdateEntity, noUpdate: (() -> Unit)?) {
        Logger.debug("VersionCheck", "checkUpdate, params=$params")
        parseUpdateInfo(params)
        // Validation runs on the copied entity, so missing fields or an unusable route end the
        // flow here with noUpdate.
        if (!isUpdateDataValid()) {
            Logger.debug("VersionCheck", "不执行升级流程")
            noUpdate?.invoke()
            return
        }
        when {
            // Both update kinds open the same activity; the kind is only logged here and travels
            // on inside updateEntity.
            updateEntity.isForceUpdate() -> {
                Logger.debug("VersionCheck", "强升级")
                showUpdateActivity(context)
            }
            updateEntity.isNormalUpdate() -> {
                Logger.debug("VersionCheck", "普通升级")
                showUpdateActivity(context)
            }
            else -> noUpdate?.invoke()
        }
    }

    /**
     * When isForceUpdate is false, it creates a notifier suited to the API level (Oreo and above
     * use their own class) and drops any callback. When true, it clears the notifier and keeps the
     * caller's callback.
     */
    fun startUpdate(isForceUpdate: Boolean, downloadApkView: DownloadApkView?) {
        if (!isForceUpdate) {
            notifier = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotifyOreoProgressBar(AppHolder.getInstance().app)
            } else {
                NotifyProgressBar(AppHolder.getInstance().app)
            }
            this.downloadCallback = null
        } else {
            notifier = null
            this.downloadCallback = downloadApkView
        }
        try {
            lastProgress = 0
            lastProgressTime = 0L
            // Clears any earlier notification with the same id before showing the downloading
            // state, whose tap relaunches the app.
            notifier?.cancelNotification(1001)
            notifier?.showDownloading(1001, ApkInstaller.createLaunchPendingIntent(3000))
            // An exception while starting is only printed; nothing is reported to the notifier or
            // callback.
            startDownload(updateEntity)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Accepts upType 1 or 2 only, and requires non-empty version, updateMsg, appUrl and md5. Only
     * parseUpdateInfo fills appUrl, so a route without the update path fails here.
     */
    fun isUpdateDataValid(): Boolean {
        if (!(1 == updateEntity.upType || 2 == updateEntity.upType)) {
            Logger.debug("VersionCheck", "dataValidCheck, 参数异常！upType=${updateEntity.upType}")
            return false
        }
        if (updateEntity.version.isNullOrEmpty()) {
            Logger.debug("VersionCheck", "dataValidCheck, 参数异常！version=${updateEntity.version}")
            return false
        }
        if (updateEntity.updateMsg.isNullOrEmpty()) {
            Logger.debug("VersionCheck", "dataValidCheck, 参数异常！version=${updateEntity.version}")
            return false
        }
        if (updateEntity.appUrl.isNullOrEmpty()) {
            Logger.debug("VersionCheck", "dataValidCheck, 参数异常！appUrl=${updateEntity.appUrl}")
            return false
        }
        if (updateEntity.md5.isNullOrEmpty()) {
            Logger.debug("VersionCheck", "dataValidCheck, 参数异常！md5=${updateEntity.md5}")
            return false
        }
        return true
    }

    /**
     * updateEntity is a val shared with other code, so params is copied into it field by field.
     */
    fun parseUpdateInfo(params: UpdateEntity) {
        try {
            updateEntity.version = params.version
            updateEntity.updateMsg = params.updateMsg
            updateEntity.md5 = params.md5
            updateEntity.isNeedCheckSignature = params.isNeedCheckSignature
            updateEntity.upType = params.upType
            updateEntity.route = params.route
            // Reset first so that a route from an earlier check cannot leave an old URL behind.
            updateEntity.appUrl = null
            val uri = Uri.parse(params.route)
            if (uri.path?.contains("/version/update") == true) {
                updateEntity.appUrl = uri.getQueryParameter("url")
            }
            Logger.debug("VersionCheck", "parseUpdateInfo, 转换后的数据 updateEntity=$updateEntity")
        } catch (e: Exception) {
            // A parse failure keeps the fields already copied, and validation afterwards decides
            // whether to continue.
            Logger.debug("VersionCheck", "parseUpdateInfo, 转换后的数据异常, e=${e.message}")
            e.printStackTrace()
        }
    }

    fun startDownload(updateEntity: UpdateEntity) {
        val file = File(apkPath)
        val md5 = FileUtils.md5(file)
        // If the cached file already matches the expected MD5 and the installed app's signature,
        // the download is skipped and installation starts at once.
        if (file.exists() && md5 == updateEntity.md5 && ApkInstaller.verifyApkSignature(file)) {
            notifier?.showStatus(1001, 1, ApkInstaller.createInstallPendingIntent(apkPath, 3000))
            // Schedules notifyInstallFailed on the main looper one second after the install
            // starts; only a forced-update callback receives it.
            Handler(Looper.getMainLooper()).postDelayed({
                notifyInstallFailed()
            }, 1000L)
            ApkInstaller.install(file)
            return
        }

        // Reached when there is no matching cached file. Status 2 is the same code that onFail
        // uses.
        if (TextUtils.isEmpty(updateEntity.appUrl)) {
            Logger.info("VersionCheck", "updateEntity.appUrl = ${updateEntity.appUrl}")
            notifier?.showStatus(1001, 2, ApkInstaller.createLaunchPendingIntent(3000))
            downloadCallback?.onFailure(-1, "下载地址错误")
            return
        }

        // Downloads to the same name and directory as apkPath, resuming partial data and
        // overwriting an old file. The callback then checks that same file.
        HttpClient.getInstance()
            .download()
            .fileName("default.apk")
            .saveDir(cacheDir)
            .url(updateEntity.appUrl)
            .build()
            .resumable(true)
            .overwrite(true)
            .enqueue(DownloadCallback(file, updateEntity))
    }

    fun showUpdateActivity(context: Context) {
        Logger.debug("VersionCheck", "showUpdateDialog, 启动升级Activity")
        // Passes the shared entity, so the activity sees the data parsed by the latest
        // checkUpdate.
        UpdateActivity.start(context, updateEntity, 1013)
    }

    /**
     * Accessors through which DownloadCallback reads the reporting targets and the throttling
     * state, and updates the throttling state.
     */
    fun getNotifier() = notifier
    fun getDownloadCallback() = downloadCallback
    fun getApkPath() = apkPath
    fun getLastProgress() = lastProgress
    fun setLastProgress(value: Int) {
        lastProgress = value
    }
    fun setLastProgressTime(value: Long) {
        lastProgressTime = value
    }
    fun getLastProgressTime() = lastProgressTime

    /**
     * Reports only to the forced-update callback and leaves the notifier untouched.
     */
    fun notifyInstallFailed() {
        downloadCallback?.onFailure(-1, "安装失败")
    }

    /**
     * Checks one downloaded file against one entity's MD5 and signature flag, and reports through
     * whichever notifier or callback startUpdate set.
     */
    class DownloadCallback(private val file: File, private val entity: UpdateEntity) : DownloadListener() {
        override fun onComplete() {
            // A signature mismatch stops the install only when isNeedCheckSignature is 1;
            // otherwise it is ignored and MD5 alone decides. Status 3 is shared with
            // notifyMd5Failed.
            if (!ApkInstaller.verifyApkSignature(file) && entity.isNeedCheckSignature == 1) {
                UpdateManager.getNotifier()?.showStatus(1001, 3, ApkInstaller.createLaunchPendingIntent(3000))
                UpdateManager.getDownloadCallback()?.onFailure(-1, "apk校验失败")
                return
            }
            try {
                val fileMd5 = FileUtils.md5(file)
                // An error while computing the MD5 is caught below and also reported as an MD5
                // failure.
                if (!file.exists() || fileMd5 != entity.md5) {
                    notifyMd5Failed()
                } else {
                    // On success, the notification offers an install intent, the installer starts
                    // at once, and the callback receives the path and file.
                    UpdateManager.getNotifier()?.showStatus(1001, 1, ApkInstaller.createInstallPendingIntent(UpdateManager.getApkPath(), 3000))
                    ApkInstaller.install(file)
                    UpdateManager.getDownloadCallback()?.onSuccess(file.absolutePath, file)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                notifyMd5Failed()
            }
        }

        /**
         * Any download error gives status 2 and a generic message; the exception text is only
         * logged.
         */
        override fun onFail(err: Exception?) {
            UpdateManager.getNotifier()?.showStatus(1001, 2, ApkInstaller.createLaunchPendingIntent(3000))
            Logger.error("XPage----onFail---下载失败----${err?.message}")
            UpdateManager.getDownloadCallback()?.onFailure(-1, "下载失败")
        }

        private fun notifyMd5Failed() {
            UpdateManager.getNotifier()?.showStatus(1001, 3, ApkInstaller.createLaunchPendingIntent(3000))
            UpdateManager.getDownloadCallback()?.onFailure(-1, "apk的Md5校验失败")
        }

        /**
         * Sends nothing until both sizes are positive, the percent has risen by at least 1 and
         * more than 1000 ms have passed since the last report. For example, 5 MB of 20 MB gives
         * 25; if the last report was 20 at 1.2 s ago, 25 is sent and stored.
         */
        override fun onDownloading(current: Long, totals: Long, progress: Long) {
            if (current <= 0L || totals <= 0L) return
            // Integer division rounds the percent down, and max lifts it to at least 1, so 1 KB of
            // 20 MB reports 1 instead of 0.
            val progressValue = max(((current * 100) / totals).toInt(), 1)
            val now = System.currentTimeMillis()
            val elapsed = now - UpdateManager.getLastProgressTime()
            val updateProgress = progressValue - UpdateManager.getLastProgress()

            // Because lastProgressTime starts at 0, the first call passes the time check
            // immediately.
            if (updateProgress < 1 || elapsed <= 1000L) return

            UpdateManager.setLastProgress(progressValue)
            UpdateManager.setLastProgressTime(now)
            UpdateManager.getNotifier()?.updateProgress(1001, progressValue)
            UpdateManager.getDownloadCallback()?.onProgress(current, totals)
        }
    }
}
