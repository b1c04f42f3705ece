/*
 * Runs an in-app update. It reads a cached update description stored as JSON in shared
 * preferences, asks the strategy whether to upgrade, downloads the APK into filesDir as
 * default.apk, checks it by MD5 and signature, and starts installation. All state lives in this
 * singleton, so config must run before checkUpdate or loadCachedUpdateInfo, and one of those must
 * fill updateEntity before startUpdate does anything. Progress and results go either to a
 * notification with id 1001 or to an IDownloadView, chosen on each startUpdate call.
 */
package com.tellatec.updateservice

import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.tellatec.uicomponent.utils.file.getFileMd5
import com.tellatec.updateservice.UpdateHelper.createInstallPendingIntent
import com.tellatec.updateservice.UpdateHelper.createRestartPendingIntent
import com.tellatec.updateservice.UpdateHelper.installApk
import com.tellatec.updateservice.UpdateHelper.verifySignature
import com.tellatec.updateservice.data.model.UpdateEntity
import com.tellatec.updateservice.strategy.DefaultUpdateStrategy
import com.tellatec.updateservice.strategy.UpdateStrategy
import com.tellatec.updateservice.view.IDownloadView
import com.tellatec.updateservice.view.UpdateActivity
import com.tellatec.updateservice.widget.INotifyProgressBar
import com.tellatec.updateservice.widget.NotifyOreoProgressBar
import com.tellatec.updateservice.widget.NotifyProgressBar
import component.net.NetHelper
import component.net.callback.DownloadProgressCallback
import app.core.AppHolder as App
import app.core.Logger as LogUtils
import app.core.SpHelper as SPUtils
import java.io.File
import kotlin.math.max

object UpdateManager {
    /**
     * Evaluated when the object is first touched, so the application held by App must already be
     * set by then.
     */
    private val downloadDir = App.getInstance().app.filesDir.absolutePath
    private val apkPath = downloadDir + File.separator + "default.apk"
    /**
     * Last shown percentage and time. startUpdate resets both, and the download callback reads
     * them to throttle progress updates.
     */
    private var progressValue = 0
    private var lastProgressTime = 0L
    private var progressBar: INotifyProgressBar? = null
    private var downloadView: IDownloadView? = null
    private var updateEntity: UpdateEntity? = null
    private var strategy: UpdateStrategy<UpdateEntity> = DefaultUpdateStrategy()
    private var spName: String? = null
    private var spKey: String? = null
    /**
     * If no entity is cached, none of the three callbacks runs. Otherwise the strategy decides
     * whether there is an update, and isForceUpdate chooses between the forced and normal
     * callbacks.
     */
    fun checkUpdate(
        forceUpdate: () -> Unit,
        normUpdate: () -> Unit,
        noUpdate: () -> Unit,
    ) {
        loadCachedUpdateInfo()
        val entity = updateEntity ?: return
        if (needUpgrade(entity)) {
            val isForce = updateEntity?.isForceUpdate ?: false
            if (isForce) {
                forceUpdate.invoke()
            } else {
                normUpdate.invoke()
            }
        } else {
            noUpdate.invoke()
        }
    }

    private fun needUpgrade(entity: UpdateEntity): Boolean {
        return strategy.shouldUpdate(entity)
    }

    /**
     * Returns null without touching updateEntity when either key is unset. An empty stored string
     * or unparsable JSON keeps the previously loaded entity and returns it.
     */
    fun loadCachedUpdateInfo(): UpdateEntity? {
        if (TextUtils.isEmpty(spName) || TextUtils.isEmpty(spKey)) {
            return null
        }
        val get = SPUtils.getInstance(spName).getString(spKey!!)
        try {
            if (get.isNotEmpty()) {
                updateEntity = JSON.parseObject(
                    get,
                    UpdateEntity::class.java
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return updateEntity
    }

    fun startUpdateActivity(context: Context) {
        val intent = Intent(context, UpdateActivity::class.java)
        context.startActivity(intent)
    }

    /**
     * Silent mode reports only through the given view. Otherwise only a notification is used and
     * the view is dropped. Any earlier notification with id 1001 is cancelled first.
     */
    fun startUpdate(isSilence: Boolean, view: IDownloadView?) {
        if (null == updateEntity) {
            return
        }
        if (isSilence) {
            progressBar = null
            downloadView = view
        } else {
            progressBar = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotifyOreoProgressBar(App.getInstance().app)
            } else {
                NotifyProgressBar(App.getInstance().app)
            }
            downloadView = null
        }
        try {
            progressValue = 0
            lastProgressTime = 0L
            progressBar?.cancelNotification(1001)
            progressBar?.showStartNotification(1001, createRestartPendingIntent(3000))
            downloadApk(updateEntity!!)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A file already at apkPath whose MD5 matches the entity and whose signature verifies is
     * installed at once, without downloading.
     */
    private fun downloadApk(updateEntity: UpdateEntity) {
        val file = File(apkPath)
        val existMd5Code = file.getFileMd5()
        if (existMd5Code == updateEntity.md5 && file.exists() && verifySignature(file)
        ) {
            progressBar?.showResultNotification(1001, 1, createInstallPendingIntent(apkPath, 3000))
            installApk(file)
            downloadView?.onSuccess(file.absolutePath, file)
            return
        }
        // Without a URL the download is skipped and failure is reported with result code 2.
        if (TextUtils.isEmpty(updateEntity.appUrl)) {
            "updateEntity.appUrl = " + updateEntity.appUrl
            progressBar?.showResultNotification(1001, 2, createRestartPendingIntent(3000))
            downloadView?.onFailure(-1, "下载地址错误")
            return
        }
        // Saves to the directory and file name that apkPath points to, so the callbacks below
        // check the file just downloaded.
        NetHelper.getInstance().newDownloadRequest().fileName("default.apk").savePath(downloadDir).url(updateEntity.appUrl)
            .build().overwrite(true).enqueue(object : DownloadProgressCallback() {
                override fun onProgress(
                    bytesRead: Long,
                    contentLength: Long,
                    done: Long
                ) {
                    // Reports only when the percentage has risen by at least one and more than
                    // 1000 ms have passed. The value is at least 1, so 5 of 1000 bytes shows 1 and
                    // 512 of 1024 shows 50.
                    if (bytesRead > 0 && contentLength > 0) {
                        val i =
                            (bytesRead * 100 / contentLength).toInt()
                        val value = max(i, 1)
                        val currentTimeMillis = System.currentTimeMillis()
                        val diff = currentTimeMillis - lastProgressTime
                        if (value - progressValue >= 1 && diff > 1000) {
                            progressValue = value
                            lastProgressTime = currentTimeMillis
                            progressBar?.showProgressNotification(
                                1001,
                                progressValue
                            )
                            downloadView?.onProgress(bytesRead, contentLength)
                        }
                    }
                }

                // verifySignature always runs, but a mismatch stops the install only when
                // isNeedCheckSignature is 1. The MD5 must still match before installing. Result
                // code 1 goes with installing, 3 with a failed check and 2 with a failed download.
                override fun onSuccess() {
                    if (!verifySignature(file) && updateEntity.isNeedCheckSignature == 1) {
                        progressBar?.showResultNotification(1001, 3, createRestartPendingIntent(3000))
                        downloadView?.onFailure(-1, "apk校验失败")
                        return
                    }
                    try {
                        val md5Code = file.getFileMd5()
                        if (md5Code == updateEntity.md5 && file.exists()) {
                            progressBar?.showResultNotification(
                                1001,
                                1,
                                createInstallPendingIntent(apkPath, 3000)
                            )
                            installApk(file)
                            downloadView?.onSuccess(file.absolutePath, file)
                        } else {
                            reportMd5Failure()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        reportMd5Failure()
                    }
                }

                override fun onFail(e: Exception?) {
                    progressBar?.showResultNotification(1001, 2, createRestartPendingIntent(3000))
                    LogUtils.d("XPage----onFail---下载失败----" + e?.message)
                    downloadView?.onFailure(-1, "下载失败")
                }
                private fun reportMd5Failure() {
                    progressBar?.showResultNotification(1001, 3, createRestartPendingIntent(3000))
                    downloadView?.onFailure(-1, "apk的Md5校验失败")
                }
            })
    }

    /**
     * Stores the preference file name and key that loadCachedUpdateInfo reads, and returns this so
     * calls can be chained.
     */
    fun config(spName: String, spKey: String): UpdateManager {
        this.spName = spName
        this.spKey = spKey
        return this
    }
}
